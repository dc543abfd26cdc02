/*
 * Forwards an express-info request body to the model and hands the model's wrapped express
 * response to the fragment view that owns this presenter. The model and view come from
 * BasePresenter, and this class adds no state of its own.
 */
package com.talnora.jiangbei.function.order_detail.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_details.contract.Contract;
import com.talnora.jiangbei.function.order_detail.model.ExpressSimpleModel;
import com.talnora.jiangbei.function.order_detail.model.response.ExpressResponse;
import com.talnora.jiangbei.function.order_detail.view.fragment.ExpressSimpleFragment;

import okhttp3.RequestBody;

public class ExpressSimplePresenter extends BasePresenter<ExpressSimpleFragment,ExpressSimpleModel> implements Contract.IPresenter {
    @Override
    public void onCardDetails(RequestBody requestBody) {

    }

    @Override
    public void onExpressInfo(RequestBody requestBody) {
       // The listener is called back by the model. Only a successful delivery reaches the
       // fragment, and the whole BaseResponse is passed on unchanged. A failure leaves the
       // fragment as it is.
       model.onExpressInfo(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<ExpressResponse>>() {
           @Override
           public void onNext(BaseResponse<ExpressResponse> expressResponseBaseResponse) {
               view.onExpressInfoCallBack(expressResponseBaseResponse);
           }

           @Override
           public void onError(Throwable throwable) {

           }
       });
    }
}
