/*
 * Pairs ActivistFragment with ActivistModel via BasePresenter and adds no members, so all
 * behaviour is inherited.
 */
package com.talnora.jiangbei.function.main.presenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.function.main.fragment.ActivistFragment;
import com.talnora.jiangbei.function.main.model.ActivistModel;

public class ActivistPresenter extends BasePresenter<ActivistFragment, ActivistModel> {

  
}
