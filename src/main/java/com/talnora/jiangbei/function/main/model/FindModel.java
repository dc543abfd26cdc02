/*
 * Declares nothing of its own and only inherits from BaseModel.
 */
package com.talnora.jiangbei.function.main.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class FindModel extends BaseModel{
}
