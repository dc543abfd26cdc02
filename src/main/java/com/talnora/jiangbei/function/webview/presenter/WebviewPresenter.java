/*
 * Binds WebviewActivityLandscape as the view and WebviewModel as the model of a BasePresenter. Its
 * onPrepare override is empty, so it adds no behaviour of its own.
 */
package com.talnora.jiangbei.function.webview.presenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.function.webview.model.WebviewModel;
import com.talnora.jiangbei.function.webview.view.WebviewActivityLandscape;

public class WebviewPresenter extends BasePresenter<WebviewActivityLandscape, WebviewModel> {
    @Override
    public void onPrepare() {

    }
}
