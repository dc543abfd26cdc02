/*
 * Lets the user fill in and submit a hotel booking. Hotel, room and cancel-policy data come from
 * the launching Intent, and stay dates and room count come from CacheUtils; initPriceService then
 * asks the presenter for a price, and onEarnPriceInfoBack either commits or undoes the pending
 * quantity change recorded in type. The order button checks the contact fields and the account
 * state before toSubmitOrder posts a JSON order. onSunbmitInfoBack then opens the cashier with the
 * returned order number and the last quoted price. New dates from the calendar screen come back
 * through onActivityResult, which caches them and asks for a new price.
 */
package com.talnora.jiangbei.function.hoteletc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.activity.CardOpenActivity;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.hoteletc.adapter.ExcelAdapter;
import com.talnora.jiangbei.function.hoteletc.adapter.RemarkAdapter;
import com.talnora.jiangbei.function.hoteletc.entity.CancelBean;
import com.talnora.jiangbei.function.hoteletc.entity.PriceBean;
import com.talnora.jiangbei.function.hoteletc.entity.RemarkBean;
import com.talnora.jiangbei.function.hoteletc.model.OrderModel;
import com.talnora.jiangbei.function.hoteletc.presenter.OrderPresenter;
import com.talnora.jiangbei.function.hoteletc.view.LoadingDialog;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.WXBindPhoneActivity;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.pop.BindDialogView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements SelectClickListener so that the bind-phone dialog created in initView reports its
 * button press through selectClick.
 */
public class FillOrderActivity extends BaseActivity<OrderPresenter, OrderModel> implements BindDialogView.SelectClickListener{
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tvRoom)
    TextView tvRoom;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llCalendar)
    LinearLayout llCalendar;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.ivJian)
    ImageView ivJian;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ivJia)
    ImageView ivJia;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.rlOrder)
    RelativeLayout rlOrder;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvHotel)
    TextView tvHotel;
    @BindView(R.id.rcvRemark)
    RecyclerView rcvRemark;
    @BindView(R.id.rlRemark)
    RelativeLayout rlRemark;
    @BindView(R.id.llMore)
    LinearLayout llMore;
    @BindView(R.id.llShou)
    LinearLayout llShou;
    @BindView(R.id.rcvCancel)
    RecyclerView rcvCancel;
    @BindView(R.id.ll01)
    LinearLayout ll01;
    @BindView(R.id.ll02)
    LinearLayout ll02;
    @BindView(R.id.tvPolicy)
    TextView tvPolicy;

    /**
     * Remark options parsed from remark.json; toSubmitOrder joins the names of the checked entries
     * into the order's coRemarks.
     */
    private List<RemarkBean> dataRemark;
    private RemarkAdapter adapter;
    private String address, name, ratePlanID, wan;
    /**
     * Read from the Intent in initView, falling back to 0 when an extra is absent, and sent
     * unchanged in the order body.
     */
    private int hotelID, roomTypeID, bedTypeID;
    /**
     * checkinDate and checkoutDate feed the price request, while toSubmitOrder reads the cached
     * copies instead; onActivityResult writes both at once, so they stay equal.
     */
    private String checkinDate, checkoutDate, room, cancelPolicy;
    /**
     * Room quantity, loaded from the cache in initUi and sent with both the price request and the
     * order; the minus handler keeps it at 1 or more.
     */
    private int num = 1;
    /**
     * Price from the last successful quote, handed to the cashier screen as CashierCount.
     */
    private double payPrice;
    private List<CancelBean> cancelList;
    /**
     * type records the quantity change waiting on a quote: "-1" none, "0" a decrement, "1" an
     * increment; onEarnPriceInfoBack reads it and resets it to "-1".
     */
    private String type = "-1", remark = "";
    private LoadingDialog dialog;
    private BindDialogView mDialog;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_fill_order, null);
    }

    @Override
    public void initView() {
        // The dialog calls back into selectClick on this activity when its button is pressed.
        mDialog = new BindDialogView(this,0.4,this,"请先绑定手机号");
        address = getIntent().getStringExtra("address");
        name = getIntent().getStringExtra("name");
        hotelID = getIntent().getIntExtra("hotelID", 0);
        ratePlanID = getIntent().getStringExtra("ratePlanID");
        roomTypeID = getIntent().getIntExtra("roomTypeID", 0);
        room = getIntent().getStringExtra("room");
        bedTypeID = getIntent().getIntExtra("bedTypeID", 0);
        cancelList = (List<CancelBean>) getIntent().getSerializableExtra("cancel");
        cancelPolicy = getIntent().getStringExtra("cancelPolicy");


        // Policy "1" shows ll02 and hides the table; "2" and "3" show ll01 with a label and a
        // table built from cancelList; any other value leaves both sections as the layout sets
        // them.
        switch (cancelPolicy) {
            case "1":
                ll01.setVisibility(View.GONE);
                ll02.setVisibility(View.VISIBLE);
                break;
            case "2":
                ll01.setVisibility(View.VISIBLE);
                ll02.setVisibility(View.GONE);
                tvPolicy.setText("有条件取消");
                rcvCancel.setLayoutManager(new LinearLayoutManager(activity));
                rcvCancel.setAdapter(new ExcelAdapter(activity,cancelList));
                break;
            case "3":
                ll01.setVisibility(View.VISIBLE);
                ll02.setVisibility(View.GONE);
                tvPolicy.setText("可免费取消");
                rcvCancel.setLayoutManager(new LinearLayoutManager(activity));
                rcvCancel.setAdapter(new ExcelAdapter(activity,cancelList));
                break;
        }

        // initUi must run before the first quote, because it loads the dates and num that
        // initPriceService sends.
        initTitle();
        Permission.changeStatusBar(getResources().getColor(R.color.material_black_800), FillOrderActivity.this);
        initUi();

        // The loading dialog is created once and reused, and onEarnPriceInfoBack and
        // onSunbmitInfoBack dismiss it.
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
        }
        dialog.show();
        initPriceService();

        // The TypeToken keeps the List<RemarkBean> element type, which erasure would otherwise
        // lose, so Gson builds RemarkBean objects.
        Type type = new TypeToken<List<RemarkBean>>() {
        }.getType();
        dataRemark = new Gson().fromJson(getJson("remark.json", activity), type);
        // Remark options are laid out two per row.
        rcvRemark.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new RemarkAdapter(activity, dataRemark);
        rcvRemark.setAdapter(adapter);
    }

    /**
     * Delegates to MainActivity.getJson to read the named file through the given Context.
     */
    public static String getJson(String fileName, Context context) {
        return MainActivity.getJson(fileName, context);
    }

    /**
     * Sends the current hotelID, dates, num and ratePlanID as a JSON body; the reply arrives later
     * in onEarnPriceInfoBack, so callers update num and type before calling.
     */
    private void initPriceService() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("hotelID", hotelID);
        maps.put("checkInDate", checkinDate);
        maps.put("checkOutDate", checkoutDate);
        maps.put("quantity", num);
        maps.put("ratePlanID", ratePlanID);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), new Gson().toJson(maps));
        mPresenter.onEarnPriceInfo(body);
    }

    private void initUi() {
        checkinDate = CacheUtils.readFile("startData");
        checkoutDate = CacheUtils.readFile("endData");

        tvStart.setText(CacheUtils.readFile("startTime"));
        tvEnd.setText(CacheUtils.readFile("endTime"));
        wan = CacheUtils.readFile("wanNight");

        // The cached "room" value must be a decimal integer, because Integer.parseInt rejects
        // anything else.
        num = Integer.parseInt(CacheUtils.readFile("room"));

        tvRoom.setText(room);
        tvHotel.setText(name);
        tvAddress.setText(address);
        tvNum.setText(num + "");

        // The minus icon shows whether a decrement is possible: "more" when num is above 1, "one"
        // at 1.
        if (num > 1) {
            ivJian.setBackgroundResource(R.drawable.icon_jian_more);
        } else {
            ivJian.setBackgroundResource(R.drawable.icon_jian_one);
        }

        ivJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num changes before the quote is sent, and tvNum is updated only when the quote
                // succeeds. For example, at 2 a tap sends quantity 1; if the quote fails, the
                // callback restores 2.
                if (num > 1) {
                    type = "0";
                    num--;
                    dialog.show();
                    initPriceService();
                }
            }
        });

        ivJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler sets no upper limit; if the server rejects the new quantity,
                // onEarnPriceInfoBack decrements num back.
                type = "1";
                num++;
                dialog.show();
                initPriceService();
            }
        });

        llCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FillOrderActivity.this.activity, CalendarActivity.class);
                // onActivityResult handles request code 100 only when the calendar returns result
                // code 2.
                startActivityForResult(intent, 100);
            }
        });

        rlOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a non-empty name, a non-empty phone of exactly 11
                // characters, login, a cached bound phone, and a memberLevel other than "1". The
                // first check that fails decides the outcome: a toast, the login screen, the bind
                // dialog or the card-open screen.
                if (!etName.getText().toString().equals("")) {
                    if (!etPhone.getText().toString().equals("")) {
                        if (etPhone.getText().toString().length() == 11) {
                            if(!"true".equals(CacheUtils.readFile("isLogin"))){
                                // "跳转登录界面"
                                Intent mIntent = new Intent(activity, LoginActivity.class);
                                startActivity(mIntent);
                            }else if(CacheUtils.readFile("phone").equals("")){
                                // 绑定手机号
                                mDialog.show();
                            }else if(CacheUtils.readFile("memberLevel").equals("1")){
                                // "开通会员"
                                Intent mIntent = new Intent(activity, CardOpenActivity.class);
                                startActivity(mIntent);
                            }else{
                                toSubmitOrder();
                            }
                        }else {
                            ToastUtil.showToast(activity, "请输入正确的手机号码");
                        }
                    }else {
                        ToastUtil.showToast(activity, "请填写联系电话");
                    }
                }else {
                    ToastUtil.showToast(activity, "请填写预定人");
                }
            }
        });

        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands the remark panel to 350 dp and swaps the toggles, so only the collapse
                // control (llShou) stays visible.
                ViewGroup.LayoutParams layoutParams = rlRemark.getLayoutParams();
                layoutParams.height = dp2px(FillOrderActivity.this.activity, 350);
                rlRemark.setLayoutParams(layoutParams);

                llMore.setVisibility(View.GONE);
                llShou.setVisibility(View.VISIBLE);
            }
        });

        llShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses the panel back to 185 dp and shows the expand control again.
                ViewGroup.LayoutParams layoutParams = rlRemark.getLayoutParams();
                layoutParams.height = dp2px(FillOrderActivity.this.activity, 185);
                rlRemark.setLayoutParams(layoutParams);

                llMore.setVisibility(View.VISIBLE);
                llShou.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Scales dp by the screen density and rounds to the nearest pixel: 185 dp at density 1.5 gives
     * 277.5 + 0.5 = 278.
     */
    public int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void toSubmitOrder() {
        // remark is reset first so that repeated submits do not add to it. With "A" and "B"
        // checked it becomes "A,B,", and the free text from etOther is appended after the last
        // comma.
        remark = "";
        for (int i = 0; i < dataRemark.size(); i++) {
            if (dataRemark.get(i).isCheck()) {
                remark += dataRemark.get(i).getName() + ",";
            }
        }

        dialog.show();
        Map<String, Object> maps = new HashMap<>();
        maps.put("hotelID", hotelID);
        // Dates come from the cache, which onActivityResult keeps in step with checkinDate and
        // checkoutDate.
        maps.put("checkInDate", CacheUtils.readFile("startData"));
        maps.put("checkOutDate", CacheUtils.readFile("endData"));
        maps.put("quantity", num);
        maps.put("contact", etName.getText().toString().trim());
        maps.put("phone", etPhone.getText().toString().trim());
        maps.put("coRemarks", remark + etOther.getText().toString());
        maps.put("roomTypeID", roomTypeID);
        maps.put("memberNo", CacheUtils.readFile("memberNo"));
        maps.put("bedTypeID", bedTypeID);
        maps.put("ratePlanID", ratePlanID);
        maps.put("cancelPolicy", cancelPolicy);
        // Gson serialises the cancel rules received from the Intent into the body as they are.
        maps.put("ratePlanCancelList", cancelList);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), new Gson().toJson(maps));
        // The server's answer arrives in onSunbmitInfoBack, which dismisses the dialog shown
        // above.
        mPresenter.onSunbmitInfo(body);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 with request 100 is the calendar's date choice. Any other result from
        // request 111 (the phone-binding screen) submits the order only if a phone number is now
        // cached.
        if (resultCode == 2) {
            switch (requestCode) {
                case 100:
                    String start = data.getStringExtra("start");
                    String end = data.getStringExtra("end");
                    wan = data.getStringExtra("wan");
                    checkinDate = data.getStringExtra("checkinDate");
                    checkoutDate = data.getStringExtra("checkoutDate");

                    // The dates are cached so that initUi on a later visit and toSubmitOrder both
                    // see the new choice.
                    CacheUtils.writeFile("startData", checkinDate);
                    CacheUtils.writeFile("endData", checkoutDate);
                    CacheUtils.writeFile("startTime", start);
                    CacheUtils.writeFile("endTime", end);
                    CacheUtils.writeFile("wanNight", wan);
                    tvStart.setText(start);
                    tvEnd.setText(end);

                    // type is still "-1" here, so if this quote fails num is left unchanged.
                    initPriceService();
                    break;
            }
        }else if(requestCode == 111 && !CacheUtils.readFile("phone").equals("")) {
            toSubmitOrder();
        }
    }

    public void onSunbmitInfoBack(BaseResponse<String> data) {
        dialog.dismiss();
        // "000" marks success; the content is the order number, and the cashier gets it together
        // with payPrice and a fixed paymentOrderType.
        if (data.getCode().equals("000")) {
            Intent intent = new Intent(activity, CashierNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", data.getContent());
            bundle.putDouble("CashierCount", payPrice);
            bundle.putString("paymentOrderType", "3");
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtil.showToast(activity, data.getDesc());
        }
    }

    /**
     * The left button closes the screen, a bold white TextView replaces the title, and the divider
     * colour gets a zero alpha so it is fully transparent.
     */
    private void initTitle() {
        /**
         * 设置标题栏左按钮图标
         */
        titleBar.setLeftImageResource(R.drawable.common_last);
        /**
         * 设置标题栏左按钮文字
         */
        titleBar.setLeftText("");
        /**
         * 设置标题栏左按钮文字颜色
         */
        titleBar.setLeftTextColor(Color.WHITE);
        /**
         * 设置标题栏左按钮点击事件
         */
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FillOrderActivity.this.finish();
            }
        });

        // The title is built in code and passed to setCustomTitle instead of being set as plain
        // title text.
        TextView tvTitle = new TextView(activity);
        tvTitle.setText("填写订单");
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tvTitle);

        /*
          设置标题栏底部分隔线颜色
         */
        titleBar.setDividerColor(Color.parseColor("#00000000"));
    }

    /**
     * When memberLevel is "1" the user is sent to open a card; otherwise the phone-binding screen
     * starts with request 111, so onActivityResult can submit once a phone has been bound.
     */
    @Override
    public void selectClick() {
        if(CacheUtils.readFile("memberLevel").equals("1")){
            // "开通会员"
            Intent mIntent = new Intent(activity, CardOpenActivity.class);
            startActivity(mIntent);
        }else{
            // "绑定手机号"
            Intent mIntent = new Intent(activity, WXBindPhoneActivity.class);
            startActivityForResult(mIntent, 111);
        }
    }

    /**
     * On success, sets the minus icon for the pending change, stores the price and shows num. On
     * failure, undoes the change: a failed increment from 2 to 3 puts num back to 2, and a failed
     * decrement is incremented again.
     */
    public void onEarnPriceInfoBack(BaseResponse<PriceBean> data) {
        if (data.getCode().equals("000")) {
            if (type.equals("0")) {
                if (num == 1) {
                    ivJian.setBackgroundResource(R.drawable.icon_jian_one);
                } else {
                    ivJian.setBackgroundResource(R.drawable.icon_jian_more);
                }
            } else if (type.equals("1")) {
                if (num > 1) {
                    ivJian.setBackgroundResource(R.drawable.icon_jian_more);
                }
            }

            // type is cleared so that a later quote, such as one after a date change, does not
            // undo the quantity a second time.
            type = "-1";
            payPrice = data.getContent().getPrice();
            tvMoney.setText("￥ " + payPrice);
            tvNum.setText(num + "");
            dialog.dismiss();
        } else {
            if (type.equals("0")) {
                num++;
            } else if (type.equals("1")) {
                num--;
            }

            type = "-1";
            dialog.dismiss();
            ToastUtil.showToast(activity, data.getDesc());
        }
    }
}
