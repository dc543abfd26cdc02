/*
 * Declares the card-list contract. The presenter side takes a request body to fetch the member
 * level list, and the view side receives the whole response that wraps a list of CardListRes
 * entries. ICustome declares no methods.
 */
package com.talnora.jiangbei.function.card_list.contract;

import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_list.entity.CardListRes;

import java.util.List;

import okhttp3.RequestBody;

public class Contract {
    public interface ICustome {

    }

    public interface IPresenter {
        /**
         * 获取会员等级列表信息
         */
        public void onCardList(RequestBody body);
    }

    public interface IView {
        /**
         * 获取会员等级列表信息
         */
        public void renderCardListView(BaseResponse<List<CardListRes>> cardListRes);
    }
}
