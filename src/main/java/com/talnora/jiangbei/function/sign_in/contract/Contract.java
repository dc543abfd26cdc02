/*
 * Declares both sides of the sign-in screen's view and presenter contract. The view receives
 * parsed server replies for the banner list, a banner expiry check, the sign-in result and the
 * consecutive-day count. The presenter side exposes only the banner load request.
 */
package com.talnora.jiangbei.function.sign_in.contract;

import com.talnora.jiangbei.function.sign_in.model.SelectionIsExpiredResp;
import com.talnora.jiangbei.function.sign_in.model.SelectionModel;
import com.talnora.jiangbei.function.sign_in.model.SignInResponse;
import com.talnora.jiangbei.function.sign_in.model.SignInResultModel;

public class Contract {
    public interface IView {
        //呈现首页Banner信息
        void onSetBannerView(SelectionModel selectionModel);
        //判断首页Banner信息是否过期
        void isBannerItemExpired(SelectionIsExpiredResp selectionIsExpiredResp);
        // 判断签到结果
        void getSignResult(SignInResultModel signInResultModel);
        //返回已连续签到的天数
        void numSignedDay(SignInResponse signInResponse);
    }

    public interface IPresenter {
        /**
         * 请求加载首页顶部图片
         */
        void onLoadBannerInfo();
    }
}
