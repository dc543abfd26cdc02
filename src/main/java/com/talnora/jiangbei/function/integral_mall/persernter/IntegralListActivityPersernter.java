/*
 * Loads the integral list and passes it to IntegralListActivity. requstIntegralData checks the
 * cached network flag, then posts the body from RequstUtils.getIntegralDetailed as JSON with the
 * shared headers. It parses the reply into IntegrallListModel and, on code "000", hands its
 * content to the view; every other outcome becomes a toast.
 */
package com.talnora.jiangbei.function.integral_mall.persernter;

import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.integral_mall.contract.Contract;
import com.talnora.jiangbei.function.integral_mall.model.IntegrallListModel;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralListActivity;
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

public class IntegralListActivityPersernter extends BasePresenter<IntegralListActivity, BaseModel> implements Contract.ListPresenter {

    @Override
    public void requstIntegralData() {
        // No request is made unless the cached flag is exactly "1"; otherwise the view is never
        // updated.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
        } else {
            String url = ApiConstants.URL_BASE + "hotel-api-client/member/integral/list";
            // Posts to member/integral/list; the JSON body comes from getIntegralDetailed and
            // takes no arguments from the caller.
            OkHttpUtils
                    .postString()
                    .url(url)
                    .content(new Gson().toJson(RequstUtils.getIntegralDetailed()))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .headers(RemoteHttpHeader.getRemoteHttpHeader())
                    .build()
                    .execute(new ShopCallback() {
                        @Override
                        public IntegrallListModel parseNetworkResponse(Response response, int id) throws Exception {
                            String result = response.body().string();
                            return new Gson().fromJson(result, IntegrallListModel.class);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network errors and parse errors only show a toast, and the view
                            // keeps whatever it showed before.
                            ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(IntegrallListModel response, int id) {
                            // On "000" the content goes straight to view.getIntegralDetail; other
                            // codes show the server's desc and leave the view untouched.
                            if ("000".equals(response.getCode())) {
                                view.getIntegralDetail(response.getContent());
                            } else {
                                ToastUtil.showToast(mContext, response.getDesc());
                            }
                        }
                    });
        }
    }

    /**
     * Binds the Callback type argument to IntegrallListModel so parseNetworkResponse and
     * onResponse above are typed.
     */
    public abstract class ShopCallback extends Callback<IntegrallListModel> {
    }
}
