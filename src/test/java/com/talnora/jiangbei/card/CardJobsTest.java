package com.talnora.jiangbei.card;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.activity.CardChoiceActivity;
import com.talnora.jiangbei.function.card.activity.CardOpenActivity;
import com.talnora.jiangbei.function.card.activity.CardSuccessActivity;
import com.talnora.jiangbei.function.card_description.view.activity.CardDescriptionActivity;
import com.talnora.jiangbei.function.card_details.view.activity.CardDetailsActivity;
import com.talnora.jiangbei.function.card_list.view.activity.CardListActivity;
import com.talnora.jiangbei.function.card_optional.view.activity.CardOptionalActivity;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.discount.activity.DiscountActivity;
import com.talnora.jiangbei.function.discount.activity.DiscountFinishActivity;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallActivity;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.service_list.view.activity.ServiceListActivity;
import com.talnora.jiangbei.function.upgrade_level.view.activity.UpgradeLevelActivity;
import com.talnora.jiangbei.function.webview.view.WebviewActivityLandscape;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** D1-D11: the card gate, plan and pay, card success, card list, renew, benefit choice and pay page, benefit description, coupons, privilege grid. */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {
    @Before
    public void setUp() {
        TestBackend.server();
        Cards.login();
    }

    /** D1: Home's 立即开通 opens the gate; a voucher redeemed there makes the member gold, which CardSuccess caches. */
    @Test
    public void redeemVoucherAtTheGateMakesTheMemberGold() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.tvOpen);
        Activity gate = Cards.next();
        assertTrue(gate instanceof CardOpenActivity);
        String shown = Ui.text(gate);
        assertTrue(shown, shown.contains("立即开通") && !shown.contains("立即续费"));

        Cards.tap(gate, "使用兑换券");
        Cards.tap(gate, "兑换");
        Ui.toast("请输入兑换券");
        Cards.type(gate, R.id.etCount, "NOSUCHCODE");
        Cards.tap(gate, "兑换");
        Ui.toast("券码不存在");

        String code = Cards.voucher("member");
        Cards.type(gate, R.id.etCount, code);
        Cards.tap(gate, "兑换");
        Activity success = Cards.next();
        assertTrue(success instanceof CardSuccessActivity);
        Cards.shows(success, "兑换会员30天");
        Ui.until("the new level to be cached", () -> "2".equals(CacheUtils.readFile("memberLevel")));
        assertEquals("金卡会员", CacheUtils.readFile("memberLevelName"));
        Cards.tap(success, "确定");
        assertTrue(Cards.next() instanceof MainActivity);

        Cards.type(gate, R.id.etCount, code);
        Cards.tap(gate, "兑换");
        Ui.toast("该券已被使用");
    }

    /** D2: the month plan makes an order of 39 and the cashier shows that amount; without a phone the bind dialog comes first. */
    @Test
    public void monthPlanGoesToTheCashierWithItsAmount() {
        Activity gate = Ui.open(CardOpenActivity.class);
        Cards.tap(gate, "立即开通");
        Activity choice = Cards.next();
        assertTrue(choice instanceof CardChoiceActivity);
        Cards.tap(choice, "月卡");
        Cards.shows(choice, "¥ 39");
        Cards.tap(choice, "立即购买");
        Activity cashier = Cards.next();
        assertTrue(cashier instanceof CashierNewActivity);
        Cards.shows(cashier, "¥39.0");
        assertEquals("39", TestBackend.store().find("orders", "orderNo", cashier.getIntent().getStringExtra("orderNo"))
                .get("paymentAmount").getAsString());

        CacheUtils.writeFile("phone", "");
        Cards.tap(choice, "立即购买");
        Ui.until("the bind-phone dialog", () -> ShadowDialog.getLatestDialog() != null
                && Ui.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先绑定手机号"));
    }

    /** D2 + D3: the year plan paid through WeChat makes the member gold; CardSuccess reads the new level back and caches it. */
    @Test
    public void paidYearPlanRaisesTheLevelThatCardSuccessCaches() {
        Cards.tap(Ui.open(CardOpenActivity.class), "立即开通");
        Cards.tap(Cards.next(), "立即购买");
        Activity cashier = Cards.next();
        Cards.shows(cashier, "¥199.0");
        Ui.click(cashier, R.id.tvPayment);
        Ui.until("the WeChat payment order", () -> CacheUtils.readFile("paymentOrderNo") != null);
        synchronized (TestBackend.store()) {
            TestBackend.store().find("payments", "paymentOrderNo", CacheUtils.readFile("paymentOrderNo")).addProperty("status", "1");
        }
        Ui.start(Ui.wechatPayReturn(BaseResp.ErrCode.ERR_OK));
        Activity success = Cards.next();
        assertTrue(success instanceof CardSuccessActivity);
        Cards.shows(success, "升级为金卡会员");
        Ui.until("the new level to be cached", () -> "2".equals(CacheUtils.readFile("memberLevel")));
        assertEquals("金卡会员", CacheUtils.readFile("memberLevelName"));
    }

    /** D4: the list shows each card's state; the member's card opens renew, a higher one the benefit choice, a lower one says no. */
    @Test
    public void cardListOpensRenewForTheOwnCardAndChoiceForAHigherOne() {
        Cards.holdCard(3, "QY000002", "QY000003", "QY000004");
        Activity list = Ui.open(CardListActivity.class);
        Cards.shows(list, "钻石会员");
        assertTrue(Ui.text(list).contains("金卡会员\n已开通\n铂金会员\n已开通\n钻石会员\n未开通"));

        Cards.tap(list, "未开通");
        Activity choice = Cards.next();
        assertTrue(choice instanceof CardOptionalActivity);
        assertEquals("4", choice.getIntent().getStringExtra("level"));
        assertEquals("钻石会员", choice.getIntent().getStringExtra("productName"));

        ViewGroup rows = list.findViewById(R.id.card_list_recycleview);
        rows.getChildAt(1).findViewById(R.id.ll_product_num).performClick();
        Activity renew = Cards.next();
        assertTrue(renew instanceof CardDetailsActivity);
        assertEquals("1", renew.getIntent().getStringExtra("position"));

        rows.getChildAt(0).findViewById(R.id.ll_product_num).performClick();
        Ui.toast("您不能续费低等级的会员服务");

        TestBackend.whileDown(() -> {  // no network: the list says so
            Ui.open(CardListActivity.class);
            Ui.toast("网络请求失败，请稍后重试");
        });
    }

    /** The card list, and the screen that its first row showing the state (已开通 / 未开通) opens. */
    private static Activity fromCardList(String state) {
        Activity list = Ui.open(CardListActivity.class);
        Cards.tap(list, state);
        return Cards.next();
    }

    /** D5 + D7: renewing the held card orders its chosen benefits again; the pay page charges the year price at the cashier. */
    @Test
    public void renewShowsTheCardAndPaysTheYearPrice() {
        Cards.holdCard(2, "QY000002", "QY000005");
        Activity renew = fromCardList("已开通");
        Cards.shows(renew, "延迟退房");
        Cards.shows(renew, "餐饮九折");
        String shown = Ui.text(renew);
        assertTrue(shown, shown.contains(CacheUtils.readFile("memberNo")) && shown.contains("金卡会员"));
        Ui.until("the renew order", () -> CacheUtils.readFile("orderNo") != null && CacheUtils.readFile("orderNo").startsWith("VIP"));

        Cards.tap(renew, "续费");
        Activity pay = Cards.next();
        assertTrue(pay instanceof UpgradeLevelActivity);
        Cards.shows(pay, "¥199");
        shown = Ui.text(pay);
        assertTrue(shown, shown.contains("续费会员") && shown.contains("1年") && shown.contains("赠送30天会员日"));
        Cards.tap(pay, "立即支付");
        Activity cashier = Cards.next();
        assertTrue(cashier instanceof CashierNewActivity);
        Cards.shows(cashier, "¥199.0");
        assertEquals(CacheUtils.readFile("orderNo"), cashier.getIntent().getStringExtra("orderNo"));

        TestBackend.whileDown(() -> {  // no network: the renew page says so
            Ui.start(renew.getIntent());
            Ui.toast("网络请求失败，请稍后重试");
        });
    }

    /** D5: a held card whose chosen benefits don't match the card's count can't be renewed ("006"). */
    @Test
    public void renewWithTheWrongNumberOfBenefitsIsRefused() {
        Cards.holdCard(2);
        assertTrue(fromCardList("已开通") instanceof CardDetailsActivity);
        Ui.toast("续费要求的自选权益数量跟购买时候的不对应");
    }

    /** D6 + D7: an icon explains its benefit; exactly the card's number must be chosen; an upgrade is 10% off at the cashier. */
    @Test
    public void chooseBenefitsThenPayTheUpgrade() {
        Cards.holdCard(2, "QY000002", "QY000005");
        Activity choice = fromCardList("未开通");
        Cards.shows(choice, "升级铂金会员");
        assertTrue(Ui.text(choice).contains("升级优惠10%"));
        Cards.icon(choice, "房型升级");
        assertTrue(Ui.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("入住时视房态免费升级一档房型。"));
        ShadowDialog.getLatestDialog().dismiss();
        Cards.tap(choice, "延迟退房");
        Cards.tap(choice, "免费早餐");
        Cards.tap(choice, "升级铂金会员");
        Ui.toast("您只能选择3项权益");

        Cards.tap(choice, "房型升级");
        // scrolled to the end and back, the choosable rows keep their plain background (only fixed ones are grey)
        RecyclerView grid = choice.findViewById(R.id.my_recycler_view);
        grid.scrollBy(0, 10000);
        grid.scrollBy(0, -10000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (row.findViewById(R.id.select_d) != null && row.findViewById(R.id.select_d).getVisibility() == View.VISIBLE)
                assertNull(Ui.visibleText(row), row.getBackground());
        }
        Cards.tap(choice, "升级铂金会员");
        Activity pay = Cards.next();
        assertTrue(pay instanceof UpgradeLevelActivity);
        Cards.shows(pay, "房型升级");
        String shown = Ui.text(pay);
        assertTrue(shown, shown.contains("升级会员") && shown.contains("¥359.1") && shown.contains("1年"));
        Cards.tap(pay, "立即支付");
        Activity cashier = Cards.next();
        Cards.shows(cashier, "¥359.1");
    }

    /** D6: a tap on the buy button before the benefits have loaded does nothing; once they show, it checks the count. */
    @Test
    public void buyTappedBeforeTheBenefitsLoadDoesNothing() {
        Cards.holdCard(2, "QY000002", "QY000005");
        Cards.tap(Ui.open(CardListActivity.class), "未开通");
        ActivityController<CardOptionalActivity> c = Robolectric.buildActivity(CardOptionalActivity.class, Ui.nextStarted(Cards.app()))
                .create().start().postCreate(null).resume();
        Ui.click(c.get(), R.id.btn_upgrade);
        Cards.tap(c.visible().get(), "升级铂金会员");
        Ui.toast("您只能选择3项权益");
    }

    /** D8: the description shows the benefit asked for, a tap on the strip shows another; the button depends on membership. */
    @Test
    public void benefitDescriptionFollowsTheStrip() {
        Cards.holdCard(2);
        CacheUtils.writeFile("cardLevel", "2");
        Activity d = Ui.open(CardDescriptionActivity.class, "interestsNo", "QY000003", "productName", "金卡会员");
        Cards.shows(d, "入住合作酒店每晚赠送双人早餐。");
        assertTrue(Ui.text(d).contains("去小呗智能卡包消费"));
        Cards.tap(d, "生日礼遇");
        Cards.shows(d, "生日当月赠送生日礼包。");
        assertFalse(Ui.text(d).contains("房型升级"));
    }

    /** D9 + D10: no coupons shows the empty view; a bound coupon shows with its dates, a membership voucher as used. */
    @Test
    public void couponsListEmptyThenBoundCouponsWithTheirDates() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_bottom_navigation)).check(R.id.btn_navi_my);
        Ui.settle(100);
        Ui.click(main, R.id.rlQuan);
        Activity list = Cards.next();
        assertTrue(list instanceof DiscountActivity);
        Cards.shows(list, "暂无优惠券");

        Cards.tap(list, "绑定优惠券");
        Cards.tap(list, "绑定");
        Ui.toast("请输入优惠券");
        Cards.type(list, R.id.etCount, Cards.voucher("member"));
        Cards.tap(list, "绑定");
        Activity done = Cards.next();
        assertTrue(done instanceof DiscountFinishActivity);
        assertTrue(list.isFinishing());
        assertEquals("2", Cards.memberField("memberLevel"));

        Cards.tap(done, "查看优惠券");
        list = Cards.next();
        Cards.tap(list, "绑定优惠券");
        Cards.type(list, R.id.etCount, Cards.voucher("coupon"));
        Cards.tap(list, "绑定");
        Cards.tap(Cards.next(), "查看优惠券");
        list = Cards.next();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
        Cards.shows(list, "满100减20元券");
        String shown = Ui.text(list);
        assertTrue(shown, shown.contains("满100减20元券\n有效期：" + today + " 至 " + end + "\n"));
        assertTrue(shown, shown.contains("金卡会员30天兑换券\n使用日期：" + today + " "));
    }

    /** D11: the privilege grid's icons open the portal at once and the points mall for a member; logged out they ask for login. */
    @Test
    public void privilegeGridIconsOpenTheirPages() {
        Activity services = Ui.open(ServiceListActivity.class);
        Cards.shows(services, "会员专区");
        assertTrue(Ui.text(services).contains("智能服务\n趣味生活\n积分兑换\n会员专区"));
        Cards.icon(services, "智能服务");
        assertTrue(Cards.next() instanceof WebviewActivityLandscape);
        Cards.icon(services, "积分兑换");
        assertTrue(Cards.next() instanceof IntegralMallActivity);
        CacheUtils.writeFile("isLogin", "false");
        Cards.icon(services, "会员专区");
        assertTrue(Cards.next() instanceof LoginActivity);
    }
}
