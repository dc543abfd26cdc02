/*
 * Extends BaseModel with a DetailBO content field.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class DetailModel extends BaseModel {

    private DetailBO content;
}
