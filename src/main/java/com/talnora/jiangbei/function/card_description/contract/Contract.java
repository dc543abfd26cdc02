/*
 * Empty view and presenter interfaces that group the card-description screen's contract.
 */
package com.talnora.jiangbei.function.card_description.contract;

public class Contract {
    public interface IView {

    }
    public interface IPresenter {
    }

}
