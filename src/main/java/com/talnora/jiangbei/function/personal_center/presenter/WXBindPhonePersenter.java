/*
 * Drives the phone-binding flows: sending an SMS code, binding a phone with a code, verifying the
 * original phone, and binding a phone for a WeChat account. The first three flows each check the
 * cached network flag first. Each then posts a RequstUtils-built JSON body with the shared remote
 * headers, parses the reply with Gson and calls back into the WXBindPhoneActivity view. The WeChat
 * flow instead hands a prebuilt RequestBody to the model and passes the whole response to the
 * view. In the bind and verify calls, server code "000" marks success.
 */
package com.talnora.jiangbei.function.personal_center.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.login.entity.LoginResponse;
import com.talnora.jiangbei.function.personal_center.contract.Contract;
import com.talnora.jiangbei.function.personal_center.model.BindModel;
import com.talnora.jiangbei.function.personal_center.model.LoginModel;
import com.talnora.jiangbei.function.personal_center.model.WXBindPhoneModel;
import com.talnora.jiangbei.function.personal_center.view.activity.WXBindPhoneActivity;
import com.talnora.jiangbei.function.sign_in.model.RemoteHttpHeader;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.weight.RequstUtils;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WXBindPhonePersenter extends BasePresenter<WXBindPhoneActivity, WXBindPhoneModel> implements Contract.TieUpIPresenter {

    /*发送验证码*/
    @Override
    public void requstSendCode(String phone) {
        // This is the same gate as the other request methods here: anything other than "1" toasts
        // and returns without a network call.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }

        String url = ApiConstants.URL_BASE + "hotel-api-client/verification/sms/send";
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(RequstUtils.getSendCode(phone)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new tieUpPhoneCallback() {
                    @Override
                    public LoginModel parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, LoginModel.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(mContext, "请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(LoginModel response, int id) {
                        // Codes "992" and "101" only toast the server's description. Every other
                        // code counts as a sent code and refreshes the view. For example, "000"
                        // leads to setViewRefresh, and so does an unlisted code such as "500".
                        if ("992".equals(response.getCode())) {
                            ToastUtil.showToast(mContext, response.getDesc());
                        } else if ("101".equals(response.getCode())) {
                            ToastUtil.showToast(mContext, response.getDesc());
                        } else {
                            view.setViewRefresh();
                        }
                    }
                });
    }


    /*用手机号和验证码绑定手机*/
    @Override
    public void requstSendCodePhone(String phone, String code) {
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }

        String url = ApiConstants.URL_BASE + "hotel-api-client/member/bind/mobile";
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(RequstUtils.getBindPhoneCode(phone, code)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new tieUpPhoneCallback() {
                    @Override
                    public LoginModel parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, LoginModel.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(mContext, "请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(LoginModel response, int id) {
                        // On "000" the view is told first and then the description is toasted; any
                        // other code only toasts it.
                        if ("000".equals(response.getCode())) {
                            view.onSuccessBind();
                            ToastUtil.showToast(mContext, response.getDesc());
                        } else {
                            ToastUtil.showToast(mContext, response.getDesc());
                        }
                    }
                });
    }


    /*验证原手机号*/
    @Override
    public void onBindingPhone(String code) {
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }

        String url = ApiConstants.URL_BASE + "hotel-api-client/member/original/mobile/verification";
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(RequstUtils.bindMap(code)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new BingPhoneCallback() {
                    @Override
                    public BindModel parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        // This reply is parsed as BindModel rather than LoginModel because its
                        // success content carries a token.
                        return gson.fromJson(string, BindModel.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(mContext, "请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(BindModel response, int id) {

                        if ("000".equals(response.getCode())) {

                            // The token from the content goes to the view. This relies on content
                            // being non-null whenever the code is "000".
                            view.onSuccessPhone(response.getContent()
                                    .getToken());
                            ToastUtil.showToast(mContext, response.getDesc());
                        } else {
                            ToastUtil.showToast(mContext, response.getDesc());
                        }
                    }

                });

    }

    /*微信绑定手机号*/

    @Override
    public void onWXBindTel(RequestBody body) {

        // Unlike the other three methods, this one has no network-flag check and no URL. The model
        // owns the request and reports back through the listener.
        model.onWXBindTel(body, new BaseContract.ObserverResponseListener<BaseResponse<LoginResponse>>() {
            @Override
            public void onNext(BaseResponse<LoginResponse> response) {

                // The response reaches the view unfiltered, so the view decides what each code
                // means.
                view.onWXBindTelCallback(response);

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, "请求失败，请稍后重试");
            }
        });

    }

    /**
     * These abstract subclasses fix the parsed type (LoginModel or BindModel) for the anonymous
     * handlers above.
     */
    public abstract class tieUpPhoneCallback extends Callback<LoginModel> {
    }

    public abstract class ConfirmCallback extends Callback<LoginModel> {
    }

    public abstract class BingPhoneCallback extends Callback<BindModel> {


    }


}
