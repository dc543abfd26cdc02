/*
 * Wraps one ContentModel under content, with no base class and no Serializable. getContent is null
 * until set.
 */
package com.talnora.jiangbei.function.order_detail.model.response;

public class OrderDetailResponse {
    private ContentModel content;

    public void setContent(ContentModel content) {
        this.content = content;
    }

    public ContentModel getContent() {
        return content;
    }
}
