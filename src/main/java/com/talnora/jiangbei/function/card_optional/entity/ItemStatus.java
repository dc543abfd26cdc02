package com.talnora.jiangbei.function.card_optional.entity;

/**
 * Where a row of the flat interests list sits: view type 0 is a group header, 1 an item;
 * groupItemIndex is the group and subItemIndex the item inside it.
 */
public class ItemStatus {
    private int viewType;
    private int groupItemIndex;
    private int subItemIndex;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getGroupItemIndex() {
        return groupItemIndex;
    }

    public void setGroupItemIndex(int groupItemIndex) {
        this.groupItemIndex = groupItemIndex;
    }

    public int getSubItemIndex() {
        return subItemIndex;
    }

    public void setSubItemIndex(int subItemIndex) {
        this.subItemIndex = subItemIndex;
    }
}
