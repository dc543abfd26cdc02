/*
 * Presenter that pairs ServiceDetailFragment as its view with ServiceDetailModel as its model
 * through BasePresenter's type parameters, adding no behavior.
 */
package com.talnora.jiangbei.function.service_details.presenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.function.service_details.model.ServiceDetailModel;
import com.talnora.jiangbei.function.service_details.view.fragment.ServiceDetailFragment;

public class ServiceDetailPresenter extends BasePresenter<ServiceDetailFragment,ServiceDetailModel> {


}
