/*
 * Runs the hotel booking screen: it loads one hotel's details, lets the user pick dates, room
 * count and room type, and submits a booking. initView reads the hotel id from the launching
 * intent, sets the default stay to today through tomorrow, asks the presenter for the hotel
 * details and wires all click listeners. The presenter reports back through onHotelDetailInfoBack,
 * which fills the banner, name and description, and through onOrderHotelBack, which opens the
 * success screen. The listeners and initOrder share the fields checkinDate, checkoutDate, roomNum
 * and roomTypeID, and initOrder reads them when it builds the JSON order body.
 */
package com.talnora.jiangbei.function.hotel.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.activity.CardOpenActivity;
import com.talnora.jiangbei.function.hotel.calendar.CalendarList;
import com.talnora.jiangbei.function.hotel.entity.HotelDetailBean;
import com.talnora.jiangbei.function.hotel.model.HotelDetailModel;
import com.talnora.jiangbei.function.hotel.presenter.HotelDetailPresenter;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * mPresenter, used for both network calls, comes from BaseActivity, which is typed with this
 * screen's presenter and model.
 */
public class HotelDetailActivity extends BaseActivity<HotelDetailPresenter, HotelDetailModel> {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.bannerHotel)
    Banner bannerHotel;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvRoomNum)
    TextView tvRoomNum;
    @BindView(R.id.calendarList)
    CalendarList calendarList;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.llScroll)
    LinearLayout llScroll;
    @BindView(R.id.tvDismiss)
    TextView tvDismiss;
    @BindView(R.id.flBg)
    FrameLayout flBg;
    @BindView(R.id.rlRoom)
    RelativeLayout rlRoom;
    @BindView(R.id.llTable)
    LinearLayout llTable;
    @BindView(R.id.tvDa)
    TextView tvDa;
    @BindView(R.id.tvDan)
    TextView tvDan;
    @BindView(R.id.tvShuang)
    TextView tvShuang;
    @BindView(R.id.tvTao)
    TextView tvTao;
    @BindView(R.id.tvRoomType)
    TextView tvRoomType;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvDetail)
    TextView tvDetail;

    /**
     * Read from the "hotelId" intent extra, defaulting to 0, and sent as "hotelID" in both the
     * detail and the order request.
     */
    private int hotelId = 0;
    /**
     * Starts at 1, is shown in tvRoomNum and is sent as "quantity"; the minus button never lets it
     * drop below 1.
     */
    private int roomNum = 1;
    /**
     * Held as yyyy-MM-dd text: initCurrent sets today and the calendar callback replaces it, and
     * initOrder appends a time before sending.
     */
    private String checkinDate;
    private String checkoutDate;
    /**
     * 0 means no room type is chosen yet, and initOrder refuses to submit while it is 0; the four
     * option views set it to 1 through 4.
     */
    private int roomTypeID = 0;
    /**
     * Stays empty until the detail response arrives, so tapping tvDetail earlier opens the
     * description screen with an empty string.
     */
    private String hotelDescript = "";

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_hotel_detail, null);
    }

    @Override
    public void initView() {
        hotelId = getIntent().getIntExtra("hotelId", 0);
        initTitle();
        Permission.changeStatusBar(getResources().getColor(R.color.material_black_800),HotelDetailActivity.this);
        initCurrent();
        initService();
        initListener();
    }



    private void initListener() {

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values of 1 are left as they are, so the count stays at 1 or more.
                if (roomNum >1){
                    roomNum--;
                    tvRoomNum.setText(String.valueOf(roomNum));
                }
            }
        });

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no upper limit here; the count grows by one per tap.
                roomNum++;
                tvRoomNum.setText(String.valueOf(roomNum));
            }
        });

        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slides the date panel up by its own height and fades the backdrop in; the
                // dismiss text and the backdrop reverse this with false.
                initAnimal(llScroll,flBg,true,400);
            }
        });

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initAnimal(llScroll,flBg,false,400);
            }
        });

        flBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initAnimal(llScroll,flBg,false,400);
            }
        });

        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String start, String end) {
                checkinDate = start;
                checkoutDate = end;
                initAnimal(llScroll,flBg,false,400);

                String earnDays = earnDays(start,end);
                String[] parts = start.split("-");
                Integer.parseInt(parts[0]);
                // Parsing to int drops leading zeros, so a month part "07" shows as 7.
                int mouth = Integer.parseInt(parts[1]);
                int day =  Integer.parseInt(parts[2]);

                String[] parts2 = end.split("-");
                Integer.parseInt(parts2[0]);
                int mouth2 = Integer.parseInt(parts2[1]);
                int day2 =  Integer.parseInt(parts2[2]);

                tvTime.setText(mouth + "月" + day + "日" + " - " + mouth2 + "月" + day2 + "日" + "   " + earnDays);
            }
        });

        rlRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the room type list; the arrow points down while the list is open and
                // right while it is closed.
                if (llTable.getVisibility() == View.GONE) {
                    llTable.setVisibility(View.VISIBLE);
                    ivArrow.setBackgroundResource(R.drawable.icon_down);
                } else {
                    llTable.setVisibility(View.GONE);
                    ivArrow.setBackgroundResource(R.drawable.icon_right);
                }
            }
        });

        tvDa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the four options does the same three things: it sets its own id from 1
                // to 4, copies its label into tvRoomType and closes the list.
                roomTypeID = 1;
                tvRoomType.setText(tvDa.getText().toString());
                llTable.setVisibility(View.GONE);
                ivArrow.setBackgroundResource(R.drawable.icon_right);
            }
        });

        tvDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roomTypeID = 2;
                tvRoomType.setText(tvDan.getText().toString());
                llTable.setVisibility(View.GONE);
                ivArrow.setBackgroundResource(R.drawable.icon_right);
            }
        });

        tvShuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roomTypeID = 3;
                tvRoomType.setText(tvShuang.getText().toString());
                llTable.setVisibility(View.GONE);
                ivArrow.setBackgroundResource(R.drawable.icon_right);
            }
        });

        tvTao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roomTypeID = 4;
                tvRoomType.setText(tvTao.getText().toString());
                llTable.setVisibility(View.GONE);
                ivArrow.setBackgroundResource(R.drawable.icon_right);
            }
        });


        tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decides who may order: anyone whose cached "isLogin" is not exactly "true" is
                // sent to LoginActivity, members with level "1" go to CardOpenActivity, and only
                // the rest reach initOrder. Putting the literal first means a missing login value
                // also leads to login.
                if (!"true".equals(CacheUtils.readFile("isLogin"))) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else if (CacheUtils.readFile("memberLevel").equals("1")) {
                    Intent intent = new Intent(activity, CardOpenActivity.class);
                    startActivity(intent);
                } else {
                    initOrder();
                }
            }
        });

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, HotelDescriptionActivity.class);
                intent.putExtra("description",hotelDescript);
                startActivity(intent);
            }
        });
    }

    private void initOrder() {
        // Checks run in this order and stop at the first failure, showing one toast: room type,
        // then name, then phone empty, then phone length. The phone check counts characters only,
        // so any 11-character text passes.
        if (roomTypeID == 0) {
            ToastUtil.showToast(getApplicationContext(), "请选择房型");
        } else  if (etName.getText().toString().equals("")) {
            ToastUtil.showToast(getApplicationContext(), "请输入您的姓名");
        } else if (etPhone.getText().toString().equals("")) {
            ToastUtil.showToast(getApplicationContext(), "请输入您的手机号码");
        } else if (etPhone.getText().toString().length() != 11) {
            ToastUtil.showToast(getApplicationContext(), "请输入正确的手机号码");
        } else {
            // The yyyy-MM-dd dates are turned into "yyyy-MM-dd 00:00:00" strings before they are
            // sent.
            String checkinTime = checkinDate + " 00:00:00";
            String checkoutTime = checkoutDate + " 00:00:00";
            Map<String, Object> params = new HashMap<>();
            params.put("checkinDate", checkinTime);
            params.put("checkoutDate", checkoutTime);
            params.put("hotelID", hotelId);
            params.put("name", etName.getText().toString().trim());
            params.put("phone", etPhone.getText().toString().trim());
            params.put("quantity", roomNum);
            params.put("roomTypeID", roomTypeID);
            params.put("remarks", etOther.getText().toString().trim());
            params.put("goodsAmount", 0);
            params.put("paymentType", 1);
            // The member number comes from the same cache as the login flag and member level.
            params.put("memberNo", CacheUtils.readFile("memberNo"));
            // Gson turns the map into JSON for the request body, and the presenter's answer
            // arrives in onOrderHotelBack.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
            mPresenter.onOrderHotel(body);
        }
    }

    private void initService() {
        // The detail request carries only the hotel id, and its answer arrives in
        // onHotelDetailInfoBack.
        Map<String, Object> params = new HashMap<>();
        params.put("hotelID", hotelId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        mPresenter.onHotelDetailInfo(body);
    }

    public void onHotelDetailInfoBack(BaseResponse<HotelDetailBean> response) {
        // "000" is the success code; any other code shows a toast with the description followed
        // directly by the code.
        if (response.getCode().equals("000")) {
            initBanner(response);
            tvName.setText(response.getContent().getName());
            hotelDescript = response.getContent().getDescription();

        } else {
            ToastUtil.showToast(activity, response.getDesc() + response.getCode());
        }
    }

    /**
     * On success it hands the shown hotel name, the date label text, the room type id, the name
     * and the phone to the success screen. Any other code does nothing visible.
     */
    public void onOrderHotelBack(BaseResponse<String> response) {
        if (response.getCode().equals("000")) {
            Intent intent = new Intent(getApplicationContext(),HotelSuccessActivity.class);
            intent.putExtra("hotelName",tvName.getText().toString().trim());
            intent.putExtra("time",tvTime.getText().toString().trim());
            intent.putExtra("type",roomTypeID);
            intent.putExtra("name",etName.getText().toString().trim());
            intent.putExtra("phone",etPhone.getText().toString().trim());
            startActivity(intent);
        }
    }

    private void initCurrent() {
        // Formats today and tomorrow the same way as the calendar callback, so initOrder gets the
        // same format from either source. The label's night count is fixed at "1晚" here.
        Date date = new Date();//获取当前的日期
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String today = df.format(date);// 获取当前的日期
        checkinDate = today;
        String[] parts = today.split("-");
        int mouth = Integer.parseInt(parts[1]);
        int day =  Integer.parseInt(parts[2]);

        Date date1 = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date1);
        // Adding one DATE lets the calendar carry into the next month or year, so the last day of
        // a month becomes day 1 of the next.
        calendar.add(Calendar.DATE, 1);
        date1 = calendar.getTime();
        String tomorrow = df.format(date1);
        checkoutDate = tomorrow;
        String[] parts2 = tomorrow.split("-");
        int mouth2 = Integer.parseInt(parts2[1]);
        int day2 =  Integer.parseInt(parts2[2]);

        tvTime.setText(mouth + "月" + day + "日" + " - " + mouth2 + "月" + day2 + "日" + "   " + "1晚");
    }

    private void initBanner(BaseResponse<HotelDetailBean> response) {
        List<String> images = new ArrayList<>();
        // Collects each image's path in response order; the banner then cycles them with a centred
        // circle indicator, auto-playing every 5000 ms.
        for (int i = 0; i < response.getContent().getImages().size(); i++) {
            images.add(response.getContent().getImages().get(i).getImgPath());
        }
        bannerHotel.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        bannerHotel.setImageLoader(new MyLoader());
        bannerHotel.setImages(images);
        bannerHotel.setBannerAnimation(Transformer.Default);
        bannerHotel.setDelayTime(5000);
        bannerHotel.isAutoPlay(true);
        bannerHotel.setIndicatorGravity(BannerConfig.CENTER).start();
    }


    /**
     * Banner calls displayImage for each entry in the list passed to setImages, so path is one of
     * those String paths, cast back and loaded with Glide.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    private void initTitle() {
        // The back arrow finishes the screen, and the centred white bold TextView replaces the
        // default title.
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        TextView tv = new TextView(activity);
        tv.setText("预定信息");
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.getPaint().setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv);
        // 设置头部分割线颜色
        titleBar.setDividerColor(Color.parseColor("#00000000"));
    }


    /**
     * view is the sliding panel and view1 the backdrop, and both animations use the same duration.
     * Showing makes the backdrop visible before fading it from 0 to 1 and moves the panel to minus
     * its current height. Hiding fades the backdrop from 1 to 0 and moves the panel back to 0. The
     * height is read at call time, so the panel must already be laid out.
     */
    private void initAnimal(View view, View view1, boolean type, int time) {
        int height = view.getHeight();
        if (type) {
            //背景
            view1.setVisibility(View.VISIBLE);
            ObjectAnimator oa = ObjectAnimator.ofFloat(view1, "alpha", 0.0f, 1.0f);
            oa.setDuration(time);
            oa.start();

            ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "translationY", -height);
            oa2.setDuration(time);
            oa2.start();
        } else {
            //背景
            ObjectAnimator oa0 = ObjectAnimator.ofFloat(view1, "alpha", 1.0f, 0.0f);
            oa0.setDuration(time);
            oa0.start();
            oa0.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The backdrop is set to GONE only after the fade ends, so the fade stays
                    // visible and the backdrop then stops catching taps.
                    view1.setVisibility(View.GONE);
                }
            });

            ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "translationY", 0);
            oa2.setDuration(time);
            oa2.start();
        }
    }

    /**
     * Counts nights by adding one day at a time from the parsed start until the calendar equals
     * the parsed end. For example, two dates three days apart give "3晚". If either string fails to
     * parse, the text "null" is returned and shown in the label.
     */
    private String earnDays(String start, String end) {
        Date startTime = null;
        Date endTime = null;
        String test = "null";
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            startTime = myFmt.parse(start);
            endTime = myFmt.parse(end);
            Calendar ca = Calendar.getInstance();
            ca.setTime(startTime);
            int count = 0;
            while (ca.getTime().compareTo(endTime) != 0) {
                ca.add(Calendar.DATE, 1);
                count++;
            }
            return count + "晚";
        } catch (ParseException e) {
            e.printStackTrace();
            return test;
        }
    }

}
