/*
 * Connects ExpressFragment and ExpressModel. onExpressInfo hands the request body to the model and
 * forwards each response to the view's onExpressInfoCallBack. The model and view fields it uses
 * are inherited from BasePresenter.
 */
package com.talnora.jiangbei.function.express_info.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_details.contract.Contract;
import com.talnora.jiangbei.function.express_info.model.ExpressModel;
import com.talnora.jiangbei.function.express_info.view.fragment.ExpressFragment;
import com.talnora.jiangbei.function.order_detail.model.response.ExpressResponse;

import okhttp3.RequestBody;

public class ExpressPresenter extends BasePresenter<ExpressFragment, ExpressModel> implements Contract.IPresenter {

    @Override
    public void onCardDetails(RequestBody requestBody) {

    }

    @Override
    public void onExpressInfo(RequestBody requestBody) {
        // The model delivers on the main thread, so the view can set text and refresh the list
        // straight from this callback.
        model.onExpressInfo(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<ExpressResponse>>() {
            @Override
            public void onNext(BaseResponse<ExpressResponse> expressResponseBaseResponse) {
                view.onExpressInfoCallBack(expressResponseBaseResponse);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
