/*
 * Response of the exclusive card detail request, pairing BaseModel's code and desc with one card's
 * detail as content.
 */
package com.talnora.jiangbei.function.smart_card.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class ExclusiveModel extends BaseModel {
    private ExclusiveDetailModel content;

    public ExclusiveDetailModel getContent() {
        return content;
    }

    public void setContent(ExclusiveDetailModel content) {
        this.content = content;
    }
}
