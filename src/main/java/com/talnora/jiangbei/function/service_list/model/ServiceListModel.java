/*
 * Model for the service list screen; adds nothing to BaseModel.
 */
package com.talnora.jiangbei.function.service_list.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class ServiceListModel extends BaseModel {

}
