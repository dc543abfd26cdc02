/*
 * Empty model class supplying the start screen's model type.
 */
package com.talnora.jiangbei.function.start_up.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class StartActivityModel extends BaseModel {
}
