/*
 * Presenter that pairs ServiceListFragment as its view with ServiceListModel as its model through
 * BasePresenter's type parameters.
 */
package com.talnora.jiangbei.function.service_list.presenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.function.service_list.model.ServiceListModel;
import com.talnora.jiangbei.function.service_list.view.fragment.ServiceListFragment;

public class ServiceListPresenter extends BasePresenter<ServiceListFragment,ServiceListModel> {


}
