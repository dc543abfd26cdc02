/*
 * Base for list items that join pinyin indexing: a helper stores the pinyin of getTarget, then an
 * index letter taken from that pinyin, and by default the letter doubles as the sticky group
 * title. Subclasses supply getTarget, and fixed items override isNeedToPinyin to be left out of
 * conversion and tagging.
 */
package com.talnora.jiangbei.function.hoteletc.indexBar.bean;

import com.talnora.jiangbei.function.hoteletc.suspension.ISuspensionInterface;

/**
 * 参与索引排序的数据：getTarget() 转成拼音，首字母作为索引字母和悬停标题
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {

    /**
     * 索引字母（A-Z 或 #）
     */
    private String baseIndexTag;
    /**
     * getTarget() 的拼音
     */
    private String baseIndexPinyin;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    /**
     * Returns this for chaining; it is also the only way fixed items get a letter, since the
     * helper skips them.
     */
    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /**
     * 需要转成拼音的文字
     */
    public abstract String getTarget();

    /**
     * 头部等固定数据不参与拼音转换，也不参与排序
     */
    public boolean isNeedToPinyin() {
        return true;
    }

    @Override
    public boolean isShowSuspension() {
        // Each item asks for a title by default; the decoration still draws none when the tag is
        // null.
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
