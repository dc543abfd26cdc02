package com.talnora.jiangbei.function.sign_in.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

/**
 *
 * 任务中心Model
 *
 */

public class SignInModel extends BaseModel {
}
