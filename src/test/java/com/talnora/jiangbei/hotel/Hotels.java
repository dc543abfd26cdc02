package com.talnora.jiangbei.hotel;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.support.Session;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/** Test kit of the hotel area: a member who may book, screens by Intent, taps on what the user sees, the calendar. */
final class Hotels {
    private Hotels() {
    }

    /** Logs a new member in through the app and makes it a card member (memberLevel "2"), so it may book. */
    static String member() {
        String no = Session.login();
        synchronized (TestBackend.store()) {
            Session.member().addProperty("memberLevel", "2");
        }
        CacheUtils.writeFile("memberLevel", "2");
        return no;
    }

    /** "yyyy-MM-dd" of today plus days. */
    static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    static void returnResult(Activity from, Intent started, Activity finished) {
        ShadowActivity s = shadowOf(finished);
        shadowOf(from).receiveResult(started, s.getResultCode(), s.getResultIntent());
        Ui.settle(30);
    }

    /** Posts to the stand-in as the app would (to make an order a test starts from). */
    static JsonObject post(String path, JsonObject body) throws Exception {
        Request req = new Request.Builder().url("http://127.0.0.1:" + TestBackend.server().port() + "/hotel-api-client/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        return JsonParser.parseString(new OkHttpClient().newCall(req).execute().body().string()).getAsJsonObject();
    }

    static JsonObject order(String orderNo) {
        synchronized (TestBackend.store()) {
            return TestBackend.store().find("orders", "orderNo", orderNo).deepCopy();
        }
    }

    /**
     * Pays the cashier's order by WeChat: the payment service (test code) marks the payment paid and WeChat returns to the
     * app; back from the pay result goes to my orders, whose row opens the order's detail (returned).
     */
    static Activity payAndOpenDetail(Activity cashier) {
        String orderNo = cashier.getIntent().getStringExtra("orderNo");
        Ui.click(cashier, com.talnora.jiangbei.R.id.tvPayment);
        Ui.until("WeChat to be called", () -> "正在调起支付...".equals(Ui.lastToast()));
        synchronized (TestBackend.store()) {
            TestBackend.store().find("payments", "paymentOrderNo", CacheUtils.readFile("paymentOrderNo")).addProperty("status", "1");
        }
        Ui.start(Ui.wechatPayReturn(BaseResp.ErrCode.ERR_OK));
        Activity result = Ui.follow(RuntimeEnvironment.getApplication());
        Ui.shows(result, "支付成功");
        result.onBackPressed();
        Activity orders = Ui.follow(RuntimeEnvironment.getApplication());
        Ui.shows(orders, "订单编号：" + orderNo);
        Ui.tap(orders, "订单编号：" + orderNo);
        return Ui.follow(RuntimeEnvironment.getApplication());
    }
}
