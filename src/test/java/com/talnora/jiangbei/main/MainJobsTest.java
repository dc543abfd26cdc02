package com.talnora.jiangbei.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.banner.activity.BannerDetailActivity;
import com.talnora.jiangbei.function.card.activity.CardOpenActivity;
import com.talnora.jiangbei.function.discount.activity.DiscountActivity;
import com.talnora.jiangbei.function.goods.activity.GoodsDetailActivity;
import com.talnora.jiangbei.function.hoteletc.activity.CalendarActivity;
import com.talnora.jiangbei.function.hoteletc.activity.CityEtcActivity;
import com.talnora.jiangbei.function.hoteletc.activity.HotelActivity;
import com.talnora.jiangbei.function.hoteletc.activity.NavHotelActivity;
import com.talnora.jiangbei.function.hoteletc.view.GpsDialog;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.main.fragment.HomeFragment;
import com.talnora.jiangbei.function.main.fragment.HotelFragment;
import com.talnora.jiangbei.function.main.fragment.MyFragment;
import com.talnora.jiangbei.function.main.fragment.RestaurantFragment;
import com.talnora.jiangbei.function.order_list_v2.activity.V2OrderListActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.SettingActivity;
import com.talnora.jiangbei.function.restaurant.activity.RestaurantActivity;
import com.talnora.jiangbei.function.restaurant.activity.SearchRestaurantActivity;
import com.talnora.jiangbei.function.splash.SplashActivity;
import com.talnora.jiangbei.support.Session;
import com.talnora.jiangbei.support.ShadowGeocoderPlaces;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1-B6: the main screen, its four tabs and the banner detail, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * Static because JUnit builds a new instance for each test, so every seeded hotel or
     * restaurant in a run gets an id no earlier test used.
     */
    private static int lastId = 880000;
    private Application app;
    private Store store;

    @Before
    public void setUp() {
        store = TestBackend.store();
        app = RuntimeEnvironment.getApplication();
        // Every test starts as a guest with latAndLon "0" and no pending logout flag, the cache
        // keys and static flag the tests below assert on.
        CacheUtils.writeFile("isLogin", "false");
        CacheUtils.writeFile("latAndLon", "0");
        com.talnora.jiangbei.app.Application.isLoginOut = false;
    }

    // ---- B1 ----

    @Test
    public void tabsSwitchMyAsksForLoginAndKeepsTheTabBackExitsAndTheLogoutReturnShowsHome() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.until("the version check", () -> TestBackend.server().served.contains("common/version/check"));
        Ui.settle(200);
        assertEquals(View.GONE, m.findViewById(R.id.flShow).getVisibility());
        assertShown(m, HomeFragment.class);

        Ui.click(m, R.id.btn_navi_hotel);
        assertShown(m, HotelFragment.class);
        assertTrue(frag(m, HomeFragment.class).isHidden());

        // Clearing earlier start requests makes next return what the My click starts.
        drain();
        // As a guest the My tab starts login instead; the bottom bar stays on the hotel tab, and
        // MyFragment is never added.
        Ui.click(m, R.id.btn_navi_my);
        assertOpens(LoginActivity.class, next());
        assertEquals(R.id.btn_navi_hotel, ((RadioGroup) m.findViewById(R.id.rg_bottom_navigation)).getCheckedRadioButtonId());
        assertShown(m, HotelFragment.class);
        assertEquals(null, frag(m, MyFragment.class));

        com.talnora.jiangbei.app.Application.isLoginOut = true;  // SettingActivity's sign-out sets it, then starts MainActivity
        MainActivity back = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShown(back, HomeFragment.class);
        // A main screen built while the flag is set shows home with btn_navi_vip checked and
        // clears the flag.
        assertEquals(R.id.btn_navi_vip, ((RadioGroup) back.findViewById(R.id.rg_bottom_navigation)).getCheckedRadioButtonId());
        assertFalse(com.talnora.jiangbei.app.Application.isLoginOut);

        // The first back press leaves the screen running; only the second one finishes it.
        m.onBackPressed();
        assertFalse(m.isFinishing());
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    @Test
    public void theLocationFixCachesTheCityAndRelocatingReloadsTheHotelTabForTheNewCity() {
        ShadowGeocoderPlaces.place("上海市", "上海市", "中国上海市黄浦区南京东路1号");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        fix(31.2397, 121.4998);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the asynchronous lookup to cache the code. The cached address is the
        // geocoder's line with its leading part dropped, and latAndLon moves from the "0" set in
        // setUp to "1".
        Ui.until("the fix", () -> "310100".equals(CacheUtils.readFile("codeGps")));
        assertEquals("上海市", CacheUtils.readFile("cityGps"));
        assertEquals("上海市黄浦区南京东路1号", CacheUtils.readFile("cityAddress"));
        assertEquals("1", CacheUtils.readFile("latAndLon"));
        assertEquals("310100", com.talnora.jiangbei.app.Application.codeRes);
        // The location map keeps the latitude under "x"; it is parsed back from its string form
        // and compared within 1e-6.
        assertEquals(31.2397, Double.parseDouble(String.valueOf(CacheUtils.readDataMapFile("location").get("x"))), 1e-6);

        Ui.click(m, R.id.btn_navi_hotel);
        HotelFragment f = frag(m, HotelFragment.class);
        RecyclerView rv = f.getView().findViewById(R.id.rcvHotel);
        assertEquals("上海市黄浦区南京东路1号", text(f.getView(), R.id.tvCity));
        Ui.until("the nearby hotels", () -> rv.getAdapter().getItemCount() > 0);
        // With a fix, a row shows its distance, so the first row contains "km".
        assertTrue(rows(rv).get(0).contains("km"));

        ShadowGeocoderPlaces.place("北京市", "北京市", "中国北京市东城区王府井大街1号");
        // Moving the fix to a second city and tapping relocate must update the city line and the
        // cached code, then reload the tab with at most 10 rows, its page size.
        fix(39.9139, 116.4109);
        Ui.click(m, R.id.rlDing);
        Ui.until("the new city", () -> "北京市东城区王府井大街1号".equals(text(f.getView(), R.id.tvCity)));
        assertEquals("110100", CacheUtils.readFile("codeGps"));
        int beijing = store.where("hotels", "cityCode", "110100").size();
        Ui.until("Beijing's hotels", () -> rv.getAdapter().getItemCount() == Math.min(10, beijing));
        String first = rows(rv).get(0);
        // The first row must carry the name of one of the new city's hotels.
        assertTrue(first, store.where("hotels", "cityCode", "110100").stream().anyMatch(h -> first.contains(Store.text(h, "hotelName"))));
    }

    @Test
    public void aNewerVersionShowsTheUpdatePromptForcedOrOptional() {
        // A version row with code 99 for device type "2" triggers the prompt; lastForce "1" shows
        // the forced button and hides the optional pair.
        JsonObject v = row("deviceType", "2", "serverVersionCode", 99, "downloadLink", "https://download.example/jiangbei-99.apk", "lastForce", "1");
        add("versions", v);
        try {
            MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
            Ui.until("the update prompt", () -> m.findViewById(R.id.flShow).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, m.findViewById(R.id.tvForceLoad).getVisibility());
            assertEquals(View.GONE, m.findViewById(R.id.llUpLoad).getVisibility());

            // Flipping lastForce on the same stored row, under the store lock, makes a second main
            // screen show the optional prompt, which tvMiss then dismisses.
            synchronized (store) {
                v.addProperty("lastForce", "0");
            }
            MainActivity m2 = Robolectric.buildActivity(MainActivity.class).setup().get();
            Ui.until("the optional prompt", () -> m2.findViewById(R.id.llUpLoad).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, m2.findViewById(R.id.tvForceLoad).getVisibility());
            Ui.click(m2, R.id.tvMiss);
            assertEquals(View.GONE, m2.findViewById(R.id.flShow).getVisibility());
        } finally {
            // The row is removed even when an assertion fails, so no later test starts with a
            // newer version on offer.
            synchronized (store) {
                store.table("versions").remove(v);
            }
        }
    }

    // ---- B2 ----

    @Test
    public void homeShowsTheRecommendationsAndBannersAndTapsOpenThatItem() {
        // Three hotels and three restaurants are seeded, and the home hotel list must hold exactly
        // three.
        hotels(3);
        restaurants(3);
        CacheUtils.writeFile("isLaunched", "true");  // a later launch: the splash hands over to the main screen
        // The main screen is taken from the splash's start request, not built directly, so the
        // splash's handover is covered too.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity m = (MainActivity) Ui.follow(app);
        View home = frag(m, HomeFragment.class).getView();
        RecyclerView hotels = home.findViewById(R.id.rcvHotel), foods = home.findViewById(R.id.rcvRestaurant), goods = home.findViewById(R.id.rcvFab);
        Ui.until("the home lists", () -> hotels.getAdapter().getItemCount() > 0 && goods.getAdapter().getItemCount() > 0);
        assertEquals("精选酒店", text(home, R.id.tvPowerHotel));
        assertEquals("推荐好货", text(home, R.id.tvPowerGoods));
        assertEquals(3, hotels.getAdapter().getItemCount());

        drain();
        String hotelRow = rows(hotels).get(0);
        // The tapped row must open the hotel screen flagged isHome; the id it carries is looked up
        // in the store, and that hotel's name must appear in the row.
        hotels.getChildAt(0).performClick();
        Intent in = next();
        assertOpens(HotelActivity.class, in);
        assertTrue(in.getBooleanExtra("isHome", false));
        assertTrue(hotelRow.contains(field("hotels", "hotelID", String.valueOf(in.getIntExtra("hotelID", 0)), "hotelName")));

        String foodRow = rows(foods).get(0);
        foods.getChildAt(0).performClick();
        in = next();
        assertOpens(RestaurantActivity.class, in);
        // Restaurants are matched by productName, the name their home row shows.
        assertTrue(foodRow.contains(field("restaurants", "foodID", String.valueOf(in.getIntExtra("foodID", -1)), "productName")));

        // The first goods row must show the item's name, its member price and its guest price.
        assertTrue(rows(goods).get(0).contains("智能手环") && rows(goods).get(0).contains("￥199") && rows(goods).get(0).contains("非会员259元"));
        goods.getChildAt(0).performClick();
        in = next();
        assertOpens(GoodsDetailActivity.class, in);
        assertEquals("G3001", in.getStringExtra("goodsNo"));
        assertEquals("智能手环", in.getStringExtra("title"));
        Activity detail = Ui.start(in);  // never logged in: the guest price, and buying asks to log in
        // Without a login the detail shows the guest price, and buying then starts the login
        // screen.
        Ui.until("the goods", () -> "￥259元".equals(text(detail.getWindow().getDecorView(), R.id.tvRealMoney)));
        Ui.click(detail, R.id.tvBuy);
        assertOpens(LoginActivity.class, next());

        ViewPager pager = home.findViewById(R.id.pager);
        // ivPlace hides once banners load, and laying the pager out then turns its pages into
        // children the loop can click.
        Ui.until("the banners", () -> home.findViewById(R.id.ivPlace).getVisibility() == View.GONE);
        layout(pager);
        Set<String> opened = new HashSet<>();
        // Each pager child must open the banner detail. The ids collected must equal the set of
        // banners with position "1", and a set counts a repeated page only once.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            in = next();
            assertOpens(BannerDetailActivity.class, in);
            opened.add(in.getStringExtra("bannerID"));
        }
        Set<String> position1 = new HashSet<>();
        for (JsonObject b : store.where("banners", "position", "1")) position1.add(b.get("id").getAsString());
        assertEquals(position1, opened);
    }

    @Test
    public void homeMemberBlockFollowsLoginLevelAndLogout() {
        // The controller is kept so the same screen can be paused and resumed after each change of
        // login state.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View home = frag(c.get(), HomeFragment.class).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlNotVip).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rlAlreadyVip).getVisibility());
        drain();
        home.findViewById(R.id.tvOpen).performClick();
        assertOpens(LoginActivity.class, next());

        // Level "2" with an expiry brings up the member block, with the level name and the date
        // part of the expiry; renewal then opens the card screen.
        login("2", "黄金会员", "2027-06-30 23:59:59");
        c.pause().resume();
        Ui.until("the member block", () -> home.findViewById(R.id.rlAlreadyVip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.rlNotVip).getVisibility());
        assertEquals("黄金会员", text(home, R.id.tvMemberLevelName));
        assertEquals("2027-06-30 到期", text(home, R.id.tvData));
        drain();
        home.findViewById(R.id.tvRenewal).performClick();
        assertOpens(CardOpenActivity.class, next());

        CacheUtils.writeFile("isLogin", "false");  // signed out
        c.pause().resume();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlNotVip).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rlAlreadyVip).getVisibility());

        CacheUtils.writeFile("isLogin", "true");  // a session the server no longer knows
        CacheUtils.writeFile("memberNo", "M-gone");
        CacheUtils.writeFile("token", "guest");
        c.pause().resume();
        Ui.until("the server's refusal", () -> "登录已失效，请重新登录".equals(Ui.lastToast()));
    }

    // ---- B3 ----

    @Test
    public void hotelTabPagesTheCityByTenFiltersByStarAndACityChangeStartsAtPageOne() {
        // Twelve hotels give a first page of 10 and a second of 2. Stars run 5, 4, 3, 2 in turn,
        // so this city has three of each. The other city's two hotels are 5 and 4 stars, so it has
        // no 2-star hotel.
        String city = hotels(12), other = hotels(2);
        // The hotel tab lists the city whose code is cached under codeGps.
        CacheUtils.writeFile("codeGps", city);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(m, R.id.btn_navi_hotel);
        HotelFragment f = frag(m, HotelFragment.class);
        RecyclerView rv = f.getView().findViewById(R.id.rcvHotel);
        Ui.until("page 1", () -> rv.getAdapter().getItemCount() == 10);
        // The lowest id in a batch belongs to the first hotel added, which must lead the first
        // page.
        assertTrue(rows(rv).get(0).contains(firstName("hotels", city, "hotelID", "hotelName")));
        // Called directly with null to page on, which must append the remaining two hotels.
        f.onLoadMore(null);
        Ui.until("page 2 appended", () -> rv.getAdapter().getItemCount() == 12);
        CacheUtils.writeFile("cityAddress", "测试市测试路1号");
        app.sendBroadcast(new Intent("onRefreshData"));  // what MainActivity sends after a relocation
        // After the broadcast the list is back at page one, and the city line shows the newly
        // cached address.
        Ui.until("page 1 again", () -> rv.getAdapter().getItemCount() == 10);
        assertEquals("测试市测试路1号", text(f.getView(), R.id.tvCity));
        f.onLoadMore(null);
        Ui.until("page 2 appended", () -> rv.getAdapter().getItemCount() == 12);

        // A result with request 1 and result 3 carrying a city and code acts as a city choice: it
        // must show that city's first page, cache its code and reset latAndLon to "0".
        f.onActivityResult(1, 3, new Intent().putExtra("city", "测试二市").putExtra("code", other));
        Ui.until("the other city's first page", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("测试二市", text(f.getView(), R.id.tvCity));
        assertEquals(other, CacheUtils.readFile("codeGps"));
        assertEquals("0", CacheUtils.readFile("latAndLon"));
        // The other city has only 5-star and 4-star hotels, so the 2-star filter shows the empty
        // view.
        Ui.click(m, R.id.rlJinji);
        Ui.until("no 2-star hotel there", () -> f.getView().findViewById(R.id.rlNone).getVisibility() == View.VISIBLE);

        // Back in the first city the 2-star filter stays on. Every hotel name carries its star, so
        // the text checks work on rows; the high-end tile must then give the three 4-star hotels
        // and move the underline under it.
        f.onActivityResult(1, 3, new Intent().putExtra("city", "测试市").putExtra("code", city));
        Ui.until("the city's 2-star hotels", () -> rv.getVisibility() == View.VISIBLE && rows(rv).stream().allMatch(r -> r.contains("2星")));
        Ui.click(m, R.id.rlGaodang);
        Ui.until("the 4-star hotels", () -> rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() == 3
                && rows(rv).stream().allMatch(r -> r.contains("4星")));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.tvGaodangLine).getVisibility());
        assertEquals(View.GONE, f.getView().findViewById(R.id.tvAllLine).getVisibility());

        synchronized (store) {
            // The rename keeps "4星" so the hotel still fits the 4-star list; seeing the new name
            // after onRefresh proves the pull-down fetched again.
            store.where("hotels", "cityCode", city).get(1).addProperty("hotelName", "改名酒店4星");  // a 4-star hotel
        }
        drain();
        Ui.click(m, R.id.rlQin);  // the 情侣 tile's star goes to its own list; a pull-down keeps the tab's star
        assertEquals("2", next().getStringExtra("hotelStar"));
        f.onRefresh(null);
        Ui.until("the pull-down's 4-star hotels", () -> rows(rv).stream().anyMatch(r -> r.contains("改名酒店4星")));
    }

    @Test
    public void hotelTabDatesKeywordTilesCityAndRelocate() {
        // One hotel is enough, since this test checks the header state and what the tab's tiles
        // and buttons start.
        String city = hotels(1);
        CacheUtils.writeFile("codeGps", city);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(m, R.id.btn_navi_hotel);
        HotelFragment f = frag(m, HotelFragment.class);
        View v = f.getView();
        // Before any choice the check-in date is tomorrow, shown as month and day and cached as
        // yyyy-MM-dd, with one night cached.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals((tomorrow.get(Calendar.MONTH) + 1) + "月" + tomorrow.get(Calendar.DAY_OF_MONTH) + "日", text(v, R.id.tvStart));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()), CacheUtils.readFile("startData"));
        assertEquals("1晚", CacheUtils.readFile("wanNight"));

        drain();
        Ui.click(m, R.id.rlTime);
        assertOpens(CalendarActivity.class, next());
        // A result with request 1 and result 2 carrying dates acts as the calendar's choice. The
        // tab shows the night count and the weekday of 2030-01-10, a Thursday, and caches the
        // check-out date.
        f.onActivityResult(1, 2, new Intent().putExtra("start", "1月10日").putExtra("end", "1月12日")
                .putExtra("checkinDate", "2030-01-10").putExtra("checkoutDate", "2030-01-12").putExtra("wan", "2晚"));
        assertEquals("共2晚", text(v, R.id.tvWan));
        assertEquals("周四", text(v, R.id.tvWeekStart));
        assertEquals("2030-01-12", CacheUtils.readFile("endData"));

        f.onActivityResult(1, 4, new Intent().putExtra("search", "外滩"));  // the keyword search's answer (HotelJobsTest f9)
        // The keyword shows the clear button and travels with the city code and the tile's star to
        // the hotel list; this tile sends star "5" with isStar set.
        assertEquals(View.VISIBLE, v.findViewById(R.id.rlDelete).getVisibility());
        Ui.click(m, R.id.rlXin);
        Intent in = next();
        assertOpens(NavHotelActivity.class, in);
        assertEquals(city, in.getStringExtra("code"));
        assertEquals("外滩", in.getStringExtra("hotelName"));
        assertEquals("5", in.getStringExtra("hotelStar"));
        assertTrue(in.getBooleanExtra("isStar", false));
        // Clearing restores the placeholder hint and hides the clear button.
        Ui.click(m, R.id.rlDelete);
        assertEquals("关键字/品牌/酒店", text(v, R.id.tvKey));
        assertEquals(View.GONE, v.findViewById(R.id.rlDelete).getVisibility());

        // The city line opens the city picker with type "1" and the current code preselected.
        Ui.click(m, R.id.tvCity);
        in = next();
        assertOpens(CityEtcActivity.class, in);
        assertEquals("1", in.getStringExtra("type"));
        assertEquals(city, in.getStringExtra("selectCode"));

        Ui.click(m, R.id.rlDing);  // no location permission yet
        assertTrue(ShadowDialog.getLatestDialog() instanceof GpsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- B4 ----

    @Test
    public void restaurantTabPagesTheCityACityChangeStartsAtPageOneAndCategoriesOpenTheSearch() {
        // Twelve restaurants give pages of 10 and 2. This tab reads its city from the static
        // codeRes and cityRes, not from the codeGps cache the hotel tab uses.
        String city = restaurants(12), other = restaurants(2);
        com.talnora.jiangbei.app.Application.codeRes = city;
        com.talnora.jiangbei.app.Application.cityRes = "测试市";
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(m, R.id.btn_navi_restaurant);
        RestaurantFragment f = frag(m, RestaurantFragment.class);
        RecyclerView rv = f.getView().findViewById(R.id.rcvRestaurant);
        Ui.until("page 1", () -> rv.getAdapter().getItemCount() == 10);
        assertEquals("测试市", text(f.getView(), R.id.tvCity));
        f.onLoadMore(null);
        Ui.until("page 2 appended", () -> rv.getAdapter().getItemCount() == 12);

        // Request 2 with result 3 acts as this tab's city choice: it must update codeRes and list
        // that city's first page.
        f.onActivityResult(2, 3, new Intent().putExtra("city", "测试二市").putExtra("code", other));
        Ui.until("the other city's first page", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals(other, com.talnora.jiangbei.app.Application.codeRes);
        JsonObject first = store.where("restaurants", "cityCode", other).get(0);
        String row = rows(rv).get(0);
        // A row must show the product and restaurant names, the original price after ￥ and
        // foodPrice as the guest price; for the first seeded row these are 98.5 and 128.0.
        assertTrue(row, row.contains(first.get("productName").getAsString()) && row.contains(first.get("foodName").getAsString())
                && row.contains("￥" + first.get("foodPriceOriginal").getAsDouble()) && row.contains("非会员" + first.get("foodPrice").getAsDouble() + "元"));
        drain();
        rv.getChildAt(0).performClick();
        Intent in = next();
        assertOpens(RestaurantActivity.class, in);
        assertEquals(first.get("foodID").getAsInt(), in.getIntExtra("foodID", -1));

        // The category tile opens the search for food type "2" with typeId 2.
        Ui.click(m, R.id.rlXia);
        in = next();
        assertOpens(SearchRestaurantActivity.class, in);
        assertEquals("2", in.getStringExtra("foodType"));
        assertEquals(2, in.getIntExtra("typeId", 0));

        // A type-1 row is renamed, so it can appear after the pull-down only if the list is not
        // narrowed to the tile's type 2.
        synchronized (store) {
            first.addProperty("productName", "改名套餐");  // food type 1
        }
        f.onRefresh(null);  // after a tile, a pull-down and a city change list every type
        Ui.until("the pull-down's list", () -> rows(rv).stream().anyMatch(r -> r.contains("改名套餐")));
        // Switching back to the first city must again start at a first page of 10.
        f.onActivityResult(2, 3, new Intent().putExtra("city", "测试市").putExtra("code", city));
        Ui.until("the city's first page", () -> rv.getAdapter().getItemCount() == 10);
    }

    // ---- B5 ----

    @Test
    public void myTabShowsTheMemberAndItsEntriesOpenTheirScreens() {
        // A level-"1" member logged in through the app, so the My tab opens as a fragment instead
        // of starting login.
        JsonObject member = login("1", "普通会员", "");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        drain();
        Ui.click(m, R.id.btn_navi_my);
        MyFragment f = frag(m, MyFragment.class);
        assertNotNull("My opens while logged in", f);
        View v = f.getView();
        Ui.until("the member", () -> "小王".equals(text(v, R.id.tv_card_name)));
        assertEquals("普通会员", text(v, R.id.tv_jf));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ivVip).getVisibility());

        // Each entry's view id is paired with the screen its click must start; next skips start
        // requests that name no component.
        Object[][] entries = {{R.id.rlOrder, V2OrderListActivity.class}, {R.id.rlQuan, DiscountActivity.class},
                {R.id.rlSet, SettingActivity.class}, {R.id.ivVip, CardOpenActivity.class}};
        for (Object[] e : entries) {
            Ui.click(m, (Integer) e[0]);
            assertOpens((Class<?>) e[1], next());
        }

        // Raising the stored level to "2" and resuming must hide the card badge.
        synchronized (store) {
            member.addProperty("memberLevel", "2");  // the card was bought meanwhile
        }
        c.pause().resume();
        Ui.until("the badge to go", () -> v.findViewById(R.id.ivVip).getVisibility() == View.GONE);
    }

    @Test
    public void myTabShowsAMemberWhoseLevelIsUnset() {
        // The memberLevel field is removed outright; the tab must still show the level name and
        // the nickname.
        JsonObject member = login("1", "普通会员", "");
        synchronized (store) {
            member.remove("memberLevel");  // no level stored: the member info leaves it out
        }
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(m, R.id.btn_navi_my);
        View v = frag(m, MyFragment.class).getView();
        Ui.until("the member", () -> "普通会员".equals(text(v, R.id.tv_jf)));
        Ui.settle(200);
        assertEquals("小王", text(v, R.id.tv_card_name));
    }

    // ---- B6 ----

    @Test
    public void bannerDetailShowsItsGoodsAndEachRowOpensItsItemWithTheRightIdType() {
        // Four hotels give one each of 5, 4, 3 and 2 stars; three restaurants give food types 1, 2
        // and 3.
        hotels(4);
        restaurants(3);
        // Banner B101 must list up to three 5-star hotels followed by two goods rows, so the row
        // count is min(3, 5-star hotels) + 2. The first row is the store's first 5-star hotel and
        // the last row is a goods item.
        BannerDetailActivity a = (BannerDetailActivity) Ui.start(new Intent(app, BannerDetailActivity.class).putExtra("bannerID", "B101"));
        RecyclerView rv = a.findViewById(R.id.rcvBanner);
        Ui.until("the banner's goods", () -> rv.getAdapter().getItemCount() > 0);
        assertTrue(Ui.visibleText(a.findViewById(R.id.title_bar)).contains("五星酒店会员价"));
        JsonObject hotel = store.where("hotels", "hotelStar", "5").get(0);
        List<String> rows = rows(rv);
        assertTrue(rows.get(0).contains(hotel.get("hotelName").getAsString()));
        assertEquals(Math.min(3, store.where("hotels", "hotelStar", "5").size()) + 2, rows.size());
        drain();
        rv.getChildAt(0).performClick();
        Intent in = next();
        assertOpens(HotelActivity.class, in);
        assertEquals(hotel.get("hotelID").getAsInt(), in.getIntExtra("hotelID", 0));
        assertTrue(rows.get(rows.size() - 1).contains("便携咖啡机"));
        // The last row opens the goods detail. Night count stays at "1晚", and a guest sees the
        // guest price.
        rv.getChildAt(rows.size() - 1).performClick();
        in = next();
        assertOpens(GoodsDetailActivity.class, in);
        assertEquals("G3002", in.getStringExtra("goodsNo"));
        assertEquals("1晚", CacheUtils.readFile("wanNight"));
        Activity detail = Ui.start(in);  // never logged in
        Ui.until("the goods", () -> "￥369元".equals(text(detail.getWindow().getDecorView(), R.id.tvRealMoney)));

        // Banner B102 must lead with the store's first food-type-1 restaurant, and its row opens
        // that restaurant by foodID.
        BannerDetailActivity b = (BannerDetailActivity) Ui.start(new Intent(app, BannerDetailActivity.class).putExtra("bannerID", "B102"));
        RecyclerView rv2 = b.findViewById(R.id.rcvBanner);
        Ui.until("the food goods", () -> rv2.getAdapter().getItemCount() > 0);
        JsonObject food = store.where("restaurants", "foodType", "1").get(0);
        assertTrue(rows(rv2).get(0).contains(food.get("productName").getAsString()));
        rv2.getChildAt(0).performClick();
        in = next();
        assertOpens(RestaurantActivity.class, in);
        assertEquals(food.get("foodID").getAsInt(), in.getIntExtra("foodID", -1));

        Ui.start(new Intent(app, BannerDetailActivity.class).putExtra("bannerID", "B999"));
        Ui.until("the error toast", () -> "活动不存在或已结束".equals(Ui.lastToast()));
    }

    // ---- helpers ----

    /** Adds n hotels (stars 5, 4, 3, 2 in turn) in a city of their own; returns its code. */
    private String hotels(int n) {
        // store.nextNo gives a new code on each call, so each batch has a city of its own. With
        // n=6 the stars run 5, 4, 3, 2, 5, 4 and the prices 300 to 305.
        String city = store.nextNo("T");
        for (int i = 0; i < n; i++) {
            int id = ++lastId;
            String star = String.valueOf(5 - i % 4);
            add("hotels", row("hotelID", id, "hotelName", "测试酒店" + star + "星" + id, "hotelAddress", "测试路" + id + "号",
                    "hotelImage", "", "hotelStar", star, "cityCode", city, "price", 300 + i, "marketPrice", 400 + i,
                    "latitude", 31.2, "longitude", 121.4));
        }
        return city;
    }

    /** Adds n restaurants (food types 1, 2, 3 in turn) in a city of their own; returns its code. */
    private String restaurants(int n) {
        // Food types run 1, 2, 3, 1 and so on; for i=0 foodPrice is 128.0 and foodPriceOriginal
        // 98.5.
        String city = store.nextNo("T");
        for (int i = 0; i < n; i++) {
            int id = ++lastId;
            add("restaurants", row("foodID", id, "foodName", "测试餐厅" + id, "productName", "双人套餐" + id, "foodAddress", "美食街" + id + "号",
                    "foodImage", "", "foodType", String.valueOf(1 + i % 3), "cityCode", city, "foodPrice", 128.0 + i,
                    "foodPriceOriginal", 98.5 + i, "latitude", 31.2, "longitude", 121.4));
        }
        return city;
    }

    /** A member of the given level, logged in through the app's login screen. */
    private JsonObject login(String level, String levelName, String expire) {
        // The member row is stored under a fresh number and phone before Session.login signs in
        // with that phone. Tests edit the returned object under the store lock and expect the app
        // to see the change.
        String phone = Session.newPhone();
        add("members", row("memberNo", store.nextNo("M"), "phone", phone, "nickname", "小王", "headImgUrl", "", "memberLevel", level,
                "memberLevelName", levelName, "membershipExpireDate", expire, "creditScore", "60", "integralValue", "0"));
        Session.login(phone);
        return Session.member();
    }

    /** The host's last known GPS position, as the location stand-in reads it. */
    private void fix(double lat, double lon) {
        // Turns the GPS provider on and sets its last known location, stamped with the current
        // time.
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    private void add(String table, JsonObject r) {
        // Writes take the store's monitor, the same lock every other store access in these tests
        // holds.
        synchronized (store) {
            store.table(table).add(r);
        }
    }

    /**
     * Keys and values alternate; Number values are added as numbers, and any other value is cast
     * to String.
     */
    private static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else o.addProperty((String) kv[i], (String) kv[i + 1]);
        }
        return o;
    }

    /**
     * Finds a row by one field and returns another field of it as a string.
     */
    private String field(String table, String key, String value, String field) {
        return store.find(table, key, value).get(field).getAsString();
    }

    /** The name of the city's row with the lowest id. */
    private String firstName(String table, String city, String id, String name) {
        JsonObject best = null;
        // Keeps the row with the lowest int id; the city must hold at least one row, since best is
        // read afterwards.
        for (JsonObject r : store.where(table, "cityCode", city)) if (best == null || r.get(id).getAsInt() < best.get(id).getAsInt()) best = r;
        return best.get(name).getAsString();
    }

    private static <F extends Fragment> F frag(MainActivity m, Class<F> c) {
        // Returns the first fragment of that class the manager holds, or null when it was never
        // added, as with MyFragment for a guest.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    private static void assertShown(MainActivity m, Class<? extends Fragment> c) {
        Fragment f = frag(m, c);
        // A tab left behind stays added but hidden, so being shown means present, added and not
        // hidden.
        assertTrue(c.getSimpleName() + " shown", f != null && f.isAdded() && !f.isHidden());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void layout(View v) {
        // A 1080-wide layout of up to 1920 in height, so the pager creates its page children for
        // the clicks.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** The text of each row the list shows, laid out at full height. */
    private static List<String> rows(RecyclerView rv) {
        // An unspecified height lets the list lay out every item, not just a screenful. Newlines
        // become spaces so contains checks can span a row's lines.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(Ui.visibleText(rv.getChildAt(i)).replace('\n', ' '));
        return out;
    }

    private void drain() {
        // Pops start requests until none are left, so the next read sees only what comes after.
        while (Ui.nextStarted(app) != null) {
        }
    }

    /** The next app screen asked for (requests that name no screen, like the permission dialog, are passed over). */
    private Intent next() {
        Intent in;
        // Requests without a component are skipped, and an empty queue fails the test rather than
        // returning null.
        do {
            in = Ui.nextStarted(app);
        } while (in != null && in.getComponent() == null);
        assertNotNull("a screen was started", in);
        return in;
    }

    private static void assertOpens(Class<?> screen, Intent in) {
        // Compares class names; next has already made sure the Intent names a component.
        assertEquals(screen.getName(), in.getComponent().getClassName());
    }
}
