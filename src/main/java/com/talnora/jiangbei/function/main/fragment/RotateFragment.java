/*
 * Shows a two-faced membership card that flips in 3D when either face is tapped, splits the cached
 * member number across two text views, and loads card details and member info through the
 * presenter. initView subscribes on the presenter, shows the member number (which may start a
 * user-info request) and wires the flip listeners, while onResume requests card details on every
 * resume. Results return through onCardDetailsCallBack, which embeds a PrivilegeFragment for
 * logged-in users, and setMemberNoShowCallback, which caches and shows the level name. A flip has
 * two halves: applyRotation turns the container to 90 or -90 degrees, then DisplayNextView and
 * SwapViews switch the visible face and showView turns it back to 0.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_list.view.activity.CardListActivity;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.function.main.model.RotateModel;
import com.talnora.jiangbei.function.main.presenter.RotatePresenter;
import com.talnora.jiangbei.function.main.utils.Rotate3D;
import com.talnora.jiangbei.module.privilege.fragment.PrivilegeFragment;
import com.talnora.jiangbei.module.privilege.fragment.PrivilegeOptionalFragment;
import com.talnora.jiangbei.utils.FragmentSwitch;
import com.talnora.jiangbei.utils.UserCheck;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RotateFragment extends BaseFragment<RotatePresenter, RotateModel> {

    /**
     * 1 means the next tap rotates 0 to 90 and ends showing tvTwo; 0 means it rotates 0 to -90 and
     * ends showing tvOne. Both click listeners flip the value after starting the animation.
     */
    private int index = 1;
    private PrivilegeOptionalFragment privilegeOptionalFragment;
    private String memberNo;
    private String memberName;

    /**
     * 加载布局文件
     */
    @Override
    protected View getLayoutId(LayoutInflater context, ViewGroup viewgroup) {
        // With a null parent the layout root's own layout parameters have no container to be
        // resolved against.
        return context.inflate(R.layout.vip_fragment_overturn, null);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView(View view) {
        // Runs before setMemberNoShow, which may send the user-info request straight away.
        mPresenter.initSubscribe();

        setMemberNoShow();

        initLinsenter();

    }

    @Override
    public void onResume() {
        super.onResume();
        Map<String, Object> params = new HashMap<>();
        params.put("memberNo", CacheUtils.readFile("memberNo"));
        // Gson writes the map as a JSON object with one memberNo property; with Gson's default
        // settings a null cached number is left out, giving an empty object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        mPresenter.onCardDetails(body);

    }

    /**
     * 卡详细
     *
     * @param re
     */
    public void onCardDetailsCallBack(BaseResponse<OptionalResponse> re) {
        // Only code "000" counts as success; any other code leaves the child area unchanged.
        if ("000".equals(re.getCode())) {

            String isLogin = CacheUtils.readFile("isLogin");
            // A null, empty or "false" flag means logged out; any other string, such as "true",
            // counts as logged in.
            Boolean b = isLogin == null || "false".equals(isLogin) || "".equals(isLogin) ? false : true;
            if ("true".equals(String.valueOf(b))) {
                // A new FragmentSwitch on the child manager replaces the inherited one on each
                // successful response.
                mFragmentSwitch = new FragmentSwitch(getChildFragmentManager());
                // The embedded fragment gets type 4, the card content, a no-op callback and an
                // empty string, and is placed in fg_content_overturn.
                mFragmentSwitch.pushContentFragment(new PrivilegeFragment(4, re.getContent(), new PrivilegeFragment.onPrivilegeCallBack() {
                    @Override
                    public void call() {
                        //do no thing
                    }
                }, ""), R.id.fg_content_overturn);
            }


        }
    }


    /**
     * 设置会员卡号分段显示
     */
    public void setMemberNoShow() {

        memberNo = CacheUtils.readFile("memberNo");
        // A missing or empty cached number hides both halves and sends no request.
        if (memberNo == null || "".equals(memberNo)) {
            tv_member_1.setVisibility(View.GONE);
            tv_member_2.setVisibility(View.GONE);

        } else {
            // Only lengths 12 and 18 are split evenly, e.g. "123456789012" shows as "123456" and
            // "789012"; any other length leaves both views as they were but still sends the
            // request.
            switch (memberNo.length()) {
                case 12:
                    tv_member_1.setText(memberNo.substring(0, 6));
                    tv_member_2.setText(memberNo.substring(6, 12));
                    tv_member_1.setVisibility(View.VISIBLE);
                    tv_member_2.setVisibility(View.VISIBLE);
                    break;
                case 18:
                    tv_member_1.setText(memberNo.substring(0, 9));
                    tv_member_2.setText(memberNo.substring(9, 18));
                    tv_member_1.setVisibility(View.VISIBLE);
                    tv_member_2.setVisibility(View.VISIBLE);
                    break;
            }


            Map<String, Object> params = new HashMap<>();
            // The request reads the cache again rather than using the memberNo field.
            params.put("memberNo", CacheUtils.readFile("memberNo"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
            mPresenter.onFindInfo(body);
        }


    }

    /**
     * 设置会员卡号查询回调
     * @param re
     */
    public void setMemberNoShowCallback(BaseResponse<FindUserInfoResponse> re) {
        // Needs both the success code and non-null content, so the content getters below cannot
        // see null content.
        if ("000".equals(re.getCode()) && re.getContent() != null) {
            // Overwriting the cached number does not re-run setMemberNoShow, so the split display
            // keeps the older value until the view is built again.
            CacheUtils.writeFile("memberNo", re.getContent().getMemberNo());
            CacheUtils.writeFile("memberLevelName",re.getContent().getMemberLevelName());
            memberName = CacheUtils.readFile("memberLevelName");
            // Reads back the level name just written and falls back to the placeholder label when
            // it is null.
            if(memberName!=null){
                tvCardName.setText(memberName);
            }else{
                tvCardName.setText("**会员");
            }
        }

    }

    /**
     * 清除用户信息
     */
    public void onClearInfo(){
        // The second call wins, so the card name ends up showing the placeholder label.
        tvCardName.setText(memberName);
        tvCardName.setText("**会员");
    }



    @OnClick(R.id.iv_home_overturn_front)
    void onFront() {

        // The card list opens only when UserCheck.isLogin passes; onBack below does the same for
        // the back face.
        if (UserCheck.isLogin(activity)) {
            startActivity(new Intent(activity, CardListActivity.class));
        }


    }

    @OnClick(R.id.iv_home_overturn_back)
    void onBack() {
        if (UserCheck.isLogin(activity)) {
            startActivity(new Intent(activity, CardListActivity.class));
        }
    }


    /**
     * Package-private so RotateFragment_ViewBinding can assign them and set them to null on
     * unbind.
     */
    @BindView(R.id.container)
    LinearLayout flContainer;
    @BindView(R.id.tv_one)
    RelativeLayout tvOne;
    @BindView(R.id.tv_two)
    RelativeLayout tvTwo;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_member_1)
    TextView tv_member_1;
    @BindView(R.id.tv_member_2)
    TextView tv_member_2;


    /**
     * 初始化按钮事件
     */
    private void initLinsenter() {
        // Both faces share the same toggle, so tapping whichever face is showing flips the card.
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (index == 1) {
                    applyRotation(1, 0, 90);
                    index = 0;
                } else {
                    applyRotation(0, 0, -90);
                    index = 1;
                }
            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (index == 1) {
                    applyRotation(1, 0, 90);
                    index = 0;
                } else {
                    applyRotation(0, 0, -90);
                    index = 1;
                }
            }
        });
    }

    private void applyRotation(int position, float start, float end) {
        // The container turns about its own centre; before layout its size is 0, so the centre is
        // 0,0.
        float centerX = flContainer.getWidth() / 2.0f;
        float centerY = flContainer.getHeight() / 2.0f;
        Rotate3D rotation = new Rotate3D(start, end, centerX, centerY, 500.0f, true);
        rotation.setDuration(700);
        rotation.setInterpolator(new AccelerateInterpolator());
        // position travels through DisplayNextView to SwapViews, which picks the face shown in the
        // second half.
        rotation.setAnimationListener(new DisplayNextView(position));
        flContainer.startAnimation(rotation);
    }

    private void showView(RelativeLayout tvSHow, RelativeLayout tvHide, int start, int end) {
        float centerX = tvSHow.getWidth() / 2.0f;
        float centerY = tvSHow.getHeight() / 2.0f;
        // Before the face has been laid out its size is 0, so it is measured with unspecified
        // specs to get its natural size for the centre.
        if (centerX == 0 || centerY == 0) {
            tvSHow.measure(0, 0);
            centerX = tvSHow.getMeasuredWidth() / 2.0f;
            centerY = tvSHow.getMeasuredHeight() / 2.0f;
        }
        // Hiding before showing keeps just one face visible when the second half starts.
        tvHide.setVisibility(View.GONE);
        tvSHow.setVisibility(View.VISIBLE);
        Rotate3D rotation = new Rotate3D(start, end, centerX, centerY, 500.0f,
                false);
        rotation.setDuration(300);
        rotation.setInterpolator(new DecelerateInterpolator());
        // The second half is applied to the container, not the face, running 300 ms and slowing
        // down as it reaches 0.
        flContainer.startAnimation(rotation);
    }

    private final class SwapViews implements Runnable {
        private final int tag;

        public SwapViews(int tag) {
            this.tag = tag;
        }

        @Override
        public void run() {
            // Tag 0 brings tvOne in from 90 degrees, tag 1 brings tvTwo in from -90; any other tag
            // does nothing.
            if (tag == 0) {
                showView(tvOne, tvTwo, 90, 0);
            } else if (tag == 1) {
                showView(tvTwo, tvOne, -90, 0);
            }
        }
    }

    private final class DisplayNextView implements Animation.AnimationListener {
        private final int tag;

        private DisplayNextView(int tag) {
            this.tag = tag;
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            // Posting defers SwapViews until after this callback returns, so adjustVisiable below
            // runs first and showView then sets each face's final visibility explicitly.
            flContainer.post(new SwapViews(tag));
            adjustVisiable();
        }

        public void onAnimationRepeat(Animation animation) {
        }

    }

    private void adjustVisiable() {
        // Each face is toggled on its own, so if both were visible both become gone.
        if (tvOne.getVisibility() == View.VISIBLE) {
            tvOne.setVisibility(View.GONE);
        } else {
            tvOne.setVisibility(View.VISIBLE);
        }


        if (tvTwo.getVisibility() == View.VISIBLE) {
            tvTwo.setVisibility(View.GONE);
        } else {
            tvTwo.setVisibility(View.VISIBLE);
        }
    }
}
