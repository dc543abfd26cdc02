package com.talnora.jiangbei.module.privilege.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.module.privilege.model.PrivilegeModel;

/**
 * Shared by PrivilegeFragment, PrivilegeOptionalFragment and PrivilegeFragmentTODO, so its view
 * is any BaseFragment. Nothing is called on it.
 */
public class PrivilagePresenter extends BasePresenter<BaseFragment, PrivilegeModel> {
}
