/*
 * Closes the member account. accountFinish checks the cached network flag, posts the JSON body
 * from RequstUtils.finishAccount to the account close endpoint with the shared remote headers, and
 * parses the reply into an UploadResponse. The view's finishAc runs only when the reply code is
 * "000". Every parsed reply, accepted or not, then shows its desc as a toast, while a transport
 * failure shows a fixed retry message instead.
 */
package com.talnora.jiangbei.function.personal_center.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.personal_center.contract.Contract;
import com.talnora.jiangbei.function.personal_center.model.UploadResponse;
import com.talnora.jiangbei.function.personal_center.view.activity.CancellationActivity;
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

public class CancellationActivityPersenter extends BasePresenter<CancellationActivity,BaseModel> implements Contract.CancellationIPresenter {
    /**
     * Binds the library's generic Callback to UploadResponse, so the anonymous subclass below only
     * supplies parsing and the two outcome handlers.
     */
    public abstract class onUploadCallback extends Callback<UploadResponse> {
    }



    /**
     * 注销账户
     */
    @Override
    public void accountFinish() {
        String readFile = CacheUtils.readFile("network");
        // Unless the cached "network" entry reads exactly "1", a toast is shown and no request is
        // sent.
        if (!readFile.equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/account/close";
        Gson gson = new Gson();
        String resultfinish = gson.toJson(RequstUtils.finishAccount());
        OkHttpUtils.postString()
                .url(url)
                .content(resultfinish)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new onUploadCallback() {
                    @Override
                    public UploadResponse parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read whole into a String before Gson maps it, and the object
                        // returned here is what onResponse receives.
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, UploadResponse.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        String message = e.getMessage();
                        ToastUtil.showToast(mContext, "注销失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(UploadResponse response, int id) {
                        if ("000".equals(response.getCode())){
                            view.finishAc();
                        }
                        // This also runs after the success branch, so a closed account still
                        // reports the server's desc.
                        ToastUtil.showToast(mContext, response.getDesc());
                    }
                });
    }

}
