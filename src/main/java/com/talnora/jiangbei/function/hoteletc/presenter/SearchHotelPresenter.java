/*
 * Forwards SearchHotelActivity's search request to SearchHotelModel and returns the result to the
 * activity's onHotelInfoBack, or shows a toast on failure.
 */
package com.talnora.jiangbei.function.hoteletc.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.hoteletc.activity.SearchHotelActivity;
import com.talnora.jiangbei.function.hoteletc.entity.SearchHotelBean;
import com.talnora.jiangbei.function.hoteletc.model.SearchHotelModel;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class SearchHotelPresenter extends BasePresenter<SearchHotelActivity, SearchHotelModel> {
    public void onSearchHotelInfo(RequestBody params) {
            model.onEarnHotelData(params, new BaseContract.ObserverResponseListener<BaseResponse<SearchHotelBean>>() {
                @Override
                public void onNext(BaseResponse<SearchHotelBean> response) {
                    // No try block guards this call, so an exception in the activity's handler
                    // propagates out of the listener.
                    view.onHotelInfoBack(response);
                }

                @Override
                public void onError(Throwable e) {
                    // The toast uses the inherited mContext and a fixed message, whatever the
                    // error.
                    ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
                }
            });

    }
}
