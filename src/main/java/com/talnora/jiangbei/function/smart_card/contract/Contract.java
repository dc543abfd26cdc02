/*
 * Groups the view and presenter interfaces of the smart card screens in pairs. Each presenter
 * sends a request and, once it succeeds, calls back into its matching view with either a whole
 * list or one detail model.
 */
package com.talnora.jiangbei.function.smart_card.contract;

import com.talnora.jiangbei.function.member_area.model.ExclusiveList;
import com.talnora.jiangbei.function.smart_card.model.CardCouponsDetail;
import com.talnora.jiangbei.function.smart_card.model.ExclusiveDetailModel;

import java.util.ArrayList;

public class Contract {
    public interface IView {
        /**
         * Receives the complete list in one call; the presenters hand over the list from the
         * response content as it is.
         */
        void changeDataList(ArrayList<ExclusiveList> list);
    }

    public interface IPersenter {
        void getMemberList();
    }
    public interface CouponsIView {
        void changeDataList(ArrayList<CardCouponsDetail> list);
    }

    public interface CouponsIPersenter {
        void getCardList();
    }

    /**
     * orderNo is passed on to the detail request body unchanged.
     */
    public interface ExclusiveIPersenter {
        void getMemberDetailData(String orderNo);
    }

    public interface ExclusiveIView {
        void updataDetailMember(ExclusiveDetailModel model);
    }
}
