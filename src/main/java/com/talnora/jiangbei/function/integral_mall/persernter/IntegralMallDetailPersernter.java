/*
 * Fetches a goods detail for IntegralMallDetailActivity and submits an exchange order for it.
 * requstDetailData and requestExchange follow the same steps: check the cached network flag, then
 * post a Gson-built JSON body with the shared headers. Each parses the reply into its own model
 * and passes the content to the view when the code is "000"; otherwise it toasts the server's
 * desc.
 */
package com.talnora.jiangbei.function.integral_mall.persernter;

import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.integral_mall.contract.Contract;
import com.talnora.jiangbei.function.integral_mall.model.ExchangeModel;
import com.talnora.jiangbei.function.integral_mall.model.ProductDetailModel;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallDetailActivity;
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

public class IntegralMallDetailPersernter extends BasePresenter<IntegralMallDetailActivity, BaseModel> implements Contract.DetailIPresenter {

    @Override
    public void requstDetailData(String goodsId) {
        // Any cached value other than "1" stops here with a no-network toast.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
        } else {
            // Uses the same goods/detail endpoint and body helper as
            // IntegralMallMaterialDetailPersernter.
            String url = ApiConstants.URL_BASE + "hotel-api-client/goods/detail";
            OkHttpUtils
                    .postString()
                    .url(url)
                    .content(new Gson().toJson(RequstUtils.getProductDetail(goodsId)))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .headers(RemoteHttpHeader.getRemoteHttpHeader())
                    .build()
                    .execute(new DetailCallback() {
                        @Override
                        public ProductDetailModel parseNetworkResponse(Response response, int id) throws Exception {
                            String result = response.body().string();
                            return new Gson().fromJson(result, ProductDetailModel.class);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Covers both transport errors and exceptions thrown while parsing in
                            // parseNetworkResponse.
                            ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(ProductDetailModel response, int id) {
                            if ("000".equals(response.getCode())) {
                                // Content reaches view.getIntegralDetail only on "000", so a
                                // failed or unparseable reply never reaches the view.
                                view.getIntegralDetail(response.getContent());
                            } else {
                                ToastUtil.showToast(mContext, response.getDesc());
                            }
                        }
                    });
        }
    }


    /**
     * Posts to order/submit with a body built by getSubmission from goodsId and orderChannel.
     */
    @Override
    public void requestExchange(String goodsId, String addressId, String quantity, String orderChannel) {
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
        } else {
            // The order/submit reply is read as ExchangeModel, and on "000" its content goes to
            // view.resultData.
            String url = ApiConstants.URL_BASE + "hotel-api-client/order/submit";
            OkHttpUtils
                    .postString()
                    .url(url)
                    .content(new Gson().toJson(RequstUtils.getSubmission(goodsId, orderChannel)))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .headers(RemoteHttpHeader.getRemoteHttpHeader())
                    .build()
                    .execute(new ExchangeCallback() {
                        @Override
                        public ExchangeModel parseNetworkResponse(Response response, int id) throws Exception {
                            String result = response.body().string();
                            return new Gson().fromJson(result, ExchangeModel.class);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Exchange failures get their own toast text, unlike the detail
                            // request's generic network-failure message.
                            ToastUtil.showToast(mContext, "兑换失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(ExchangeModel response, int id) {
                            if ("000".equals(response.getCode())) {
                                view.resultData(response.getContent());
                            } else {
                                ToastUtil.showToast(mContext, response.getDesc());
                            }
                        }
                    });
        }
    }

    @Override
    public void commitOrder(String addressNo, String goodsNo, String orderChannel, String phone) {

    }

    @Override
    public void getDefaultData() {

    }

    /**
     * Typed Callback base, so the anonymous exchange handler can declare ExchangeModel as its
     * parse result; as an inner class, each instance holds this presenter and uses its view and
     * mContext.
     */
    public abstract class ExchangeCallback extends Callback<ExchangeModel> {
    }

    /**
     * Typed Callback base for the detail reply, which is parsed as ProductDetailModel.
     */
    public abstract class DetailCallback extends Callback<ProductDetailModel> {
    }
}
