/*
 * Updates the signed-in member's avatar, sex and birthday by posting JSON with OkHttpUtils, while
 * WeChat binding goes through the presenter's model object with a listener. The three posting
 * methods share one shape: check the cached network flag, serialize the body with Gson, attach the
 * shared remote headers, parse the reply into UploadResponse and toast its desc. Sex and birthday
 * post to the same member update endpoint along with the cached nickname. Both write the local
 * cache only on a "000" code, so the cache holds the last value the server accepted.
 */
package com.talnora.jiangbei.function.personal_center.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.personal_center.contract.Contract;
import com.talnora.jiangbei.function.personal_center.model.UpLoadModel;
import com.talnora.jiangbei.function.personal_center.model.UploadResponse;
import com.talnora.jiangbei.function.personal_center.view.activity.SettingActivity;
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

public class SettingPersenter extends BasePresenter<SettingActivity, UploadResponse> implements Contract.IPresenter {
    /**
     * 上传头像
     *
     * @param model
     */
    @Override
    public void uploadHead(UpLoadModel model) {
        String readFile = CacheUtils.readFile("network");
        if (!readFile.equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        // Each URL here is ApiConstants.URL_BASE plus a path, so changing the base moves avatar,
        // sex and birthday requests together.
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/avatar/update";
        Gson gson = new Gson();
        // The UpLoadModel is serialized as given, and no field is added or checked before it is
        // sent.
        String resultBody = gson.toJson(model);
        OkHttpUtils.postString()
                .url(url)
                .content(resultBody)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new onUploadCallback() {
                    @Override
                    public UploadResponse parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, UploadResponse.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        String message = e.getMessage();
                        ToastUtil.showToast(mContext, "请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(UploadResponse response, int id) {
                        // The avatar reply has no code check: it only shows its desc, and nothing
                        // is cached or passed to the view.
                        ToastUtil.showToast(mContext, response.getDesc());

                    }
                });
    }

    public abstract class onUploadCallback extends Callback<UploadResponse> {
    }

    /**
     * Same shape as onUploadCallback; the sex and birthday requests both build their handlers on
     * this base.
     */
    public abstract class onSexCallback extends Callback<UploadResponse> {
    }

    /**
     * 微信绑定
     * @param body
     */
    public void onWXBind(RequestBody body) {
        // The reply string goes straight to setViewRefresh. The empty onError leaves the view
        // untouched when a bind fails.
        model.onWXBind(body,new BaseContract.ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                view.setViewRefresh(s);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 修改性别
     *
     * @param sex
     */
    @Override
    public void onUpdateSexy(final String sex) {
        String readFile = CacheUtils.readFile("network");
        if (!readFile.equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/update";
        Gson gson = new Gson();
        // The cached nickname is sent together with the new sex, so the nickname travels with
        // every update on this endpoint. The picker index is sent in the gender convention of the
        // cache and the server ("0" 保密, "1" 男, "2" 女), the same value cached below.
        String resultBody = gson.toJson(RequstUtils.getPersonalData(sex.equals("0") ? "2" : sex.equals("1") ? "1" : "0", CacheUtils.readFile("nickname")));
        // The request runs asynchronously. The final sex parameter lets onResponse map and cache
        // the same value once the reply arrives.
        OkHttpUtils.postString()
                .url(url)
                .content(resultBody)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new onSexCallback() {
                    @Override
                    public UploadResponse parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, UploadResponse.class);
                    }



                    @Override
                    public void onResponse(UploadResponse response, int id) {
                        // The gender cache changes only after a "000" reply, to the value sent:
                        // picker index "0" is stored as "2", "1" stays "1", and anything else
                        // becomes "0".
                        if ("000".equals(response.getCode())) {
                            if (sex.equals("0")) {
                                CacheUtils.writeFile("gender", "2");
                            } else if (sex.equals("1")) {
                                CacheUtils.writeFile("gender", "1");
                            } else {
                                CacheUtils.writeFile("gender", "0");
                            }
                        }
                        // The desc is shown whatever the code, so a rejected update still tells
                        // the user why, while the gender cache keeps its old value.
                        ToastUtil.showToast(mContext, response.getDesc());

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(mContext, "请求失败，请稍后重试");
                    }
                });
    }

    /**
     * 出生日期
     *
     * @param birthday
     */
    @Override
    public void onUpdateBirthday(final String birthday) {
        String readFile = CacheUtils.readFile("network");
        if (!readFile.equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/update";
        Gson gson = new Gson();
        // This is the same endpoint as the sex update, so the cached nickname is sent again with
        // the birthday string as passed in.
        String resultBody = gson.toJson(RequstUtils.getPersonalBirthData(birthday, CacheUtils.readFile("nickname")));
        OkHttpUtils.postString()
                .url(url)
                .content(resultBody)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new onSexCallback() {
                    @Override
                    public UploadResponse parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, UploadResponse.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        String message = e.getMessage();
                        ToastUtil.showToast(mContext, "请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(UploadResponse response, int id) {
                        if ("000".equals(response.getCode())) {
                            // The cache stores exactly the string that was sent, and writes it
                            // only after a "000" code.
                            CacheUtils.writeFile("dateOfBirth", birthday);
                        }
                        ToastUtil.showToast(mContext, response.getDesc());

                    }
                });
    }
}
