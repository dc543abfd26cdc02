/*
 * Loads the member's coupon list for the coupons fragment. getCardList checks a cached network
 * flag, then posts a JSON body with the shared remote headers to the coupon list endpoint. The
 * reply is handled asynchronously: the body is parsed into a CardModel, a success code puts the
 * list into the view, and any other outcome shows a toast.
 */
package com.talnora.jiangbei.function.smart_card.persenter;

import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.sign_in.model.RemoteHttpHeader;
import com.talnora.jiangbei.function.smart_card.contract.Contract;
import com.talnora.jiangbei.function.smart_card.model.CardModel;
import com.talnora.jiangbei.function.smart_card.view.fragment.CouponsFragment;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.weight.RequstUtils;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class CouponsFragmentPersenter extends BasePresenter<CouponsFragment,BaseModel> implements Contract.CouponsIPersenter {

    @Override
    public void getCardList() {
        // Only a cached value of exactly "1" lets the request go out; any other value shows the
        // no-network toast and returns before anything is built.
        if (!CacheUtils.readFile("network").equals("1")){
            ToastUtil.showToast(mContext,"对不起，您的设备没有连接网络");
            return;
        }
        String url= ApiConstants.URL_BASE+"hotel-api-client/member/coupon/list";
        String mediaType="application/json; charset=utf-8";
        final String content=new Gson().toJson(RequstUtils.getMemberProductList());
        OkHttpUtils
                .postString()
                .url(url).content(content)
                .mediaType(MediaType.parse(mediaType))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new CardCallback() {
                    // Runs before onResponse and turns the raw body into a CardModel; an exception
                    // thrown here is reported through onError instead.
                    @Override
                    public CardModel parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, CardModel.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(mContext,"对不起，优惠券列表加载失败，请稍后重试");

                    }

                    @Override
                    public void onResponse(CardModel response, int id) {
                        // "000" marks success; only then does the list reach the view, otherwise
                        // the server's desc is shown.
                        if ("000".equals(response.getCode())){
                            view.changeDataList(response.getContent().getList());
                        }else{
                            ToastUtil.showToast(mContext,response.getDesc());
                        }
                    }
                });
    }
    /**
     * Fixes Callback's type to CardModel so the anonymous subclass above can override
     * parseNetworkResponse with that return type.
     */
    public abstract class CardCallback extends Callback<CardModel>{}
}
