/*
 * Adds nothing to BasePresenter and extends it raw, without type arguments.
 */
package com.talnora.jiangbei.function.integral_mall.persernter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;

public class IntegralMallDetailActivityPersenter extends BasePresenter {
}
