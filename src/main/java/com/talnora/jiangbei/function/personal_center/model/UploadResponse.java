/*
 * Combines a response holder, which has a single String content, with the WeChat-with-phone
 * binding call. onWXBind posts the caller's body to ApiService.bindWXWithTel on an IO thread and
 * handles the reply on the main thread. On code "000" it sets the login flag, stores the token and
 * the profile fields in CacheUtils and adds two extra entries; only then does it report success.
 * Every outcome, including a failed request, reaches the listener's onNext as a string.
 */
package com.talnora.jiangbei.function.personal_center.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.login.entity.LoginResponse;
import com.talnora.jiangbei.network.RetrofitManager;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 绑定微信接口
 */
public class UploadResponse extends BaseModel {
    /**
     * A plain string payload, null until set; the bind call below neither reads nor writes it.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Binds WeChat to a phone through bindWXWithTel. The listener gets a String rather than the
     * response: "bind_success" on success, otherwise the server's desc text, or "exce" when the
     * request fails. The call runs on an IO thread and the results arrive on the main thread.
     */
    public void onWXBind(RequestBody param, final BaseContract.ObserverResponseListener<String> response) {
        Observable<BaseResponse<LoginResponse>> observable = RetrofitManager.getInstance().create(ApiService.class).bindWXWithTel(param);
        // Pass-through map: the observer receives the response unchanged.
        observable.map(new Function<BaseResponse<LoginResponse>, BaseResponse<LoginResponse>>() {
            @Override
            public BaseResponse<LoginResponse> apply(BaseResponse<LoginResponse> responseResponseBody) throws Exception {
                return responseResponseBody;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<LoginResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<LoginResponse> loginResponseBaseResponse) {
                        // With the literal first, a null code goes to the else branch instead of
                        // throwing.
                        if (("000").equals(loginResponseBaseResponse.getCode())) {
                            // The flag is stored as the text "true"; of the bind and phone models
                            // in this package, only this call writes isLogin.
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
                            // The key here is the phone value itself, not a fixed name: for a
                            // phone of "123", the avatar URL is stored under the key "123", so
                            // each bound phone keeps its own avatar entry.
                            CacheUtils.writeFile(loginResponseBaseResponse.getContent().getPhone(),loginResponseBaseResponse.getContent().getHeadImgUrl());
                            // Of the models in this package that store the login profile, only
                            // this one writes memberLevelIcon.
                            CacheUtils.writeFile("memberLevelIcon", loginResponseBaseResponse.getContent().getMemberLevelIcon());
                            // Reached after all twenty cache writes, so the listener can read the
                            // stored profile when it sees this text.
                            response.onNext("bind_success");
                        } else {
                            // The server's desc goes to the listener unchanged, so the listener
                            // must tell it apart from "bind_success" and "exce"; no cache key is
                            // written on this path.
                            response.onNext(loginResponseBaseResponse.getDesc());
                        }
                    }

                    // Network errors reach the same listener as "exce".
                    @Override
                    public void onError(Throwable e) {
                        response.onNext("exce");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
