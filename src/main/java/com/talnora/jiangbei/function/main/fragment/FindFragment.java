/*
 * Shows a title bar and loads a web page into a child container. initView sets up the title bar
 * first. It then builds a WebviewActivityFragment whose URL and header flags are passed in a
 * Bundle, and pushes it through the inherited mFragmentSwitch into fg_content.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.main.contract.Contract;
import com.talnora.jiangbei.function.main.model.FindModel;
import com.talnora.jiangbei.function.main.presenter.FindPresenter;
import com.talnora.jiangbei.function.personal_center.view.activity.PersonalCenterAcitvity;
import com.talnora.jiangbei.function.webview.view.WebviewActivityFragment;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;

public class FindFragment extends BaseFragment<FindPresenter, FindModel> implements Contract.IView {
    @BindView(R.id.title_bar_vip)
    TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        // The null root drops the layout_ attributes of the layout's root view.
        return inflater.inflate(R.layout.find_fragment,null);
    }

    @Override
    protected void initView(View v) {
        initTitleBar();
        WebviewActivityFragment indexFragment = new WebviewActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://find.example/dist/find/find.html");
        // These flags are read by WebviewActivityFragment: the header is kept and back is turned
        // off.
        bundle.putBoolean("closeHeader", false);
        bundle.putBoolean("closeBack", true);
        indexFragment.setArguments(bundle);
        mFragmentSwitch.pushContentFragment(indexFragment, R.id.fg_content);
    }

    private void initTitleBar() {
        // The left item has an icon with empty text and opens PersonalCenterAcitvity.
        titleBar.setLeftImageResource(R.drawable.nav_my);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), PersonalCenterAcitvity.class));
            }
        });
        // The title is a hand-built TextView, which allows the custom color and fake bold text.
        TextView textView = new TextView(activity);
        textView.setText("发现");
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#E5D0AB"));
        textView.getPaint().setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(textView);
        // The message action only shows a toast.
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.nav_message)
        {
            @Override
            public void performAction(View view)
            {
                ToastUtil.showToast(activity,"你点击了消息");
            }
        });
        // An alpha of 00 makes the divider fully transparent.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true); // 设置是否启用沉浸式.
    }
}
