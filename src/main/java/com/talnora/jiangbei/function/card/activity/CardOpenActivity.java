/*
 * Shows the member benefits screen. It lets the user redeem a coupon or go on to buy a membership.
 * An overlay, flBg, sits behind two panels, the coupon entry and the agreement sheet, and tapping
 * it closes whichever panel is open. Redeeming sends the trimmed coupon number and cached member
 * number through the presenter. onBindCountBack hides the loading dialog and opens the success
 * screen or shows the error. Open, renew and buy in the agreement sheet all start
 * CardChoiceActivity.
 */
package com.talnora.jiangbei.function.card.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.talnora.jiangbei.function.card.model.CardOpenModel;
import com.talnora.jiangbei.function.card.presenter.CardOpenPresenter;
import com.talnora.jiangbei.function.hoteletc.view.LoadingDialog;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/*
*卡开通
* */
public class CardOpenActivity extends BaseActivity<CardOpenPresenter, CardOpenModel> {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tvQuan)
    TextView tvQuan;
    @BindView(R.id.rlAddCount)
    RelativeLayout rlAddCount;
    @BindView(R.id.etCount)
    EditText etCount;
    @BindView(R.id.tvConver)
    TextView tvConver;
    @BindView(R.id.rlCha)
    RelativeLayout rlCha;
    @BindView(R.id.tvAgain)
    TextView tvAgain;
    @BindView(R.id.tvOpen)
    TextView tvOpen;
    @BindView(R.id.flBg)
    FrameLayout flBg;
    @BindView(R.id.llJieYue)
    LinearLayout llJieYue;
    @BindView(R.id.ivDismiss)
    ImageView ivDismiss;
    @BindView(R.id.tvFree)
    TextView tvFree;
    @BindView(R.id.llWkt)
    LinearLayout llWkt;
    @BindView(R.id.tvBuy)
    TextView tvBuy;

    /**
     * Shown when a coupon request starts and dismissed in onBindCountBack.
     */
    private LoadingDialog dialog;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_card_open, null);
    }

    @Override
    public void initView() {
        dialog = new LoadingDialog(activity);
        initTitle();
        // Sets the status bar colour to match the dark title area.
        Permission.changeStatusBar(getResources().getColor(R.color.material_black_800),this);
        initBottom();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initBottom() {
        // 会员等级为"1"时隐藏续费按钮
        if (CacheUtils.readFile("memberLevel").equals("1")){
            // Any other level, including an empty cached value, shows renew and hides the block
            // with the free button.
            tvAgain.setVisibility(View.GONE);
            llWkt.setVisibility(View.VISIBLE);
        }else{
            tvAgain.setVisibility(View.VISIBLE);
            llWkt.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        tvQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay and the coupon panel are opened together, so the overlay's own click
                // handler can close the panel.
                flBg.setVisibility(View.VISIBLE);
                rlAddCount.setVisibility(View.VISIBLE);
            }
        });

        rlCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flBg.setVisibility(View.GONE);
                rlAddCount.setVisibility(View.GONE);
                // Hides the soft keyboard so it does not stay up after the panel is gone.
                disEditText(etCount);
            }
        });

        flBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement sheet is checked first, so if both panels were visible, only that
                // sheet closes. The overlay hides in either case.
                if (llJieYue.getVisibility() == View.VISIBLE){
                    llJieYue.setVisibility(View.GONE);
                }else if(rlAddCount.getVisibility() == View.VISIBLE){
                    rlAddCount.setVisibility(View.GONE);//兑换券
                    disEditText(etCount);
                }

                flBg.setVisibility(View.GONE);
            }
        });

        tvConver.setOnClickListener(new View.OnClickListener() {//兑换
            @Override
            public void onClick(View v) {
                initBind();
            }
        });

        // Open and renew both lead to the same plan selection screen.
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CardChoiceActivity.class);
                startActivity(intent);
            }
        });

        tvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即续费
                Intent intent = new Intent(activity, CardChoiceActivity.class);
                startActivity(intent);
            }
        });

        tvFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement sheet over the overlay. ivDismiss and tvBuy close both
                // again.
                llJieYue.setVisibility(View.VISIBLE);
                flBg.setVisibility(View.VISIBLE);
            }
        });

        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llJieYue.setVisibility(View.GONE);
                flBg.setVisibility(View.GONE);
            }
        });

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llJieYue.setVisibility(View.GONE);
                flBg.setVisibility(View.GONE);

                // The sheet is closed before leaving, so it is not still open when the user comes
                // back.
                Intent intent = new Intent(activity, CardChoiceActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initBind() {
        // The empty check and the sent couponNo both use the trimmed text. Input of only
        // spaces fails the check and sends nothing.
        if (etCount.getText().toString().trim().equals("")){
            ToastUtil.showToast(activity,"请输入兑换券");
        }else{
            // The loading dialog stays up until onBindCountBack runs.
            dialog.show();
            Map<String, Object> params = new HashMap<>();
            params.put("couponNo", etCount.getText().toString().trim());
            params.put("memberNo", CacheUtils.readFile("memberNo"));
            final RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
            mPresenter.onBindCount(body);
        }
    }

    /**
     * The dialog is dismissed first, whatever the outcome. Code "000" means the coupon was
     * accepted.
     */
    public void onBindCountBack(BaseResponse<String> response){
        dialog.dismiss();
        if (response.getCode().equals("000")){
            Intent intent = new Intent(activity, CardSuccessActivity.class);
            // Tells the success screen it was reached by coupon redemption, with origin code "0".
            intent.putExtra("comeFrom", "0");
            startActivity(intent);
        }else{
            ToastUtil.showToast(activity,response.getDesc());
        }
    }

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

        TextView tv = new TextView(activity);
        tv.setText("会员权益");
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#ffffff"));
        TextPaint tp = tv.getPaint();
        tp.setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv);
        titleBar.setDividerColor(Color.parseColor("#00000000"));
    }

    private void disEditText(EditText editText) {
        //让软件盘消失
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit text's window token. Flag 0 hides the keyboard with no extra conditions.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void setMemberNoShowCallback(BaseResponse<FindUserInfoResponse> response){

    }
}
