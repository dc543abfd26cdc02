package com.talnora.jiangbei.support;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.login.activity.LoginActivity;

import org.robolectric.Robolectric;

import backend.AccountRoutes;

/**
 * A logged-in member for tests: logs a phone in through the app's own LoginActivity (types the phone, asks for the
 * SMS code, reads it from the stand-in's SMS gateway, types it, ticks the agreement, taps 登录), so the app's cache
 * holds the profile and token the server gave. Call TestBackend.server() first.
 */
public final class Session {
    private static long next = 30000000L + (long) (Math.random() * 60000000L);

    private Session() {
    }

    /** A mobile number that no member and no SMS code of the stand-in uses yet. */
    public static synchronized String newPhone() {
        while (true) {
            String phone = "137" + String.format("%08d", next++ % 100000000L);
            synchronized (TestBackend.store()) {
                if (TestBackend.store().find("members", "phone", phone) == null
                        && TestBackend.store().find("smsCodes", "mobile", phone) == null) return phone;
            }
        }
    }

    /** Logs a new phone in (a new member); returns its memberNo. */
    public static String login() {
        return login(newPhone());
    }

    /** Logs the phone in through LoginActivity; returns the memberNo the app cached. */
    public static String login(String phone) {
        CacheUtils.writeFile("network", "1"); // what the splash screen leaves in the cache
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.settle(50);
        ((EditText) a.findViewById(R.id.et_login_phone)).setText(phone);
        Ui.click(a, R.id.txt_login_code);
        TextView codeButton = a.findViewById(R.id.txt_login_code);
        Ui.until("the SMS code to be sent", () -> codeButton.getText().toString().endsWith("秒"));
        ((EditText) a.findViewById(R.id.et_login_code)).setText(AccountRoutes.lastSmsCode(TestBackend.store(), phone));
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        Ui.click(a, R.id.btn_login);
        Ui.until("the login screen to close", a::isFinishing);
        return CacheUtils.readFile("memberNo");
    }

    /** The stand-in's row of the member the app has cached as logged in (null if none). */
    public static JsonObject member() {
        synchronized (TestBackend.store()) {
            return TestBackend.store().memberByNo(CacheUtils.readFile("memberNo"));
        }
    }
}
