/*
 * Covers app start-up and the app's link to the test backend. Each test starts the backend first.
 * The splash tests build SplashActivity with Robolectric, follow the screen it asks for and check
 * what it caches. The last test compares ApiConstants.URL_BASE with the backend's port and waits
 * for the main screen's first request to arrive.
 */
package com.talnora.jiangbei.start;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.splash.SplashActivity;
import com.talnora.jiangbei.function.start_up.activity.StartActivity;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A1 first and later launch, A2 the app reaching the backend stand-in through its base-URL setting. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private Application app;

    @Before
    public void setUp() {
        // Starting the backend sets the base-URL system property, which must happen before
        // ApiConstants is first read.
        TestBackend.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstLaunchShowsTheIntroThenSkipOpensMainAndLaterLaunchesGoStraightToMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity intro = Ui.follow(app);
        assertTrue(intro instanceof StartActivity);
        // By now the splash has cached a device id, a network flag of "1" and a positive screen
        // height.
        assertNotNull(CacheUtils.readFile("DeviceID"));
        assertEquals("1", CacheUtils.readFile("network"));
        assertTrue(Integer.parseInt(CacheUtils.readFile("screenHeight")) > 0);

        Ui.click(intro, R.id.tvSkip);
        assertTrue(Ui.follow(app) instanceof MainActivity);
        assertTrue(intro.isFinishing());

        // The cache from the first launch is still there within this test, so this launch goes
        // straight to MainActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Ui.follow(app) instanceof MainActivity);
    }

    @Test
    public void nextShowsOnlyOnTheLastIntroPageAndOpensMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity intro = Ui.follow(app);
        View next = intro.findViewById(R.id.bt_next);
        // The next button is hidden on the first page; page index 2 is the last intro page.
        assertTrue(next.getVisibility() != View.VISIBLE);
        ((ViewPager) intro.findViewById(R.id.in_viewpager)).setCurrentItem(2);
        Ui.settle(100);
        assertEquals(View.VISIBLE, next.getVisibility());
        Ui.click(intro, R.id.bt_next);
        assertTrue(Ui.follow(app) instanceof MainActivity);
    }

    @Test
    public void backOnTheSplashOpensNoNextScreen() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Three seconds of looper time lets any delayed hand-off the splash queued run; after
        // back, none may start a screen.
        Ui.settle(3000);
        assertNull(Ui.nextStarted(app));
    }

    @Test
    public void theAppReachesTheStandInThroughItsBaseUrlSetting() {
        assertEquals("http://127.0.0.1:" + TestBackend.server().port() + "/", ApiConstants.URL_BASE);
        // Counts the requests served so far, so only calls made by the new MainActivity can
        // satisfy the wait.
        int before = TestBackend.server().served.size();
        Robolectric.buildActivity(MainActivity.class).setup();
        Ui.until("the main screen's first call to reach the stand-in", () -> TestBackend.server().served.size() > before);
    }
}
