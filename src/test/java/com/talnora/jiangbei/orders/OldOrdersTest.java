/*
 * Checks the older order screens: the personal centre leads to a tabbed order list, its wait-pay
 * tab lists only unpaid orders, and the detail screen shows payment, delivery address and a way to
 * the express screen. Rows go into the test backend's tables under the store's lock, because the
 * backend's server thread reads the same store. The shipped order's row object is kept and edited
 * in place at the end, so reopening its detail shows the new status.
 */
package com.talnora.jiangbei.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.express_info.view.activity.ExpressActivity;
import com.talnora.jiangbei.function.order_detail.view.activity.OrderDetailsActivity;
import com.talnora.jiangbei.function.order_list.view.activity.OrderListActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.PersonalCenterAcitvity;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H3 the old order list (all / wait-pay tabs) and H4 the old order detail with its delivery summary. */
@RunWith(RobolectricTestRunner.class)
public class OldOrdersTest {

    @Test
    public void theWaitPayTabListsOnlyUnpaidOrdersAndAShippedOrderOpensWithItsDelivery() {
        String member = Orders.login();
        // The detail screen finds the delivery address by addressNo, so this row's number is given
        // to the shipped order below.
        JsonObject address = new JsonObject();
        address.addProperty("addressNo", "ADT" + member);
        address.addProperty("memberNo", member);
        address.addProperty("contacts", "张三");
        address.addProperty("contactInformation", "13900001111");
        address.addProperty("provinceName", "上海市");
        address.addProperty("cityName", "上海市");
        address.addProperty("countyName", "黄浦区");
        address.addProperty("townName", "外滩街道");
        address.addProperty("address", "中山东一路1号");
        synchronized (TestBackend.store()) {
            TestBackend.store().table("addresses").add(address);
        }
        // Unpaid (status "1"), so it is the only order the wait-pay tab should list.
        Orders.addOrder(member, "integral", "1", "电影票立减券", 19.9, 10, "goodsNo", "G1003");
        // Paid with 300 points and no money, goodsType "0", tied to the address above. It is kept
        // to read its orderNo and to change its status later.
        JsonObject shipped = Orders.addOrder(member, "integral", "2", "保温杯", 0, 5, "goodsNo", "G2001", "goodsType", "0",
                "paymentIntegralAmount", "300", "addressNo", "ADT" + member);

        Activity centre = Ui.open(PersonalCenterAcitvity.class);
        Ui.click(centre, R.id.tv_wise_clothes);
        Activity list = Ui.follow(Orders.app());
        assertTrue(list instanceof OrderListActivity);
        RecyclerView all = list.findViewById(R.id.order_all_list_recycleview);
        // Waits for the list to load, with one row per seeded order.
        Ui.until("the all tab", () -> all.getAdapter().getItemCount() == 2);
        Ui.shows(list, "保温杯");
        Ui.click(list, R.id.tv_wait_pay);
        // The wait-pay tab is page index 1 of the pager.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView waiting = list.findViewById(R.id.order_wait_list_recycleview);
        Ui.until("the wait-pay tab", () -> waiting.getAdapter().getItemCount() == 1);
        // Reads only the wait tab's RecyclerView, so rows of the all tab cannot meet or break the
        // checks.
        String w = Ui.visibleText(waiting);
        assertTrue(w, w.contains("待支付") && w.contains("电影票立减券") && !w.contains("保温杯"));
        Ui.tap(waiting, "订单详情");
        Activity unpaid = Ui.follow(Orders.app());
        assertTrue(unpaid instanceof OrderDetailsActivity);
        Ui.shows(unpaid, "电影票立减券");

        Ui.click(list, R.id.tv_order_all);
        // The first 订单详情 found in the all tab must be 保温杯's, because the detail that opens is
        // expected to show its delivery text.
        Ui.tap(all, "订单详情");
        Activity detail = Ui.follow(Orders.app());
        assertTrue(detail instanceof OrderDetailsActivity);
        Ui.shows(detail, "订单已支付，商家正在备货");
        String t = Ui.text(detail);
        // The detail shows the order number and the 300 points paid, with no WeChat payment line.
        // The contact appears as name and phone four spaces apart, and the address parts are
        // joined by single spaces.
        assertTrue(t, t.contains("支付成功") && t.contains("保温杯\nX1") && t.contains(Orders.field(shipped, "orderNo")) && !t.contains("微信支付")
                && t.contains("300") && t.contains("张三    13900001111")
                && t.contains("上海市 上海市 黄浦区 外滩街道 中山东一路1号"));
        // Tapping the delivery line asks for ExpressActivity with the orderNo. That intent is
        // read, not started, so the detail stays open until its back icon is clicked.
        Ui.tap(detail, "订单已支付，商家正在备货");
        Intent express = Ui.nextStarted(Orders.app());
        assertEquals(ExpressActivity.class.getName(), express.getComponent().getClassName());
        assertEquals(Orders.field(shipped, "orderNo"), express.getStringExtra("orderNo"));
        assertFalse(detail.isFinishing());
        Ui.click(detail, R.id.iv_order_details_Back);
        assertTrue(detail.isFinishing());

        synchronized (TestBackend.store()) {
            // This is the same object held in the orders table, so the edit is what the backend
            // serves next. The lock keeps it from racing the server thread.
            shipped.addProperty("status", "8");
        }
        Activity sent = Ui.open(OrderDetailsActivity.class, "tag", "order_detail", "orderNo", Orders.field(shipped, "orderNo"));
        Ui.shows(sent, "已发货");
        // The status must show only as its label, with no raw code "8" in front.
        assertFalse(Ui.text(sent).contains("8已发货"));
    }
}
