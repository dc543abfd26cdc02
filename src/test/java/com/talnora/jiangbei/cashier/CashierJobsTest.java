/*
 * Robolectric tests for the payment side of the app: goods buying, the new and old cashiers,
 * WeChat's payment return, both pay-result screens, logistics, service cards with customer
 * service, and the in-app web pages. Each test starts real activities against TestBackend and
 * reads or edits rows of its Store tables ("orders", "payments") to set up a case or stand in for
 * the payment service. Most tests first call login(), then seed an order with addOrder(), open the
 * cashier with cashier(), and check what the screens show and which intents the app started. Store
 * reads and writes in this class happen inside a block synchronized on the store.
 */
package com.talnora.jiangbei.cashier;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.activity.CardSuccessActivity;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.cashier.view.activity.CashierActivity;
import com.talnora.jiangbei.function.cashier.view.activity.UniPayResultActivity;
import com.talnora.jiangbei.function.customer.activity.CustomerActivity;
import com.talnora.jiangbei.function.etc_bill.view.activity.ElecInvoiceActivity;
import com.talnora.jiangbei.function.express_info.view.activity.ExpressActivity;
import com.talnora.jiangbei.function.goods.activity.GoodsDetailActivity;
import com.talnora.jiangbei.function.goods.activity.PayResultActivity;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.map.view.activity.MapActivity;
import com.talnora.jiangbei.function.order_list_v2.activity.V2OrderListActivity;
import com.talnora.jiangbei.function.service_details.view.activity.ServiceDetailActivity;
import com.talnora.jiangbei.function.service_list.view.activity.ServiceListActivity;
import com.talnora.jiangbei.function.webview.view.GroupProWebviewAcitivty;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.support.Session;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;
import com.talnora.jiangbei.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E1-E8: cashier, WeChat return, pay result, old cashier, goods, logistics, service cards, web pages. */
@RunWith(RobolectricTestRunner.class)
public class CashierJobsTest {
    /** What the cashier toasts when Alipay ends without payment (CashierNewActivity.mHandler). */
    private static final List<String> ALIPAY_NOT_PAID = Arrays.asList("正在处理中", "订单支付失败", "重复请求", "已取消支付", "网络连接出错", "支付失败");

    /**
     * The Robolectric application: intents are built against it, and Ui.follow and Ui.nextStarted
     * read the next activity the app started from it.
     */
    private Application app;
    /**
     * Shared backend tables; tests change rows here directly to put the app into a state, such as
     * a paid payment or an old order.
     */
    private Store store;

    @Before
    public void setUp() {
        // Only caches the store and application; the backend server is started by login() or, in
        // the service-card test, by calling TestBackend.server() directly.
        store = TestBackend.store();
        app = RuntimeEnvironment.getApplication();
    }

    // ---------------------------------------------------------------- E5 goods detail and buy -> E1 cashier shows the amount

    @Test
    public void goodsDetailShowsTheSeededGoodsAndBuyingOpensTheCashierWithTheOrdersAmount() {
        // The member number is kept so that lastOrderOf can find the order the buy creates.
        String memberNo = login();
        Activity detail = open(GoodsDetailActivity.class, "goodsNo", "G3001", "title", "智能手环");
        // Loading is asynchronous, so Ui.until polls until the name field holds the seeded title
        // before the prices are checked.
        Ui.until("the goods to load", () -> "智能手环".equals(Ui.text(detail, R.id.tvName)));
        // an ordinary member (level "1") is shown the market price in both fields, and the card hint
        assertEquals("￥259", Ui.text(detail, R.id.tvMoney));
        // Both price fields show the same market price of 259; only the second carries the "元"
        // suffix.
        assertEquals("￥259元", Ui.text(detail, R.id.tvRealMoney));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llHint).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_store).getVisibility());

        Ui.click(detail, R.id.tvBuy);
        Activity cashier = Ui.follow(app);
        assertTrue(cashier instanceof CashierNewActivity);
        // The cashier writes the same 259 with a half-width "¥" and one decimal, unlike the
        // full-width "￥" of the goods page.
        assertEquals("¥259.0", Ui.text(cashier, R.id.cashierCount));
        // Taking the member's last order assumes the buy made the most recent row for this member.
        JsonObject order = lastOrderOf(memberNo);
        assertEquals(cashier.getIntent().getStringExtra("orderNo"), field(order, "orderNo"));
        // Status "1" is the unpaid state; the pay-result test later sees it become "2" once the
        // payment is marked paid.
        assertEquals("1", field(order, "status"));
        // paymentAmount is compared as a double, so a small delta is used instead of string
        // equality.
        assertEquals(259.0, order.get("paymentAmount").getAsDouble(), 0.001);
    }

    @Test
    public void goodsBuyRules() {
        // setLevel updates both the server's member row and the cached level, so the page and the
        // backend agree the member holds a card.
        login();
        // a card member sees the market price struck through and pays the member price
        setLevel("2");
        Activity detail = open(GoodsDetailActivity.class, "goodsNo", "G3002", "title", "便携咖啡机");
        Ui.until("the goods to load", () -> "便携咖啡机".equals(Ui.text(detail, R.id.tvName)));
        // A level-2 member sees the market price of 369 in tvBeforeMoney and pays the member price
        // of 299.
        assertEquals("￥369", Ui.text(detail, R.id.tvBeforeMoney));
        assertEquals("￥299元", Ui.text(detail, R.id.tvRealMoney));
        assertEquals(View.GONE, detail.findViewById(R.id.llHint).getVisibility());
        Ui.click(detail, R.id.tvBuy);
        // The cashier amount of 299.0 shows the member price, not the market price, went into the
        // order.
        assertEquals("¥299.0", Ui.text(Ui.follow(app), R.id.cashierCount));
        // The toast is checked inside the block because the network is only down while the block
        // runs.
        TestBackend.whileDown(() -> {  // no network: buying says so
            Ui.click(detail, R.id.tvBuy);
            Ui.toast("网络请求失败，请稍后重试");
        });

        // no phone bound: the bind-phone dialog comes first
        CacheUtils.writeFile("phone", "");
        // Clearing the cached phone is enough to make buying open the bind dialog; the next
        // assertion shows no screen was started instead.
        Ui.click(detail, R.id.tvBuy);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Ui.nextStarted(app));

        // logged out: buying opens the login screen
        CacheUtils.writeFile("isLogin", "false");
        // The phone is still empty here, yet the login screen opens, so the login check runs
        // before the phone check.
        Ui.click(detail, R.id.tvBuy);
        assertEquals(LoginActivity.class.getName(), Ui.nextStarted(app).getComponent().getClassName());

        // an unknown goods shows the server's message
        open(GoodsDetailActivity.class, "goodsNo", "NOPE", "title", "x");
        // The toast text comes from the backend's error for an unknown goods number.
        Ui.toast("商品不存在");
        // and with no network, opening the goods says so
        TestBackend.whileDown(() -> {
            open(GoodsDetailActivity.class, "goodsNo", "G3002", "title", "便携咖啡机");
            Ui.toast("网络请求失败，请稍后重试");
        });
    }

    // ---------------------------------------------------------------- E1 cashier

    @Test
    public void cashierPaysByWechatAndAlipayAndNeitherEndsPaid() {
        // 88.5 is both the stored order amount and the cashier's CashierCount extra, so the shown
        // "¥88.5" matches either source.
        String memberNo = login();
        String orderNo = addOrder(memberNo, "goods", "1", 88.5);
        Activity cashier = cashier(orderNo, 88.5, "1");
        assertEquals("¥88.5", Ui.text(cashier, R.id.cashierCount));
        assertTrue(marked(cashier, R.id.cb_wx_pay) && !marked(cashier, R.id.cb_ali_pay));

        // WeChat is the default: a payment order is made and handed to the WeChat SDK
        Ui.click(cashier, R.id.tvPayment);
        // The cashier creates a payment row and writes its number to the cache under
        // "paymentOrderNo", which the next line reads back.
        Ui.toast("正在调起支付...");
        JsonObject wx = payment(CacheUtils.readFile("paymentOrderNo"));
        assertEquals(orderNo, field(wx, "orderNo"));
        assertEquals("wechat", field(wx, "channel"));
        // Status "0" is an unpaid payment; other tests set it to "1" to act as a completed
        // payment.
        assertEquals("0", field(wx, "status"));

        // Alipay: the served SDK runs with no Alipay app here and ends with a not-paid status
        Ui.click(cashier, R.id.cb_ali_pay);
        // Choosing Alipay moves the mark off the WeChat box, so only one method is ever marked.
        assertTrue(marked(cashier, R.id.cb_ali_pay) && !marked(cashier, R.id.cb_wx_pay));
        Ui.click(cashier, R.id.tvPayment);
        // Alipay finishes at an unknown time, so the loop polls every 200 ms for up to 60 seconds
        // for one of the not-paid toasts.
        long end = System.currentTimeMillis() + 60000;
        while (!ALIPAY_NOT_PAID.contains(Ui.lastToast()) && System.currentTimeMillis() < end) Ui.settle(200);
        // Checked again after the loop so that a timeout fails with the last toast in the message.
        assertTrue("last toast: " + Ui.lastToast(), ALIPAY_NOT_PAID.contains(Ui.lastToast()));
        assertNull(Ui.nextStarted(app));
        synchronized (store) {
            // Two payment rows for one order: one from the WeChat tap and one from the Alipay tap,
            // while the order itself stays unpaid ("1").
            assertEquals(2, store.where("payments", "orderNo", orderNo).size());
            assertEquals("1", field(store.find("orders", "orderNo", orderNo), "status"));
        }
    }

    @Test
    public void cashierRefusesAClosedOrderAndAsksBeforeLeaving() {
        String memberNo = login();
        String late = addOrder(memberNo, "goods", "1", 10);
        synchronized (store) {
            // Moving createMillis back 31 minutes (31 × 60000 = 1,860,000 ms) makes the backend
            // treat the order as closed when payment starts.
            store.find("orders", "orderNo", late).addProperty("createMillis", Store.now() - 31 * 60000L);
        }
        Ui.click(cashier(late, 10, "1"), R.id.tvPayment);
        Ui.toast("订单已关闭，请重新下单");

        // A fresh order, so the back-press checks run on a cashier that has not been refused.
        Activity cashier = cashier(addOrder(memberNo, "goods", "1", 10), 10, "1");
        cashier.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        // ll_call_up dismisses the quit dialog and keeps the cashier; ll_call_down at the second
        // back press closes it.
        quit.findViewById(R.id.ll_call_up).performClick();
        assertFalse(quit.isShowing());
        assertFalse(cashier.isFinishing());
        cashier.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_call_down).performClick();
        assertTrue(cashier.isFinishing());
    }

    // ---------------------------------------------------------------- E2 WeChat return, E3 pay result

    @Test
    public void wechatReturnOpensThePayResultWhichShowsNotPaidUntilTheServiceReportsPaid() {
        String memberNo = login();
        String orderNo = addOrder(memberNo, "goods", "1", 30);
        Ui.click(cashier(orderNo, 30, "1"), R.id.tvPayment);
        Ui.toast("正在调起支付...");
        String paymentOrderNo = CacheUtils.readFile("paymentOrderNo");

        // Ui.wechatPayReturn builds the intent WeChat would deliver; the activity it starts hands
        // over to the pay result and finishes.
        Activity holder = Ui.start(Ui.wechatPayReturn(BaseResp.ErrCode.ERR_OK));
        Activity result = Ui.follow(app);
        assertTrue(result instanceof PayResultActivity);
        assertTrue(holder.isFinishing());
        assertEquals(paymentOrderNo, result.getIntent().getStringExtra("paymentOrderNo"));
        // The payment is still status "0", so the result screen shows 未支付 and the order stays "1".
        Ui.until("the status", () -> "未支付".equals(Ui.text(result, R.id.tvStatus)));
        assertEquals("1", field(order(orderNo), "status"));
        TestBackend.whileDown(() -> {  // no network: the pay result says so
            Ui.start(result.getIntent());
            Ui.toast("网络请求失败，请稍后重试");
        });

        // a test (standing for the payment service) marks the payment paid: the order becomes paid
        synchronized (store) {
            // Marking the payment paid is what lets the next return show 支付成功 and turns the order
            // to "2".
            payment(paymentOrderNo).addProperty("status", "1");
        }
        Ui.start(Ui.wechatPayReturn(BaseResp.ErrCode.ERR_OK));
        Activity paid = Ui.follow(app);
        Ui.until("the status", () -> "支付成功".equals(Ui.text(paid, R.id.tvStatus)));
        assertEquals("2", field(order(orderNo), "status"));

        // back and the confirm button go to the order list
        paid.onBackPressed();
        // Leaving the paid result starts the order list with backToMain set to 1.
        Intent list = Ui.nextStarted(app);
        assertEquals(V2OrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("backToMain", 0));
    }

    @Test
    public void wechatReturnBranches() {
        String memberNo = login();
        // user cancelled in WeChat: the holder closes without asking the server
        int served = TestBackend.server().served.size();
        // The served count is taken first; an equal count afterwards proves the cancelled return
        // made no request.
        Activity cancelled = Ui.start(Ui.wechatPayReturn(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertTrue(cancelled.isFinishing());
        assertEquals(served, TestBackend.server().served.size());

        // a card order (paymentOrderType "2") goes to the card success screen
        Ui.click(cashier(addOrder(memberNo, "card", "1", 39), 39, "2"), R.id.tvPayment);
        // A paymentOrderType of "2" makes the WeChat return open CardSuccessActivity with comeFrom
        // "1" instead of the pay result.
        Ui.toast("正在调起支付...");
        Ui.start(Ui.wechatPayReturn(BaseResp.ErrCode.ERR_OK));
        Activity next = Ui.follow(app);
        assertTrue(next instanceof CardSuccessActivity);
        assertEquals("1", next.getIntent().getStringExtra("comeFrom"));

        // an unknown payment order: the server's message, the holder stays
        CacheUtils.writeFile("paymentOrderNo", "PAY-NONE");
        // With an unknown payment number in the cache, the holder gets the server's message and
        // stays open.
        Activity holder = Ui.start(Ui.wechatPayReturn(BaseResp.ErrCode.ERR_OK));
        Ui.toast("支付订单不存在");
        assertFalse(holder.isFinishing());
    }

    @Test
    public void wechatReturnToAStoppedHolderOpensOneResult() {
        String memberNo = login();
        Ui.click(cashier(addOrder(memberNo, "goods", "1", 30), 30, "1"), R.id.tvPayment);
        Ui.toast("正在调起支付...");
        String paymentOrderNo = CacheUtils.readFile("paymentOrderNo");
        // The real payment number is saved and replaced by an unknown one, so the first return
        // fails and leaves the holder alive.
        CacheUtils.writeFile("paymentOrderNo", "PAY-NONE");
        // Built with a controller instead of Ui.start so the test can later pause, stop and
        // re-deliver an intent to the same instance.
        ActivityController<WXPayEntryActivity> holder = Robolectric.buildActivity(WXPayEntryActivity.class, Ui.wechatPayReturn(BaseResp.ErrCode.ERR_OK)).setup();
        Ui.toast("支付订单不存在");
        // Drains already started intents, so the checks after the second return see only what that
        // return started.
        while (Ui.nextStarted(app) != null) {
            // screens started before the second return
        }

        // the holder is left in the back; WeChat's next return reaches it again
        holder.pause().stop();
        // Restoring the real number lets the second return find the payment.
        CacheUtils.writeFile("paymentOrderNo", paymentOrderNo);
        // newIntent followed by restart and resume delivers the second return to the stopped
        // holder.
        holder.newIntent(Ui.wechatPayReturn(BaseResp.ErrCode.ERR_OK)).restart().resume();
        assertTrue(Ui.follow(app) instanceof PayResultActivity);
        Ui.settle(1000);
        // After a one-second settle nothing else has started, so the return opens exactly one
        // result screen.
        assertNull(Ui.nextStarted(app));
    }

    // ---------------------------------------------------------------- E4 old cashier, unified pay result

    @Test
    public void oldCashierAndUnifiedPayResult() {
        String memberNo = login();
        String orderNo = addOrder(memberNo, "goods", "1", 66);
        Intent i = new Intent(app, CashierActivity.class).putExtra("orderNo", orderNo).putExtra("CashierCount", 66.0)
                .putExtra("paymentOrderType", "1").putExtra("paymentOrderTime", "2019-01-01 10:00:00");
        // The old cashier is started with a fixed paymentOrderTime string, unlike cashier(), which
        // passes the current time.
        Activity old = Ui.start(i);
        String shown = Ui.visibleText(old.getWindow().getDecorView());
        assertTrue(shown, shown.contains("¥66.0") && shown.contains("代金券"));
        assertTrue(marked(old, R.id.cb_wx_pay) && !marked(old, R.id.cb_ali_pay));
        Ui.click(old, R.id.cb_ali_pay);
        assertTrue(marked(old, R.id.cb_ali_pay) && !marked(old, R.id.cb_wx_pay));
        Ui.click(old, R.id.cb_wx_pay);
        Ui.click(old, R.id.tvPayment);
        // The old cashier closes after handing the payment to WeChat, so the test waits for
        // finishing before reading the payment number.
        Ui.until("the old cashier to hand over to WeChat and close", old::isFinishing);
        String paymentOrderNo = CacheUtils.readFile("paymentOrderNo");
        assertEquals(orderNo, field(payment(paymentOrderNo), "orderNo"));

        Intent result = new Intent(app, UniPayResultActivity.class).putExtra("paymentOrderNo", paymentOrderNo);
        // The controller is kept so the same screen can be recreated below.
        ActivityController<UniPayResultActivity> screen = Robolectric.buildActivity(UniPayResultActivity.class, result).setup();
        Activity unpaid = screen.get();
        // While the payment is unpaid the screen shows 支付中 and an actual amount of 0.0; once paid
        // it shows 66.0.
        Ui.until("the result", () -> "支付中".equals(Ui.text(unpaid, R.id.tv_pay_result_show)));
        assertEquals(orderNo, Ui.text(unpaid, R.id.pay_result_order_no));
        assertEquals("66.0", Ui.text(unpaid, R.id.pay_result_count));
        assertEquals("0.0", Ui.text(unpaid, R.id.pay_result_actual_count));
        assertEquals("微信", Ui.text(unpaid, R.id.tv_name_pay_style));
        // rebuilt by the system (a turn of the phone): the result shows again
        Activity rebuilt = screen.recreate().get();
        Ui.until("the result again", () -> orderNo.equals(Ui.text(rebuilt, R.id.pay_result_order_no)));
        // no network: the screen says so
        TestBackend.whileDown(() -> {
            Ui.start(result);
            // Only checks that some toast appeared; the failure's wording isn't fixed here.
            Ui.until("the failure's message", () -> ShadowToast.shownToastCount() > 0);
        });

        synchronized (store) {
            payment(paymentOrderNo).addProperty("status", "1");
        }
        Activity paid = Ui.start(new Intent(app, UniPayResultActivity.class).putExtra("paymentOrderNo", paymentOrderNo));
        Ui.until("the result", () -> "支付成功".equals(Ui.text(paid, R.id.tv_pay_result_show)));
        assertEquals("66.0", Ui.text(paid, R.id.pay_result_actual_count));
        Ui.click(paid, R.id.btn_pay_result_details);
        // The details button starts a screen carrying the order number and closes the result.
        Intent details = Ui.nextStarted(app);
        assertEquals(orderNo, details.getStringExtra("orderNo"));
        assertTrue(paid.isFinishing());
    }

    // ---------------------------------------------------------------- E6 logistics

    @Test
    public void logisticsListsTheTrackingLinesAndCopiesTheNumber() {
        String memberNo = login();
        // An "integral" order with status "8", plus goodsType "0" and a payment time, is what the
        // logistics screen shows tracking for.
        String orderNo = addOrder(memberNo, "integral", "8", 49);
        synchronized (store) {
            order(orderNo).addProperty("goodsType", "0");
            order(orderNo).addProperty("paymentTime", "2019-01-01 10:00:00");
        }
        ActivityController<ExpressActivity> shown = Robolectric.buildActivity(ExpressActivity.class,
                new Intent(app, ExpressActivity.class).putExtra("orderNo", orderNo)).setup();
        Activity express = shown.get();
        // The tracking number is read back from the screen; it is expected to start with "SF" for
        // the 顺丰速运 company.
        Ui.until("the tracking", () -> Ui.text(express, R.id.no2).startsWith("SF"));
        assertEquals("顺丰速运", Ui.text(express, R.id.company));
        RecyclerView list = express.findViewById(R.id.list);
        Ui.until("the lines", () -> list.getChildCount() == 2);
        String lines = Ui.visibleText(list);
        assertTrue(lines, lines.contains("商家已发货，快件已揽收") && lines.contains("订单已支付，商家正在备货"));
        // One occurrence of the time inside the text splits it into 2 pieces; two occurrences
        // would give 3.
        assertEquals(lines, 2, lines.split("2019-01-01 10:00:00").length); // the paid line's own time, and only there

        Ui.click(express, R.id.copy);
        assertEquals("复制成功", Ui.lastToast());
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the tracking number shown on screen.
        assertEquals(Ui.text(express, R.id.no2), clip.getText().toString());

        // left and returned to, the screen closes at one tap on its back arrow
        shown.pause().stop().restart().start().resume();
        Ui.settle(100);
        ((ViewGroup) ((ViewGroup) express.findViewById(R.id.title_bar)).getChildAt(0)).getChildAt(0).performClick();
        // The back arrow is reached through the title bar's first child's first child, so a change
        // to that layout breaks this lookup.
        assertTrue(express.isFinishing());
    }

    // ---------------------------------------------------------------- E7 service cards, invoice centre, customer service

    @Test
    public void serviceCardsLeadToTheDetailAndItsMapAndTheInvoiceCentreOpensTheServiceChat() {
        // No login here: the service list and these pages are opened without a member.
        TestBackend.server();
        Activity list = open(ServiceListActivity.class);
        RecyclerView cards = list.findViewById(R.id.card_list_recycleview);
        assertEquals(4, cards.getAdapter().getItemCount());
        // Settling lets the RecyclerView lay out rows so getChildAt(0) is not null.
        Ui.settle(100);
        cards.getChildAt(0).findViewById(R.id.rl_card_list).performClick();
        Activity detail = Ui.follow(app);
        assertTrue(detail instanceof ServiceDetailActivity);
        Ui.click(detail, R.id.tv_shop_address);
        Activity map = Ui.follow(app);
        assertTrue(map instanceof MapActivity);
        assertTrue(Ui.visibleText(map.getWindow().getDecorView()).contains("门店地图"));

        Activity invoice = open(ElecInvoiceActivity.class);
        assertTrue(Ui.visibleText(invoice.getWindow().getDecorView()).contains("奖呗发票中心"));
        // Ui.titleAction is the title bar's action view, which opens the customer-service chat.
        Ui.titleAction(invoice).performClick();
        Activity chat = Ui.follow(app);
        assertTrue(chat instanceof WebviewActivityPortrait);
        assertEquals("小呗客服", Ui.text(chat, R.id.titleName));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ivRing).getVisibility());
        assertTrue(shadowOf((WebView) chat.findViewById(R.id.webview)).getLastLoadedUrl().startsWith("https://cschat-ccs.aliyun.com/"));

        Activity customer = open(CustomerActivity.class);
        assertTrue(shadowOf((WebView) customer.findViewById(R.id.webview)).getLastLoadedUrl().startsWith("https://cschat-ccs.aliyun.com/"));
        // The ring icon opens a call dialog, recognised by its ll_call_up view.
        Ui.click(customer, R.id.ivRing);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ll_call_up));
    }

    // ---------------------------------------------------------------- E8 web pages

    @Test
    public void webPageShowsProgressGivesTheLoginToItsOwnHostAndHandlesTheBridge() {
        String memberNo = login();
        Activity page = open(WebviewActivityPortrait.class, "url", "https://h5.example/act/index.html");
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView sw = shadowOf(web);
        assertEquals("https://h5.example/act/index.html", sw.getLastLoadedUrl());

        // progress: the page's progress client is installed
        View bar = page.findViewById(R.id.pbBar);
        // Progress is driven by calling the installed WebChromeClient directly: 40 shows the bar,
        // 100 hides it.
        sw.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        sw.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());

        // the login JSON goes to pages of the start host only
        sw.getWebViewClient().onPageFinished(web, "https://h5.example/act/next.html");
        // A finished page on the start host gets a javascript: call carrying the member number and
        // appTag "ANDROID".
        assertTrue(sw.getLastLoadedUrl(), sw.getLastLoadedUrl().startsWith("javascript:getAppGroupInfoCallBack(")
                && sw.getLastLoadedUrl().contains("\"memberNo\":\"" + memberNo + "\"") && sw.getLastLoadedUrl().contains("\"appTag\":\"ANDROID\""));
        // Loading about:blank first makes the next check meaningful: if the other host got the
        // login call, the last URL would change.
        web.loadUrl("about:blank");
        sw.getWebViewClient().onPageFinished(web, "https://other.example/x.html");
        assertEquals("about:blank", sw.getLastLoadedUrl());

        // bridge: share through the share sheet and the share stand-in (WeChat absent here)
        assertTrue(sw.getWebViewClient().shouldOverrideUrlLoading(web, "bcjb://webviewShareCallBack?%7B%7D"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.share_wechat).performClick();
        assertFalse(sheet.isShowing());
        Ui.toast("分享失败");
        // bridge: login and close
        assertTrue(sw.getWebViewClient().shouldOverrideUrlLoading(web, "bcjb://appLoginCallBack?%7B%7D"));
        assertEquals(LoginActivity.class.getName(), Ui.nextStarted(app).getComponent().getClassName());
        assertFalse(sw.getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.example/act/other.html"));
        assertTrue(sw.getWebViewClient().shouldOverrideUrlLoading(web, "bcjb://webviewCloseCallBack"));
        assertTrue(page.isFinishing());

        // the group-buying page: login requests are swallowed there
        Activity group = open(GroupProWebviewAcitivty.class, "url", "https://h5.example/group.html");
        WebView gweb = group.findViewById(R.id.webview);
        assertTrue(shadowOf(gweb).getWebViewClient().shouldOverrideUrlLoading(gweb, "bcjb://appLoginCallBack?%7B%7D"));
        // On the group-buying page the same login URL is handled but starts no screen.
        assertNull(Ui.nextStarted(app));
        // its progress bar moves while loading and hides when loaded
        ProgressBar gbar = group.findViewById(R.id.pbBar);
        shadowOf(gweb).getWebChromeClient().onProgressChanged(gweb, 40);
        // This page's bar takes the reported progress value, 40, as well as toggling visibility.
        assertEquals(40, gbar.getProgress());
        assertEquals(View.VISIBLE, gbar.getVisibility());
        shadowOf(gweb).getWebChromeClient().onProgressChanged(gweb, 100);
        assertEquals(View.GONE, gbar.getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    private String login() {
        // Starts the backend, logs in through Session, then drains every intent the login started
        // so later nextStarted calls see only the test's own screens.
        TestBackend.server();
        String no = Session.login();
        while (Ui.nextStarted(app) != null) {
            // screens the login asked for
        }
        return no;
    }

    private void setLevel(String level) {
        // The server row is changed under the store lock and the cache updated after, so screens
        // reading either source see the same level.
        synchronized (store) {
            Session.member().addProperty("memberLevel", level);
        }
        CacheUtils.writeFile("memberLevel", level);
    }

    private Activity open(Class<? extends Activity> screen, String... extras) {
        Intent i = new Intent(app, screen);
        // Extras are taken in name/value pairs; a trailing unpaired name is ignored, since with 3
        // extras only k = 0 passes k + 1 < 3.
        for (int k = 0; k + 1 < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Ui.start(i);
    }

    /** The cashier as its callers start it. */
    private Activity cashier(String orderNo, double amount, String paymentOrderType) {
        // paymentOrderTime is the store's current time text, so the order is fresh when the
        // cashier opens it.
        return Ui.start(new Intent(app, CashierNewActivity.class).putExtra("orderNo", orderNo).putExtra("CashierCount", amount)
                .putExtra("paymentOrderType", paymentOrderType).putExtra("paymentOrderTime", Store.nowText()));
    }

    /** An order of the member waiting in the shared table (as other areas make them). */
    private String addOrder(String memberNo, String orderType, String status, double amount) {
        // createMillis holds the creation time in milliseconds, which the closed-order test moves
        // back; status and amount are stored as given.
        synchronized (store) {
            JsonObject o = new JsonObject();
            String no = store.nextNo("T");
            o.addProperty("orderNo", no);
            o.addProperty("memberNo", memberNo);
            o.addProperty("orderType", orderType);
            o.addProperty("orderName", "测试订单");
            o.addProperty("status", status);
            o.addProperty("paymentAmount", amount);
            o.addProperty("createTime", Store.nowText());
            o.addProperty("createMillis", Store.now());
            store.table("orders").add(o);
            return no;
        }
    }

    private JsonObject order(String orderNo) {
        // Returns the live row, so callers that change it must hold the store lock as other tests
        // here do.
        synchronized (store) {
            return store.find("orders", "orderNo", orderNo);
        }
    }

    private JsonObject lastOrderOf(String memberNo) {
        synchronized (store) {
            List<JsonObject> rows = store.where("orders", "memberNo", memberNo);
            // Takes the last matching row; a member with no orders would make this index -1 and
            // throw.
            return rows.get(rows.size() - 1);
        }
    }

    private JsonObject payment(String paymentOrderNo) {
        synchronized (store) {
            // Asserting presence makes a missing payment fail with a message naming its number
            // instead of a later NullPointerException.
            JsonObject p = store.find("payments", "paymentOrderNo", paymentOrderNo);
            assertNotNull("payment " + paymentOrderNo, p);
            return p;
        }
    }

    private static String field(JsonObject row, String key) {
        synchronized (TestBackend.store()) {
            // Reads the value through Store.text while holding TestBackend.store()'s lock.
            return Store.text(row, key);
        }
    }

    /** Whether the pay box shows the chosen mark of its selector (cashier_pay_check). */
    private static boolean marked(Activity a, int box) {
        // A box counts as marked when its selector's current drawable was created from
        // cashier_pay_checked, not from its checked flag.
        Drawable mark = ((CheckBox) a.findViewById(box)).getButtonDrawable().getCurrent();
        return shadowOf(mark).getCreatedFromResId() == R.drawable.cashier_pay_checked;
    }
}
