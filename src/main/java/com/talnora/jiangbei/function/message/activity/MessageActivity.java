/*
 * Hosts the message screen: it builds a title bar with a back arrow and a "more" icon, then places
 * a MessageFragment into the rv_content container. Tapping the icon shows a dim shade and a bubble
 * popup under the icon. The popup's two buttons send a JSON body built from Application.midList to
 * the presenter, to mark all messages read or to delete them all. The shade stays visible until
 * the popup is dismissed, and a touch or either button dismisses it. The presenter reports back
 * through showResultCallback, which shows a toast only for code "000".
 */
package com.talnora.jiangbei.function.message.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.app.Application;
import com.talnora.jiangbei.function.message.contract.Contract;
import com.talnora.jiangbei.function.message.entity.MessageRes;
import com.talnora.jiangbei.function.message.fragment.MessageFragment;
import com.talnora.jiangbei.function.message.model.MessageModel;
import com.talnora.jiangbei.function.message.presenter.MessageActivityPresenter;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageActivity extends BaseActivity<MessageActivityPresenter, MessageModel> implements Contract.IView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.message_shade)
    View messageShade;
    /**
     * Kept as a field so that onMessagePopup can look up the view this action produced and use it
     * as the popup's anchor.
     */
    TitleBar.Action messageMore;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.message_activity, null);
    }

    @Override
    public void initView() {
        initTitleBar();
        Permission.changeStatusBar(getResources().getColor(R.color.material_black_800), this);
        // The fragment goes through the base class's mFragmentSwitch, which the back arrow later
        // uses to pop it.
        mFragmentSwitch.pushContentFragment(new MessageFragment(), R.id.rv_content);
    }

    /**
     * 系统物理返回键
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initTitleBar() {
        TextView tv_title = new TextView(activity);
        tv_title.setText("消息");
        tv_title.setTextSize(16);
        tv_title.setTextColor(Color.parseColor("#ffffff"));
        tv_title.getPaint().setFakeBoldText(true);
        tv_title.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv_title);
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow pops the top fragment through the fragment switch instead of
                // finishing the activity directly.
                mFragmentSwitch.popupTopFragmentController(activity);
            }
        });
        titleBar.setActionTextColor(Color.WHITE);
        messageMore = new TitleBar.ImageAction(R.drawable.message_more) {
            @Override
            public void performAction(View view) {
                // The shade is shown before the popup opens and is hidden again only by the
                // popup's dismiss listener below.
                messageShade.setVisibility(View.VISIBLE);
                onMessagePopup(R.layout.message_popup);
            }
        };
        titleBar.addAction(messageMore);
        // A colour with alpha 00 is fully transparent, so the divider line is not visible.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(false);
    }

    private void onMessagePopup(int resource) {
        View popupView;
        // The arrow of the bubble points at this view, so messageMore must already have been added
        // to the title bar.
        View anchorView = titleBar.getViewByAction(messageMore);
        popupView = LayoutInflater.from(this).inflate(resource, null);

        BubbleTextView bubbleReaded = (BubbleTextView) popupView.findViewById(R.id.message_readed);
        BubbleTextView bubbleDel = (BubbleTextView) popupView.findViewById(R.id.message_delete);
        // bubbleReaded is given as the bubble view, so the arrow and bubble styling are drawn on
        // it rather than on the whole popup view.
        final BubblePopupWindow windowPopup = new BubblePopupWindow(popupView, bubbleReaded);
        windowPopup.setCancelOnTouch(true);
        // Any touch, inside or outside, dismisses the popup, and each dismissal runs the listener
        // that hides the shade.
        windowPopup.setCancelOnTouchOutside(true);
        windowPopup.showArrowTo(anchorView, BubbleStyle.ArrowDirection.Up);
        windowPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                messageShade.setVisibility(View.INVISIBLE);
            }
        });

        //全部已读and全部删除
        bubbleReaded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map map = new HashMap();
                // Application.midList is a shared static that is read at click time, so the body
                // holds whatever ids it contains at that moment; Gson writes it as {"list": ...}.
                map.put("list", Application.midList);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
                mPresenter.onAllMessageReaded(body);
                // Dismissing after the request is queued also hides the shade through the dismiss
                // listener.
                windowPopup.dismiss();

            }
        });
        bubbleDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map map = new HashMap();
                map.put("list", Application.midList);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
                // Same body as for "mark all read", but it goes to the delete call.
                mPresenter.onAllMessageDel(body);
                windowPopup.dismiss();
            }
        });
    }

    /**
     * Does nothing on API 23 (M) and below because the test is strictly greater. true sets only
     * the light-status-bar flag (dark icons), false clears it, and both replace any other system
     * UI flags.
     */
    private void changeStatusBarTextColor(boolean bool) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (bool) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * List results are not used by this screen.
     */
    @Override
    public void onMessageList(BaseResponse<MessageRes> res) {

    }

    /**
     * 全部已读 and 全部删除  回调
     *
     * @param result 结果码
     */
    @Override
    public void showResultCallback(String result) {
        // Only "000" gives feedback; every other code is ignored without a message.
        switch (result) {
            case "000":
                ToastUtil.showToast(this, "操作成功");
                break;
        }
    }

    @Override
    public void immersionTitleBar() {

    }
}
