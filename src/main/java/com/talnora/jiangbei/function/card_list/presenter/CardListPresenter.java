/*
 * Connects the card-list fragment to its model. onCardList passes the request body to
 * CardListModel. A received response is rendered in the fragment as it is, without checking its
 * contents. On failure only a toast is shown and the view is not called, so whatever it showed
 * before stays on screen.
 */
package com.talnora.jiangbei.function.card_list.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_list.contract.Contract;
import com.talnora.jiangbei.function.card_list.entity.CardListRes;
import com.talnora.jiangbei.function.card_list.model.CardListModel;
import com.talnora.jiangbei.function.card_list.view.fragment.CardListFragment;
import com.talnora.jiangbei.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class CardListPresenter extends BasePresenter<CardListFragment, CardListModel> implements Contract.IPresenter {

    @Override
    public void onCardList(RequestBody body) {
        model.cardListInfo(body, new BaseContract.ObserverResponseListener<BaseResponse<List<CardListRes>>>() {
            @Override
            public void onNext(BaseResponse<List<CardListRes>> cardListResBaseResponse) {
                view.renderCardListView(cardListResBaseResponse);
            }

            @Override
            public void onError(Throwable e) {
                // The toast uses the presenter's mContext, so that context must be set before a
                // request can fail.
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }
}
