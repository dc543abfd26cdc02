/*
 * Groups two empty interfaces meant for a presenter and a view.
 */
package com.talnora.jiangbei.function.customer.contract;

public class Contract {

    public interface IPresenter {}

    public interface IView {}
}
