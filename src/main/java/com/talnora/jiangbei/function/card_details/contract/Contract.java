/*
 * Declares the view and presenter interfaces of the card details screen: the presenter takes
 * request bodies, and the view receives the card-details response.
 */
package com.talnora.jiangbei.function.card_details.contract;

import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;

import okhttp3.RequestBody;

public class Contract {

    public interface IView {

        void onCardDetailsCallBack(BaseResponse<OptionalResponse> optionalResponseBaseResponse);
    }

    public interface IPresenter {

        void onCardDetails(RequestBody requestBody);

        void onExpressInfo(RequestBody requestBody);
    }
}
