/*
 * Model for the service detail screen; adds nothing to BaseModel.
 */
package com.talnora.jiangbei.function.service_details.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class ServiceDetailModel extends BaseModel {

}
