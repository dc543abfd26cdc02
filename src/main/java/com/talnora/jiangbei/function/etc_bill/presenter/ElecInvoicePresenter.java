/*
 * Presenter for the electronic invoice screen, typed with ElecInvoiceActivity as its view and
 * ElecInvoiceModel as its model. It adds no methods to BasePresenter.
 */
package com.talnora.jiangbei.function.etc_bill.presenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.function.etc_bill.model.ElecInvoiceModel;
import com.talnora.jiangbei.function.etc_bill.view.activity.ElecInvoiceActivity;

public class ElecInvoicePresenter extends BasePresenter<ElecInvoiceActivity, ElecInvoiceModel> {
}
