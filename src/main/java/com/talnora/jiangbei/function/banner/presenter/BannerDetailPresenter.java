/*
 * Links BannerDetailActivity to BannerDetailModel for the banner detail request.
 * onBannerDetailInfo passes the body to the model. A listener then forwards each response to the
 * view's onBannerDetailBack.
 */
package com.talnora.jiangbei.function.banner.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.banner.activity.BannerDetailActivity;
import com.talnora.jiangbei.function.banner.entity.BannerDetail;
import com.talnora.jiangbei.function.banner.model.BannerDetailModel;

import okhttp3.RequestBody;

/*
*轮播图详情
* */
public class BannerDetailPresenter extends BasePresenter<BannerDetailActivity, BannerDetailModel> {

    /**
     * The response reaches the view on the main thread, because the model observes on
     * AndroidSchedulers.mainThread().
     */
    public void onBannerDetailInfo(RequestBody body) {
        model.onBannerDatilInfo(body, new BaseContract.ObserverResponseListener<BaseResponse<BannerDetail>>() {
            @Override
            public void onNext(BaseResponse<BannerDetail> response) {
                // Any exception thrown by the view while handling the response is caught and
                // printed, so it does not reach the Rx observer.
                try {
                    view.onBannerDetailBack(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
