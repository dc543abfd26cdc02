/*
 * Submits an order for a member item and reports the resulting exchange detail to the purchase
 * view. requestExchange first checks the cached network flag. It then packs its four arguments
 * with RequstUtils.commitMap and posts them as JSON to the order-submit endpoint with the remote
 * headers. The reply is parsed into an ExchangeModel, and on code "000" its content goes to
 * view.resultData; otherwise desc is toasted. The presenter is typed on BaseModel, while its
 * callback produces ExchangeModel.
 */
package com.talnora.jiangbei.function.member_area.persenter;

import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.integral_mall.model.ExchangeModel;
import com.talnora.jiangbei.function.member_area.contract.Contract;
import com.talnora.jiangbei.function.member_area.view.activity.PurchaseMemberActivity;
import com.talnora.jiangbei.function.sign_in.model.RemoteHttpHeader;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.weight.RequstUtils;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class PurchaseMemberActivityPersenter extends BasePresenter<PurchaseMemberActivity, BaseModel> implements Contract.PurchaseIPersenter {


    @Override
    public void requestExchange(String addressNo, String goodsNo, String orderChannel, String phone) {
        // Only the cached value "1" counts as connected; anything else shows a toast and submits
        // nothing.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/order/submit";
        String postJson = new Gson().toJson(RequstUtils.commitMap(addressNo, goodsNo, orderChannel, phone));
        OkHttpUtils
                .postString()
                .url(url)
                .content(postJson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader()).build()
                .execute(new ExchangeCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        String message = e.getMessage();
                        // Every transport failure shows the same fixed text, and the exception
                        // detail is not displayed.
                        ToastUtil.showToast(mContext, "提交订单失败，请稍后重试");
                    }

                    @Override
                    public ExchangeModel parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, ExchangeModel.class);
                    }

                    @Override
                    public void onResponse(ExchangeModel response, int id) {
                        // The order counts as accepted only on code "000". The ExchangeDetailModel
                        // in content then goes to resultData.
                        if ("000".equals(response.getCode())) {
                            view.resultData(response.getContent());
                        } else {
                            ToastUtil.showToast(mContext, response.getDesc());
                        }
                    }
                });
    }


    /**
     * Fixes the callback result type to ExchangeModel, so the anonymous callback's parse and
     * response methods use that class.
     */
    public abstract class ExchangeCallback extends Callback<ExchangeModel> {
    }
}
