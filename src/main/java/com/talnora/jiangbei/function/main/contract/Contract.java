/*
 * Two empty nested interfaces; the fragments implement IView only as a type.
 */
package com.talnora.jiangbei.function.main.contract;

public class Contract {
    public interface IView {
    }
    public interface IPresenter {
    }
}
