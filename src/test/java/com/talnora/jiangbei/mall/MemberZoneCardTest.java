/*
 * Drives the member-zone and card-wallet screens end to end against the test backend. The zone
 * test walks list, detail, purchase and cashier, then writes a payment row straight into the
 * store, so the zone list and the card wallet, both reopened afterwards, show the zone as bought.
 * The wallet test seeds a coupon row for the logged-in member and checks the coupon and bank-card
 * tabs. Every direct store write is made while holding the store's monitor, the same one the
 * shared helper takes when it reads or writes member points.
 */
package com.talnora.jiangbei.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.integral_mall.view.activity.SerchActivity;
import com.talnora.jiangbei.function.member_area.view.activity.MemberAreaActivity;
import com.talnora.jiangbei.function.member_area.view.activity.MemberDetailsActivity;
import com.talnora.jiangbei.function.member_area.view.activity.PurchaseMemberActivity;
import com.talnora.jiangbei.function.smart_card.view.activity.CounponsActivity;
import com.talnora.jiangbei.function.smart_card.view.activity.ExclusiveExclusiveDetailActivity;
import com.talnora.jiangbei.function.smart_card.view.activity.SmartCardActivity;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rainbow.library.GalleryViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** G8 member zones, G9 zone detail, G10 buying a zone, G11 the card wallet (exclusive cards, coupons, bank cards). */
@RunWith(RobolectricTestRunner.class)
public class MemberZoneCardTest {

    @Before
    public void setUp() {
        TestBackend.server();
    }

    /** The payment of an order is made (only a test may do this: the stand-in never takes money). */
    static void pay(String orderNo) {
        // Built and added under the store's lock, like every other store write in these tests.
        synchronized (TestBackend.store()) {
            JsonObject p = new JsonObject();
            p.addProperty("paymentOrderNo", TestBackend.store().nextNo("PT"));
            p.addProperty("orderNo", orderNo);
            // A row carrying this order number and status "1" is what makes the zone list, once
            // reopened, show the zone as bought.
            p.addProperty("status", "1");
            TestBackend.store().table("payments").add(p);
        }
    }

    @Test
    public void aZoneIsBoughtThroughItsDetailAndShowsAsBoughtAndAsAnExclusiveCardOncePaid() {
        // Zero points makes the login helper skip its visit to the points mall, so only the
        // session is set up.
        Mall.login(0);
        Activity zones = Ui.open(MemberAreaActivity.class);
        Ui.shows(zones, "出行专区");
        // Before any purchase, the list must not yet carry the bought marker that is checked at
        // the end.
        assertFalse(Ui.text(zones).contains("已购买"));
        Ui.tap(zones, "美食专区");
        Activity detail = Ui.follow(Mall.app());
        assertTrue(detail instanceof MemberDetailsActivity);
        Ui.shows(detail, "咖啡兑换券");
        // The detail shows the price as "￥  99" with two spaces, and the purchase screen below
        // shows "￥ 99" with one; both are matched exactly.
        assertTrue(Ui.text(detail).contains("￥  99") && Ui.text(detail).contains("126"));
        GalleryViewPager pager = detail.findViewById(R.id.mViewpagerCard);
        // The wait passes once the second page's card name is in the screen text; index 1 is the
        // second page because pager items count from zero.
        Ui.until("the second card's name", () -> {
            if (pager.getCurrentItem() != 1) pager.setCurrentItem(1);   // a later answer may set the pages anew
            return Ui.text(detail).contains("奶茶兑换券");
        });
        Ui.tap(detail, "适用门店 >");
        // Only the started Intent is inspected: its target class and the goods number SG102 it
        // carries.
        Intent stores = Ui.nextStarted(Mall.app());
        assertEquals(SerchActivity.class.getName(), stores.getComponent().getClassName());
        assertEquals("SG102", stores.getStringExtra("goodsNo"));

        Ui.tap(detail, "立即购买");
        Activity buy = Ui.follow(Mall.app());
        assertTrue(buy instanceof PurchaseMemberActivity);
        assertTrue(Ui.text(buy).contains("美食专区") && Ui.text(buy).contains("￥ 99"));
        Ui.tap(buy, "立即支付");
        Intent[] cashier = new Intent[1];
        // The one-slot array lets the lambda hand its result out; nextStarted is polled until the
        // tap's order reply has led to a start.
        Ui.until("the cashier", () -> (cashier[0] = Ui.nextStarted(Mall.app())) != null);
        assertEquals(CashierNewActivity.class.getName(), cashier[0].getComponent().getClassName());
        // 0 is the default for a missing extra, so a missing amount fails against 99.0 instead of
        // throwing.
        assertEquals(99.0, cashier[0].getDoubleExtra("CashierCount", 0), 0);

        Activity cards = Ui.open(SmartCardActivity.class);
        // The wallet is given time to load before the check, so it cannot pass just because the
        // list has not arrived yet.
        Ui.settle(500);
        assertFalse(Ui.text(cards).contains("美食专区"));
        // The order number that the purchase screen passed to the cashier is the one paid, which
        // ties the payment row to this order.
        pay(cashier[0].getStringExtra("orderNo"));
        zones = Ui.open(MemberAreaActivity.class);
        Ui.shows(zones, "已购买");

        cards = Ui.open(SmartCardActivity.class);
        Ui.shows(cards, "美食专区");
        Ui.tap(cards, "美食专区");
        Activity card = Ui.follow(Mall.app());
        assertTrue(card instanceof ExclusiveExclusiveDetailActivity);
        Ui.shows(card, "咖啡兑换券");
        String t = Ui.text(card);
        // One line of the card text must be exactly twelve digits; (?s) lets .* run across the
        // newlines of the joined text, and the full text is the failure message.
        assertTrue(t, t.matches("(?s).*\\n\\d{12}\\n.*") && t.contains("有效期"));
        Ui.tap(card, "复制");
        assertEquals("复制成功", Ui.lastToast());
    }

    @Test
    public void couponsShowTheirCodesAndDetailsAndTheBankTabItsThreeCards() {
        // A thousand points makes the login helper also open the points mall and wait for the
        // balance to be cached.
        JsonObject member = Mall.login(1000);
        synchronized (TestBackend.store()) {
            JsonObject c = new JsonObject();
            // The memberNo ties the coupon to this member; the code and dates set here are what
            // the coupon tab must then show.
            c.addProperty("memberNo", member.get("memberNo").getAsString());
            c.addProperty("goodsName", "咖啡兑换券");
            c.addProperty("coupon", "123456789012");
            c.addProperty("couponPass", "654321");
            c.addProperty("brandLogo", "");
            c.addProperty("effectiveDate", "2019-01-01");
            c.addProperty("expirationDate", "2019-03-31");
            c.addProperty("goodsInstructions", "<p>到店兑换</p>");
            c.addProperty("createMillis", System.currentTimeMillis());
            TestBackend.store().table("coupons").add(c);
        }
        Activity cards = Ui.open(SmartCardActivity.class);
        Ui.tap(cards, "优惠券");
        Ui.shows(cards, "123456789012");
        // The list joins the effective date and the expiration date with "至", with no spaces.
        assertTrue(Ui.text(cards).contains("2019-01-01至2019-03-31"));
        // The code icon is clicked through its view id rather than found by text.
        cards.findViewById(R.id.ivCode).performClick();
        Dialog code = Mall.dialog();
        assertTrue(Ui.text(code).contains("咖啡兑换券"));
        code.dismiss();
        Ui.tap(cards, "咖啡兑换券");
        Intent detail = Ui.nextStarted(Mall.app());
        // Opening the coupon detail is checked only by the target class of the Intent.
        assertEquals(CounponsActivity.class.getName(), detail.getComponent().getClassName());

        Ui.tap(cards, "银行卡");
        Ui.shows(cards, "招商銀行卡");
        // The second bank name is checked as well, with the whole screen text as the failure
        // message.
        assertTrue(Ui.text(cards), Ui.text(cards).contains("中国工商银行"));
    }
}
