/*
 * Response wrapper that adds an ExclusiveModelDetail payload in content to the fields inherited
 * from BaseModel.
 */
package com.talnora.jiangbei.function.member_area.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class ExclusiveModel extends BaseModel {

    private ExclusiveModelDetail content;

    public ExclusiveModelDetail getContent() {
        return content;
    }

    public void setContent(ExclusiveModelDetail content) {
        this.content = content;
    }

}
