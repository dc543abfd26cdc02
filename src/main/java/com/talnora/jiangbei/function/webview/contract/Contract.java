/*
 * Pairs a view interface and a presenter interface for the webview screen on top of IBaseView and
 * IBasePresenter, adding no methods.
 */
package com.talnora.jiangbei.function.webview.contract;

import com.talnora.jiangbei.IBase.IBasePresenter;
import com.talnora.jiangbei.IBase.IBaseView;

public class Contract {
    public interface IView extends IBaseView {
    }

    public interface IPresenter extends IBasePresenter {
    }
}
