/*
 * Presenter for the points mall screen that loads three things over the network: the product list
 * for a goods type, the category titles, and the user's points balance. Each request method first
 * checks the cached "network" flag. It then posts a Gson-encoded JSON body built by RequstUtils
 * with the shared remote headers, and decodes the reply into a model inside a typed callback.
 * Results go to the fragment in the inherited view field, failures become toasts on the inherited
 * mContext, and the balance is also kept in the file cache under "integralValue".
 */
package com.talnora.jiangbei.function.integral_mall.persernter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.integral_mall.contract.Contract;
import com.talnora.jiangbei.function.integral_mall.model.IntegrallBO;
import com.talnora.jiangbei.function.integral_mall.model.IntegrallMallModel;
import com.talnora.jiangbei.function.integral_mall.model.TitleIntegralModel;
import com.talnora.jiangbei.function.integral_mall.view.fragment.IntegralMallFragment;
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

public class IntegralMallPersernter extends BasePresenter<IntegralMallFragment, IntegrallMallModel> implements Contract.IPresenter {

    /**
     * 积分商城商品列表
     *
     */
    @Override
    public void getProductList(String goodsTypeNo) {
        // Requests go out only when the cached "network" entry equals exactly "1". Any other value
        // shows a fixed toast and returns without calling the server, so no callback ever fires.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "\u5bf9\u4e0d\u8d77\uff0c\u60a8\u7684\u8bbe\u5907\u6ca1\u6709\u8fde\u63a5\u7f51\u7edc");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/goods/list";
        // The goods type number is wrapped by RequstUtils.getGoodsTypeNo and serialized as the
        // POST body, sent as UTF-8 JSON with the same headers every request here uses.
        OkHttpUtils.postString().url(url)
                .content(new Gson().toJson(RequstUtils.getGoodsTypeNo(goodsTypeNo)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader()).build()
                .execute(new ShopCallback() {
                    @Override
                    public IntegrallMallModel parseNetworkResponse(Response response, int id) throws Exception {
                        // An OkHttp response body can be consumed only once, so it is read into a
                        // string and Gson parses that string.
                        String json = response.body().string();
                        return new Gson().fromJson(json, IntegrallMallModel.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both transport failures and exceptions thrown while parsing end here,
                        // and the toast shows the exception's own message.
                        ToastUtil.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onResponse(IntegrallMallModel response, int id) {
                        // No "000" code check is made here, unlike the other two requests; the
                        // whole decoded model goes to the view as is.
                        view.updataPageList(response);
                    }
                });
    }

    /**
     * 请求标题类目
     */
    @Override
    public void requstIntegralTitle() {
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "\u5bf9\u4e0d\u8d77\uff0c\u60a8\u7684\u8bbe\u5907\u6ca1\u6709\u8fde\u63a5\u7f51\u7edc");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/goods/type";
        OkHttpUtils.postString().url(url)
                .content(new Gson().toJson(RequstUtils.getShoppingMall()))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader()).build()
                .execute(new TitleCallback() {
                    @Override
                    public TitleIntegralModel parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        return new Gson().fromJson(json, TitleIntegralModel.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onResponse(TitleIntegralModel response, int id) {
                        // "000" is the success code; only then does the content reach the view,
                        // otherwise the server's desc text is shown.
                        if ("000".equals(response.getCode())) {
                            view.onUpdataTitle(response.getContent());
                        } else {
                            ToastUtil.showToast(mContext, response.getDesc());
                        }
                    }
                });
    }

    /**
     * 获取个人积分值
     */
    @Override
    public void getIntegralData() {
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "\u5bf9\u4e0d\u8d77\uff0c\u60a8\u7684\u8bbe\u5907\u6ca1\u6709\u8fde\u63a5\u7f51\u7edc");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/integral/find";
        OkHttpUtils.postString().url(url)
                .content(new Gson().toJson(RequstUtils.finishAccount()))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader()).build()
                .execute(new IntegralCallback() {
                    @Override
                    public IntegrallBO parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        return new Gson().fromJson(json, IntegrallBO.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onResponse(IntegrallBO response, int id) {
                        if ("000".equals(response.getCode())) {
                            // The balance is cached before the view is notified, because
                            // onUpdataIntegaralValue takes no argument; writing first means any
                            // read of "integralValue" during that callback sees the new value.
                            CacheUtils.writeFile("integralValue", response.getContent());
                            view.onUpdataIntegaralValue();
                        } else {
                            ToastUtil.showToast(mContext, response.getDesc());
                        }
                    }
                });
    }

    /**
     * These empty abstract subclasses fix Callback's type parameter, so each anonymous callback
     * can override parseNetworkResponse and onResponse with its concrete model type.
     */
    public abstract class IntegralCallback extends Callback<IntegrallBO> {
    }

    public abstract class TitleCallback extends Callback<TitleIntegralModel> {
    }

    public abstract class ShopCallback extends Callback<IntegrallMallModel> {
    }
}
