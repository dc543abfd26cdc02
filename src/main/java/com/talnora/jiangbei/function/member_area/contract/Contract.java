/*
 * Pairs presenter and view interfaces for three member-area screens: list, detail and purchase. In
 * each pair the presenter sends a request and hands the parsed result to its view.
 * onRequstMemberList feeds onRefreshList, onRequstDetail(id) feeds onChangeList, and
 * requestExchange feeds resultData.
 */
package com.talnora.jiangbei.function.member_area.contract;

import com.talnora.jiangbei.function.integral_mall.model.ExchangeDetailModel;
import com.talnora.jiangbei.function.member_area.model.MemberDetailsBO;
import com.talnora.jiangbei.function.member_area.model.MemberSubModel;

import java.util.ArrayList;

public class Contract {

    public interface IPresenter {


        void onRequstMemberList();
    }

    public interface IView {

        void onRefreshList(ArrayList<MemberSubModel>list);
    }

    public interface DetailIPresenter{

        void onRequstDetail(String id);
    }

    public interface DetailIView {


        void onChangeList(MemberDetailsBO bo);
    }


    public interface PurchaseIPersenter{


        void requestExchange(String addressNo, String goodsNo, String orderChannel, String phone);
    }

    public interface PurchaseIView{

        void resultData( ExchangeDetailModel content);
    }
}
