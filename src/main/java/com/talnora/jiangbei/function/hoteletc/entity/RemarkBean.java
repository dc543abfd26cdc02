/*
 * Describes one selectable remark option: its label and whether it is currently checked, a flag
 * toggled through setCheck.
 */
package com.talnora.jiangbei.function.hoteletc.entity;

/**
 * 备注选项，来自 assets/remark.json：[{"name":"…","check":false}]
 */
public class RemarkBean {

    private String name;
    /**
     * False by default, so an option starts unchecked.
     */
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
