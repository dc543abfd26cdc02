package com.talnora.jiangbei.support;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talnora.jiangbei.function.hotel.calendar.CalendarList;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a host would: runs the main looper while background work (network, timers) finishes. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper, moving its clock on in small steps, until the condition holds (or fails after 15 s). */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for: " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets background answers arrive for a while, running the main looper. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted(Application app) {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for the app to start one of its own activities and starts it, as the system would (other intents are passed over). */
    public static Activity follow(Application app) {
        final Intent[] next = new Intent[1];
        until("an activity to be started", () -> {
            next[0] = nextStarted(app);
            while (next[0] != null && next[0].getComponent() == null) {
                System.out.println("(host) not an app screen, passed over: " + next[0]);
                next[0] = nextStarted(app);
            }
            return next[0] != null;
        });
        return start(next[0]);
    }

    /** Starts the activity the intent names (created, started, resumed, visible). */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen with extras (strings, ints, booleans, serializables) given as name, value pairs. */
    public static Activity open(Class<? extends Activity> screen, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) {
            String name = (String) extras[k];
            Object v = extras[k + 1];
            if (v instanceof Integer) i.putExtra(name, (Integer) v);
            else if (v instanceof Boolean) i.putExtra(name, (Boolean) v);
            else if (v instanceof String) i.putExtra(name, (String) v);
            else i.putExtra(name, (java.io.Serializable) v);
        }
        return start(i);
    }

    /** The visible text of the screen. */
    public static String text(Activity a) {
        return visibleText(a.getWindow().getDecorView());
    }

    /** The visible text of the dialog. */
    public static String text(Dialog d) {
        return visibleText(d.getWindow().getDecorView());
    }

    /** The text of the view with the given id in the activity (null if there is none). */
    public static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    /** Waits for a toast with the text. */
    public static void toast(String text) {
        until("toast '" + text + "' (last: " + lastToast() + ")", () -> text.equals(lastToast()));
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of every shown TextView (buttons and edit fields included) under the view, one per line. */
    public static String visibleText(View root) {
        StringBuilder b = new StringBuilder();
        collect(root, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) b.append(t.toString().trim()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), b);
        }
    }

    /** Waits until the screen shows the text. */
    public static void shows(Activity a, String text) {
        until("'" + text + "' on " + a.getClass().getSimpleName(), () -> text(a).contains(text));
    }

    /** The first shown TextView under the view whose text is exactly the given one (trimmed), or null. */
    public static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Taps the shown text as a finger on it would: the nearest view around it that takes taps, or its row in a list. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("not shown: '" + text + "'\n" + visibleText(root));
        while (!v.hasOnClickListeners()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                settle(30);
                return;
            }
            if (!(v.getParent() instanceof View)) throw new AssertionError("nothing to tap at '" + text + "'");
            v = (View) v.getParent();
        }
        v.performClick();
        settle(30);
    }

    public static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** The title bar's right-hand action of the screen. */
    public static View titleAction(Activity a) {
        return action(a.findViewById(com.talnora.jiangbei.R.id.title_bar));
    }

    private static View action(View v) {
        if (v.getTag() instanceof TitleBar.Action) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = action(((ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Taps the check-in and check-out days on the calendar (scrolling to them as the user would). */
    public static void pickDays(Activity calendarScreen, String in, String out) {
        CalendarList list = calendarScreen.findViewById(com.talnora.jiangbei.R.id.calendarList);
        for (String date : new String[]{in, out}) {
            RecyclerView rv = (RecyclerView) list.getChildAt(1);
            for (int i = 0; i < 40 && list.findViewWithTag(date) == null; i++) rv.scrollBy(0, 300);
            list.findViewWithTag(date).performClick();
        }
        settle(30);
    }

    /** Clicks the view with the given id in the activity. */
    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent WeChat opens WXPayEntryActivity with when a payment ends. */
    public static Intent wechatPayReturn(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return wechatReturn(WXPayEntryActivity.class, resp);
    }

    /** The intent WeChat opens the app's entry screen with when it answers (what the OpenSDK's handleIntent reads). */
    public static Intent wechatReturn(Class<? extends Activity> entry, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
    }
}
