/*
 * Adds no members, so it behaves exactly as BaseModel does.
 */
package com.talnora.jiangbei.function.main.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class ActivistModel  extends BaseModel {

}
