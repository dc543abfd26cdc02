/*
 * Receives WeChat SDK callbacks for a login or bind request and turns an approved authorization
 * into the app's own login. onCreate hands the launch intent to the shared Application.mWxApi,
 * which calls back onResp. onResp reports denial, cancel or other errors by toast. On success it
 * caches the returned code and, depending on the cached "SettingActivity:isBindTag", either starts
 * the server login in getAccess or posts a bind event on RxBus. On a "000" reply, getAccess writes
 * the member profile into CacheUtils and then broadcasts the login events. onResp calls finish on
 * every path, so the login reply arrives after the activity has already been asked to close.
 */
package com.talnora.jiangbei.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.app.Application;
import com.talnora.jiangbei.function.login.entity.LoginResponse;
import com.talnora.jiangbei.network.RetrofitManager;
import com.talnora.jiangbei.utils.RxBus;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description 微信登陆
 **/

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the SDK result carried by the intent and calls onReq or onResp on
        // this handler.
        Application.mWxApi.handleIntent(getIntent(), this);
    }
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.showToast(this, "权限拒绝");

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.showToast(this, "用户已取消");

                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only authorization responses are used; any other response type with ERR_OK just
                // reaches finish below.
                if (baseResp instanceof SendAuth.Resp) {
                    final String code = ((SendAuth.Resp) baseResp).code;
                    // The code is cached before branching, so it is stored for the bind path as
                    // well as the login path; the bind event itself carries only its name.
                    CacheUtils.writeFile("WXcode", code);

                    String isBindTag = CacheUtils.readFile("SettingActivity:isBindTag");

                    // An empty tag means a plain login and a "true" tag means binding from
                    // settings; any other value does nothing beyond caching the code.
                    switch (isBindTag) {
                        case "":
                            getAccess(code);

                            break;

                        case "true":
                            RxBus.getInstance().send("SettingActivity:bind");

                            break;

                        default:
                            break;

                    }

                }
                break;

            default:
                ToastUtil.showToast(this, "微信错误代码 " + baseResp.errCode);

                break;
        }
        // Runs on every path, right after getAccess has only started its request; the observer
        // still refers to this activity when the reply comes.
        finish();

    }

    /**
     * Posts a JSON body with channel "WECHAT", the WeChat code and the cached device ID, and keeps
     * the login result only if the server answers "000".
     */
    private void getAccess(String code) {
        final Map<String, Object> map = new HashMap<>();
        map.put("channel", "WECHAT");
        map.put("code", code);//微信回调的code
        map.put("deviceId", CacheUtils.readFile("DeviceID"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        ApiService apiService = RetrofitManager.getInstance().create(ApiService.class);
        Observable<BaseResponse<LoginResponse>> observable = apiService.loginWithOAuthOfWX(body);
        // The map step returns its input unchanged; the network call runs on the io scheduler and
        // the callbacks on the main thread, so the cache writes and toasts below happen there.
        observable.map(new Function<BaseResponse<LoginResponse>, BaseResponse<LoginResponse>>() {
               @Override
               public BaseResponse<LoginResponse> apply(BaseResponse<LoginResponse> stringBaseResponse) throws Exception {
                   return stringBaseResponse;
               }
           })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<LoginResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        KLog.d("onSubscribe");
                    }

                    @Override
                    public void onNext(BaseResponse<LoginResponse> loginResponseBaseResponse) {

                        // Only "000" counts as success. Other codes are silently ignored, and
                        // failures are logged and shown to the user.
                        if ("000".equals(loginResponseBaseResponse.getCode())) {
                                    // Login state and the access token are written first, then
                                    // each profile field under its own cache key, which the
                                    // request builders in RequstUtils later read, such as
                                    // "memberNo" and "phone".
                                    CacheUtils.writeFile("isLogin", "true");
                                    CacheUtils.writeFile("token", loginResponseBaseResponse.getAccessToken());
                                    CacheUtils.writeFile("city", loginResponseBaseResponse.getContent().getCity());
                                    CacheUtils.writeFile("country", loginResponseBaseResponse.getContent().getCountry());
                                    CacheUtils.writeFile("creditScore", loginResponseBaseResponse.getContent().getCreditScore());
                                    CacheUtils.writeFile("dateOfBirth", loginResponseBaseResponse.getContent().getDateOfBirth());
                                    CacheUtils.writeFile("gender", loginResponseBaseResponse.getContent().getGender());
                                    CacheUtils.writeFile("headImgUrl", loginResponseBaseResponse.getContent().getHeadImgUrl());
                                    CacheUtils.writeFile("integralValue", loginResponseBaseResponse.getContent().getIntegralValue());
                                    CacheUtils.writeFile("isNewly", loginResponseBaseResponse.getContent().getIsNewly());
                                    CacheUtils.writeFile("memberLevel", loginResponseBaseResponse.getContent().getMemberLevel());
                                    CacheUtils.writeFile("memberLevelName", loginResponseBaseResponse.getContent().getMemberLevelName());
                                    CacheUtils.writeFile("memberNo", loginResponseBaseResponse.getContent().getMemberNo());
                                    CacheUtils.writeFile("membershipExpireDate", loginResponseBaseResponse.getContent().getMembershipExpireDate());
                                    CacheUtils.writeFile("nickname", loginResponseBaseResponse.getContent().getNickname());
                                    CacheUtils.writeFile("openid", loginResponseBaseResponse.getContent().getOpenid());
                                    CacheUtils.writeFile("phone", loginResponseBaseResponse.getContent().getPhone());
                                    CacheUtils.writeFile("province", loginResponseBaseResponse.getContent().getProvince());
                                    // Uses the phone number itself as the key and the avatar URL
                                    // as the value, so reading the cache with that number returns
                                    // the avatar.
                                    CacheUtils.writeFile(loginResponseBaseResponse.getContent().getPhone(), loginResponseBaseResponse.getContent().getHeadImgUrl());

                                    CacheUtils.writeFile("memberLevelIcon", loginResponseBaseResponse.getContent().getMemberLevelIcon());

                                    // Both events are sent only after every cache write above, so
                                    // a listener that reads the cache sees the new member's
                                    // values.
                                    RxBus.getInstance().send("LoginActivity:close");
                                    RxBus.getInstance().send("login_success");
                                    finish();
                                }
                            }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures only log and show a toast; nothing in the
                        // cache is changed.
                        KLog.d("onError: " + e.getMessage());
                        ToastUtil.showToast(WXEntryActivity.this, "登录失败");
                    }

                    @Override
                    public void onComplete() {
                        KLog.d("onComplete");
                    }
                });
    }
}
