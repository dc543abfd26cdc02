package com.talnora.jiangbei.card;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.support.Session;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** Test kit of the card area: members of a card level, fresh voucher codes, screens and taps on what the user sees. */
final class Cards {
    private static final AtomicInteger SEQ = new AtomicInteger();
    static final String[] NAMES = {"", "", "金卡会员", "铂金会员", "钻石会员"};

    private Cards() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new member logged in through the app; not a card member (level "1"). */
    static String login() {
        TestBackend.server();
        String no = Session.login();
        while (Ui.nextStarted(app()) != null) {
            // screens the login asked for before this test's own steps
        }
        return no;
    }

    /** Makes the logged-in member hold the card of that level with the chosen benefits (as a paid order leaves it). */
    static void holdCard(int level, String... interests) {
        JsonObject m = Session.member();
        synchronized (TestBackend.store()) {
            m.addProperty("memberLevel", String.valueOf(level));
            m.addProperty("memberLevelName", NAMES[level]);
            m.addProperty("membershipExpireDate", "2099-01-01 00:00:00");
            TestBackend.store().table("memberInterests").removeIf(r -> r.get("memberNo").getAsString().equals(m.get("memberNo").getAsString()));
            for (String id : interests) {
                JsonObject r = new JsonObject();
                r.addProperty("memberNo", m.get("memberNo").getAsString());
                r.addProperty("interestsNo", id);
                TestBackend.store().table("memberInterests").add(r);
            }
        }
        CacheUtils.writeFile("memberLevel", String.valueOf(level));
        CacheUtils.writeFile("memberLevelName", NAMES[level]);
    }

    /** A new single-use code: kind "member" (30 days of gold) or "coupon" (a 20 yuan coupon valid 30 days). */
    static String voucher(String kind) {
        String code = "T" + kind.toUpperCase() + System.nanoTime() % 100000000 + SEQ.incrementAndGet();
        JsonObject v = new JsonObject();
        v.addProperty("couponNo", code);
        v.addProperty("kind", kind);
        v.addProperty("name", kind.equals("member") ? "金卡会员30天兑换券" : "满100减20元券");
        v.addProperty("couponType", "2");
        v.addProperty("value", "20");
        v.addProperty("days", "30");
        v.addProperty("used", "0");
        synchronized (TestBackend.store()) {
            TestBackend.store().table("vouchers").add(v);
        }
        return code;
    }

    static String memberField(String field) {
        synchronized (TestBackend.store()) {
            return Session.member().get(field).getAsString();
        }
    }

    /** Waits until the screen shows the text, scrolling its lists as a user looking for it would. */
    static void shows(Activity a, String text) {
        Ui.until("'" + text + "' on " + a.getClass().getSimpleName(), () -> Ui.text(a).contains(text) || scroll(a.getWindow().getDecorView()));
    }

    /** Scrolls each list under the view on by a few rows, or back to its top at the end; false, to go on waiting. */
    private static boolean scroll(View v) {
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            if (list.canScrollVertically(1)) list.scrollBy(0, 120);
            else list.scrollToPosition(0);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
        }
        return false;
    }

    /** Taps the visible text (waits for it, scrolling the lists). */
    static void tap(Activity a, String text) {
        shows(a, text);
        Ui.tap(a, text);
    }

    /** Taps the icon of the grid entry with that title. */
    static void icon(Activity a, String title) {
        shows(a, title);
        ((View) Ui.find(a.getWindow().getDecorView(), title).getParent()).findViewById(R.id.iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the value into the field. */
    static void type(Activity a, int field, String value) {
        ((TextView) a.findViewById(field)).setText(value);
    }

    /** The next screen the app opens, started as the system would. */
    static Activity next() {
        return Ui.follow(app());
    }
}
