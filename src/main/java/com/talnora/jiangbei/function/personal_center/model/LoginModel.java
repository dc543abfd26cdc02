package com.talnora.jiangbei.function.personal_center.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

/**
 * Reply of verification/sms/send and member/bind/mobile, parsed by Gson. Only the code and desc
 * inherited from BaseModel are read.
 */
public class LoginModel extends BaseModel {
}
