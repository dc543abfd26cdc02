/*
 * Connects GoodsDetailActivity to GoodsDetailModel. Each method hands the request body to the
 * model and turns the listener callbacks into a view call or a toast. The model delivers both
 * callbacks on the main thread, so the view and toast work runs there.
 */
package com.talnora.jiangbei.function.goods.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.goods.activity.GoodsDetailActivity;
import com.talnora.jiangbei.function.goods.entity.GoodsDetail;
import com.talnora.jiangbei.function.goods.entity.SubmitOrder;
import com.talnora.jiangbei.function.goods.model.GoodsDetailModel;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailActivity, GoodsDetailModel> {

    /**
     * 描述：特权商品详情
     */

    public void onGoodsDetail(RequestBody body) {
        model.onGoodsDetail(body, new BaseContract.ObserverResponseListener<BaseResponse<GoodsDetail>>() {
            @Override
            public void onNext(BaseResponse<GoodsDetail> response) {
                // An exception thrown while the view handles the detail is caught and printed
                // here, so it does not reach the model's Observer.
                try {
                    view.onGoodsDetailBack(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every failure shows the same fixed toast; the Throwable itself is not shown to
                // the user.
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * 描述：特权商品下单
     */

    public void orderSubmit(RequestBody body) {
        model.onOrderSubmit(body, new BaseContract.ObserverResponseListener<BaseResponse<SubmitOrder>>() {
            @Override
            public void onNext(BaseResponse<SubmitOrder> response) {
                // Unlike the detail call, this view call has no try/catch around it in this
                // listener.
                view.onOrderSubmitBack(response);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }

}
