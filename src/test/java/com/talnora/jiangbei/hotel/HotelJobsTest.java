/*
 * Robolectric tests that drive the hotel screens through taps and compare what they show, or
 * store, with the hotels, rooms and orders held in TestBackend's store. Each test starts the
 * backend and caches 310100 and 上海市 as the located city. Expected data is read from the store
 * under its lock and copied before use. Stay, login and phone values are written through
 * CacheUtils before the screens read them. Hotels.returnResult and Ui.start carry intents and
 * results between activities by hand. Store.clockOffset moves the server's clock forward and is
 * reset after every test.
 */
package com.talnora.jiangbei.hotel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.hotel.activity.HotelAddressActivity;
import com.talnora.jiangbei.function.hotel.activity.HotelDescriptionActivity;
import com.talnora.jiangbei.function.hotel.activity.HotelDetailActivity;
import com.talnora.jiangbei.function.hotel.activity.HotelListActivity;
import com.talnora.jiangbei.function.hotel.activity.HotelSuccessActivity;
import com.talnora.jiangbei.function.hoteletc.activity.CalendarActivity;
import com.talnora.jiangbei.function.hoteletc.activity.CityEtcActivity;
import com.talnora.jiangbei.function.hoteletc.activity.FillOrderActivity;
import com.talnora.jiangbei.function.hoteletc.activity.HotelActivity;
import com.talnora.jiangbei.function.hoteletc.activity.ImageShowActivity;
import com.talnora.jiangbei.function.hoteletc.activity.NavHotelActivity;
import com.talnora.jiangbei.function.hoteletc.activity.OrderHotelActivity;
import com.talnora.jiangbei.function.hoteletc.activity.SearchHotelActivity;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.WXBindPhoneActivity;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F1-F10: hotel list, city, dates, detail, photos, order form, order detail, map, keyword search, older booking flow. */
@RunWith(RobolectricTestRunner.class)
public class HotelJobsTest {
    /**
     * The application whose started intents Ui.follow and Ui.nextStarted read to reach the next
     * screen.
     */
    private Application app;

    /**
     * The cached codeGps and cityGps make 310100 the current city, the same code shanghai()
     * filters on.
     */
    @Before
    public void setUp() {
        TestBackend.server();
        app = RuntimeEnvironment.getApplication();
        CacheUtils.writeFile("codeGps", "310100");
        CacheUtils.writeFile("cityGps", "上海市");
    }

    /**
     * f7 moves the store's clock forward by 20 and then 31 minutes. Without this reset the later
     * tests would see lapsed orders.
     */
    @After
    public void tearDown() {
        Store.clockOffset = 0;
    }

    /** The 上海 hotels of a star (or all), in the order the list pages them. */
    private static List<JsonObject> shanghai(String star) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (TestBackend.store()) {
            for (JsonObject h : TestBackend.store().where("hotels", "cityCode", "310100")) {
                if (star == null || star.equals(Store.text(h, "hotelStar"))) out.add(h.deepCopy());
            }
        }
        return out;
    }

    /**
     * Opens the hotel tab, then drains every intent started so far. Later follow and nextStarted
     * calls then see only the screens this test's own taps open.
     */
    private Activity hotelTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.btn_navi_hotel);
        Ui.settle(200);
        while (Ui.nextStarted(app) != null) ;
        return main;
    }

    /**
     * The i-th entry of the hotel's roomTypes array. Tests use 0 or 1.
     */
    private static JsonObject room(JsonObject hotel, int i) {
        return hotel.getAsJsonArray("roomTypes").get(i).getAsJsonObject();
    }

    /** The stay the hotel tab caches (HotelFragment's defaults: tomorrow to the day after). */
    private static void stayFromTab() {
        // day(1) to day(2) makes a one-night stay, matching the cached 1晚 label.
        CacheUtils.writeFile("startData", Hotels.day(1));
        CacheUtils.writeFile("endData", Hotels.day(2));
        CacheUtils.writeFile("startTime", "");
        CacheUtils.writeFile("endTime", "");
        CacheUtils.writeFile("wanNight", "1晚");
    }

    @Test
    public void f1f4_hotelTabTileListsTheStarHotelsAndARowOpensTheHotelWithItsRooms() {
        Activity main = hotelTab();
        Ui.click(main, R.id.rlXin);
        Activity list = Ui.follow(app);
        assertTrue(list instanceof NavHotelActivity);
        List<JsonObject> five = shanghai("5");
        android.support.v7.widget.RecyclerView rcv = list.findViewById(R.id.rcvHotel);
        // The list must hold exactly as many rows as the store has 5-star hotels.
        Ui.until("the 5-star hotels", () -> rcv.getAdapter().getItemCount() == five.size());
        Ui.shows(list, Store.text(five.get(0), "hotelName"));
        // A 2-star hotel's name must be absent, which proves the tile filters by star.
        assertFalse(Ui.text(list).contains(Store.text(shanghai("2").get(0), "hotelName")));

        JsonObject hotel = five.get(0);
        Ui.tap(list, Store.text(hotel, "hotelName"));
        Activity detail = Ui.follow(app);
        assertTrue(detail instanceof HotelActivity);
        Ui.shows(detail, Store.text(room(hotel, 0), "name"));
        String shown = Ui.text(detail);
        assertTrue(shown.contains(Store.text(hotel, "hotelName")));
        // The room price shows after ￥ and the platform price as 非会员…元, both taken from the
        // store's room.
        assertTrue(shown.contains("￥" + Store.text(room(hotel, 0), "price")));
        assertTrue(shown.contains("非会员" + Store.text(room(hotel, 0), "platformPrice") + "元"));

        // F5: the room's photos, closed by a tap
        Ui.click(detail, R.id.ivPic);
        Activity photos = Ui.follow(app);
        assertTrue(photos instanceof ImageShowActivity);
        // The room has two photos, so the counter starts at 1/2.
        assertEquals(2, ((android.support.v4.view.ViewPager) photos.findViewById(R.id.pagerImg)).getAdapter().getCount());
        assertEquals("1/2", ((TextView) photos.findViewById(R.id.tvPage)).getText().toString());
        Ui.click(photos, R.id.rlDismiss);
        assertTrue(photos.isFinishing());

        // F8: the map and its navigation sheet
        Ui.click(detail, R.id.llMap);
        Activity map = Ui.follow(app);
        assertTrue(map instanceof HotelAddressActivity);
        Ui.click(map, R.id.tvDao);
        assertEquals(View.VISIBLE, map.findViewById(R.id.rlMap).getVisibility());
        Ui.click(map, R.id.tvGaode);
        // The Gaode-client toast must show, and choosing that app must also close the navigation
        // sheet.
        assertEquals("没有安装高德地图客户端", Ui.lastToast());
        assertEquals(View.GONE, map.findViewById(R.id.rlMap).getVisibility());
    }

    @Test
    public void f1_searchListPagesTenAtATimeAndTheStarTabsFilter() {
        Activity list = Ui.open(NavHotelActivity.class, "code", "310100", "isStar", false, "titleName", "酒店");
        List<JsonObject> all = shanghai(null);
        // More than ten hotels are needed, or no second page would exist.
        assertTrue(all.size() > 10);
        android.support.v7.widget.RecyclerView rcv = list.findViewById(R.id.rcvHotel);
        Ui.until("the first page", () -> rcv.getAdapter().getItemCount() == 10);
        ((NavHotelActivity) list).onLoadMore(list.findViewById(R.id.srl));
        Ui.until("the second page appended", () -> rcv.getAdapter().getItemCount() == all.size());

        Ui.click(list, R.id.rlJinji);
        // The 经济 tab lists only the 2-star hotels.
        Ui.until("the 经济 hotels", () -> rcv.getAdapter().getItemCount() == shanghai("2").size());
        Ui.shows(list, Store.text(shanghai("2").get(0), "hotelName"));
    }

    @Test
    public void f2_cityPickerShowsCurrentRecentHotAndTheIndexedListAndRemembersThePick() {
        Activity city = Ui.open(CityEtcActivity.class, "type", "1", "selectCity", "上海市", "selectCode", "310100");
        Ui.settle(100);
        String shown = Ui.text(city);
        // The hot cities show in this fixed order.
        assertTrue(shown, shown.contains("北京市\n上海市\n广州市\n深圳市"));
        // Adding 4 skips past 深圳市 and its newline, so the indexed list must start right after the
        // hot cities.
        assertTrue(shown, shown.substring(shown.indexOf("深圳市\n") + 4).startsWith("北京市\n长春市\n长沙市\n"));
        Ui.tap(city, "深圳市");
        assertTrue(city.isFinishing());
        // A picked city finishes the picker with result code 3 and the city's code and name as
        // extras.
        assertEquals(3, shadowOf(city).getResultCode());
        assertEquals("440300", shadowOf(city).getResultIntent().getStringExtra("code"));
        assertEquals("深圳市", shadowOf(city).getResultIntent().getStringExtra("city"));

        Activity again = Ui.open(CityEtcActivity.class, "type", "1", "selectCity", "上海市", "selectCode", "310100");
        Ui.settle(100);
        // A reopened picker shows the last pick, 深圳市, right after the current 上海市.
        assertTrue(Ui.text(again).startsWith("城市选择\n上海市\n深圳市\n"));

        // without a location fix the 当前位置 cell is blank; tapping it keeps the picker open
        for (String type : new String[]{"1", "2"}) {
            Activity blank = Ui.open(CityEtcActivity.class, "type", type);
            Ui.settle(100);
            ((android.support.v7.widget.RecyclerView) blank.findViewById(R.id.rvCity)).getChildAt(0).performClick();
            assertFalse(blank.isFinishing());
        }
    }

    @Test
    public void f3f6_datesAndTwoRoomsPricedByTheStandInReachTheCashierAfterTheFormChecks() {
        Hotels.member();
        stayFromTab();
        JsonObject hotel = shanghai("4").get(0);
        JsonObject room = room(hotel, 0);
        Activity detail = Ui.open(HotelActivity.class, "hotelID", hotel.get("hotelID").getAsInt(), "isHome", true);
        Ui.shows(detail, Store.text(room, "name"));

        Ui.click(detail, R.id.rlCal);
        Intent toCalendar = Ui.nextStarted(app);
        Activity calendar = Ui.start(toCalendar);
        assertTrue(calendar instanceof CalendarActivity);
        Ui.pickDays(calendar, Hotels.day(1), Hotels.day(3));
        // The picked stay ends the calendar with result code 2 and a wan extra. Day 1 to day 3 is
        // 2晚.
        assertEquals(2, shadowOf(calendar).getResultCode());
        assertEquals("2晚", shadowOf(calendar).getResultIntent().getStringExtra("wan"));
        // The calendar's result is handed back to the detail screen by hand, since the calendar
        // was started outside the detail screen.
        Hotels.returnResult(detail, toCalendar, calendar);
        assertEquals("2晚", ((TextView) detail.findViewById(R.id.tvWan)).getText().toString());

        Ui.click(detail, R.id.rlRoomNum);
        // One tap from the default of one room gives 2间.
        Ui.click(detail, R.id.ivJia);
        Ui.click(detail, R.id.tvSure);
        assertEquals("2间", ((TextView) detail.findViewById(R.id.tvRoomNum)).getText().toString());

        Ui.shows(detail, Store.text(room, "name"));
        Ui.tap(detail, Store.text(room, "name"));
        Activity form = Ui.follow(app);
        assertTrue(form instanceof FillOrderActivity);
        // Price × 2 nights × 2 rooms, e.g. 300 gives 1200.0. The screen shows the double as Java
        // prints it.
        double total = room.get("price").getAsDouble() * 2 * 2;
        Ui.shows(form, "￥ " + total);

        // The checks run in this order: empty name, empty phone, then a malformed phone. The
        // 10-digit number is rejected and the 11-digit one accepted.
        Ui.click(form, R.id.rlOrder);
        assertEquals("请填写预定人", Ui.lastToast());
        ((EditText) form.findViewById(R.id.etName)).setText("张三");
        Ui.click(form, R.id.rlOrder);
        assertEquals("请填写联系电话", Ui.lastToast());
        ((EditText) form.findViewById(R.id.etPhone)).setText("1380013800");
        Ui.click(form, R.id.rlOrder);
        assertEquals("请输入正确的手机号码", Ui.lastToast());
        ((EditText) form.findViewById(R.id.etPhone)).setText("13800138000");
        android.support.v7.widget.RecyclerView remarks = form.findViewById(R.id.rcvRemark);
        // Ticking the first remark stores 无烟房, with its trailing comma.
        remarks.getChildAt(0).findViewById(R.id.ivCheck).performClick();
        Ui.click(form, R.id.rlOrder);
        Activity cashier = Ui.follow(app);
        assertTrue(cashier instanceof CashierNewActivity);
        assertEquals(total, cashier.getIntent().getDoubleExtra("CashierCount", 0), 0.001);
        // The order saved by the backend holds status 1, the picked check-out date and both rooms.
        JsonObject order = Hotels.order(cashier.getIntent().getStringExtra("orderNo"));
        assertEquals("1", Store.text(order, "status"));
        assertEquals(Hotels.day(3), Store.text(order, "checkOutDate"));
        assertEquals(2, order.get("quantity").getAsInt());
        assertEquals("无烟房,", Store.text(order, "remarks"));

        // a date change on the form is the stay the next form shows and charges
        Ui.tap(detail, Store.text(room, "name"));
        Activity again = Ui.follow(app);
        Ui.click(again, R.id.llCalendar);
        Intent toDates = Ui.nextStarted(app);
        Activity dates = Ui.start(toDates);
        Ui.pickDays(dates, Hotels.day(1), Hotels.day(2));
        // The new dates are returned while the backend is down, so pricing them ends in the
        // network toast.
        TestBackend.whileDown(() -> {  // no network: pricing the new stay says so
            Hotels.returnResult(again, toDates, dates);
            Ui.toast("网络请求失败，请稍后重试");
        });
        Ui.tap(detail, Store.text(room, "name"));
        Activity next = Ui.follow(app);
        // The next form charges one night for the detail's two rooms, e.g. 300 × 2 = 600.0.
        Ui.shows(next, "￥ " + room.get("price").getAsDouble() * 2);
        assertEquals(shadowOf(dates).getResultIntent().getStringExtra("end"), ((TextView) next.findViewById(R.id.tvEnd)).getText().toString());
        // Paying through the first test's cashier opens an order detail that shows 已支付.
        Ui.shows(Hotels.payAndOpenDetail(cashier), "已支付");
    }

    @Test
    public void f6_orderFormRules_loginFirst_roomsLeft_andAPlanFromTheMoreListKeepsItsRoomType() {
        stayFromTab();
        CacheUtils.writeFile("endData", Hotels.day(3)); // the tab's stay is two nights; the home detail shows tomorrow's one
        CacheUtils.writeFile("room", "1");
        // With isLogin false, tapping a room opens LoginActivity, not the form.
        CacheUtils.writeFile("isLogin", "false");
        JsonObject hotel = shanghai("5").get(1);
        JsonObject room = room(hotel, 0);
        JsonObject plan = room.getAsJsonArray("ratePlanList").get(0).getAsJsonObject();
        Activity detail = Ui.open(HotelActivity.class, "hotelID", hotel.get("hotelID").getAsInt(), "isHome", true);
        Ui.shows(detail, Store.text(room, "name"));
        Ui.tap(detail, Store.text(room, "name"));
        assertTrue(Ui.follow(app) instanceof LoginActivity);

        Hotels.member();
        // The plan is picked from the 更多价格 list instead of the room row.
        Ui.tap(detail, "更多价格");
        Ui.tap(detail, Store.text(plan, "ratePlanName"));
        Activity form = Ui.follow(app);
        Ui.shows(form, "￥ " + plan.get("price").getAsDouble());
        TextView rooms = form.findViewById(R.id.tvNum);
        // Each tap raises the count by one, up to the plan's stock. With stock 3 the taps show 2
        // and 3, and the next tap is refused with 仅剩3间 while the count stays at 3.
        for (int i = 2; i <= plan.get("stock").getAsInt(); i++) {
            Ui.click(form, R.id.ivJia);
            String n = String.valueOf(i);
            Ui.until(n + " rooms priced", () -> n.equals(rooms.getText().toString()));
        }
        Ui.click(form, R.id.ivJia);
        Ui.until("the stand-in to refuse a room too many", () -> ("房量不足，仅剩" + plan.get("stock").getAsInt() + "间").equals(Ui.lastToast()));
        assertEquals(plan.get("stock").getAsString(), rooms.getText().toString());

        ((EditText) form.findViewById(R.id.etName)).setText("李四");
        ((EditText) form.findViewById(R.id.etPhone)).setText("13900139000");
        // Submitting while the backend is down only shows the network toast. The next submit then
        // reaches the cashier.
        TestBackend.whileDown(() -> {  // no network: submitting says so
            Ui.click(form, R.id.rlOrder);
            Ui.toast("网络请求失败，请稍后重试");
        });
        Ui.click(form, R.id.rlOrder);
        Activity cashier = Ui.follow(app);
        JsonObject order = Hotels.order(cashier.getIntent().getStringExtra("orderNo"));
        // The order keeps the room type and the plan picked from the 更多价格 list.
        assertEquals(Store.text(room, "roomTypeID"), Store.text(order, "roomTypeID"));
        assertEquals(Store.text(plan, "ratePlanID"), Store.text(order, "ratePlanID"));
        // The check-out date is day 2, not the cached day 3, because the home detail used a
        // one-night stay.
        assertEquals(Hotels.day(2), Store.text(order, "checkOutDate"));
    }

    @Test
    public void f6_backingOutOfTheBindPhoneScreenPlacesNoOrder() {
        String memberNo = Hotels.member();
        stayFromTab();
        CacheUtils.writeFile("phone", ""); // a member without a bound phone, as a WeChat login leaves it
        JsonObject hotel = shanghai("4").get(0);
        JsonObject room = room(hotel, 0);
        Activity detail = Ui.open(HotelActivity.class, "hotelID", hotel.get("hotelID").getAsInt(), "isHome", true);
        Ui.shows(detail, Store.text(room, "name"));
        Ui.tap(detail, Store.text(room, "name"));
        Activity form = Ui.follow(app);
        Ui.shows(form, "￥ " + room.get("price").getAsDouble());
        ((EditText) form.findViewById(R.id.etName)).setText("张三");
        ((EditText) form.findViewById(R.id.etPhone)).setText("13800138000");
        Ui.click(form, R.id.rlOrder);
        // Confirming the dialog must start WXBindPhoneActivity.
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent toBind = Ui.nextStarted(app);
        assertEquals(WXBindPhoneActivity.class.getName(), toBind.getComponent().getClassName());
        // A cancelled result from the bind screen must start nothing and store no order for this
        // member.
        shadowOf(form).receiveResult(toBind, Activity.RESULT_CANCELED, null);
        Ui.settle(500);
        assertNull(Ui.nextStarted(app));
        synchronized (TestBackend.store()) {
            assertTrue(TestBackend.store().where("orders", "memberNo", memberNo).isEmpty());
        }
    }

    @Test
    public void f7_orderDetailCountsDownFromTheServersTimeAndTheUnpaidOrderLapsesAfterThirtyMinutes() throws Exception {
        String memberNo = Hotels.member();
        JsonObject hotel = shanghai("3").get(0);
        JsonObject room = room(hotel, 1);
        // The order is posted straight to hotel/order/submit, and the response's content holds the
        // order number.
        JsonObject body = new JsonObject();
        body.addProperty("hotelID", hotel.get("hotelID").getAsInt());
        body.addProperty("checkInDate", Hotels.day(1));
        body.addProperty("checkOutDate", Hotels.day(2));
        body.addProperty("quantity", 1);
        body.addProperty("contact", "王五");
        body.addProperty("phone", "13700137000");
        body.addProperty("coRemarks", "高楼层,");
        body.addProperty("roomTypeID", room.get("roomTypeID").getAsInt());
        body.addProperty("memberNo", memberNo);
        body.addProperty("ratePlanID", Store.text(room, "ratePlanID"));
        body.add("ratePlanCancelList", room.getAsJsonArray("ratePlanCancelList"));
        String orderNo = Hotels.post("hotel/order/submit", body).get("content").getAsString();

        // The server's clock runs 20 minutes ahead. The countdown must begin with 09:, i.e. under
        // 10 of the 30 minutes left.
        Store.clockOffset = 20 * 60 * 1000L;
        Activity detail = Ui.open(OrderHotelActivity.class, "orderNo", orderNo, "status", "3");
        TextView payTime = detail.findViewById(R.id.tvPayTime);
        Ui.until("the countdown from the server's time", () -> payTime.getText().toString().startsWith("剩余支付时间：09:"));
        String shown = Ui.text(detail);
        assertTrue(shown.contains(Store.text(hotel, "hotelName")));
        assertTrue(shown.contains("王五") && shown.contains("高楼层,") && shown.contains("有条件取消"));
        // The order detail must show the period of the second cancel rule.
        assertTrue(shown.contains(Store.text(room.getAsJsonArray("ratePlanCancelList").get(1).getAsJsonObject(), "start2EndDate")));

        Ui.click(detail, R.id.tvToPay);
        Activity cashier = Ui.follow(app);
        assertTrue(cashier instanceof CashierNewActivity);
        // The cashier asks for one room for one night at the room's price.
        assertEquals(room.get("price").getAsDouble(), cashier.getIntent().getDoubleExtra("CashierCount", 0), 0.001);

        // 31 minutes after the order, paying is refused because the order has closed.
        Store.clockOffset = 31 * 60 * 1000L;
        Ui.click(cashier, R.id.tvPayment);
        Ui.until("the lapsed order refused", () -> "订单已关闭，请重新下单".equals(Ui.lastToast()));
    }

    @Test
    public void f9_keywordSearchSuggestsTheCitysHotelsAndHandsThePickToTheHotelTab() {
        Activity main = hotelTab();
        Ui.click(main, R.id.RlSearch);
        Intent toSearch = Ui.nextStarted(app);
        Activity search = Ui.start(toSearch);
        assertTrue(search instanceof SearchHotelActivity);
        // Typing while the backend is down gives the network toast. A keyword that matches nothing
        // shows the empty view.
        TestBackend.whileDown(() -> {  // no network: searching says so
            ((EditText) search.findViewById(R.id.etSearch)).setText("外滩");
            Ui.toast("网络请求失败，请稍后重试");
        });
        ((EditText) search.findViewById(R.id.etSearch)).setText("没有这家");
        Ui.until("no match", () -> search.findViewById(R.id.llNone).getVisibility() == View.VISIBLE);

        String name = Store.text(shanghai("5").get(0), "hotelName");
        ((EditText) search.findViewById(R.id.etSearch)).setText(name.substring(2, 4));
        Ui.shows(search, name);
        assertFalse(Ui.text(search).contains("北京"));
        Ui.tap(search, name);
        // Picking a suggestion finishes with result code 4. Passing the result back puts the name
        // in the tab's keyword field.
        assertEquals(4, shadowOf(search).getResultCode());
        Hotels.returnResult(main, toSearch, search);
        assertEquals(name, ((TextView) main.findViewById(R.id.tvKey)).getText().toString());
    }

    @Test
    public void f10_olderFlowBooksACityHotelWithTheInlineCalendarAndShowsTheSuccessPage() {
        Hotels.member();
        Activity list = Ui.open(HotelListActivity.class, "cityType", "0");
        JsonObject hotel;
        synchronized (TestBackend.store()) {
            // The expected hotel is the first one stored under cityCode 110100, copied under the
            // lock.
            hotel = TestBackend.store().where("hotels", "cityCode", "110100").get(0).deepCopy();
        }
        Ui.shows(list, Store.text(hotel, "hotelName"));
        Ui.tap(list, Store.text(hotel, "hotelName"));
        Activity form = Ui.follow(app);
        assertTrue(form instanceof HotelDetailActivity);
        Ui.until("the hotel name", () -> Store.text(hotel, "hotelName").equals(((TextView) form.findViewById(R.id.tvName)).getText().toString()));

        Ui.click(form, R.id.tvOrder);
        // Ordering before a room type is chosen is refused first.
        assertEquals("请选择房型", Ui.lastToast());
        Ui.click(form, R.id.rlTime);
        Ui.pickDays(form, Hotels.day(1), Hotels.day(3));
        // The inline calendar's day 1 to day 3 pick ends the time label with 2晚.
        assertTrue(((TextView) form.findViewById(R.id.tvTime)).getText().toString().endsWith("2晚"));
        Ui.click(form, R.id.rlRoom);
        // tvDan chooses the single room, which the success page names 单人房.
        Ui.click(form, R.id.tvDan);
        ((EditText) form.findViewById(R.id.etName)).setText("赵六");
        Ui.click(form, R.id.tvOrder);
        // With a name set but no phone, the phone check comes next.
        assertEquals("请输入您的手机号码", Ui.lastToast());
        ((EditText) form.findViewById(R.id.etPhone)).setText("13600136000");
        TestBackend.whileDown(() -> {  // no network: booking says so
            Ui.click(form, R.id.tvOrder);
            Ui.toast("网络请求失败，请稍后重试");
        });
        Ui.click(form, R.id.tvOrder);
        Activity done = Ui.follow(app);
        assertTrue(done instanceof HotelSuccessActivity);
        String shown = Ui.text(done);
        assertTrue(shown.contains(Store.text(hotel, "hotelName")) && shown.contains("单人房") && shown.contains("13600136000"));
        JsonArray mine = new JsonArray();
        synchronized (TestBackend.store()) {
            for (JsonObject o : TestBackend.store().where("orders", "phone", "13600136000")) mine.add(o);
        }
        // The newest stored order for this phone is taken. Its amount is the hotel price × 2
        // nights, e.g. 400 gives 800.0.
        JsonObject order = mine.get(mine.size() - 1).getAsJsonObject();
        assertEquals(hotel.get("price").getAsDouble() * 2, order.get("paymentAmount").getAsDouble(), 0.001);

        // The form is still in place after the success page, and its details link passes
        // hotelDescription on as the description extra.
        Ui.click(form, R.id.tvDetail);
        Activity about = Ui.follow(app);
        assertTrue(about instanceof HotelDescriptionActivity);
        assertEquals(Store.text(hotel, "hotelDescription"), about.getIntent().getStringExtra("description"));
    }
}
