/*
 * Extends BaseModel with content holding one IntegrallMallBO; the field stays null until
 * setContent is called.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class IntegrallMallModel extends BaseModel {


    private IntegrallMallBO content;

    public IntegrallMallBO getContent() {
        return content;
    }

    public void setContent(IntegrallMallBO content) {
        this.content = content;
    }
}
