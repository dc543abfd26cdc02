/*
 * Declares empty presenter and view interfaces for the map screen.
 */
package com.talnora.jiangbei.function.map.contract;

public class Contract {

    public interface IPresenter {


    }

    public interface IView {

    }
}
