/*
 * Binds WebviewActivityFragment as the view and WebviewModelFragment as the model of a
 * BasePresenter. Its onPrepare override is empty, so it adds no behaviour of its own.
 */
package com.talnora.jiangbei.function.webview.presenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.function.webview.model.WebviewModelFragment;
import com.talnora.jiangbei.function.webview.view.WebviewActivityFragment;

public class WebviewPresenterFragment extends BasePresenter<WebviewActivityFragment, WebviewModelFragment> {
    @Override
    public void onPrepare() {

    }
}
