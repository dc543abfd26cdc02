/*
 * Holds one top-level interest category: its name, its number and the list of sub-items under it.
 */
package com.talnora.jiangbei.function.card_optional.entity;

import java.util.ArrayList;
import java.util.List;

public class GroupItemResponse {
    //一级分类的具体属性信息
    private String interestsTypeName;
    private String interestsTypeNo;
    /**
     * Starts as an empty list, so getInterestsInfos returns non-null unless the setter stores
     * null. The setter keeps the caller's list reference instead of copying it.
     */
    private List<SubItemResponse> interestsInfos = new ArrayList<>();

    public void setInterestsTypeName(String interestsTypeName) {
        this.interestsTypeName = interestsTypeName;
    }

    public void setInterestsTypeNo(String interestsTypeNo) {
        this.interestsTypeNo = interestsTypeNo;
    }

    public void setInterestsInfos(List<SubItemResponse> interestsInfos) {
        this.interestsInfos = interestsInfos;
    }

    public List<SubItemResponse> getInterestsInfos() {
        return interestsInfos;
    }

    public String getInterestsTypeName() {
        return interestsTypeName;
    }

    public String getInterestsTypeNo() {
        return interestsTypeNo;
    }
}
