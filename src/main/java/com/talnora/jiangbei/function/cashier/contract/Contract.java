/*
 * Groups the cashier view and presenter interfaces: the presenter accepts OkHttp request bodies
 * for WX, Ali and payment-result calls, while the view gets back the payment result.
 */
package com.talnora.jiangbei.function.cashier.contract;

import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.cashier.entity.syncPayResultResponse;

import okhttp3.RequestBody;

public class Contract {
    public interface IView{
        void onUniPaymentResult(BaseResponse<syncPayResultResponse> obj);
    }
    public interface IPresenter{
        void onWXPayment(RequestBody body);
        void onAliPayment(RequestBody body);
        void onUniPaymentResult(RequestBody body);
    }
}
