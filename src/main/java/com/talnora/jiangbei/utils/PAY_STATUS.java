/*
 * Each constant pairs a payment platform status code string with its Chinese display message, and
 * stateof maps a received code back to its constant.
 */
package com.talnora.jiangbei.utils;

/**
 * 支付平台对应的支付状态码
 */

public enum  PAY_STATUS {

    NOTPAY("0","未支付"),//未支付
    SUCCESS("1","支付成功"),//支付成功
    PAYERROR("2","支付失败"),//支付失败
    REFUND("3","转入退款"),//转入退款
    REVOKED("4","已撤销"),//已撤销
    USERPAYING("5","用户支付中"),//用户支付中
    CALLBACK("8","支付订单完成"),//支付订单完成
    CLOSED("9","已关闭");//已关闭


    private String code;
    private String message;

    private PAY_STATUS(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Scans the constants in declaration order, and an unknown or null code returns null, which
     * callers must handle.
     */
    public static PAY_STATUS stateof(String code){
        for (PAY_STATUS state:values()
             ) {
            if (state.getCode().equals(code)){
                return state;
            }
        }
        return null;
    }


}
