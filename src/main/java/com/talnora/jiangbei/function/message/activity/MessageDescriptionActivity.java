/*
 * Shows a single message, with its content and send time taken from the intent extras
 * "message_content" and "message_time". On creation it asks the presenter to mark that message
 * read, with a JSON body of the form {"list":[{"mid":id}]} built from "message_id". The back arrow
 * pops the top fragment through the base class's fragment switch. The presenter's answer reaches
 * showResultCallback, which changes nothing on screen.
 */
package com.talnora.jiangbei.function.message.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.message.contract.Contract;
import com.talnora.jiangbei.function.message.entity.MessageRes;
import com.talnora.jiangbei.function.message.model.MessageDescriptionModel;
import com.talnora.jiangbei.function.message.presenter.MessageDescriptionPresenter;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.TitleBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 查看消息 --》详情页面
 */
public class MessageDescriptionActivity extends BaseActivity<MessageDescriptionPresenter, MessageDescriptionModel> implements Contract.IView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_message_desc_description)
    TextView tvDescription;
    @BindView(R.id.tv_message_desc_time)
    TextView tvTime;

    /**
     * The three values come from the intent in onCreate; a missing extra leaves its value null.
     */
    private String time;
    private String content;
    private String id;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.message_description_activity_layout, null);
    }

    @Override
    public void initView() {
        Permission.changeStatusBar(getResources().getColor(R.color.material_black_800), this);
        initTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // tvDescription and tvTime are used right after this call, so they must already be bound
        // by the time super.onCreate returns, or setText would throw NullPointerException.
        super.onCreate(savedInstanceState);
        content = getIntent().getStringExtra("message_content");
        time = getIntent().getStringExtra("message_time");
        id = getIntent().getStringExtra("message_id");

        // A null content or time shows as empty text.
        tvDescription.setText(content);
        tvTime.setText(time);
        //mid 存入请求的list
        List<Map<String, Object>> midList = new ArrayList<>();
        Map<String, Object> itemMap = new HashMap<String,Object>();
        // The list holds a single map keyed "mid", so an id of "42" becomes
        // {"list":[{"mid":"42"}]}.
        itemMap.put("mid", id);
        midList.add(itemMap);
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("list",midList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        // This runs on every onCreate, so recreating the activity, for example on rotation, sends
        // the read request again with the same id.
        mPresenter.onTurnMessageReaded(body);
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
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentSwitch.popupTopFragmentController(activity);
            }
        });
        // Alpha 00 makes the divider transparent.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(false);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onMessageList(BaseResponse<MessageRes> res) {

    }

    @Override
    public void showResultCallback(String result) {
        // "000" and every other code leave the screen as it is.
        switch (result) {
            case "000":

                break;
        }
    }

    @Override
    public void immersionTitleBar() {

    }
}
