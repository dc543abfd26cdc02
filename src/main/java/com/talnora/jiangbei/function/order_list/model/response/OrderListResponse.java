/*
 * Wraps the list reply: BaseModel supplies the code and description, and content holds the page of
 * orders.
 */
package com.talnora.jiangbei.function.order_list.model.response;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class OrderListResponse extends BaseModel {
    private ContentModel content;

    public void setContent(ContentModel content) {
        this.content = content;
    }

    public ContentModel getContent() {
        return content;
    }
}
