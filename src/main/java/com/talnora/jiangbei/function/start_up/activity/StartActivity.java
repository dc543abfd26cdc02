/*
 * Runs a three-page intro pager with a dot indicator, then hands off to the main screen. initView
 * builds the pages and swaps in the _mi image set when the cached screen height exceeds 2000.
 * addDots then creates three gray dots with click handlers, and moveDots slides the light dot by
 * one dot-step for each selected page. The next button is visible only on the last page. Both it
 * and the skip text open MainActivity and finish this screen. The step width must be computed
 * after addDots, because it reads the first dot's drawable.
 */
package com.talnora.jiangbei.function.start_up.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.start_up.adapter.ViewPagerAdatper;
import com.talnora.jiangbei.function.start_up.model.StartActivityModel;
import com.talnora.jiangbei.function.start_up.presenter.StartActivityPresenter;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends BaseActivity<StartActivityPresenter, StartActivityModel> {


    /**
     * Pixel distance the light dot moves per page; set once in initView and read by the page
     * listener.
     */
    private int mDistance;

    @BindView(R.id.bt_next)
    Button mBtn_next;
    @BindView(R.id.in_viewpager)
    ViewPager mIn_vp;

    /**
     * The three dots are created in code by addDots, not bound from the layout, so they are null
     * until initView runs.
     */
    private ImageView mOne_dot;
    private ImageView mTwo_dot;
    private ImageView mThree_dot;
    @BindView(R.id.in_ll)
    LinearLayout mIn_ll;

    private List<View> mViewList;


    @BindView(R.id.iv_light_dots)
    ImageView mLight_dots;

    @BindView(R.id.tvSkip)
    TextView tvSkip;

    @Override
    public void showProgress() {


    }

    @Override
    public void hideProgress() {

    }

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        // Inflating with a null parent means the root element's layout_ attributes are not applied
        // here.
        return inflater.inflate(R.layout.ac_start_layout, null);
    }

    @Override
    public void initView() {

        mViewList = new ArrayList<>();
        LayoutInflater mInflater= getLayoutInflater();
        LayoutInflater mInflater2= LayoutInflater.from(this);
        View view1 = mInflater2.inflate(R.layout.jb_indicator1,null);
        View view2 = mInflater2.inflate(R.layout.jb_indicator2,null);
        View view3 = mInflater2.inflate(R.layout.jb_indicator3,null);
        //获取高度
        int height = Integer.parseInt(CacheUtils.readFile("screenHeight"));
        // Screens taller than 2000 px, using the height parsed just above from the "screenHeight"
        // cache entry, get the _mi drawables; others keep the images set in the indicator layouts.
        if (height > 2000){
            ImageView iv1 = view1.findViewById(R.id.ivLoad1);
            iv1.setImageResource(R.drawable.loading1_mi);

            ImageView iv2 = view2.findViewById(R.id.ivLoad2);
            iv2.setImageResource(R.drawable.loading2_mi);

            ImageView iv3 = view3.findViewById(R.id.ivLoad3);
            iv3.setImageResource(R.drawable.loading3_mi);
        }
        // List order is page order, so indexes 0 to 2 match the dot clicks and the position == 2
        // checks.
        mViewList.add(view1);
        mViewList.add(view2);
        mViewList.add(view3);

        mIn_vp.setAdapter(new ViewPagerAdatper(mViewList));

        // Must run before the next line, which dereferences mOne_dot.
        addDots();
        // One step of the indicator: a dot's width plus the 40 px right margin addDots gives each dot.
        mDistance = mOne_dot.getDrawable().getIntrinsicWidth() + 40;
        moveDots();
    }


    private void moveDots() {


        mIn_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: with a 20 px dot, mDistance is 60, so page 2 sets a left margin of 120.
                float offset = mDistance * position;
                // This cast requires the light dot's parent to give it RelativeLayout params, or
                // it throws ClassCastException.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLight_dots.getLayoutParams();
                params.leftMargin = (int) (offset);
                mLight_dots.setLayoutParams(params);
                // Page 2 is the last of three; the button shows there and is hidden again when the
                // user swipes back.
                if (position == 2) {
                    mBtn_next.setVisibility(View.VISIBLE);
                }
                if (position != 2 && mBtn_next.getVisibility() == View.VISIBLE) {
                    mBtn_next.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void addDots() {

        mOne_dot = new ImageView(StartActivity.this);
        mOne_dot.setImageResource(R.drawable.gray_dot);
        // One params object is shared by all three dots, so each gets the 40 px right margin that
        // mDistance counts on.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 40, 0);
        mIn_ll.addView(mOne_dot, params);


        mTwo_dot = new ImageView(StartActivity.this);
        mTwo_dot.setImageResource(R.drawable.gray_dot);
        mIn_ll.addView(mTwo_dot, params);


        mThree_dot = new ImageView(StartActivity.this);
        mThree_dot.setImageResource(R.drawable.gray_dot);

        mIn_ll.addView(mThree_dot, params);
        // Listeners are attached here because the dots exist only from this point.
        setClickListener();
    }

    private void setClickListener() {

        mOne_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the page changes, setCurrentItem fires onPageSelected, which moves the
                // light dot and toggles the button.
                mIn_vp.setCurrentItem(0);
            }
        });
        mTwo_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIn_vp.setCurrentItem(1);
            }
        });
        mThree_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIn_vp.setCurrentItem(2);
            }
        });
    }

    @OnClick(R.id.bt_next)
    void nextOnClick() {
        // Passing 0 as the enter animation leaves only the fade-out of this screen. finish removes
        // the intro so Back does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(0,android.R.anim.fade_out);
        finish();
    }

    @OnClick(R.id.tvSkip)
    void skipOnClick() {
        // Same hand-off as the next button, but reachable from any page.
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(0,android.R.anim.fade_out);
        finish();
    }
}
