/*
 * Drives changing the bound mobile number in three server steps. Each step is gated on the cached
 * network flag and posted as JSON with the shared remote headers. requstSendCode asks for an SMS
 * code, onBindingPhone posts a code to the original mobile verification endpoint, and
 * requstSendCodePhone binds a mobile together with its code. Replies are parsed with Gson into
 * LoginModel or BindModel, and a "000" code moves the view on through setViewRefresh, through
 * onSuccessPhone with the returned token, or through onSuccessBind. onWXBindTel goes through the
 * presenter's model object instead, and its reply also ends in onSuccessBind.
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
import com.talnora.jiangbei.function.personal_center.model.TieupPhoneModel;
import com.talnora.jiangbei.function.personal_center.view.activity.TieBindPhoneActivity;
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

public class TieUpBindPersenter extends BasePresenter<TieBindPhoneActivity, TieupPhoneModel> implements Contract.TieUpIPresenter {
    public abstract class ConfirmCallback extends Callback<LoginModel> {
    }

    /**
     * The LoginModel replies of the SMS send and the mobile bind calls are both parsed through
     * this base.
     */
    public abstract class tieUpPhoneCallback extends Callback<LoginModel> {
    }

    /**
     * BindModel has content that holds a token, which the verification reply hands to the view.
     */
    public abstract class BingPhoneCallback extends Callback<BindModel> {
    }

    @Override
    public void requstSendCode(String mobile) {
        // Each of the three posting methods returns early here, so the view gets no callback at
        // all while the flag is not "1".
        String readFile = CacheUtils.readFile("network");
        if (!readFile.equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/verification/sms/send";
        Gson gson = new Gson();
        // Only the mobile goes into this body; the code is posted later by requstSendCodePhone or
        // onBindingPhone.
        String resultBody = gson.toJson(RequstUtils.getSendCode(mobile));
        OkHttpUtils.postString()
                .url(url)
                .content(resultBody)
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
                        // Transport failures share one fixed message, separate from the server's
                        // desc shown in onResponse.
                        ToastUtil.showToast(mContext, "请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(LoginModel model, int id) {
                        // Only "000" calls setViewRefresh. Every other code is reported as a
                        // toast.
                        if (!"000".equals(model.getCode())){
                            ToastUtil.showToast(mContext,model.getDesc());
                        }else {
                            view.setViewRefresh();
                        }
                    }
                });
    }

    @Override
    public void requstSendCodePhone(String mobile,String code) {
        String readFile = CacheUtils.readFile("network");
        if (!readFile.equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/bind/mobile";
        Gson gson = new Gson();
        // Mobile and code go out in one body, and whatever code comes back, its desc is toasted.
        String resultBody = gson.toJson(RequstUtils.getBindPhoneCode(mobile, code));
        OkHttpUtils.postString()
                .url(url)
                .content(resultBody)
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
                    public void onResponse(LoginModel model, int id) {
                        // Both branches toast the desc, but only "000" also calls onSuccessBind,
                        // and it does so before the toast.
                        if ("000".equals(model.getCode())) {
                            view.onSuccessBind();
                            ToastUtil.showToast(mContext,model.getDesc());
                        }else {
                            ToastUtil.showToast(mContext,model.getDesc());
                        }
                    }
                });
    }

    @Override
    public void onBindingPhone(String code) {
        String readFile = CacheUtils.readFile("network");
        if (!readFile.equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/original/mobile/verification";
        Gson gson = new Gson();
        // Only the given code goes into the body posted to the original mobile verification
        // endpoint.
        String resultBody = gson.toJson(RequstUtils.bindMap(code));
        OkHttpUtils.postString()
                .url(url)
                .content(resultBody)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new BingPhoneCallback() {
                    @Override
                    public BindModel parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, BindModel.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(mContext, "请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(BindModel model, int id) {
                        if ("000".equals(model.getCode())) {
                            // getContent() is read only inside the "000" branch, so the token is
                            // taken from that reply alone.
                            view.onSuccessPhone(model.getContent().getToken());
                            ToastUtil.showToast(mContext,model.getDesc());
                        }else {
                            ToastUtil.showToast(mContext,model.getDesc());
                        }
                    }
                });
    }

    @Override
    public void onWXBindTel(RequestBody body) {
        // Every onNext calls onSuccessBind whatever the wrapped reply holds, and the empty onError
        // leaves the view as it was.
        model.onWXBindTel(body,new BaseContract.ObserverResponseListener<BaseResponse<LoginResponse>>() {
            @Override
            public void onNext(BaseResponse<LoginResponse> loginResponseBaseResponse) {
                view.onSuccessBind();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
