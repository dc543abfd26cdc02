/*
 * Holds the banner list parsed from the server reply. The list field starts out empty, and the
 * setter replaces it as a whole.
 */
package com.talnora.jiangbei.function.sign_in.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图信息
 */

public class SelectionModel extends BaseModel {
    private List<SubSelectionModel> content = new ArrayList<>();

    public void setContent(List<SubSelectionModel> content) {
        this.content = content;
    }

    public List<SubSelectionModel> getContent() {
        return content;
    }
}
