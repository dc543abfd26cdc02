package com.talnora.jiangbei.IBaseImpl;

import android.content.Context;

/**
 * Base of every presenter. V is the screen (an activity or fragment), M its model.
 * BaseActivity / BaseFragment create the presenter from their type arguments and fill in view,
 * model and mContext before the screen's initView runs; then onPrepare is called.
 */
public class BasePresenter<V, M> {

    protected V view;
    protected M model;
    protected Context mContext;

    /**
     * Called once view, model and mContext are set. Subclasses override it for their own setup.
     */
    public void onPrepare() {
    }

    /**
     * Fills in the three references. The host and the presenter need not agree on V and M
     * exactly (several screens share one presenter), so the values are taken unchecked.
     */
    @SuppressWarnings("unchecked")
    void attach(Object view, Object model, Context context) {
        this.view = (V) view;
        this.model = (M) model;
        this.mContext = context;
    }
}
