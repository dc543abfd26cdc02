/*
 * Sends a phone-binding request through ApiService.fixBindTel. When the server answers with code
 * "000", it stores the access token and sixteen profile fields from the LoginResponse content in
 * CacheUtils under fixed keys. Only after those writes is the listener given the full response, so
 * code reacting to it can already read the new cached values. Any other code is shown as a toast
 * of the server's desc, and the listener is not called. The call runs on an IO thread, with
 * results delivered on the Android main thread.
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
public class TieupPhoneModel<T> extends BaseModel {
    /**
     * The caller supplies the ready-built request body; the listener's onNext is its only callback
     * and is reached only on code "000".
     */
    public void onWXBindTel(RequestBody param, final BaseContract.ObserverResponseListener<BaseResponse<LoginResponse>> response) {
        Observable<BaseResponse<LoginResponse>> observable = RetrofitManager.getInstance().create(ApiService.class).fixBindTel(param);
        // Identity map: the response passes through unchanged.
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
                        // Calling equals on the literal keeps a null code from throwing; a null
                        // code falls to the toast branch.
                        if (("000").equals(loginResponseBaseResponse.getCode())) {
                            // Each write replaces the stored value for that key, so these keys end
                            // up matching this response; keys not written here keep their earlier
                            // values.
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
                            // Called last, so the listener runs after all seventeen cache writes
                            // have finished.
                            response.onNext(loginResponseBaseResponse);
                        } else {
                            // The desc text comes from the response and is shown with the
                            // application context, since no view is held here.
                            ToastUtil.showToast(Application.getAppContext(), loginResponseBaseResponse.getDesc());
                        }
                    }

                    // On a network error only a toast is shown. The listener is not called.
                    @Override
                    public void onError(Throwable e) {
                        // The fixed toast text does not include the exception's details.
                        ToastUtil.showToast(Application.getAppContext(), "网络请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
