/*
 * Lists the member's coupons and lets the member bind a new coupon by its code. On start, initView
 * posts the member number read from the cache as a JSON body to the presenter, and the presenter's
 * reply arrives in onDiscountDataBack. That method refills the list shared with the adapter.
 * Tapping the bottom text opens an overlay with an input field. The confirm button sends the code
 * and the member number, and onBindCountBack either moves on to DiscountFinishActivity or shows
 * the server's message. A loading dialog is shown before the bind request and is dismissed in the
 * bind callback.
 */
package com.talnora.jiangbei.function.discount.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.discount.adapter.DiscountAdapter;
import com.talnora.jiangbei.function.discount.entity.DiscountData;
import com.talnora.jiangbei.function.discount.model.DiscountModel;
import com.talnora.jiangbei.function.discount.presenter.DiscountPresent;
import com.talnora.jiangbei.function.hoteletc.view.LoadingDialog;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DiscountActivity extends BaseActivity<DiscountPresent,DiscountModel> {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rcvDiscount)
    RecyclerView rcvDiscount;
    @BindView(R.id.rlNone)
    RelativeLayout rlNone;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.flBg)
    FrameLayout flBg;
    @BindView(R.id.rlAddCount)
    RelativeLayout rlAddCount;
    @BindView(R.id.rlCha)
    RelativeLayout rlCha;
    @BindView(R.id.etCount)
    EditText etCount;
    @BindView(R.id.tvConver)
    TextView tvConver;
    /**
     * This list instance is handed to the adapter once, so it is always changed in place and never
     * reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<DiscountData.ListBean> data = new ArrayList<>();
    private DiscountAdapter adapter;
    private LoadingDialog dialog;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_discount,null);
    }

    @Override
    public void initView() {
        initTitleBar();
        Permission.changeStatusBar(getResources().getColor(R.color.material_black_800), this);
        dialog = new LoadingDialog(activity);
        // The request is sent before the RecyclerView is set up, and onDiscountDataBack calls
        // adapter.notifyDataSetChanged, so the adapter has to exist by the time the response is
        // handled.
        initService();
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flBg is a dimmed background and rlAddCount is the coupon-code panel; the two are
                // always shown and hidden together.
                flBg.setVisibility(View.VISIBLE);
                rlAddCount.setVisibility(View.VISIBLE);
            }
        });

        flBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background or the close button hides both views and also closes the
                // soft keyboard left open by the input field.
                flBg.setVisibility(View.GONE);
                rlAddCount.setVisibility(View.GONE);
                disEditText(etCount);
            }
        });

        rlCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flBg.setVisibility(View.GONE);
                rlAddCount.setVisibility(View.GONE);
                disEditText(etCount);
            }
        });

        tvConver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initBindCount();
            }
        });
    }

    private void initRecyclerView() {
        rcvDiscount.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiscountAdapter(this, data);
        rcvDiscount.setAdapter(adapter);
    }

    /**
     * 获取优惠券列表信息的网络请求方法
     */
    private void initService() {
        Map<String,Object> map = new HashMap<>();
        // The member number comes from the file cache, so the cached value decides whose coupons
        // are fetched.
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onDiscountData(body);
    }

    /**
     * 绑定优惠券网络请求的方法
     */
    private void initBindCount(){
        // An empty field only shows a hint and sends no request, so the loading dialog is never
        // shown for it.
        if(etCount.getText().toString().equals("")){
            ToastUtil.showToast(getApplicationContext(), "请输入优惠券");
        }else {
            // The loading dialog is shown here and dismissed only in onBindCountBack.
            dialog.show();
            Map<String, Object> map = new HashMap<>();
            map.put("couponNo", etCount.getText().toString().trim());
            map.put("memberNo", CacheUtils.readFile("memberNo"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
            mPresenter.onBindCount(body);
        }
    }

    /**
     * 显示标题栏的方法
     */
    private void initTitleBar() {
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
        textView.setText("我的优惠券");
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.getPaint().setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(textView);
        titleBar.setDividerColor(Color.parseColor("#00000000"));
    }

    /**
     * 获取优惠券信息网络请求的返回处理方法
     */
    public void onDiscountDataBack(BaseResponse<DiscountData> response){
        // The code "000" means success: the list is cleared and refilled, then the empty view
        // follows the new size. For example, 3 coupons hide rlNone, and 0 coupons show it.
        if(response.getCode().equals("000")){
            data.clear();
            data.addAll(response.getContent().getList());
            adapter.notifyDataSetChanged();
            if(data.size() == 0){
                rlNone.setVisibility(View.VISIBLE);
            }else {
                rlNone.setVisibility(View.GONE);
            }
        }else if(response.getCode().equals("007")){
            // The code "007" shows the empty view but leaves any existing list items in place.
            rlNone.setVisibility(View.VISIBLE);
        }else {
            // Any other code hides the empty view and shows the response description as a toast.
            rlNone.setVisibility(View.GONE);
            ToastUtil.showToast(activity,response.getDesc());
        }
    }

    /**
     * 绑定优惠券返回处理方法
     */
    public void onBindCountBack(BaseResponse<String> response){
        // The loading dialog is dismissed first, so it closes for both success and failure.
        dialog.dismiss();
        if(response.getCode().equals("000")){
            // On success this screen finishes after opening the result screen, so Back from there
            // does not return to the entry form.
            startActivity(new Intent(activity,DiscountFinishActivity.class));
            finish();
        }else {
            // On failure the overlay stays open, so the user can edit the code and try again.
            ToastUtil.showToast(activity,response.getDesc());
        }
    }

    /**
     * 收起键盘方法
     */
    private void disEditText(EditText et) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(et.getWindowToken(), 0);
    }
}
