/*
 * Pages through a list of RoomImagesBean entries passed in the intent extra "bean", with a
 * "current/total" counter and two ways to close. initView reads the list, hands it to
 * HotalImageAdapter together with this activity as its item-click listener, and starts the counter
 * at page one; each page selection then rewrites the counter. Tapping rlDismiss, or an item the
 * adapter reports as clicked, finishes the activity.
 */
package com.talnora.jiangbei.function.hoteletc.activity;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hoteletc.adapter.HotalImageAdapter;
import com.talnora.jiangbei.function.hoteletc.entity.HotelBean;

import java.util.List;

public class ImageShowActivity extends BaseActivity implements HotalImageAdapter.OnItemClickListener {
    @BindView(R.id.pagerImg)
    ViewPager pagerImg;
    @BindView(R.id.tvPage)
    TextView tvPage;
    @BindView(R.id.rlDismiss)
    RelativeLayout rlDismiss;

    private List<HotelBean.RoomTypesBean.RoomImagesBean> list;


    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_image_show, null);
    }

    @Override
    public void initView() {
        // Unchecked cast: the extra must hold a serializable list of RoomImagesBean, because the
        // adapter and both counter updates read this field.
        list = (List<HotelBean.RoomTypesBean.RoomImagesBean>) getIntent().getSerializableExtra("bean");
        pagerImg.setAdapter(new HotalImageAdapter(activity, list, this));
        tvPage.setText("1/" + list.size());
        pagerImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int total = list.size();
                // position is zero-based, so selecting the third of five images gives position 2
                // and shows "3/5".
                tvPage.setText((position + 1) + "/" + total);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rlDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called back by the adapter; closes the viewer just as rlDismiss does.
     */
    @Override
    public void onItemClick() {
        finish();
    }
}
