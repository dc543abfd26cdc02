/*
 * Checks the daily check-in screen through the position of its figure view, the background
 * resource the screen uses, the reward dialog and the toasts. The activity is kept in a field so
 * the figure and background helpers read the screen opened last. Expected positions are given in
 * dp and converted to pixels before they are compared.
 */
package com.talnora.jiangbei.mall;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.sign_in.view.activity.SignInActivity;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G12 daily check-in: the figure walks one day on, the reward shows, one check-in a day, a guest is asked to log in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Activity screen;

    @Before
    public void setUp() {
        TestBackend.server();
    }

    private View figure() {
        return screen.findViewById(R.id.rl_sign_thing);
    }

    /** Opens the screen and waits until the figure stands at the point of the given day (dp). */
    private void open(float xDp, float yDp) {
        screen = Ui.open(SignInActivity.class);
        standsAt(xDp, yDp);
    }

    private void standsAt(float xDp, float yDp) {
        // densityDpi / 160 gives pixels per dp; at 240 dpi that is 1.5, so 120 dp is expected at
        // 180 px. The target is truncated to int and must lie within one pixel of the translation
        // on both axes.
        float px = screen.getResources().getDisplayMetrics().densityDpi / 160f;
        Ui.until("the figure at (" + xDp + "," + yDp + ")", () -> Math.abs(figure().getTranslationX() - (int) (xDp * px)) < 1
                && Math.abs(figure().getTranslationY() - (int) (yDp * px)) < 1);
    }

    private int background() {
        // The drawable is identified by the resource id its shadow was created from.
        return shadowOf(screen.findViewById(R.id.rl_sign_bg).getBackground()).getCreatedFromResId();
    }

    @Test
    public void checkingInMovesTheFigureOnADayShowsTheRewardAndASecondCheckInTheSameDayIsRefused() {
        JsonObject member = Mall.login(0);
        open(0, 0);
        // Day 0 starts at the origin with sign_0.
        assertEquals(R.drawable.sign_0, background());
        figure().performClick();
        Dialog reward = Mall.dialog();
        // One check-in moves the figure 120 dp along x, switches the background to sign_1 and
        // gives 5 points, read from the member row: 0 + 5 = 5.
        assertTrue(Ui.text(reward), Ui.text(reward).contains("连续签到1天，获得5积分"));
        standsAt(120, 0);
        Ui.until("the day-1 background", () -> background() == R.drawable.sign_1);
        assertEquals("5", Mall.points(member));
        reward.dismiss();

        figure().performClick();
        Ui.until("the refusal", () -> "今天已经签到过了，明天再来吧".equals(Ui.lastToast()));
        // The refused second check-in leaves the points at 5.
        assertEquals("5", Mall.points(member));
    }

    @Test
    public void aGuestWhoChecksInIsAskedToLogIn() {
        Mall.login(0);
        // Clearing the cached member number and login flag after a real login makes the app see a
        // guest while the backend still holds the member.
        CacheUtils.writeFile("memberNo", "");
        CacheUtils.writeFile("isLogin", "false");
        screen = Ui.open(SignInActivity.class);
        Ui.settle(300);
        figure().performClick();
        Ui.until("the login prompt", () -> "登录已失效，请重新登录".equals(Ui.lastToast()));
    }
}
