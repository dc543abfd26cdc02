/*
 * Shows one hotel order, fetched by the order number passed in the launching Intent, and lets the
 * user cancel it. initView sets up the title bar, posts a JSON body with that number through the
 * presenter and wires the cancel button. onOrderInfoCallBack then fills the views through initUi.
 * The cancel flow reads the order number back from tvOrderNo, so it depends on initUi having set
 * that text. Only the dialog's "sure" choice sends the cancel request with the entered reason, and
 * a successful cancel closes the screen.
 */
package com.talnora.jiangbei.function.order_new.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.order_new.dialog.OrderQuitDialog;
import com.talnora.jiangbei.function.order_new.entity.OrderHotelModel;
import com.talnora.jiangbei.function.order_new.model.OrderHotelDetailModel;
import com.talnora.jiangbei.function.order_new.presenter.OrderHotelDetailPresenter;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.weight.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderHotelDetailActivity extends BaseActivity<OrderHotelDetailPresenter, OrderHotelDetailModel> {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDisOrder)
    TextView tvDisOrder;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;

    /**
     * Sets up the title, sends the detail request and attaches the cancel listener; the listener
     * only reacts to taps, so it may be attached after the request is sent.
     */
    @Override
    public void initView() {
        initTitle();
        initService();
        initListener();

    }

    private void initListener() {
        tvDisOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OrderQuitDialog(activity, new OrderQuitDialog.OnCallCustomerListener() {
                    @Override
                    public void onCallCustomer(String method, String msg) {
                        // The dialog reports which button was pressed through method; "quit" does
                        // nothing and any other unknown string is ignored, while "sure" passes msg
                        // on as the cancel reason.
                        switch (method) {
                            case "quit":
                                break;
                            case "sure":
                                toQuitOrder(msg);
                                break;
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * The cancel body combines the reason, memberNo read from CacheUtils and the order number as
     * the trimmed text of tvOrderNo, so this must run after initUi has filled that view.
     */
    private void toQuitOrder(String msg) {
        Map<String, String> map = new HashMap<>();
        map.put("cancelReason", msg);
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("orderNo", tvOrderNo.getText().toString().trim());
        // Gson writes the map as a flat JSON object of string values, sent with an
        // application/json media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onQuitOrder(body);

    }

    private void initService() {
        Map<String, String> map = new HashMap<>();
        // The order number comes only from the Intent extra "orderNo"; the response is handled in
        // onOrderInfoCallBack.
        map.put("orderNo", getIntent().getStringExtra("orderNo"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onOrderHotelInfo(body);
    }

    /**
     * Closes the screen only when code is "000" and content is "1"; code "000" with any other
     * content shows a failure toast, and any other code shows nothing.
     */
    public void onQuitOrderCallBack(BaseResponse<String> stringBaseResponse) {
        if(stringBaseResponse.getCode().equals("000")){
            if(stringBaseResponse.getContent().equals("1")){
                ToastUtil.showToast(activity, "取消订单成功");
                finish();
            }else {
                ToastUtil.showToast(activity, "取消订单失败");
            }
        }
    }

    /**
     * On code "000" fills the views; otherwise shows the server's desc text as a toast and leaves
     * the views as the layout set them.
     */
    public void onOrderInfoCallBack(BaseResponse<OrderHotelModel> stringBaseResponse) {
        if(stringBaseResponse.getCode().equals("000")){
            initUi(stringBaseResponse);
        }else {
            ToastUtil.showToast(activity, stringBaseResponse.getDesc());
        }
    }

    private void initUi(BaseResponse<OrderHotelModel> stringBaseResponse) {
        OrderHotelModel model = stringBaseResponse.getContent();
        // MultiTransformation applies its transforms in order: the image is first center-cropped
        // to the view and then given rounded corners with radius argument 4; a load error shows
        // the placeholder drawable instead.
        Glide.with(activity).load(model.getOrderImgUrl())
                .asBitmap()
                .transform(new MultiTransformation(new CenterCrop(activity), new GlideRoundTransform(activity, 4)))
                .error(R.drawable.icon_palce_picture).into(ivImg);
        tvName.setText(model.getOrderName());
        // Maps status "1" to unconfirmed, "2" to confirmed, "5" to cancelled and "6" to completed;
        // only "2" makes the cancel button visible, and any other status leaves both the status
        // text and the button as they were.
        if(model.getOrderStatus().equals("1")){
            tvStatus.setText("未确认");
            tvDisOrder.setVisibility(View.GONE);
        }else if(model.getOrderStatus().equals("2")){
            tvStatus.setText("已确认");
            tvDisOrder.setVisibility(View.VISIBLE);
        }else if(model.getOrderStatus().equals("5")){
            tvStatus.setText("已取消");
            tvDisOrder.setVisibility(View.GONE);
        }else if(model.getOrderStatus().equals("6")){
            tvStatus.setText("已完成");
            tvDisOrder.setVisibility(View.GONE);
        }
        // Only the first room detail is shown; an empty list leaves quantity, stay dates, contact
        // and room type unset.
        if(model.getHotelOrderDetails().size() != 0){
            tvNum.setText("x " + model.getHotelOrderDetails().get(0).getQuantity());
            // The stay line is written only when both dates are present, so a missing date leaves
            // tvTime untouched.
            if (model.getHotelOrderDetails().get(0).getCheckinDate() != null && model.getHotelOrderDetails().get(0).getCheckoutDate() != null) {
                // Splitting on a space keeps only the part before the first space, so "<day>
                // <time>" becomes "<day>"; this is written back into the model so that the text
                // shown and the earnDays input are the same date-only strings.
                String[] chen = model.getHotelOrderDetails().get(0).getCheckinDate().split(" ");
                String[] out = model.getHotelOrderDetails().get(0).getCheckoutDate().split(" ");
                model.getHotelOrderDetails().get(0).setCheckinDate(chen[0]);
                model.getHotelOrderDetails().get(0).setCheckoutDate(out[0]);
                tvTime.setText(model.getHotelOrderDetails().get(0).getCheckinDate() + " 到 " + model.getHotelOrderDetails().get(0).getCheckoutDate() +
                        "  " + earnDays(model.getHotelOrderDetails().get(0).getCheckinDate(), model.getHotelOrderDetails().get(0).getCheckoutDate()));
            }
            tvPerson.setText(model.getHotelOrderDetails().get(0).getContact());
            tvDetail.setText(model.getHotelOrderDetails().get(0).getRoomType());
        }
        tvPhone.setText(model.getPhone());
        tvOrderNo.setText(model.getOrderNo());
        tvOrderTime.setText(model.getCreateTime());

    }

    /**
     * 时间差
     */
    private String earnDays(String startDate, String endDate) {
        // The literal text "null" is returned when either date fails to parse, and it then appears
        // in tvTime.
        String day = "null";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date sDate = format.parse(startDate);
            Date eDate = format.parse(endDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sDate);
            int count = 0;
            // Counts nights by stepping one day at a time from the start date until it equals the
            // end date exactly. For example, start day D and end D+2: D is not equal, so count
            // becomes 1; D+1 is not equal, so count becomes 2; D+2 is equal, so the loop stops and
            // the result is "2晚". Equal dates give "0晚".
            while (true) {
                Date date = calendar.getTime();
                if (date.compareTo(eDate) == 0) {
                    break;
                }
                calendar.add(Calendar.DATE, 1);
                count++;
            }
            day = count + "晚";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * The back arrow closes the screen. The centered bold white title reads "订单详情" (order
     * details), the divider color has zero alpha, and the bar is set to immersive mode.
     */
    private void initTitle() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textView = new TextView(activity);
        textView.setText("订单详情");
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.getPaint().setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(textView);
        // 分割线颜色
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        // The layout is inflated without a parent view.
        return inflater.inflate(R.layout.activity_order_hotel_detail, null);
    }
}
