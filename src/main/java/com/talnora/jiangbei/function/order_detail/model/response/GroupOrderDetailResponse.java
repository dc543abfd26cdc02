/*
 * Wraps one ContentModel under content and extends BaseModel. getContent returns null until
 * setContent runs.
 */
package com.talnora.jiangbei.function.order_detail.model.response;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class GroupOrderDetailResponse extends BaseModel {
    private ContentModel content;

    public void setContent(ContentModel content) {
        this.content = content;
    }

    public ContentModel getContent() {
        return content;
    }
}
