/*
 * Submits the restaurant fill-in form. The body goes to FillRestaurantModel, and the response is
 * handed to FillRestaurantActivity through onSunbmitInfoBack. A failed request shows a fixed
 * network-error toast instead of reaching the activity. The model, view and mContext fields are
 * inherited from BasePresenter.
 */
package com.talnora.jiangbei.function.restaurant.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.restaurant.activity.FillRestaurantActivity;
import com.talnora.jiangbei.function.restaurant.entity.FillRestaurantBean;
import com.talnora.jiangbei.function.restaurant.model.FillRestaurantModel;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class FillRestaurantPresenter  extends BasePresenter<FillRestaurantActivity,FillRestaurantModel> {

    public void onSunbmitInfo(RequestBody body) {
        model.onSunbmitInfo(body, new BaseContract.ObserverResponseListener<BaseResponse<FillRestaurantBean>>() {
            @Override
            public void onNext(BaseResponse<FillRestaurantBean> resp) {
                view.onSunbmitInfoBack(resp);
            }
            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped here, because the model has already logged its message.
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }

}
