/*
 * Shows a result screen after a member exchange or upgrade, and refreshes the stored member info
 * before letting the user move on to MainActivity. initView reads the "comeFrom" extra, builds the
 * title and the message, and starts findMemberInfo, which posts the cached memberNo through the
 * presenter. setMemberNoShowCallback receives a response and sets one of two flags, isSuccess or
 * isFailed. The confirm button, the back key and the title arrow all read those flags to decide
 * between opening MainActivity and retrying.
 */
package com.talnora.jiangbei.function.card.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.model.CardSuccessModel;
import com.talnora.jiangbei.function.card.presenter.CardSuccessPresenter;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CardSuccessActivity extends BaseActivity<CardSuccessPresenter, CardSuccessModel> {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvMember)
    TextView tvMember;
    private String comeFrom = "-1"; // 0 会员兑换 1 会员升级
    private boolean isSuccess = false; // 会员号返回前不去首页
    private boolean isFailed = false; // 会员信息获取失败，点击时重新获取

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_card_success, null);
    }

    @Override
    public void initView() {
        Log.i("xff3333333333","444");
        // The caller must pass comeFrom. Values other than "0" and "1" leave tvMember with its
        // layout text and the custom title with no text.
        comeFrom = getIntent().getStringExtra("comeFrom");
        initTitle();
        Log.i("xff3333333333","555");
        if(comeFrom.equals("0")){ // 会员兑换
            tvMember.setText("兑换会员30天");
        }else if(comeFrom.equals("1")){ // 会员升级
            tvMember.setText("升级为金卡会员");
        }
        Log.i("xff3333333333","777");
        // The first fetch starts here, so the gate is closed from the moment the screen opens
        // until a "000" response arrives.
        findMemberInfo();
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button, the back key and the title back arrow share this gate. Until
                // the member info has been stored, each of them shows a wait toast, and after a
                // failed fetch each of them also requests the member info again.
                if(isSuccess){
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }else{
                    // isFailed is cleared before the retry, so further taps during the new request
                    // only show the toast and do not start more requests. A non-"000" reply sets
                    // it again.
                    if(isFailed){ isFailed = false; findMemberInfo(); }
                    ToastUtil.showToast(activity,"正在更新会员信息，请稍等！");
                }

            }
        });
    }

    @Override
    public void onBackPressed() {

        if(isSuccess){
            startActivity(new Intent(activity, MainActivity.class));
        }else{
            if(isFailed){ isFailed = false; findMemberInfo(); }
            ToastUtil.showToast(activity,"正在更新会员信息，请稍等！");
        }
    }

    private void initTitle() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSuccess){
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }else{
                    if(isFailed){ isFailed = false; findMemberInfo(); }
                    ToastUtil.showToast(activity,"正在更新会员信息，请稍等！");
                }

            }
        });

            // Both known comeFrom values give the same title text. The view is built in code and
            // handed to the title bar as its centre view.
            TextView tvCustomTitle = new TextView(activity);
        if(comeFrom.equals("0")){ // 会员兑换
            tvCustomTitle.setText("金卡会员权益");
        }else if(comeFrom.equals("1")){ // 会员升级
            tvCustomTitle.setText("金卡会员权益");
            Log.i("xff3333333333","666");
        }
            tvCustomTitle.setTextSize(16);
            tvCustomTitle.setTextColor(Color.parseColor("#ffffff"));
            tvCustomTitle.getPaint().setFakeBoldText(true);
            tvCustomTitle.setGravity(Gravity.CENTER);
            titleBar.setCustomTitle(tvCustomTitle); // 自定义中间View
        // Alpha 00 in #00000000 makes the divider fully transparent, so the title bar shows no
        // dividing line.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }

    /**
     * 更新会员信息
     * @param response
     */
    public void setMemberNoShowCallback(BaseResponse<FindUserInfoResponse> response){
        // Only code "000" opens the gate and overwrites the cached memberNo, memberLevelName and
        // memberLevel. Any other code leaves the gate closed and shows the server desc; the next
        // tap on confirm, back or the title arrow requests the member info again.
        if(response.getCode().equals("000")){
            isSuccess = true;
            // Reads getContent() three times, so a "000" response is expected to carry a non-null
            // content object.
            CacheUtils.writeFile("memberNo",response.getContent().getMemberNo());
            CacheUtils.writeFile("memberLevelName",response.getContent().getMemberLevelName());
            CacheUtils.writeFile("memberLevel",response.getContent().getMemberLevel());
            Log.i("xff3333333333","888");
        }else{
            isFailed = true;
            ToastUtil.showToast(activity,response.getDesc());
        }
    }

    private void findMemberInfo() {
        // Builds a one-key JSON body from the cached memberNo; for example, a cached value of "M1"
        // gives {"memberNo":"M1"}.
        Map<String, String> map = new HashMap<String,String>();
        map.put("memberNo",CacheUtils.readFile("memberNo"));
        // The JSON is sent with an application/json media type. The presenter's onFindInfo
        // receives the body and passes it on to fetch the member info.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onFindInfo(body);
    }
}
