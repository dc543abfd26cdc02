/*
 * Wraps two network calls behind callbacks that each deliver a single String to the caller.
 * message sends a request body, maps the response to its code and forwards that code, turning any
 * error into "exce". login sends the request body and, on code "000", writes the returned token
 * and profile fields into CacheUtils storage, reports "close" and posts "login_success" on RxBus;
 * code "016" is passed on as is and anything else becomes "exce". Both run the request on the io
 * scheduler and deliver on the Android main thread, so listeners may update views directly.
 */
package com.talnora.jiangbei.function.login.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.login.entity.LoginResponse;
import com.talnora.jiangbei.network.RetrofitManager;
import com.talnora.jiangbei.utils.RxBus;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * The type parameter T is not referenced by either method.
 */
public class LoginModel<T> extends BaseModel {
    /**
     * 发送消息接口调用
     */
    public void message(RequestBody requestBody, final BaseContract.ObserverResponseListener<String> responseListener) {
                // Each call builds an ApiService from the shared RetrofitManager instance; the
                // Disposable from onSubscribe is not kept, so this class cannot cancel the
                // request.
                RetrofitManager.getInstance().create(ApiService.class)
                        .sendMessage(requestBody)
                        .map(new Function<BaseResponse<Boolean>, String>() {
                            @Override
                            public String apply(BaseResponse<Boolean> booleanApiResponse) throws Exception {
                                // Only the response code reaches the listener; the Boolean payload
                                // is discarded here.
                                return booleanApiResponse.getCode();
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                KLog.d("onSubscribe");
                            }

                            @Override
                            public void onNext(String value) {
                                responseListener.onNext(value);
                                KLog.d("onNext: " + value);
                            }

                            @Override
                            public void onError(Throwable e) {
                                System.out.println("onError: " + e.getMessage());
                                // The listener's onError is never called; failures arrive through
                                // onNext as "exce", the same channel used for success codes.
                                responseListener.onNext("exce");
                            }

                            @Override
                            public void onComplete() {
                                KLog.d("onComplete");
                            }
                        });
    }


    public void login(RequestBody requestBody, final BaseContract.ObserverResponseListener<String> responseListener) {
        RetrofitManager.getInstance().create(ApiService.class)
                .login(requestBody)
                .map(new Function<BaseResponse<LoginResponse>, BaseResponse<LoginResponse>>() {
                    @Override
                    public BaseResponse<LoginResponse> apply(BaseResponse<LoginResponse> apiResponse) throws Exception {
                        return apiResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<LoginResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<LoginResponse> apiResponse) {
                        // The constant is on the left, so a null code falls through to the final
                        // else and yields "exce" rather than throwing.
                        if ("000".equals(apiResponse.getCode())) {
                            CacheUtils.writeFile("isLogin", "true");
                            // The token comes from the response wrapper itself, while every later
                            // field comes from getContent().
                            CacheUtils.writeFile("token", apiResponse.getAccessToken());
                            CacheUtils.writeFile("city", apiResponse.getContent().getCity());
                            CacheUtils.writeFile("country", apiResponse.getContent().getCountry());
                            CacheUtils.writeFile("creditScore", apiResponse.getContent().getCreditScore());
                            CacheUtils.writeFile("dateOfBirth", apiResponse.getContent().getDateOfBirth());
                            CacheUtils.writeFile("gender", apiResponse.getContent().getGender());
                            CacheUtils.writeFile("headImgUrl", apiResponse.getContent().getHeadImgUrl());
                            CacheUtils.writeFile("integralValue", apiResponse.getContent().getIntegralValue());
                            CacheUtils.writeFile("isNewly", apiResponse.getContent().getIsNewly());
                            CacheUtils.writeFile("memberLevel", apiResponse.getContent().getMemberLevel());
                            CacheUtils.writeFile("memberLevelName", apiResponse.getContent().getMemberLevelName());
                            CacheUtils.writeFile("memberNo", apiResponse.getContent().getMemberNo());
                            CacheUtils.writeFile("membershipExpireDate", apiResponse.getContent().getMembershipExpireDate());
                            CacheUtils.writeFile("nickname", apiResponse.getContent().getNickname());
                            CacheUtils.writeFile("openid", apiResponse.getContent().getOpenid());
                            CacheUtils.writeFile("phone", apiResponse.getContent().getPhone());
                            CacheUtils.writeFile("province", apiResponse.getContent().getProvince());
                            // This entry is keyed by the phone number value rather than a fixed
                            // name, so each phone number that logs in gets its own stored avatar
                            // URL.
                            CacheUtils.writeFile(apiResponse.getContent().getPhone(), apiResponse.getContent().getHeadImgUrl());
                            CacheUtils.writeFile("memberLevelIcon",apiResponse.getContent().getMemberLevelIcon());
                            // The listener is called before the RxBus message is sent, so the
                            // view's reaction to "close" runs first.
                            responseListener.onNext("close");
                            // Lets other RxBus subscribers react to a successful login without
                            // holding a reference to this model.
                            RxBus.getInstance().send("login_success");
                        } else if ("016".equals(apiResponse.getCode())) {
                            // "016" is forwarded verbatim so the view can tell it apart from the
                            // generic "exce" failure.
                            responseListener.onNext("016");
                        } else {
                            responseListener.onNext("exce");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors are reported to the view in the same way as
                        // an unrecognised code.
                        responseListener.onNext("exce");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
