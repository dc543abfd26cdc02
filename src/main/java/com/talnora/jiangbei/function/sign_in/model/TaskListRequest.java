/*
 * Request body carrying only the member number. The presenter reuses it for both the
 * consecutive-day query and the sign-in submit.
 */
package com.talnora.jiangbei.function.sign_in.model;

import java.io.Serializable;

/**
 * 请求任务中心JavaBean
 *
 */

public class TaskListRequest implements Serializable{
    private String memberNo; //会员编号

    public TaskListRequest(String memberNo) {
        this.memberNo = memberNo;
    }

    @Override
    public String toString() {
        return "{memberNo=" + memberNo + "}";
    }
}
