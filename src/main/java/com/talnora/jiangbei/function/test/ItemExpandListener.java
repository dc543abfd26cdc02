package com.talnora.jiangbei.function.test;

import com.talnora.jiangbei.function.test.bean.DataBean;

/**
 * Told when a parent row is opened or closed.
 */
public interface ItemExpandListener {
    void onExpandChildren(DataBean bean);

    void onHideChildren(DataBean bean);
}
