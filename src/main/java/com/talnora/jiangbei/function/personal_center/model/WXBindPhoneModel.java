/*
 * Binds a phone number to a WeChat account through ApiService.wxBindTel, with the same flow as the
 * other bind models: the request runs on an IO thread, the reply arrives on the main thread, and
 * an identity map sits between them. A reply with code "000" stores the access token and sixteen
 * profile fields in CacheUtils before the listener gets the full response. Unlike TieupPhoneModel,
 * it reports request failures to the listener through onError. Like it, it does not write isLogin,
 * the phone-keyed avatar or memberLevelIcon.
 */
package com.talnora.jiangbei.function.personal_center.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.app.Application;
import com.talnora.jiangbei.function.login.entity.LoginResponse;
import com.talnora.jiangbei.network.RetrofitManager;
import com.talnora.jiangbei.utils.ToastUtil;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 绑定手机号码接口
 */

public class WXBindPhoneModel<T> extends BaseModel{
    /**
     * Callers get either onNext with a "000" response or onError with a network failure; a
     * response with any other code produces neither.
     */
    public void onWXBindTel(RequestBody param, final BaseContract.ObserverResponseListener<BaseResponse<LoginResponse>> response){
        Observable<BaseResponse<LoginResponse>> observable= RetrofitManager.getInstance().create(ApiService.class).wxBindTel(param);
        // Returns the response untouched; removing it would not change what the observer receives.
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
                        // With the literal on the left, a null code is simply unequal and takes
                        // the else branch.
                        if(("000").equals(loginResponseBaseResponse.getCode())){
                            // These seventeen writes overwrite the cached session and profile with
                            // values from the new response; any key not listed keeps its earlier
                            // value.
                            CacheUtils.writeFile("token",loginResponseBaseResponse.getAccessToken());
                            CacheUtils.writeFile("city",loginResponseBaseResponse.getContent().getCity());
                            CacheUtils.writeFile("country",loginResponseBaseResponse.getContent().getCountry());
                            CacheUtils.writeFile("creditScore",loginResponseBaseResponse.getContent().getCreditScore());
                            CacheUtils.writeFile("dateOfBirth",loginResponseBaseResponse.getContent().getDateOfBirth());
                            CacheUtils.writeFile("gender",loginResponseBaseResponse.getContent().getGender());
                            CacheUtils.writeFile("headImgUrl",loginResponseBaseResponse.getContent().getHeadImgUrl());
                            CacheUtils.writeFile("integralValue",loginResponseBaseResponse.getContent().getIntegralValue());
                            CacheUtils.writeFile("isNewly",loginResponseBaseResponse.getContent().getIsNewly());
                            CacheUtils.writeFile("memberLevel",loginResponseBaseResponse.getContent().getMemberLevel());
                            CacheUtils.writeFile("memberLevelName",loginResponseBaseResponse.getContent().getMemberLevelName());
                            CacheUtils.writeFile("memberNo",loginResponseBaseResponse.getContent().getMemberNo());
                            CacheUtils.writeFile("membershipExpireDate",loginResponseBaseResponse.getContent().getMembershipExpireDate());
                            CacheUtils.writeFile("nickname",loginResponseBaseResponse.getContent().getNickname());
                            CacheUtils.writeFile("openid",loginResponseBaseResponse.getContent().getOpenid());
                            CacheUtils.writeFile("phone",loginResponseBaseResponse.getContent().getPhone());
                            CacheUtils.writeFile("province",loginResponseBaseResponse.getContent().getProvince());
                            // Runs only after every write above, so a listener reading the cache
                            // sees this response's values.
                            response.onNext(loginResponseBaseResponse);
                        }else {
                            // A failed bind is logged and its desc shown as a toast. The listener is
                            // not called and the cached values stay unchanged.
                            KLog.e("微信绑定手机号码出错误======》 "+loginResponseBaseResponse.getDesc());
                            // Uses the application context, so the toast needs no activity from
                            // the caller.
                            ToastUtil.showToast(Application.getAppContext(), loginResponseBaseResponse.getDesc());
                        }
                    }

                    // Network errors go to the listener's onError.
                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is passed on unwrapped, so the caller decides what to
                        // show.
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
