/*
 * Drives the newer order screens against the test backend and checks them through their visible
 * text. Orders are either seeded straight into the backend's orders table or made by buying on the
 * goods screen. The first test covers the list, a goods order's detail and deletion; the second
 * covers the list's paging and how expired or refunded orders are labelled. Intents the test goes
 * on with are started with follow, while those that would leave the screens under test are only
 * read with nextStarted.
 */
package com.talnora.jiangbei.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.goods.activity.GoodsDetailActivity;
import com.talnora.jiangbei.function.hoteletc.activity.OrderHotelActivity;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.order_list_v2.activity.V2FabricateActivity;
import com.talnora.jiangbei.function.order_list_v2.activity.V2OrderListActivity;
import com.talnora.jiangbei.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H1 my orders (V2 list: paging, statuses, delete, row by type) and H2 the goods order detail with its payment countdown. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Test
    public void aGoodsOrderShowsFirstInMyOrdersOpensWithItsCountdownAndIsGoneAfterDelete() {
        String member = Orders.login();
        // Made 120 minutes ago, so the order bought below is newer; the newest-first ordering
        // check further down relies on this.
        Orders.addOrder(member, "hotel", "2", "外滩酒店", 688, 120);
        Activity goods = Ui.open(GoodsDetailActivity.class, "goodsNo", "G1003", "title", "电影票立减券");
        Ui.shows(goods, "电影票立减券");
        // Buying makes a pending goods order on the backend; here only the cashier screen opening
        // is checked.
        Ui.click(goods, R.id.tvBuy);
        Activity cashier = Ui.follow(Orders.app());
        assertTrue(cashier instanceof CashierNewActivity);

        Activity main = Ui.start(new Intent(Orders.app(), MainActivity.class));
        // Switches to the My tab and settles so its order entry exists before it is clicked.
        Ui.click(main, R.id.btn_navi_my);
        Ui.settle(100);
        Ui.click(main, R.id.rlOrder);
        Activity list = Ui.follow(Orders.app());
        assertTrue(list instanceof V2OrderListActivity);
        Ui.shows(list, "外滩酒店");
        String t = Ui.text(list);
        assertTrue(t, t.indexOf("电影票立减券") < t.indexOf("外滩酒店"));
        // Each status label sits above its order's name: the bought order shows 待支付 with its ￥19.9
        // price, and the hotel row seeded with status "2" shows 已支付.
        assertTrue(t, t.contains("待支付\n") && t.contains("￥19.9\n") && t.contains("已支付\n外滩酒店"));

        Ui.tap(list, "外滩酒店");
        // Read, not started. A hotel row must lead to OrderHotelActivity with status "4" rather
        // than the seeded "2", so the list sends its own status value.
        Intent hotel = Ui.nextStarted(Orders.app());
        assertEquals(OrderHotelActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals("4", hotel.getStringExtra("status"));

        Ui.tap(list, "电影票立减券");
        Activity detail = Ui.follow(Orders.app());
        assertTrue(detail instanceof V2FabricateActivity);
        // The order was made moments ago, so the minutes of the remaining payment time read 29.
        Ui.shows(detail, "剩余支付时间：29:");
        t = Ui.text(detail);
        assertTrue(t, t.startsWith("待支付") && t.contains("电影票立减券\n") && t.contains("￥19.9\n1份"));
        Ui.tap(detail, "去支付");
        // The cashier gets the order amount as the double extra CashierCount. The intent is only
        // read, so the detail screen is not left.
        Intent pay = Ui.nextStarted(Orders.app());
        assertEquals(CashierNewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(19.9, pay.getDoubleExtra("CashierCount", 0), 0.001);

        // The earlier list activity is still live, so deleting from it shows the toast and drops
        // the row in place. Reopening the list below then shows the backend no longer returns the
        // order.
        Ui.tap(list, "删除订单");
        Ui.until("the delete toast", () -> "删除成功".equals(Ui.lastToast()));
        assertFalse(Ui.text(list).contains("电影票立减券"));
        Activity again = Ui.open(V2OrderListActivity.class);
        Ui.shows(again, "外滩酒店");
        assertFalse(Ui.text(again).contains("电影票立减券"));
    }

    @Test
    public void myOrdersPagesByTenAndShowsExpiredAndRefundedOrdersAsSuch() {
        String member = Orders.login();
        // Eleven paid integral orders, 299 down to 289 minutes old, so they sort after the two
        // newer orders below.
        for (int i = 1; i <= 11; i++) Orders.addOrder(member, "integral", "5", "咖啡券" + i, i, 300 - i);
        Orders.addOrder(member, "hotel", "9", "江景酒店", 520, 50, "refund", "1");
        // Unpaid (status "1") and 31 minutes old; the checks below expect it shown as 已取消 and
        // stored back with status "9".
        JsonObject late = Orders.addOrder(member, "integral", "1", "洗车服务券", 9.9, 31);

        Activity list = Ui.open(V2OrderListActivity.class);
        Ui.shows(list, "江景酒店");
        String t = Ui.text(list);
        // The status "9" row with refund "1" shows 退款中, not a cancelled label.
        assertTrue(t, t.contains("已取消\n洗车服务券") && t.contains("退款中\n江景酒店"));
        // Read under the store lock: the backend row itself now has status "9", not only the
        // screen's label.
        assertEquals("9", Orders.field(late, "status"));
        RecyclerView rows = list.findViewById(R.id.rcvOrder);
        // There are 13 orders in all (11 + 1 + 1). The first page holds 10, one load-more brings
        // the other 3, and a further load-more after settling adds none.
        assertEquals(10, rows.getAdapter().getItemCount());
        ((V2OrderListActivity) list).onLoadMore(list.findViewById(R.id.srl));
        Ui.until("the second page", () -> rows.getAdapter().getItemCount() == 13);
        ((V2OrderListActivity) list).onLoadMore(list.findViewById(R.id.srl));
        Ui.settle(300);
        assertEquals(13, rows.getAdapter().getItemCount());
    }
}
