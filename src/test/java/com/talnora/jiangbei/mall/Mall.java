package com.talnora.jiangbei.mall;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonObject;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallActivity;
import com.talnora.jiangbei.support.Session;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Test kit of the mall area: a fresh member, screens by Intent, taps on what the user sees. */
final class Mall {
    private Mall() {
    }

    /**
     * A new member logged in through the app's login screen, holding the given points (set on the stand-in; the points mall
     * home then caches the balance as the app does on every visit).
     */
    static JsonObject login(int points) {
        TestBackend.server();
        Session.login();
        JsonObject member = Session.member();
        if (points > 0) {
            synchronized (TestBackend.store()) {
                member.addProperty("integralValue", String.valueOf(points));
            }
            Activity mall = Ui.open(IntegralMallActivity.class);
            Ui.until("the balance cached", () -> String.valueOf(points).equals(CacheUtils.readFile("integralValue")));
            Ui.shows(mall, "蓝牙耳机");
            mall.finish();
        }
        return member;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen as the system holds it, to pause and resume it (as on returning to it). */
    static <T extends Activity> ActivityController<T> screen(Class<T> screen, String... extras) {
        Intent i = new Intent(app(), screen);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(screen, i).setup();
    }

    /** Swipes the row that shows the text to the left with a finger, until it stands open (its delete button shows). */
    static void swipeOpen(Activity a, String text) {
        View v = Ui.find(a.getWindow().getDecorView(), text);
        while (!(v instanceof SwipeLayout)) v = (View) v.getParent();
        SwipeLayout row = (SwipeLayout) v;
        long t = SystemClock.uptimeMillis();
        float x = row.getWidth() - 10, y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 300, y, 0));
        Ui.until("the row to stand open", () -> row.getOpenStatus() == SwipeLayout.Status.Open);
    }

    /** The dialog showing now (waits for one). */
    static Dialog dialog() {
        Ui.until("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String points(JsonObject member) {
        synchronized (TestBackend.store()) {
            return member.get("integralValue").getAsString();
        }
    }
}
