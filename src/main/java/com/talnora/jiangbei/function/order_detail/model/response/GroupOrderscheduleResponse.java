/*
 * Wraps one subGroupOrderscheduleResponse under content and extends BaseModel. getContent returns
 * null until setContent runs, so check it before reading its fields.
 */
package com.talnora.jiangbei.function.order_detail.model.response;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class GroupOrderscheduleResponse extends BaseModel {
    private subGroupOrderscheduleResponse content;

    public void setContent(subGroupOrderscheduleResponse content) {
        this.content = content;
    }

    public subGroupOrderscheduleResponse getContent() {
        return content;
    }
}
