/*
 * Declares a BaseModel subclass that adds no members of its own.
 */
package com.talnora.jiangbei.function.cashier.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class VoucherFragmentModel extends BaseModel {
}
