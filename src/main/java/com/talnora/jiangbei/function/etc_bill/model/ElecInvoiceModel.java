/*
 * Model for the electronic invoice screen; it adds nothing to BaseModel.
 */
package com.talnora.jiangbei.function.etc_bill.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class ElecInvoiceModel extends BaseModel {
}
