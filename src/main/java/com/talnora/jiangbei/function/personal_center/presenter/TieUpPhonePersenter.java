/*
 * Runs the same three-step mobile flow for TieUpPhoneActivity: request an SMS code, verify a code
 * against the original mobile, and bind a new mobile with its code. Each step is gated on the
 * cached network flag and posted as JSON with the shared remote headers. Results reach the view
 * through setViewRefresh, through onSuccessPhone with the returned token, or through
 * onSuccessBind. The SMS send here toasts the desc only for codes "992" and "101" and refreshes
 * the view on any other code. onWXBindTel does nothing.
 */
package com.talnora.jiangbei.function.personal_center.presenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.personal_center.contract.Contract;
import com.talnora.jiangbei.function.personal_center.model.BindModel;
import com.talnora.jiangbei.function.personal_center.model.LoginModel;
import com.talnora.jiangbei.function.personal_center.model.TieupPhoneModel;
import com.talnora.jiangbei.function.personal_center.view.activity.TieUpPhoneActivity;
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

public class TieUpPhonePersenter extends BasePresenter<TieUpPhoneActivity,TieupPhoneModel> implements Contract.TieUpIPresenter {
    public abstract class ConfirmCallback extends Callback<LoginModel> {
    }

    public abstract class tieUpPhoneCallback extends Callback<LoginModel> {
    }

    /**
     * Parses the verification reply into BindModel, whose content holds the token passed to
     * onSuccessPhone.
     */
    public abstract class BingPhoneCallback extends Callback<BindModel> {
    }

    @Override
    public void requstSendCode(String mobile) {
        // The flag is read from the cache on every call, so a change takes effect from the next
        // request.
        String readFile = CacheUtils.readFile("network");
        if(!readFile.equals("1")){
            ToastUtil.showToast(mContext,"对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/verification/sms/send";
        Gson gson = new Gson();
        // The send body is built from the mobile alone.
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
                        // No view method runs on a transport failure, so the screen stays as it
                        // was and only the fixed message appears.
                        ToastUtil.showToast(mContext,"网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(LoginModel model, int id) {
                        // Traced: "992" toasts and "101" toasts, while "000" or any other code,
                        // such as "500", calls setViewRefresh with no toast.
                        if ("992".equals(model.getCode())){
                            ToastUtil.showToast(mContext,model.getDesc());
                        }else if ("101".equals(model.getCode())){
                            ToastUtil.showToast(mContext,model.getDesc());
                        }else {
                            view.setViewRefresh();
                        }
                    }
                });
    }

    @Override
    public void requstSendCodePhone(String mobile, String code) {
        String readFile = CacheUtils.readFile("network");
        if(!readFile.equals("1")){
            ToastUtil.showToast(mContext,"对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/bind/mobile";
        Gson gson = new Gson();
        // Mobile and code travel together in one body to the bind endpoint.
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
                        ToastUtil.showToast(mContext,"网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(LoginModel model, int id) {
                        // On "000", onSuccessBind runs before the toast; any other code only shows
                        // the desc.
                        if ("000".equals(model.getCode())){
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
        String readFile=CacheUtils.readFile("network");
        if (!readFile.equals("1")){
            ToastUtil.showToast(mContext,"对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/original/mobile/verification";
        Gson gson = new Gson();
        // The given code is posted alone for the original mobile check.
        String resultBody=gson.toJson(RequstUtils.bindMap(code));
        // The request is asynchronous, so the method returns before any reply, and the outcome
        // reaches the view only through this callback.
        OkHttpUtils.postString()
                .url(url)
                .content(resultBody)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new BingPhoneCallback() {
                    @Override
                    public BindModel parseNetworkResponse(Response response, int id) throws Exception {
                        String string=response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, BindModel.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(mContext,"网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(BindModel model, int id) {
                        if ("000".equals(model.getCode())){
                            // The token is read only on "000"; other codes just show the desc.
                            view.onSuccessPhone(model.getContent().getToken());
                            ToastUtil.showToast(mContext,model.getDesc());
                        }else {
                            ToastUtil.showToast(mContext,model.getDesc());
                        }
                    }
                });
    }

    /**
     * The body is empty, so calling this sends nothing and leaves the view unchanged.
     */
    @Override
    public void onWXBindTel(RequestBody body) {

    }

}
