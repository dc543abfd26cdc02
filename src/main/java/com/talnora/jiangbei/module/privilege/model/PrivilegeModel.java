package com.talnora.jiangbei.module.privilege.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

/**
 * The privilege fragments show data handed to them and make no requests of their own.
 */
public class PrivilegeModel extends BaseModel {
}
