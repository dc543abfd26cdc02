/*
 * Binds the voucher fragment to its model type and adds no methods beyond those of BasePresenter.
 */
package com.talnora.jiangbei.function.cashier.presenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.function.cashier.model.VoucherFragmentModel;
import com.talnora.jiangbei.function.cashier.view.fragment.VoucherFragment;

public class VoucherFragmentPresenter extends BasePresenter<VoucherFragment, VoucherFragmentModel> {
}
