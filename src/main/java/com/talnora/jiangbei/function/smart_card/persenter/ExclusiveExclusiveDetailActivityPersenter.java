/*
 * Fetches one exclusive card's detail. getMemberDetailData stops with a toast when the cached
 * network flag is not "1"; otherwise it posts the request body with the shared remote headers to
 * the card detail endpoint. The reply is read asynchronously: parseNetworkResponse maps the body
 * to ExclusiveModel. onResponse then forwards its content to the view's updataDetailMember when
 * the code is "000" and shows the server's desc otherwise, while onError shows a generic failure
 * toast.
 */
package com.talnora.jiangbei.function.smart_card.persenter;

import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.sign_in.model.RemoteHttpHeader;
import com.talnora.jiangbei.function.smart_card.contract.Contract;
import com.talnora.jiangbei.function.smart_card.model.ExclusiveModel;
import com.talnora.jiangbei.function.smart_card.view.activity.ExclusiveExclusiveDetailActivity;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.weight.RequstUtils;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * Loads one exclusive card's detail for an order number and passes it to the detail activity.
 */
public class ExclusiveExclusiveDetailActivityPersenter extends BasePresenter<ExclusiveExclusiveDetailActivity,BaseModel> implements Contract.ExclusiveIPersenter {

    @Override
    public void getMemberDetailData(String orderNo) {
        // Nothing is sent, and the view is not called, unless the flag reads "1".
        if (!CacheUtils.readFile("network").equals("1")){
            ToastUtil.showToast(mContext,"对不起，您的设备没有连接网络");
            return;
        }
        String url=ApiConstants.URL_BASE+"hotel-api-client/member/exclusive/card/detail";
        String mediaType="application/json; charset=utf-8";
        // The body is the JSON of the request object built from orderNo, so the server picks the
        // card by that number.
        final String content=new Gson().toJson(RequstUtils.getMemberData(orderNo));
        OkHttpUtils
                .postString()
                .url(url).content(content)
                .mediaType(MediaType.parse(mediaType))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new ExclueDetailsCallback() {
                    // Gson maps the whole body, so content becomes an ExclusiveDetailModel whose
                    // fields stay null wherever the JSON has no matching key.
                    @Override
                    public ExclusiveModel parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, ExclusiveModel.class);
                    }

                    // Reached on request failures and on exceptions from parseNetworkResponse; the
                    // view is not called, so it keeps whatever it showed before.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.getMessage();
                        ToastUtil.showToast(mContext,"网络请求失败，请稍后重试");

                    }

                    @Override
                    public void onResponse(ExclusiveModel response, int id) {
                        if ("000".equals(response.getCode())){
                            view.updataDetailMember(response.getContent());
                        }else{
                            ToastUtil.showToast(mContext,response.getDesc());
                        }
                    }
                });

    }

    /**
     * Binds Callback to ExclusiveModel; as an inner class, each instance keeps a reference to this
     * presenter, whose mContext and view the callbacks use.
     */
    public abstract class ExclueDetailsCallback extends Callback<ExclusiveModel>{}
}
