/*
 * Empty view and presenter contracts for the electronic invoice screen; neither interface declares
 * a method.
 */
package com.talnora.jiangbei.function.etc_bill.contract;

public class Contract {

    public interface IView {

    }

    public interface  IPresenter {

    }
}
