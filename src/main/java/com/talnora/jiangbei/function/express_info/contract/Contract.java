/*
 * Empty view and presenter contracts for the express information screen; neither interface
 * declares a method.
 */
package com.talnora.jiangbei.function.express_info.contract;

public class Contract {
    public interface IView {

    }

    public interface IPresenter {

    }
}
