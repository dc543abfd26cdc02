/*
 * Sends the sign-in screen's four server requests: banner list, banner expiry check,
 * consecutive-day count and sign-in submit. Each method first checks a cached network flag. It
 * then posts a Gson-built JSON body through OkHttpUtils and parses the reply in the callback's
 * parseNetworkResponse. Finally, onResponse hands the parsed model to the view. A cached login
 * flag chooses between the token and guest headers for the banner and submit calls, while the
 * expiry and day-count calls always send the cached token.
 */
package com.talnora.jiangbei.function.sign_in.presenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.sign_in.contract.Contract;
import com.talnora.jiangbei.function.sign_in.model.BannerReq;
import com.talnora.jiangbei.function.sign_in.model.RemoteHttpHeader;
import com.talnora.jiangbei.function.sign_in.model.SelectionIsExpiredReq;
import com.talnora.jiangbei.function.sign_in.model.SelectionIsExpiredResp;
import com.talnora.jiangbei.function.sign_in.model.SelectionModel;
import com.talnora.jiangbei.function.sign_in.model.SignInModel;
import com.talnora.jiangbei.function.sign_in.model.SignInResponse;
import com.talnora.jiangbei.function.sign_in.model.SignInResultModel;
import com.talnora.jiangbei.function.sign_in.model.TaskListRequest;
import com.talnora.jiangbei.function.sign_in.view.activity.SignInActivity;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * 签到Presenter层
 *
 */

public class SignInPresenter extends BasePresenter<SignInActivity, SignInModel> implements Contract.IPresenter {
    /**
     * Requests the banner list for a fixed location number. Every parsed reply reaches the view
     * whatever its code, and a request error produces no message at all.
     */
    @Override
    public void onLoadBannerInfo() {
        // Any cached network value other than "1" stops the method here. It shows a toast and
        // sends nothing.
        if(!(CacheUtils.readFile("network")).equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/home/advertisement/list";
        // Only a cached isLogin of exactly "true" selects the token header. Any other value,
        // including none, sends the guest token.
        OkHttpUtils
                .postString()
                .url(url)
                .content(new Gson().toJson(new BannerReq("100003")))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(("true").equals(CacheUtils.readFile("isLogin")) ? RemoteHttpHeader.getRemoteHttpHeader() : RemoteHttpHeader.getRemoteHttpHeaderGuest())
                .build()
                .execute(new onLoadHomeSelectionCallback() {
                    @Override
                    public SelectionModel parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read and parsed here, before onResponse runs. A Gson failure
                        // is handled by the library's error path rather than reaching onResponse.
                        String json = response.body().string();
                        return new Gson().fromJson(json, SelectionModel.class);
                    }

                    @Override
                    public void onResponse(SelectionModel selectionModel, int id) {
                        view.onSetBannerView(selectionModel);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Asks whether one banner entry has expired. The view hears back only when the reply code is
     * "000", so other codes and request errors leave it silent.
     */
    public void isHomeSelectionExpired(String advertisementNo) {
        if(!(CacheUtils.readFile("network")).equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/home/isoverdue/advertisement";
        OkHttpUtils
                .postString()
                .url(url)
                .content(new Gson().toJson(new SelectionIsExpiredReq(advertisementNo)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new isHomeSelectionExpiredCallback() {
                    @Override
                    public SelectionIsExpiredResp parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        return new Gson().fromJson(json, SelectionIsExpiredResp.class);
                    }

                    @Override
                    public void onResponse(SelectionIsExpiredResp selectionIsExpiredResp, int id) {
                        if("000".equals(selectionIsExpiredResp.getCode())) {
                            view.isBannerItemExpired(selectionIsExpiredResp);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 打开签到界面时，网络请求结果-已签到天数
     */
    public void onRequestSignedDay(final String memberNo) {
        if (!(CacheUtils.readFile("network")).equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }

        // The member number is wrapped in the same TaskListRequest body that onSign sends.
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/checkin/days";
        OkHttpUtils
                .postString()
                .url(url)
                .content(new Gson().toJson(new TaskListRequest(memberNo)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new onSignDayCallback() {

                    @Override
                    public SignInResponse parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        return new Gson().fromJson(json, SignInResponse.class);
                    }

                    // Unlike the banner and expiry requests, a failure here is shown to the user as
                    // a toast carrying the exception message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onResponse(SignInResponse response, int id) {
                        // The whole reply goes to the view with no code check here, unlike the
                        // expiry and submit replies.
                        view.numSignedDay(response);
                    }
                });
    }

    /**
     * Submits a sign-in for the member. A reply code of "992" is shown as a toast of its
     * description instead of reaching the view, and every other code is passed to getSignResult.
     */
    public void onSign(final String memberNo) {
        if (!(CacheUtils.readFile("network")).equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }

        String url = ApiConstants.URL_BASE + "hotel-api-client/member/checkin/submit";
        OkHttpUtils
                .postString()
                .url(url)
                .content(new Gson().toJson(new TaskListRequest(memberNo)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(("true").equals(CacheUtils.readFile("isLogin")) ? RemoteHttpHeader.getRemoteHttpHeader() : RemoteHttpHeader.getRemoteHttpHeaderGuest())
                .build()
                .execute(new onSignCallback() {

                    @Override
                    public SignInResultModel parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        return new Gson().fromJson(json, SignInResultModel.class);
                    }

                    @Override
                    public void onResponse(SignInResultModel signInResultModel, int id) {
                        if(("992").equals(signInResultModel.getCode())) {
                            ToastUtil.showToast(mContext, signInResultModel.getDesc());
                        } else {
                            view.getSignResult(signInResultModel);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures in sending, reading or parsing the submit are shown as a toast
                        // of the exception message.
                        ToastUtil.showToast(mContext, e.getMessage());
                    }
                });
    }

    /**
     * Each nested callback only fixes Callback's type parameter. This lets the anonymous instances
     * above return the matching model from parseNetworkResponse and receive it typed in
     * onResponse.
     */
    public abstract class onLoadHomeSelectionCallback extends Callback<SelectionModel> {

    }

    public abstract class isHomeSelectionExpiredCallback extends Callback<SelectionIsExpiredResp> {

    }

    public abstract class onSignDayCallback extends Callback<SignInResponse> {

    }

    public abstract class onSignCallback extends Callback<SignInResultModel> {

    }

    @Override
    public void onPrepare() {

    }
}
