/*
 * Empty presenter and view interfaces for the upgrade-level screen contract.
 */
package com.talnora.jiangbei.function.upgrade_level.contract;

public class Contract {
    public interface IPresenter {

    }

    public interface IView {

    }
}
