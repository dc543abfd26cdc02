/*
 * Extends BaseModel with content holding one IntegrallListBO, whose list field carries the
 * IntegrallListDetail entries.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class IntegrallListModel extends BaseModel {


    private IntegrallListBO content;

    public IntegrallListBO getContent() {
        return content;
    }

    public void setContent(IntegrallListBO content) {
        this.content = content;
    }
}
