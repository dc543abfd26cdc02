/*
 * Forwards two HotelModel requests, hotel data and banner data, to HotelFragment. Each success
 * reaches one view callback, and a failure reaches none.
 */
package com.talnora.jiangbei.function.main.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.EarnCard;
import com.talnora.jiangbei.function.main.entity.NavhotelBean;
import com.talnora.jiangbei.function.main.fragment.HotelFragment;
import com.talnora.jiangbei.function.main.model.HotelModel;

import okhttp3.RequestBody;

public class HotelPresenter extends BasePresenter<HotelFragment, HotelModel> {
    /**
     * isLoad plays no part in building the request. The listener captures it and hands it back
     * with the response, so the fragment receives the same flag it passed in alongside the result
     * it belongs to, even when several calls overlap.
     */
    public void onHotelInfo(RequestBody requestBody,boolean isLoad) {
        model.onEarnHotelData(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<NavhotelBean>>() {
            @Override
            public void onNext(BaseResponse<NavhotelBean> response) {
                view.onHotelInfoBack(response,isLoad);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    /**
     * 获取Banner数据
     */
    public void onBannerInfo(RequestBody requestBody) {
        model.onBannerInfo(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<EarnCard>>() {
            @Override
            public void onNext(BaseResponse<EarnCard> response) {
                view.onBannerInfoBack(response);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
