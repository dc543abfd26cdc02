package com.talnora.jiangbei.IBase;

/**
 * Marker for the presenter side of a screen's contract. It declares no methods; each contract
 * adds its own.
 */
public interface IBasePresenter {
}
