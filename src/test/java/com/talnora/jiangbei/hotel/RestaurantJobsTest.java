package com.talnora.jiangbei.hotel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.restaurant.activity.FillRestaurantActivity;
import com.talnora.jiangbei.function.restaurant.activity.OrderRestaurantActivity;
import com.talnora.jiangbei.function.restaurant.activity.RestaurantActivity;
import com.talnora.jiangbei.function.restaurant.activity.SearchRestaurantActivity;
import com.talnora.jiangbei.support.Session;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.AccountRoutes;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F11-F14: restaurant detail with its packages, the order form, the order detail with vouchers, search with suggestions. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantJobsTest {
    private Application app;

    @Before
    public void setUp() {
        TestBackend.server();
        app = RuntimeEnvironment.getApplication();
        // The restaurant screens read this static city code, and shanghai filters on the same
        // code, so both sides agree on which rows are expected.
        com.talnora.jiangbei.app.Application.codeRes = "310100";
    }

    private static List<JsonObject> shanghai(String foodType) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (TestBackend.store()) {
            for (JsonObject f : TestBackend.store().where("restaurants", "cityCode", "310100")) {
                if (foodType == null || foodType.equals(Store.text(f, "foodType"))) out.add(f.deepCopy());
            }
        }
        return out;
    }

    /**
     * The i-th package of a restaurant's foodList array; Gson's JsonArray.get throws if the row
     * has fewer than i+1 packages.
     */
    private static JsonObject sku(JsonObject food, int i) {
        return food.getAsJsonArray("foodList").get(i).getAsJsonObject();
    }

    @Test
    public void f11f12f13_aPackageOrderedFromTheRestaurantTabReachesTheCashierAndItsDetailShowsOneVoucherAPortion() {
        Hotels.member();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main, R.id.btn_navi_restaurant);
        JsonObject food = shanghai(null).get(0);
        Ui.shows(main, Store.text(food, "productName"));
        while (Ui.nextStarted(app) != null) ;
        // Start requests recorded before this tap were drained just above, so the follow that
        // comes next reaches the detail this tap opens.
        Ui.tap(main, Store.text(food, "productName"));
        Activity detail = Ui.follow(app);
        assertTrue(detail instanceof RestaurantActivity);
        JsonObject sku = sku(food, 0);
        Ui.shows(detail, Store.text(sku, "skuName"));
        assertTrue(Ui.text(detail).contains(Store.text(food, "foodName")));
        assertTrue(Ui.text(detail).contains("￥" + sku.get("skuPriceOriginal").getAsDouble()));
        TestBackend.whileDown(() -> {  // no network: the detail says so
            Ui.start(detail.getIntent());
            Ui.toast("网络请求失败，请稍后重试");
        });

        // One plus on the first package row shows 2, and its order button carries that count into
        // the form, whose total starts at price*2; one more plus gives price*3. For a price of
        // 98.5 the form shows "￥197.0" and then "￥295.5", since Java joins the double as is.
        View row = ((RecyclerView) detail.findViewById(R.id.rcvRes)).getChildAt(0);
        row.findViewById(R.id.ivJia).performClick();
        assertEquals("2", ((TextView) row.findViewById(R.id.tvNum)).getText().toString());
        row.findViewById(R.id.tvOrder).performClick();
        Activity form = Ui.follow(app);
        assertTrue(form instanceof FillRestaurantActivity);
        double price = sku.get("skuPriceOriginal").getAsDouble();
        assertEquals("￥" + price * 2, ((TextView) form.findViewById(R.id.tvMoney)).getText().toString());
        Ui.click(form, R.id.ivJia);
        assertEquals("￥" + price * 3, ((TextView) form.findViewById(R.id.tvMoney)).getText().toString());

        // The first attempt is made before the name is filled, to check the form's required-field
        // toast.
        Ui.click(form, R.id.rlOrder);
        assertEquals("请填写预定人", Ui.lastToast());
        ((EditText) form.findViewById(R.id.etName)).setText("孙七");
        ((EditText) form.findViewById(R.id.etPhone)).setText("13500135000");
        TestBackend.whileDown(() -> {  // no network: ordering says so
            Ui.click(form, R.id.rlOrder);
            Ui.toast("网络请求失败，请稍后重试");
        });
        Ui.click(form, R.id.rlOrder);
        Activity cashier = Ui.follow(app);
        assertTrue(cashier instanceof CashierNewActivity);
        // The 0.001 delta absorbs floating-point rounding of price*3 in both the Intent extra and
        // the stored order.
        assertEquals(price * 3, cashier.getIntent().getDoubleExtra("CashierCount", 0), 0.001);
        String orderNo = cashier.getIntent().getStringExtra("orderNo");
        // A deep copy taken now; its codeList is read below to know which voucher codes the detail
        // must show.
        JsonObject order = Hotels.order(orderNo);
        assertEquals(price * 3, order.get("paymentAmount").getAsDouble(), 0.001);

        TestBackend.whileDown(() -> {  // no network: the order detail says so
            Ui.open(OrderRestaurantActivity.class, "orderNo", orderNo, "status", "3");
            Ui.toast("网络请求失败，请稍后重试");
        });
        // Opened straight by Intent with status "3", while the cashier stays open for the payment
        // at the end.
        Activity mine = Ui.open(OrderRestaurantActivity.class, "orderNo", orderNo, "status", "3");
        Ui.shows(mine, "3份");
        String shown = Ui.text(mine);
        // Three codes because three portions were ordered; each must be followed on the next line
        // by its unused state.
        for (int i = 0; i < 3; i++) {
            String code = Store.text(order.getAsJsonArray("codeList").get(i).getAsJsonObject(), "orderCode");
            assertTrue(shown, shown.contains(code + "\n未使用"));
        }
        assertTrue(shown.contains(Store.text(sku, "skuName")) && shown.contains("孙七"));
        TextView payTime = mine.findViewById(R.id.tvPayTime);
        // The order is still unpaid, so the detail counts down its pay window; only the minute
        // part is checked, so the test passes whatever the seconds read.
        Ui.until("the payment countdown", () -> payTime.getText().toString().startsWith("剩余支付时间：29:"));
        // The cashier left open from the form pays the order, and the detail reached through my
        // orders must show it paid.
        Ui.shows(Hotels.payAndOpenDetail(cashier), "已支付");
    }

    /** With no phone bound, the form's bind dialog opens the bind screen: backing out orders nothing, binding orders. */
    @Test
    public void f12_anOrderWithoutAPhoneWaitsForTheBind() {
        Hotels.member();
        synchronized (TestBackend.store()) {
            Session.member().addProperty("phone", "");
        }
        CacheUtils.writeFile("phone", "");
        JsonObject food = shanghai(null).get(0);
        JsonObject sku = sku(food, 0);
        Activity form = Ui.open(FillRestaurantActivity.class, "skuPrice", sku.get("skuPriceOriginal").getAsDouble(),
                "skuID", sku.get("skuID").getAsInt(), "name", Store.text(sku, "skuName"), "foodID", food.get("foodID").getAsInt());
        ((EditText) form.findViewById(R.id.etName)).setText("孙七");
        ((EditText) form.findViewById(R.id.etPhone)).setText("13500135000");
        Ui.click(form, R.id.rlOrder);
        // Confirming the bind dialog starts the bind screen for a result; that Intent is captured
        // before the start queue is drained.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        Intent toBind = shadowOf(form).getNextStartedActivityForResult().intent;
        while (Ui.nextStarted(app) != null) ;
        // Feeding back a cancel must start nothing, which the settle followed by a null
        // nextStarted verifies.
        shadowOf(form).receiveResult(toBind, Activity.RESULT_CANCELED, null);
        Ui.settle(500);
        assertNull(Ui.nextStarted(app));

        Activity bind = Ui.start(toBind);
        String phone = Session.newPhone();
        ((EditText) bind.findViewById(R.id.et_phone_code)).setText(phone);
        Ui.click(bind, R.id.tv_send_code);
        Ui.until("the code to be sent", () -> AccountRoutes.lastSmsCode(TestBackend.store(), phone) != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(AccountRoutes.lastSmsCode(TestBackend.store(), phone));
        Ui.click(bind, R.id.tv_phone_code);
        Ui.until("the bind screen to close", bind::isFinishing);
        // The finished bind screen's result goes back to the form, which must then place the order
        // and open the cashier.
        Hotels.returnResult(form, toBind, bind);
        assertTrue(Ui.follow(app) instanceof CashierNewActivity);
    }

    @Test
    public void f14_searchListsTheCategoryAndSuggestsNamesWhoseChoiceLoadsTheMatchingRestaurants() {
        TestBackend.whileDown(() -> {  // no network: the list says so
            Ui.open(SearchRestaurantActivity.class, "foodType", "2", "typeId", 2);
            Ui.toast("网络请求失败，请稍后重试");
        });
        // The list must end up holding exactly as many rows as there are restaurants of foodType
        // "2" in the city.
        Activity search = Ui.open(SearchRestaurantActivity.class, "foodType", "2", "typeId", 2);
        RecyclerView results = search.findViewById(R.id.rcvRestaurant);
        List<JsonObject> teas = shanghai("2");
        Ui.until("the 下午茶 restaurants", () -> results.getAdapter().getItemCount() == teas.size());

        EditText box = search.findViewById(R.id.etSearch);
        TestBackend.whileDown(() -> {  // no network: searching says so
            box.setText("外滩");
            Ui.toast("网络请求失败，请稍后重试");
        });
        // A name that matches no restaurant must bring up the empty-suggestion view.
        box.setText("没有这家");
        Ui.until("no suggestion", () -> search.findViewById(R.id.llNone).getVisibility() == View.VISIBLE);

        // Typing the third and fourth characters of the second category-2 name must suggest that
        // name and not the first type-1 name; choosing it narrows the list to one restaurant. The
        // name must be at least four characters long for substring to work.
        String name = Store.text(teas.get(1), "foodName");
        box.setText(name.substring(2, 4));
        Ui.shows(search, name);
        assertFalse(Ui.text(search).contains(Store.text(shanghai("1").get(0), "foodName")));
        Ui.tap(search, name);
        Ui.until("the chosen restaurant's list", () -> results.getAdapter().getItemCount() == 1);
    }
}
