/*
 * Empty presenter that pairs StartActivity with StartActivityModel; any behavior it has is
 * inherited from BasePresenter.
 */
package com.talnora.jiangbei.function.start_up.presenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.function.start_up.activity.StartActivity;
import com.talnora.jiangbei.function.start_up.model.StartActivityModel;

public class StartActivityPresenter extends BasePresenter<StartActivity, StartActivityModel> {
}
