/*
 * Runs the points mall screens against the test backend with members holding 0, 250 or 1000
 * points. After each exchange the balance is read back from the member row in the store: a coupon
 * costs 100 points (1000 to 900), G1002 takes 200 of 250 and sends a cash part to the cashier, and
 * G2001 takes 300 (1000 to 700). Other tests cover a redeem tap made before the detail reply, a
 * missing phone that leads to the bind screen, and store search using a last known location set on
 * the location manager's shadow.
 */
package com.talnora.jiangbei.mall;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralListActivity;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallActivity;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallDetailActivity;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallMaterialDetailActivity;
import com.talnora.jiangbei.function.integral_mall.view.activity.SerchActivity;
import com.talnora.jiangbei.function.message.activity.MessageActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.WXBindPhoneActivity;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G1 points mall, G2 points history, G3 coupon goods exchange, G4 physical goods, G5 store search. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    @Before
    public void setUp() {
        TestBackend.server();
    }

    @Test
    public void mallShowsTheBalanceAndEveryCategoryAndOpensTheDetailByGoodsType() {
        Mall.login(1000);
        // The controller keeps hold of the activity so it can later be recreated as on a
        // configuration change.
        ActivityController<IntegralMallActivity> screen = Mall.screen(IntegralMallActivity.class);
        Activity mall = screen.get();
        Ui.shows(mall, "蓝牙耳机");
        String t = Ui.text(mall);
        // The tab names are matched as newline-joined lines, so the order of the three tabs is
        // part of the check.
        assertTrue(t, t.contains("积分商城") && t.contains("1000") && t.contains("推荐\n优惠券\n实物"));
        // The spacing of both price forms, points plus cash and cash only, is matched exactly.
        assertTrue(t, t.contains("500 +￥49") && t.contains("￥19.9"));

        Ui.tap(mall, "咖啡兑换券");
        Intent detail = Ui.nextStarted(Mall.app());
        // The detail screen a tap opens depends on the goods: G1001 opens the coupon detail and
        // G2003 the physical-goods detail, each with its goods number as the extra.
        assertEquals(IntegralMallDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G1001", detail.getStringExtra("goodsNo"));
        Ui.tap(mall, "帆布袋");
        Intent material = Ui.nextStarted(Mall.app());
        assertEquals(IntegralMallMaterialDetailActivity.class.getName(), material.getComponent().getClassName());
        assertEquals("G2003", material.getStringExtra("goodsNo"));

        // rebuilt by the system (a turn of the phone), then back to the mall rebuilt from its saved state: its goods show
        Activity rebuilt = screen.recreate().get();
        Ui.shows(rebuilt, "咖啡兑换券");
        rebuilt.onBackPressed();
        Ui.shows(rebuilt, "咖啡兑换券");
    }

    @Test
    public void exchangingCouponGoodsLowersTheBalanceShowsInTheHistoryAndLeadsToTheMessages() {
        JsonObject member = Mall.login(1000);
        Activity detail = Ui.open(IntegralMallDetailActivity.class, "goodsNo", "G1001");
        Ui.shows(detail, "立即兑换");
        Ui.tap(detail, "立即兑换");
        Dialog confirm = Mall.dialog();
        // The dialog states the cost of 100 points, the amount taken from 1000 below.
        assertTrue(Ui.text(confirm).contains("确认花100积分兑换该商品吗?"));
        Ui.tap(confirm.getWindow().getDecorView(), "确认");
        // The identity check keeps the wait going until a new dialog has replaced the confirm
        // dialog and shows the success text.
        Ui.until("the done dialog", () -> Mall.dialog() != confirm && Ui.text(Mall.dialog()).contains("兑换成功"));
        // 1000 - 100 = 900, read from the member row rather than from the screen.
        assertEquals("900", Mall.points(member));
        Ui.tap(Mall.dialog().getWindow().getDecorView(), "立即查看");
        assertEquals(MessageActivity.class.getName(), Ui.nextStarted(Mall.app()).getComponent().getClassName());

        Activity mall = Ui.open(IntegralMallActivity.class);
        // The reopened mall home showing 900 shows that the new balance reached the screen.
        Ui.shows(mall, "900");
        Ui.tap(mall, "积分明细 >");
        Activity history = Ui.follow(Mall.app());
        assertTrue(history instanceof IntegralListActivity);
        Ui.shows(history, "兑换咖啡兑换券");
        assertTrue(Ui.text(history).contains("900") && Ui.text(history).contains("-100"));
    }

    @Test
    public void aCashPartGoesToTheCashierAndPointsBeyondTheBalanceAreRefused() {
        JsonObject member = Mall.login(250);
        Activity cup = Ui.open(IntegralMallMaterialDetailActivity.class, "goodsNo", "G2001");
        // G2001 costs 300 points (see the 1000 to 700 test), more than 250, so its button shows
        // the shortage text at once.
        Ui.shows(cup, "积分不足");

        Activity wash = Ui.open(IntegralMallDetailActivity.class, "goodsNo", "G1002");
        Ui.shows(wash, "立即购买");
        Ui.tap(wash, "立即购买");
        Intent[] cashier = new Intent[1];
        Ui.until("the cashier", () -> (cashier[0] = Ui.nextStarted(Mall.app())) != null);
        assertEquals(CashierNewActivity.class.getName(), cashier[0].getComponent().getClassName());
        // The cash part of 9.9 goes to the cashier, while the points part is taken at once: 250 -
        // 200 = 50, before any payment.
        assertEquals(9.9, cashier[0].getDoubleExtra("CashierCount", 0), 0);
        assertEquals("50", Mall.points(member));

        wash = Ui.open(IntegralMallDetailActivity.class, "goodsNo", "G1002");
        Ui.shows(wash, "立即购买");
        Ui.tap(wash, "立即购买");
        Ui.until("the refusal", () -> "积分不足".equals(Ui.lastToast()));
        // With 50 points left the same goods is refused by a toast, and the unchanged 50 shows
        // that no points were taken on the refused attempt.
        assertEquals("50", Mall.points(member));

    }

    @Test
    public void physicalGoodsNeedAnAddressThenAreExchangedToIt() {
        JsonObject member = Mall.login(1000);
        Activity cup = Ui.open(IntegralMallMaterialDetailActivity.class, "goodsNo", "G2001");
        Ui.shows(cup, "立即兑换");
        // Settling first lets the screen's replies arrive, so the tap meets the loaded state with
        // no address.
        Ui.settle(300);
        Ui.tap(cup, "立即兑换");
        assertEquals("请添加收货地址", Ui.lastToast());

        JsonObject address = Addresses.add(member, "王五", "13712345678", "广东省", "广州市", "天河区", "天河路1号", true);
        // A new screen instance is built so that it loads the address just added.
        ActivityController<IntegralMallMaterialDetailActivity> screen = Mall.screen(IntegralMallMaterialDetailActivity.class, "goodsNo", "G2001");
        Activity shown = screen.get();
        Ui.shows(shown, "王五 13712345678");
        Ui.tap(shown, "立即兑换");
        Ui.tap(Mall.dialog().getWindow().getDecorView(), "确认");
        Ui.until("the done dialog", () -> Ui.text(Mall.dialog()).contains("兑换成功"));
        // 1000 - 300 = 700 for G2001.
        assertEquals("700", Mall.points(member));

        // the address is deleted elsewhere: back on this screen it is asked for again
        Mall.dialog().dismiss();
        // Once the row is marked deleted and the same instance is paused and resumed, the screen
        // must fetch the address again and fall back to asking for one.
        synchronized (TestBackend.store()) {
            address.addProperty("deleted", "1");
        }
        screen.pause().resume();
        Ui.shows(shown, "请添加收货地址");
        assertFalse(Ui.text(shown).contains("王五"));
    }

    @Test
    public void redeemTappedBeforeTheGoodsDetailHasComeIsPassedOver() {
        JsonObject member = Mall.login(1000);
        Activity coupon;
        synchronized (TestBackend.store()) { // the detail reply is still on its way
            coupon = Ui.open(IntegralMallDetailActivity.class, "goodsNo", "G1001");
            // The tap lands while the lock still holds the detail reply back, so nothing may come
            // of it.
            Ui.tap(coupon, "立即兑换");
        }
        Ui.shows(coupon, "咖啡兑换券");
        Ui.tap(coupon, "立即兑换");
        // Once the reply has arrived, a second tap gets the normal confirm dialog.
        assertTrue(Ui.text(Mall.dialog()).contains("确认花100积分兑换该商品吗?"));

        // physical goods taken off the shelf: its detail fails, the default address comes
        Addresses.add(member, "王五", "13712345678", "广东省", "广州市", "天河区", "天河路1号", true);
        Activity gone = Ui.open(IntegralMallMaterialDetailActivity.class, "goodsNo", "G2999");
        Ui.shows(gone, "王五 13712345678");
        Ui.toast("商品不存在");
        Ui.tap(gone, "立即兑换");
        // A redeem tap on goods with no detail must leave the balance at the 1000 set at login.
        assertEquals("1000", Mall.points(member));
    }

    /** With no phone cached (a WeChat member's), buying opens the bind screen; backing out of it places no order. */
    @Test
    public void backingOutOfTheBindPhoneScreenPlacesNoOrder() {
        JsonObject member = Mall.login(250);
        CacheUtils.writeFile("phone", "");
        Addresses.add(member, "王五", "", "广东省", "广州市", "天河区", "天河路1号", true);
        Activity wash = Ui.open(IntegralMallDetailActivity.class, "goodsNo", "G1002");
        Activity cup = Ui.open(IntegralMallMaterialDetailActivity.class, "goodsNo", "G2001");
        Ui.shows(wash, "立即购买");
        Ui.shows(cup, "王五");
        // With 250 points the cup's button shows the shortage text, and that same text is tapped
        // below as its redeem button.
        Ui.shows(cup, "积分不足");
        // The number of order submissions the backend has seen so far is the baseline, and it must
        // be unchanged after both screens are cancelled out of.
        int orders = Collections.frequency(TestBackend.server().served, "order/submit");
        // Each pair holds a goods screen and the text of its redeem button.
        for (Object[] redeem : new Object[][]{{wash, "立即购买"}, {cup, "积分不足"}}) {
            Activity goods = (Activity) redeem[0];
            Ui.tap(goods, (String) redeem[1]);
            Activity bind = Ui.follow(Mall.app());
            assertTrue("the bind screen, not " + bind, bind instanceof WXBindPhoneActivity);
            // The bind screen's Intent is answered with RESULT_CANCELED through the goods screen's
            // shadow, as when the user backs out.
            shadowOf(goods).receiveResult(bind.getIntent(), Activity.RESULT_CANCELED, null);
        }
        // Settling gives any order request time to reach the backend before the count is compared.
        Ui.settle(500);
        assertEquals(orders, Collections.frequency(TestBackend.server().served, "order/submit"));
    }

    @Test
    public void storeSearchListsTheStoresOfTheGoodsAndFiltersThemByTheTypedName() {
        Mall.login(0);
        // Location permission, an enabled network provider and a last known fix at 39.9, 116.4 are
        // all in place before the search screen opens.
        shadowOf(Mall.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) Mall.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        Activity search = Ui.open(SerchActivity.class, "goodsNo", "G1001");
        Ui.shows(search, "徐家汇店");
        String t = Ui.text(search);
        // Only the stores of G1001 are listed, so a store outside that set must be absent.
        assertTrue(t, t.contains("朝阳大悦城店") && t.contains("北京市西城区西单北大街120号") && !t.contains("天河城店"));

        EditText box = search.findViewById(R.id.search_et_input);
        box.setText("西单");
        // The search runs on the keyboard's search action, not on typing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.shows(search, "西单店");
        assertFalse(Ui.text(search).contains("徐家汇店"));
        box.setText("不存在的店");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A name with no match shows a toast.
        assertEquals("没有找到相关门店哦，再试试搜索其他门店吧~", Ui.lastToast());
    }
}
