/*
 * Shows a two-tab order list: a ViewPager pages between the all-orders and waiting-payment
 * fragments, and the matching title above it is highlighted. Both fragments come from their static
 * getInstance accessors, so the pager list and the click handlers work on the same fragment
 * objects. Each fragment is also given its title TextView. Tapping a title checks that fragment's
 * order list to show or hide the empty-data holder, then jumps the pager to that page. Scrolling
 * updates the highlighted title through onPageScrolled.
 */
package com.talnora.jiangbei.function.order_list.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.order_list.view.adapter.ScreenSlidePagerAdapter;
import com.talnora.jiangbei.function.order_list.view.fragment.OrderAllListFragment;
import com.talnora.jiangbei.function.order_list.view.fragment.OrderWaitListFragment;
import com.talnora.jiangbei.utils.Permission;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Set only in initView; allPayStatus and waitPayStatus call notifyDataSetChanged on it, so
     * initView must run before either of them.
     */
    ScreenSlidePagerAdapter mPagerAdapter;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_order_all)
    TextView tvCommoAll;
    /**
     * Ordered to match the pager pages, so index 0 is the all-orders title and index 1 is the
     * waiting-payment title; setTitleLight resets every entry in it.
     */
    TextView[] arrTitle;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    WindowManager.LayoutParams params;
    @BindView(R.id.rl_content_data)
    RelativeLayout holder;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_order_list_layout, null);
    }

    @Override
    public void initView() {
        // Built here rather than at field declaration because the bound TextViews are only
        // assigned once view binding has run.
        arrTitle = new TextView[]{tvCommoAll, tvWaitPay};
        List<Fragment> list = new ArrayList<>();
        list.add(OrderAllListFragment.getInstance());
        list.add(OrderWaitListFragment.getInstance());
        // Each fragment gets a reference to its title view, so the fragment can act on the same
        // TextView the activity highlights.
        OrderAllListFragment.getInstance().setTvCommoAll(tvCommoAll);
        OrderWaitListFragment.getInstance().setTvWaitPay(tvWaitPay);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setList(list);
        mViewPager.setAdapter(mPagerAdapter);
        // The true flag draws pages in reverse order, so the page entering from the right is drawn
        // under the one leaving.
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white), this);
        // Starts on the all-orders page with its title highlighted; this relies on mViewPager and
        // mPagerAdapter already being set by initView.
        allPayStatus();
    }

    @OnClick(R.id.tv_order_all)
    void orderAllOnClick() {
        // Reads the fragment's order_list_all field directly, so that list must be non-null by the
        // time the title is tapped; an empty list shows the holder placeholder.
        if (OrderAllListFragment.getInstance().order_list_all.size() == 0) {
            holder.setVisibility(View.VISIBLE);
        } else {
            holder.setVisibility(View.GONE);
        }
        allPayStatus();
    }

    @OnClick(R.id.tv_wait_pay)
    void waitPayOnClick() {
        // Same check as orderAllOnClick but against order_list_wait, followed by a jump to page 1.
        if (OrderWaitListFragment.getInstance().order_list_wait.size() == 0) {
            holder.setVisibility(View.VISIBLE);
        } else {
            holder.setVisibility(View.GONE);

        }
        waitPayStatus();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void immersionTitleBar() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {
        // position is the index of the page at the left edge during a drag, so the highlight
        // changes as soon as page 1 starts to cover the screen. Only indexes 0 and 1 match a case;
        // any other index leaves the titles as they are.
        switch (position) {
            case 0:
                setTitleLight(tvCommoAll);
                break;
            case 1:
                setTitleLight(tvWaitPay);
                break;
        }
    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Shrinks and fades pages as they leave the centre; position is 0 for the centred page and -1
     * or 1 for a page one full width away.
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Example: for a page 1000 by 1000 px at position 0.1, scaleFactor is 0.9, so
                // vertMargin and horzMargin are both 50.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // Shifts the scaled page back toward the centre so it does not leave a gap; with
                // the numbers above a left-moving page gets translationX 50 - 25 = 25 px.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Maps scale 0.85..1 linearly onto alpha 0.5..1; at scale 0.9 alpha is 0.5 + (0.05
                // / 0.15) * 0.5 ≈ 0.67.
                view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE)
                        / (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    @OnClick(R.id.lin_order_list_back)
    void onBack() {
        finish();
    }

    /**
     * Resets every title to 14sp, tag "0", grey text and a transparent underline, then gives the
     * chosen one 18sp, tag "1", the highlight colour and the yellow line, so exactly one title is
     * marked.
     */
    private void setTitleLight(TextView tv) {
        for (TextView textView : arrTitle) {
            textView.setTextSize(14);
            textView.setTag("0");
            textView.setTextColor(getResources().getColor(R.color.alpha_25_black));
            textView.setBackgroundResource(R.drawable.transparent_line);
        }
        tv.setTextSize(18);
        tv.setTag("1");
        tv.setTextColor(getResources().getColor(R.color.setting_yanzm));
        tv.setBackgroundResource(R.drawable.line_yellow);
    }

    private void waitPayStatus() {
        setTitleLight(tvWaitPay);
        try {
            // Writes ViewPager's mCurItem through reflection before the adapter refresh. Any
            // exception from the lookup or write is only printed, and the setCurrentItem call
            // below still moves to page 1 without animation.
            Field field = mViewPager.getClass().getField("mCurItem");
            field.setAccessible(true);
            field.setInt(mViewPager, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(1, false);
    }

    /**
     * Mirror of waitPayStatus for page 0: highlights the all-orders title, then does the same
     * reflective write, refresh and jump without animation.
     */
    private void allPayStatus() {
        setTitleLight(tvCommoAll);
        try {
            Field field = mViewPager.getClass().getField("mCurItem");
            field.setAccessible(true);
            field.setInt(mViewPager, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
    }
}
