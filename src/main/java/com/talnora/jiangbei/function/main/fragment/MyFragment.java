/*
 * Shows the signed-in user's profile screen. Each time it resumes, it draws a round avatar and
 * asks the presenter for member info, and it routes taps on its menu rows to other screens. The
 * avatar comes from the cache, under the key named by the cached "phone" value; if that entry is
 * empty or missing, a bundled drawable is used instead. The presenter answers through
 * onFindInfoCallback, which fills the name and level labels from cached values and shows or hides
 * the VIP badge.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.activity.CardOpenActivity;
import com.talnora.jiangbei.function.discount.activity.DiscountActivity;
import com.talnora.jiangbei.function.integral_mall.view.activity.ReceivingAddressActivity;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.function.main.model.MyModel;
import com.talnora.jiangbei.function.main.presenter.MyPresenter;
import com.talnora.jiangbei.function.message.activity.MessageActivity;
import com.talnora.jiangbei.function.order_list_v2.activity.V2OrderListActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.SettingActivity;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.utils.UserCheck;
import com.talnora.jiangbei.utils.weight.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyFragment extends BaseFragment<MyPresenter, MyModel> {
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_jf)
    TextView mTvjf;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.ivVip)
    ImageView ivVip;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my, null);
    }


    @Override
    public void onResume() {
        super.onResume();


        // The cached phone value is itself used as a cache key, and the value stored under it is
        // the avatar source given to Glide. Both an empty string and a missing (null) entry take
        // the local drawable branch.
        if ("".equals(CacheUtils.readFile(CacheUtils.readFile("phone"))) || CacheUtils.readFile(CacheUtils.readFile("phone")) == null) {


            // 加载本地图片
            Glide.with(this)
                    .load(R.drawable.message_order_d)
                    .centerCrop()//设置centerCrop()
                    .transform(new GlideCircleTransform(getContext()))//返回一个圆形的Drawable
                    .into(image);

        } else {


            // 加载缓存中保存的头像
            Glide.with(this)
                    .load(CacheUtils.readFile(CacheUtils.readFile("phone")))
                    .centerCrop()//设置centerCrop()
                    .transform(new GlideCircleTransform(getContext()))//返回一个圆形的Drawable
                    .into(image);

        }


        // This runs on every resume, so member info is requested again whenever the screen comes
        // back. With Gson's default settings a null memberNo is left out of the map's JSON, so the
        // body would be {} rather than a null field.
        Map<String, String> params = new HashMap<>();
        params.put("memberNo", CacheUtils.readFile("memberNo"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        mPresenter.onFindInfo(body);
    }


    /**
     * Only a "000" code with non-null content and a non-null level name changes anything; any
     * other reply leaves the views as they were. The two label texts come from the cache, not from
     * this response. The response only decides the badge, which is visible just for member level
     * "1" and hidden for every other value.
     */
    public void onFindInfoCallback(BaseResponse<FindUserInfoResponse> response) {
        if ("000".equals(response.getCode())) {
            if (response.getContent() != null) {

                if (response.getContent().getMemberLevelName() != null) {
                    tvCardName.setText(CacheUtils.readFile("nickname"));
                    mTvjf.setText(CacheUtils.readFile("memberLevelName"));

                    if ("1".equals(response.getContent().getMemberLevel())) {
                        ivVip.setVisibility(View.VISIBLE);
                    } else {
                        ivVip.setVisibility(View.GONE);
                    }

                }


            }
        }
    }



    /**
     * The coupon, order, message and address rows open only when UserCheck.isLogin allows it. The
     * service row, settings and the VIP badge open without that check. The service row opens a
     * portrait web view on a fixed chat page.
     */
    @OnClick({R.id.rlQuan, R.id.rlOrder, R.id.rlNews, R.id.rlService, R.id.rlSet, R.id.rlAddress, R.id.ivVip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlQuan:
                if (UserCheck.isLogin(activity)) {
                    startActivity(new Intent(activity, DiscountActivity.class));
                }
                break;
            case R.id.rlOrder:
                if (UserCheck.isLogin(activity)) {
                    startActivity(new Intent(activity, V2OrderListActivity.class));
                }
                break;
            case R.id.rlNews:
                if (UserCheck.isLogin(activity)) {
                    startActivity(new Intent(activity, MessageActivity.class));
                }
                break;
            case R.id.rlService:
                WebviewActivityPortrait.onStartWebView(activity, "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID", 0, true);
                break;
            case R.id.rlSet:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.rlAddress:
                if (UserCheck.isLogin(activity)) {
                    startActivity(new Intent(activity, ReceivingAddressActivity.class));
                }
                break;
            case R.id.ivVip:
                startActivity(new Intent(activity, CardOpenActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is prepared here; the views this fragment uses are filled in onResume and in the
     * info callback.
     */
    @Override
    protected void initView(View view) {

    }

}
