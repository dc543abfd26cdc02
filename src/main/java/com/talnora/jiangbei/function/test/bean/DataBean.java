/*
 * Holds the texts and state of one row of the expandable list. A parent row keeps its single child
 * row in childBean. ParentViewHolder flips isExpand on a tap and then tells an ItemExpandListener,
 * which decides how the child row is shown or removed.
 */
package com.talnora.jiangbei.function.test.bean;

/**
 * Row of the expandable demo list: type 0 is a parent row, type 1 a child row. A parent with a
 * childBean can be opened; isExpand tells whether its children are showing.
 */
public class DataBean {
    /**
     * Values of type; nothing here checks that type holds one of them.
     */
    public static final int PARENT_ITEM = 0;
    public static final int CHILD_ITEM = 1;

    private String ID;
    private int type;
    private String parentLeftTxt;
    private String parentRightTxt;
    /**
     * Only a child row's texts are read from these two fields; a parent row uses the parent texts.
     */
    private String childLeftTxt;
    private String childRightTxt;
    /**
     * One child per parent. A parent with no child leaves this null.
     */
    private DataBean childBean;
    /**
     * ParentViewHolder writes this before calling the listener, so onExpandChildren and
     * onHideChildren already see the new state. The marker text is chosen from it on every bind.
     */
    private boolean isExpand;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParentLeftTxt() {
        return parentLeftTxt;
    }

    public void setParentLeftTxt(String parentLeftTxt) {
        this.parentLeftTxt = parentLeftTxt;
    }

    public String getParentRightTxt() {
        return parentRightTxt;
    }

    public void setParentRightTxt(String parentRightTxt) {
        this.parentRightTxt = parentRightTxt;
    }

    public String getChildLeftTxt() {
        return childLeftTxt;
    }

    public void setChildLeftTxt(String childLeftTxt) {
        this.childLeftTxt = childLeftTxt;
    }

    public String getChildRightTxt() {
        return childRightTxt;
    }

    public void setChildRightTxt(String childRightTxt) {
        this.childRightTxt = childRightTxt;
    }

    public DataBean getChildBean() {
        return childBean;
    }

    public void setChildBean(DataBean childBean) {
        this.childBean = childBean;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
