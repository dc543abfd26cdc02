/*
 * One Robolectric test builds TestActivity and checks several behaviours of the demo screen in
 * sequence: the pager moves one item after 3.1 s of main-looper time, the grid's dot indicator
 * follows a fling, the date sheet writes its stay label and then hides, and the location button
 * shows a city name. The backend from TestBackend is started before the activity is built.
 */
package com.talnora.jiangbei.demo;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.test.TestActivity;
import com.talnora.jiangbei.support.ShadowGeocoderPlaces;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** I1: the demo screen, started by the host (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class DemoScreenTest {

    /**
     * Runs before each test, so TestBackend's server exists before the activity is built and makes
     * its first requests.
     */
    @Before
    public void setUp() {
        TestBackend.server();
    }

    @Test
    public void pagerAdvancesGridPagesAndDateSheetCountsNights() {
        TestActivity t = Robolectric.buildActivity(TestActivity.class).setup().get();
        ViewPager pager = t.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // Only main-looper time moves here, so the pager must go from item 1 to item 2 within 3100
        // ms of that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(2, pager.getCurrentItem());

        // 20 cells at 2 x 4 a page: three dots, the first lit; a fling turns to the next page and lights its dot.
        LinearLayout dots = t.findViewById(R.id.llDot);
        Ui.settle(100);
        // 20 cells at 8 a page gives 2.5 pages, so the indicator needs 3 dots.
        assertEquals(3, dots.getChildCount());
        assertEquals(R.drawable.dot_selected, dot(dots, 0));
        RecyclerView grid = t.findViewById(R.id.rcvTop);
        grid.fling(8000, 0);
        Ui.until("the second page", () -> dot(dots, 1) == R.drawable.dot_selected);
        assertEquals(R.drawable.dot_normal, dot(dots, 0));
        // An offset equal to the grid's width means the fling ended on an exact page boundary, not
        // partway across the second page.
        assertEquals(grid.getWidth(), grid.computeHorizontalScrollOffset());

        // The date sheet: check-in tomorrow, check-out three nights later.
        Ui.click(t, R.id.tvShow);
        assertEquals(View.VISIBLE, t.findViewById(R.id.flBg).getVisibility());
        // Check-in is tomorrow and check-out is three days after it. Calendar.MONTH counts from
        // zero, hence the +1. The label's spacing and its 共3晚 ending must match the screen's text
        // exactly.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        String in = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
        String label = (day.get(Calendar.MONTH) + 1) + " 月 " + day.get(Calendar.DAY_OF_MONTH) + " 日    ————   ";
        day.add(Calendar.DAY_OF_MONTH, 3);
        String out = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
        label += (day.get(Calendar.MONTH) + 1) + " 月 " + day.get(Calendar.DAY_OF_MONTH) + " 日       共3晚";
        Ui.pickDays(t, in, out);
        assertEquals(label, ((TextView) t.findViewById(R.id.tvShow)).getText().toString());
        // The sheet stays visible until 600 ms have passed after the pick, and only then is GONE.
        Ui.settle(600);
        assertEquals(View.GONE, t.findViewById(R.id.flBg).getVisibility());

        // The location button: a fix through the Baidu location stand-in shows the city without its last character.
        shadowOf(t.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // The position is set as the GPS provider's last known location on the shadow
        // LocationManager. ShadowGeocoderPlaces then supplies 上海市, which the button must show as
        // 上海.
        shadowOf((LocationManager) t.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ShadowGeocoderPlaces.place("上海市", "上海市");
        Ui.click(t, R.id.tvPos);
        Ui.until("the located city", () -> "上海".equals(((TextView) t.findViewById(R.id.tvPos)).getText().toString()));
    }

    /**
     * Returns the drawable resource the i-th dot's background was created from, so the test can
     * compare it with R.drawable ids.
     */
    private static int dot(LinearLayout dots, int i) {
        return shadowOf(dots.getChildAt(i).findViewById(R.id.v_dot).getBackground()).getCreatedFromResId();
    }
}
