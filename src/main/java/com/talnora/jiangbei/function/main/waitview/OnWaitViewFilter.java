/*
 * Callback that sorts a view into FilterType WaitView, Childs or Ignored.
 */
package com.talnora.jiangbei.function.main.waitview;

import android.view.View;

/**
 * 控制这个view是否需要显示loading
 */
public interface OnWaitViewFilter {


    FilterType onFilter(View target);
}
