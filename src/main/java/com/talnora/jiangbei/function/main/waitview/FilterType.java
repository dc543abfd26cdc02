package com.talnora.jiangbei.function.main.waitview;

/**
 * Result of OnWaitViewFilter, telling how a view is treated for loading.
 */
public enum FilterType {
    WaitView,//指定的
    Childs,//子view
    Ignored,//忽略
}
