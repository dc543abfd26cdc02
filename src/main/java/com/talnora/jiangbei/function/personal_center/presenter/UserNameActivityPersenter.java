/*
 * Sends a new nickname to the member-update endpoint and reacts to the server's answer.
 * onUpdateName first checks the cached network flag. It then posts a JSON body built from the
 * cached gender and the new name, using the shared remote headers. The onNameCallback subclass
 * parses the reply into an UploadResponse. On code "000" the view closes and the cached nickname
 * is replaced, and every parsed reply shows the server's description as a toast.
 */
package com.talnora.jiangbei.function.personal_center.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.personal_center.contract.Contract;
import com.talnora.jiangbei.function.personal_center.model.UploadResponse;
import com.talnora.jiangbei.function.personal_center.view.activity.UserNameActivity;
import com.talnora.jiangbei.function.sign_in.model.RemoteHttpHeader;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.weight.RequstUtils;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class UserNameActivityPersenter extends BasePresenter<UserNameActivity, BaseModel>
        implements Contract.UserNameIPresenter {

    @Override
    public void onUpdateName(final String name) {
        // Only the value "1" lets the request go ahead; any other value shows a no-network toast
        // and returns before a request is built.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }

        String url = ApiConstants.URL_BASE + "hotel-api-client/member/update";
        // The gender comes from the cache so that the update body carries both fields while only
        // the name changes.
        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(RequstUtils.getPersonalData(CacheUtils.readFile("gender"), name)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new onNameCallback() {
                    @Override
                    public UploadResponse parseNetworkResponse(Response response, int id) throws Exception {
                        // The whole body is read as text and mapped with Gson, so the server's
                        // field names must match UploadResponse.
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, UploadResponse.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(mContext, "修改昵称失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(UploadResponse response, int id) {
                        // The nickname is cached only after a "000" reply, so a failed update
                        // leaves the stored name unchanged. The description toast below shows on
                        // success and on failure.
                        if ("000".equals(response.getCode())) {
                            view.finishAc();
                            CacheUtils.writeFile("nickname", name);
                        }
                        ToastUtil.showToast(mContext, response.getDesc());
                    }
                });
    }

    /**
     * Binds the generic Callback to UploadResponse, so the anonymous handler gets a typed
     * parseNetworkResponse return value and onResponse parameter.
     */
    public abstract class onNameCallback extends Callback<UploadResponse>
    {

    }
}
