/*
 * Pairs FindFragment with FindModel via BasePresenter; it declares no members, so all behaviour is
 * inherited.
 */
package com.talnora.jiangbei.function.main.presenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.function.main.fragment.FindFragment;
import com.talnora.jiangbei.function.main.model.FindModel;

public class FindPresenter extends BasePresenter<FindFragment, FindModel> {

}
