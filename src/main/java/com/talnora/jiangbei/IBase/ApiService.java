/*
 * Declares every backend call the screens and models make, grouped by area: member and login,
 * common, home, goods, messages, membership cards, hotels, restaurants, payment and orders. Each
 * method takes a RequestBody the caller has already built, so the parameter names and their
 * encoding live with the caller, not here. Each method returns an Observable that the caller
 * subscribes to, and the typed payload is read with getContent. The interface holds no state of
 * its own.
 */
package com.talnora.jiangbei.IBase;

import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.banner.entity.BannerDetail;
import com.talnora.jiangbei.function.card.entity.CardLevelBean;
import com.talnora.jiangbei.function.card_list.entity.CardListRes;
import com.talnora.jiangbei.function.card_optional.entity.OptionalInterestsResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalSubResponse;
import com.talnora.jiangbei.function.cashier.entity.AliPaymentResponse;
import com.talnora.jiangbei.function.cashier.entity.WXPaymentResponse;
import com.talnora.jiangbei.function.cashier.entity.syncPayResultResponse;
import com.talnora.jiangbei.function.discount.entity.DiscountData;
import com.talnora.jiangbei.function.goods.entity.GoodsDetail;
import com.talnora.jiangbei.function.goods.entity.PayResultBean;
import com.talnora.jiangbei.function.goods.entity.SubmitOrder;
import com.talnora.jiangbei.function.hotel.entity.HotelDetailBean;
import com.talnora.jiangbei.function.hoteletc.entity.OrderHotelBean;
import com.talnora.jiangbei.function.hoteletc.entity.PriceBean;
import com.talnora.jiangbei.function.hoteletc.entity.SearchHotelBean;
import com.talnora.jiangbei.function.login.entity.LoginResponse;
import com.talnora.jiangbei.function.main.entity.CheckVersionBean;
import com.talnora.jiangbei.function.main.entity.EarnCard;
import com.talnora.jiangbei.function.main.entity.EarnLife;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.function.main.entity.GradeResponse;
import com.talnora.jiangbei.function.main.entity.HomeBean;
import com.talnora.jiangbei.function.main.entity.NavRestaurantBean;
import com.talnora.jiangbei.function.main.entity.NavhotelBean;
import com.talnora.jiangbei.function.message.entity.MessageRes;
import com.talnora.jiangbei.function.order_detail.model.response.ContentModel;
import com.talnora.jiangbei.function.order_detail.model.response.ExpressResponse;
import com.talnora.jiangbei.function.order_list_v2.entity.V2FabricateBean;
import com.talnora.jiangbei.function.order_list_v2.entity.V2OrderListBean;
import com.talnora.jiangbei.function.order_new.entity.OrderHotelModel;
import com.talnora.jiangbei.function.order_new.entity.OrderListBean;
import com.talnora.jiangbei.function.restaurant.entity.FillRestaurantBean;
import com.talnora.jiangbei.function.restaurant.entity.OrderRestaurantBean;
import com.talnora.jiangbei.function.restaurant.entity.RestaurantBean;
import com.talnora.jiangbei.function.restaurant.entity.SearchRestaurantBean;
import com.talnora.jiangbei.function.upgrade_level.entity.onUpgradeResponse;
import com.talnora.jiangbei.module.buy.entity.BuyResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend calls made through Retrofit (RetrofitManager.getInstance().create(ApiService.class)).
 * Each one posts a JSON body to ApiConstants.URL_BASE + "hotel-api-client/..." and answers with the
 * envelope BaseResponse {code, desc, content, accessToken, timestamp}, content being T. Where an
 * operation is also called through okhttputils elsewhere in the app, the same path is used.
 */
public interface ApiService {

    // ---- member / login ----
    @POST("hotel-api-client/verification/sms/send")
    Observable<BaseResponse<Boolean>> sendMessage(@Body RequestBody body);

    /**
     * Answers with a LoginResponse. So do the WeChat login and the three bind and update calls
     * below, so all five hand back the same content type.
     */
    @POST("hotel-api-client/member/login")
    Observable<BaseResponse<LoginResponse>> login(@Body RequestBody body);

    /**
     * Posts to member/login/wechat and shares login's LoginResponse content, so one parsing path
     * serves both sign-in routes.
     */
    @POST("hotel-api-client/member/login/wechat")
    Observable<BaseResponse<LoginResponse>> loginWithOAuthOfWX(@Body RequestBody body);

    /**
     * Member info. By the rule kept in Application, a "991" or "992" code on this reply from the
     * member screen can end the session while isBackLogin is true.
     */
    @POST("hotel-api-client/member/info/find")
    Observable<BaseResponse<FindUserInfoResponse>> findUserInfo(@Body RequestBody body);

    /**
     * bindWXWithTel posts to member/bind/wechat while wxBindTel below posts to member/bind/mobile.
     * Tell them apart by path, not by name, since both return LoginResponse.
     */
    @POST("hotel-api-client/member/bind/wechat")
    Observable<BaseResponse<LoginResponse>> bindWXWithTel(@Body RequestBody body);

    @POST("hotel-api-client/member/bind/mobile")
    Observable<BaseResponse<LoginResponse>> wxBindTel(@Body RequestBody body);

    /**
     * Posts to member/mobile/update and, like the two bind calls, answers with a LoginResponse.
     */
    @POST("hotel-api-client/member/mobile/update")
    Observable<BaseResponse<LoginResponse>> fixBindTel(@Body RequestBody body);

    /**
     * It posts to member/grade/find and answers with a GradeResponse, not an upgrade result.
     */
    @POST("hotel-api-client/member/grade/find")
    Observable<BaseResponse<GradeResponse>> upgradeVip(@Body RequestBody body);

    /**
     * Posts to member/coupon/bind. The content is a bare String, so the outcome is in the
     * envelope's code and desc.
     */
    @POST("hotel-api-client/member/coupon/bind")
    Observable<BaseResponse<String>> bindCount(@Body RequestBody body);

    /**
     * Posts to member/discount/list and parses into DiscountData.
     */
    @POST("hotel-api-client/member/discount/list")
    Observable<BaseResponse<DiscountData>> earnDiscountData(@Body RequestBody body);

    // ---- common ----
    @POST("hotel-api-client/common/version/check")
    Observable<BaseResponse<CheckVersionBean>> onCheckVersion(@Body RequestBody body);

    /**
     * The content is a Long, the server time as a number, while the envelope's own timestamp field
     * is a String.
     */
    @POST("hotel-api-client/common/system/time")
    Observable<BaseResponse<Long>> onEarnTimeInfo(@Body RequestBody body);

    // ---- home ----
    @POST("hotel-api-client/home/info")
    Observable<BaseResponse<HomeBean>> earnHomeInfo(@Body RequestBody body);

    /**
     * It posts to home/banner/list and returns EarnCard. onBannerDetailInfo below fetches one
     * banner's BannerDetail.
     */
    @POST("hotel-api-client/home/banner/list")
    Observable<BaseResponse<EarnCard>> earnCardData(@Body RequestBody body);

    /**
     * The BannerDetail content carries HTML details and a goods list that mixes hotel, restaurant
     * and shop items, told apart by goodType.
     */
    @POST("hotel-api-client/home/banner/detail")
    Observable<BaseResponse<BannerDetail>> onBannerDetailInfo(@Body RequestBody body);

    // ---- goods ----
    @POST("hotel-api-client/goods/list")
    Observable<BaseResponse<EarnLife>> earnLifeData(@Body RequestBody body);

    /**
     * Detail of one item from the goods/list reply that earnLifeData parses.
     */
    @POST("hotel-api-client/goods/detail")
    Observable<BaseResponse<GoodsDetail>> earnGoodsDetail(@Body RequestBody body);

    // ---- message ----
    @POST("hotel-api-client/message/unread")
    Observable<BaseResponse<MessageRes>> messageUnread(@Body RequestBody body);

    /**
     * Shares MessageRes with messageUnread, so the unread call and the full list parse into the
     * same content shape.
     */
    @POST("hotel-api-client/message/list")
    Observable<BaseResponse<MessageRes>> messageListInfo(@Body RequestBody body);

    /**
     * messageDeleted and the two calls on message/.../all answer with String content only, so no
     * refreshed list comes back with them.
     */
    @POST("hotel-api-client/message/delete")
    Observable<BaseResponse<String>> messageDeleted(@Body RequestBody body);

    @POST("hotel-api-client/message/read/all")
    Observable<BaseResponse<String>> messageAllReaded(@Body RequestBody body);

    @POST("hotel-api-client/message/delete/all")
    Observable<BaseResponse<String>> messageAllDeleted(@Body RequestBody body);

    // ---- membership cards ----
    @POST("hotel-api-client/card/list")
    Observable<BaseResponse<List<CardListRes>>> cardListInfo(@Body RequestBody body);

    /**
     * Returns a single OptionalResponse, while onCompare below returns a list of the same type.
     */
    @POST("hotel-api-client/card/member/detail")
    Observable<BaseResponse<OptionalResponse>> cardDetails(@Body RequestBody body);

    /**
     * Posts to card/level/buy and parses into CardLevelBean.
     */
    @POST("hotel-api-client/card/level/buy")
    Observable<BaseResponse<CardLevelBean>> onEarnCardInfo(@Body RequestBody body);

    @POST("hotel-api-client/card/interests/list")
    Observable<BaseResponse<OptionalInterestsResponse>> onOptionalInterests(@Body RequestBody body);

    @POST("hotel-api-client/card/interests/compare")
    Observable<BaseResponse<List<OptionalResponse>>> onCompare(@Body RequestBody body);

    /**
     * Posts to card/interests/buy and parses into BuyResponse, a type from the module.buy package
     * rather than from the card packages.
     */
    @POST("hotel-api-client/card/interests/buy")
    Observable<BaseResponse<BuyResponse>> onBuy(@Body RequestBody body);

    /**
     * Both upgrade calls return lists: onUpgradeResponse entries here, OptionalSubResponse entries
     * for the pay page below.
     */
    @POST("hotel-api-client/card/upgrade/list")
    Observable<BaseResponse<List<onUpgradeResponse>>> onUpgrade(@Body RequestBody body);

    @POST("hotel-api-client/card/upgrade/interests")
    Observable<BaseResponse<List<OptionalSubResponse>>> onUpgradeOnPayPage(@Body RequestBody body);

    // ---- hotels ----
    @POST("hotel-api-client/hotel/list")
    Observable<BaseResponse<NavhotelBean>> earnHotelInfo(@Body RequestBody body);

    /**
     * Two unrelated HotelBean classes share a simple name. The hoteletc one used here and the
     * hotel one used by earnHotel are both written out in full, since neither is imported.
     */
    @POST("hotel-api-client/hotel/detail")
    Observable<BaseResponse<com.talnora.jiangbei.function.hoteletc.entity.HotelBean>> onHotelInfo(@Body RequestBody body);

    @POST("hotel-api-client/hotel/search")
    Observable<BaseResponse<SearchHotelBean>> onSearchHotelInfo(@Body RequestBody body);

    /**
     * Posts to hotel/price and parses into PriceBean.
     */
    @POST("hotel-api-client/hotel/price")
    Observable<BaseResponse<PriceBean>> onEarnPrice(@Body RequestBody body);

    /**
     * Two hotel order calls exist: onSubmitInfo posts to hotel/order/submit and orderHotel to
     * hotel/order/add. Both return only a String.
     */
    @POST("hotel-api-client/hotel/order/submit")
    Observable<BaseResponse<String>> onSubmitInfo(@Body RequestBody body);

    /**
     * Posts to hotel/order/detail with OrderHotelBean. It differs from onOrderHotelInfo below,
     * which posts to order/hotel/detail with OrderHotelModel; the paths swap the same two words.
     */
    @POST("hotel-api-client/hotel/order/detail")
    Observable<BaseResponse<OrderHotelBean>> onOrderHotelDetail(@Body RequestBody body);

    /**
     * Posts to hotel/city/list and uses the hotel package's HotelBean, not the hoteletc one that
     * onHotelInfo returns.
     */
    @POST("hotel-api-client/hotel/city/list")
    Observable<BaseResponse<com.talnora.jiangbei.function.hotel.entity.HotelBean>> earnHotel(@Body RequestBody body);

    @POST("hotel-api-client/hotel/info")
    Observable<BaseResponse<HotelDetailBean>> earnHotelDetail(@Body RequestBody body);

    @POST("hotel-api-client/hotel/order/add")
    Observable<BaseResponse<String>> orderHotel(@Body RequestBody body);

    // ---- restaurants ----
    @POST("hotel-api-client/restaurant/list")
    Observable<BaseResponse<NavRestaurantBean>> onRestaurantInfo(@Body RequestBody body);

    @POST("hotel-api-client/restaurant/search")
    Observable<BaseResponse<SearchRestaurantBean>> onSearchRestaurantInfo(@Body RequestBody body);

    @POST("hotel-api-client/restaurant/detail")
    Observable<BaseResponse<RestaurantBean>> onRestaurantDetailInfo(@Body RequestBody body);

    /**
     * Unlike the hotel submit calls, restaurant order submit answers with a FillRestaurantBean
     * rather than a String.
     */
    @POST("hotel-api-client/restaurant/order/submit")
    Observable<BaseResponse<FillRestaurantBean>> onRestaurantFillInfo(@Body RequestBody body);

    @POST("hotel-api-client/restaurant/order/detail")
    Observable<BaseResponse<OrderRestaurantBean>> onOrderRestaurantInfo(@Body RequestBody body);

    // ---- payment ----
    @POST("hotel-api-client/payment/wechat")
    Observable<BaseResponse<WXPaymentResponse>> onWXPayment(@Body RequestBody body);

    /**
     * WeChat and Alipay payment each have their own path and response type (WXPaymentResponse,
     * AliPaymentResponse).
     */
    @POST("hotel-api-client/payment/alipay")
    Observable<BaseResponse<AliPaymentResponse>> onAliPayment(@Body RequestBody body);

    /**
     * payment/sync/result and payment/result are separate calls with separate beans
     * (syncPayResultResponse, PayResultBean).
     */
    @POST("hotel-api-client/payment/sync/result")
    Observable<BaseResponse<syncPayResultResponse>> onPaymentSyncResult(@Body RequestBody body);

    @POST("hotel-api-client/payment/result")
    Observable<BaseResponse<PayResultBean>> onPayResultInfo(@Body RequestBody body);

    // ---- orders ----
    @POST("hotel-api-client/order/submit")
    Observable<BaseResponse<SubmitOrder>> submitOrder(@Body RequestBody body);

    @POST("hotel-api-client/order/detail")
    Observable<BaseResponse<ContentModel>> onGetOrderDetails(@Body RequestBody body);

    /**
     * Posts to order/express and parses into ExpressResponse, which comes from the order_detail
     * response package like ContentModel.
     */
    @POST("hotel-api-client/order/express")
    Observable<BaseResponse<ExpressResponse>> expressInfo(@Body RequestBody body);

    /**
     * Cancel and delete both return only a String, so the order's new state is not in the reply.
     */
    @POST("hotel-api-client/order/cancel")
    Observable<BaseResponse<String>> onQuitOrder(@Body RequestBody body);

    @POST("hotel-api-client/order/delete")
    Observable<BaseResponse<String>> onDeleteOrder(@Body RequestBody body);

    /**
     * Two order list endpoints exist: order/new/list parses into OrderListBean and order/v2/list
     * into V2OrderListBean. Their content shapes differ, so one cannot stand in for the other.
     */
    @POST("hotel-api-client/order/new/list")
    Observable<BaseResponse<OrderListBean>> earnOrderList(@Body RequestBody body);

    @POST("hotel-api-client/order/hotel/detail")
    Observable<BaseResponse<OrderHotelModel>> onOrderHotelInfo(@Body RequestBody body);

    @POST("hotel-api-client/order/v2/list")
    Observable<BaseResponse<V2OrderListBean>> earnV2OrderList(@Body RequestBody body);

    /**
     * The v2 detail content is a V2FabricateBean, separate from both ContentModel and
     * OrderHotelModel.
     */
    @POST("hotel-api-client/order/v2/detail")
    Observable<BaseResponse<V2FabricateBean>> onFabricateDetail(@Body RequestBody body);
}
