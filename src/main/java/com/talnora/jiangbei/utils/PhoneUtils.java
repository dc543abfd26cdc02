package com.talnora.jiangbei.utils;

/**
 * Phone number checks.
 */
public class PhoneUtils {

    /**
     * Null when phone is a valid mainland mobile number (11 digits starting with 13-19);
     * otherwise the message to show the user.
     */
    public static String isPhone(String phone) {
        if (phone == null || phone.length() == 0) {
            return "手机号不能为空";
        }
        if (!phone.matches("1[3-9]\\d{9}")) {
            return "请输入正确的手机号";
        }
        return null;
    }
}
