/*
 * Drives IntegralMallMaterialDetailActivity through viewing goods, loading the default address and
 * placing an order. Each of the four public methods checks the cached network flag, then posts a
 * Gson-built JSON body with the shared headers and parses the reply into its own model. Only on
 * code "000" does it forward the content to a view method: getIntegralDetail, onUpDefaultData,
 * resultData or gotoPayment. requestExchange and commitOrder post the same commitMap body to the
 * same order/submit endpoint; they differ only in the model the reply is parsed into and the view
 * method that receives it.
 */
package com.talnora.jiangbei.function.integral_mall.persernter;

import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.integral_mall.contract.Contract;
import com.talnora.jiangbei.function.integral_mall.model.DefaultModel;
import com.talnora.jiangbei.function.integral_mall.model.ExchangeModel;
import com.talnora.jiangbei.function.integral_mall.model.OrderModel;
import com.talnora.jiangbei.function.integral_mall.model.ProductDetailModel;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallMaterialDetailActivity;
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

public class IntegralMallMaterialDetailPersernter extends BasePresenter<IntegralMallMaterialDetailActivity, BaseModel> implements Contract.DetailIPresenter {

    @Override
    public void requstDetailData(String goodsId) {
        // The network gate works as in the other methods: only the cached value "1" lets the
        // request proceed.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
        } else {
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
                            // A reply that Gson cannot parse is reported through onError, not
                            // onResponse.
                            return new Gson().fromJson(result, ProductDetailModel.class);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(ProductDetailModel response, int id) {
                            if ("000".equals(response.getCode())) {
                                // Successful detail content is handed to view.getIntegralDetail;
                                // other codes show desc in a toast.
                                view.getIntegralDetail(response.getContent());
                            } else {
                                ToastUtil.showToast(mContext, response.getDesc());
                            }
                        }
                    });
        }
    }

    /**
     * This implements the same contract method as the other detail presenter, but here the four
     * strings are read as addressNo, goodsNo, orderChannel and phone and passed to commitMap in
     * that order.
     */
    @Override
    public void requestExchange(String addressNo, String goodsNo, String orderChannel, String phone) {
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
        } else {
            String url = ApiConstants.URL_BASE + "hotel-api-client/order/submit";
            OkHttpUtils
                    .postString()
                    .url(url)
                    .content(new Gson().toJson(RequstUtils.commitMap(addressNo, goodsNo, orderChannel, phone)))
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
                            ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(ExchangeModel response, int id) {
                            if ("000".equals(response.getCode())) {
                                // Success hands the ExchangeModel content to view.resultData,
                                // whereas commitOrder sends the OrderModel content to gotoPayment.
                                view.resultData(response.getContent());
                            } else {
                                ToastUtil.showToast(mContext, response.getDesc());
                            }
                        }
                    });
        }
    }

    @Override
    public void getDefaultData() {
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
        } else {
            // Posts to member/address/default; the body comes from RequstUtils.finishAccount,
            // which takes no arguments.
            String url = ApiConstants.URL_BASE + "hotel-api-client/member/address/default";
            OkHttpUtils
                    .postString()
                    .url(url)
                    .content(new Gson().toJson(RequstUtils.finishAccount()))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .headers(RemoteHttpHeader.getRemoteHttpHeader())
                    .build()
                    .execute(new DefaultCallback() {
                        @Override
                        public DefaultModel parseNetworkResponse(Response response, int id) throws Exception {
                            String result = response.body().string();
                            return new Gson().fromJson(result, DefaultModel.class);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Errors only show a toast, so the view is never told that the
                            // default-address request failed.
                            ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(DefaultModel response, int id) {
                            if ("000".equals(response.getCode())) {
                                // On "000" the default-address content goes to
                                // view.onUpDefaultData; on any other code the view keeps its
                                // current address state.
                                view.onUpDefaultData(response.getContent());
                            } else {
                                ToastUtil.showToast(mContext, response.getDesc());
                            }
                        }
                    });
        }
    }

    /**
     * Submits the order with addressNo, goodsNo, orderChannel and phone, and parses the reply as
     * OrderModel.
     */
    @Override
    public void commitOrder(String addressNo, String goodsNo, String orderChannel, String phone) {
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
        } else {
            // Same endpoint and payload as requestExchange; only the parsed model and the action
            // on success differ.
            String url = ApiConstants.URL_BASE + "hotel-api-client/order/submit";
            OkHttpUtils
                    .postString()
                    .url(url)
                    .content(new Gson().toJson(RequstUtils.commitMap(addressNo, goodsNo, orderChannel, phone)))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .headers(RemoteHttpHeader.getRemoteHttpHeader())
                    .build()
                    .execute(new CommitCallback() {
                        @Override
                        public OrderModel parseNetworkResponse(Response response, int id) throws Exception {
                            String result = response.body().string();
                            return new Gson().fromJson(result, OrderModel.class);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(OrderModel response, int id) {
                            if ("000".equals(response.getCode())) {
                                // Only a "000" reply moves on to payment by passing the OrderModel
                                // content to view.gotoPayment; any other code stays on this screen
                                // and shows the server's desc.
                                view.gotoPayment(response.getContent());
                            } else {
                                ToastUtil.showToast(mContext, response.getDesc());
                            }
                        }
                    });
        }
    }

    /**
     * Each callback base fixes Callback's type argument to one reply model, so the matching
     * anonymous handler's parseNetworkResponse and onResponse are typed; as inner classes they
     * reach view and mContext through this presenter.
     */
    public abstract class ExchangeCallback extends Callback<ExchangeModel> {
    }

    public abstract class DetailCallback extends Callback<ProductDetailModel> {
    }

    /**
     * Typed base for the default-address reply, which is parsed as DefaultModel.
     */
    public abstract class DefaultCallback extends Callback<DefaultModel> {
    }

    /**
     * Typed base for the order/submit reply when it is read as OrderModel.
     */
    public abstract class CommitCallback extends Callback<OrderModel> {
    }
}
