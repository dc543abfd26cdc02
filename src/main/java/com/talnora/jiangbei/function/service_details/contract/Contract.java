/*
 * Empty presenter and view contracts for the service detail screen.
 */
package com.talnora.jiangbei.function.service_details.contract;

public class Contract {

    public interface IPresenter {

    }

    public interface IView {

    }

}
