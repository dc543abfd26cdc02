/*
 * Empty presenter and view contracts for the service list screen.
 */
package com.talnora.jiangbei.function.service_list.contract;

public class Contract {

    public interface IPresenter {

    }

    public interface IView {

    }

}
