/*
 * Empty view and presenter contracts for the optional-card feature; neither declares any methods.
 */
package com.talnora.jiangbei.function.card_optional.contract;

public class Contract {
    public interface IView {
    }

    public interface IPresenter {
    }
}
