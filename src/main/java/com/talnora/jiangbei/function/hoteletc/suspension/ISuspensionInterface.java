package com.talnora.jiangbei.function.hoteletc.suspension;

/**
 * 悬停标题的数据接口
 */
public interface ISuspensionInterface {

    /**
     * 是否需要显示悬停标题
     */
    boolean isShowSuspension();

    /**
     * 悬停标题的文字，相同的连续数据属于同一组
     */
    String getSuspensionTag();
}
