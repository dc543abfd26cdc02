/*
 * Covers the mixed order list and its goods and hotel order details. Each test logs in through the
 * orders helper, seeds orders straight into the store, then opens screens and reads their joined
 * text. Network failures are run inside TestBackend.whileDown, after which the same screen must
 * still work. Status changes are checked on the stored order row through Orders.field, not only on
 * screen.
 */
package com.talnora.jiangbei.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.order_new.activity.OrderFabricateActivity;
import com.talnora.jiangbei.function.order_new.activity.OrderHotelDetailActivity;
import com.talnora.jiangbei.function.order_new.activity.OrderListNewActivity;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H5 the mixed order list, H6 its goods order detail, H7 its hotel order detail with cancel. */
@RunWith(RobolectricTestRunner.class)
public class MixedOrdersTest {

    @Test
    public void aConfirmedHotelOrderCancelledWithAReasonShowsAsCancelled() {
        String member = Orders.login();
        // The hotel order is stored with status "2", shown as confirmed, and it must keep that
        // status through the failed cancel.
        JsonObject hotel = Orders.addOrder(member, "hotel", "2", "外滩酒店", 1376, 5, "checkinDate", "2030-01-01 14:00:00",
                "checkoutDate", "2030-01-03", "contact", "李四", "phone", "13800000000", "roomType", "高级大床房", "quantity", "2");
        Orders.addOrder(member, "integral", "1", "电影票立减券", 19.9, 0, "goodsNo", "G1003");

        Activity list = Ui.open(OrderListNewActivity.class);
        Ui.shows(list, "外滩酒店");
        String t = Ui.text(list);
        // Two nights follow from the dates 01-01 to 01-03; each row's lines are matched joined by
        // newlines.
        assertTrue(t, t.contains("待支付\n电影票立减券") && t.contains("已确定\n外滩酒店\n2030-01-01 到 2030-01-03\n2晚"));

        Ui.tap(list, "电影票立减券");
        Activity goods = Ui.follow(Orders.app());
        assertTrue(goods instanceof OrderFabricateActivity);
        // Only the minutes part "29:" of the countdown is matched, because the seconds keep
        // changing.
        Ui.shows(goods, "剩余：   29:");
        assertTrue(Ui.text(goods).contains("待支付\n立即支付"));
        Ui.tap(goods, "立即支付");
        Intent pay = Ui.nextStarted(Orders.app());
        assertEquals(CashierNewActivity.class.getName(), pay.getComponent().getClassName());
        // The cashier amount is compared within 0.001.
        assertEquals(19.9, pay.getDoubleExtra("CashierCount", 0), 0.001);

        // The tap goes to the list activity held earlier, beneath the goods detail.
        Ui.tap(list, "外滩酒店");
        Activity detail = Ui.follow(Orders.app());
        assertTrue(detail instanceof OrderHotelDetailActivity);
        Ui.shows(detail, "已确认");
        t = Ui.text(detail);
        assertTrue(t, t.contains("x 2") && t.contains("高级大床房\n2030-01-01 到 2030-01-03  2晚") && t.contains("李四")
                && t.contains("13800000000") && t.contains(Orders.field(hotel, "orderNo")));
        TestBackend.whileDown(() -> {  // no network: the detail says so
            // The detail is started again from its own Intent while the backend is down, so its
            // load fails.
            Ui.start(detail.getIntent());
            Ui.toast("网络请求失败，请稍后重试");
        });
        TestBackend.whileDown(() -> {  // no network: cancelling says so and the order stays
            Ui.tap(detail, "取消订单");
            Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            Ui.toast("网络请求失败，请稍后重试");
        });
        // After the failed cancel the screen stays open and the stored status is still "2".
        assertFalse(detail.isFinishing());
        assertEquals("2", Orders.field(hotel, "status"));
        Ui.tap(detail, "取消订单");
        Dialog quit = ShadowDialog.getLatestDialog();
        // A reason is picked in the dialog before confirming, and it is stored as cancelReason.
        Ui.tap(quit.getWindow().getDecorView(), "改变行程");
        Ui.tap(quit.getWindow().getDecorView(), "确定");
        Ui.until("the cancel toast", () -> "取消订单成功".equals(Ui.lastToast()));
        assertTrue(detail.isFinishing());
        // A successful cancel sets status "9", which a freshly opened list shows as cancelled.
        assertEquals("9", Orders.field(hotel, "status"));
        assertEquals("改变行程", Orders.field(hotel, "cancelReason"));
        Activity again = Ui.open(OrderListNewActivity.class);
        Ui.shows(again, "已取消\n外滩酒店");
    }

    @Test
    public void aPaidGoodsOrderShowsItsVoucherAndAnExpiredOneShowsCancelled() {
        String member = Orders.login();
        // Stored with status "5"; its detail shows the order as completed and shows its voucher.
        JsonObject paid = Orders.addOrder(member, "integral", "5", "咖啡兑换券", 0, 20, "goodsNo", "G1001");
        JsonObject late = Orders.addOrder(member, "integral", "1", "洗车服务券", 9.9, 45, "goodsNo", "G1002");

        Activity done = Ui.open(OrderFabricateActivity.class, "orderNo", Orders.field(paid, "orderNo"));
        Ui.shows(done, "已完成");
        String voucher = Orders.field(paid, "voucher");
        // The voucher is 12 characters and appears on the line after its label.
        assertTrue(Ui.text(done), voucher.length() == 12 && Ui.text(done).contains("兑换券码：\n" + voucher));
        Ui.tap(done, "复制");
        ClipboardManager cm = (ClipboardManager) Orders.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts exactly the voucher text on the clipboard.
        assertEquals(voucher, cm.getText().toString());

        Activity expired = Ui.open(OrderFabricateActivity.class, "orderNo", Orders.field(late, "orderNo"));
        Ui.shows(expired, "已取消");
        // The unpaid order shows as cancelled and offers no pay button.
        assertTrue(Ui.text(expired), !Ui.text(expired).contains("立即支付"));
    }
}
