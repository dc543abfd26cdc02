package com.talnora.jiangbei.IBaseImpl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.FragmentSwitch;

/**
 * Base of every fragment. P is the fragment's presenter and M its model; both are created here
 * from the type arguments the subclass gives (a raw subclass gets no presenter).
 *
 * onCreateView does, in this order: inflate getLayoutId, bind the ButterKnife views and clicks to
 * it, set activity and mFragmentSwitch (on this fragment's child fragment manager, so it pushes
 * into containers of the fragment's own layout), apply immersionTitleBar, create the presenter
 * and model and attach view, model and context to the presenter, and last call initView.
 */
public abstract class BaseFragment<P, M> extends Fragment {

    protected P mPresenter;
    /** The activity this fragment is attached to. */
    protected Activity activity;
    protected FragmentSwitch mFragmentSwitch;

    private Dialog progressDialog;

    public BaseFragment() {
    }

    protected abstract View getLayoutId(LayoutInflater inflater, ViewGroup container);

    /**
     * Called at the end of onCreateView with the fragment's root view, when the views are bound
     * and the presenter is attached.
     */
    protected abstract void initView(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = getLayoutId(inflater, container);
        // A root inflated without a parent would wrap its content in a RelativeLayout (rv_content).
        if (root != null && root.getLayoutParams() == null && container instanceof RelativeLayout) {
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (root != null) {
            ButterKnife.bind(this, root);
        }
        activity = getActivity();
        mFragmentSwitch = new FragmentSwitch(getChildFragmentManager());
        immersionTitleBar();
        createPresenter();
        initView(root);
        return root;
    }

    /**
     * Creates and attaches the presenter the first time the view is made; when the view is made
     * again (back stack, pager) the same presenter stays.
     */
    @SuppressWarnings("unchecked")
    private void createPresenter() {
        if (mPresenter != null) {
            return;
        }
        Object[] presenterAndModel = TypeArguments.newInstances(getClass(), BaseFragment.class);
        mPresenter = (P) presenterAndModel[0];
        if (mPresenter instanceof BasePresenter) {
            BasePresenter<?, ?> presenter = (BasePresenter<?, ?>) mPresenter;
            presenter.attach(this, presenterAndModel[1], getActivity());
            presenter.onPrepare();
        }
    }

    /**
     * Lets the host draw under a transparent status bar, as BaseActivity.immersionTitleBar does,
     * so an immersive TitleBar in this fragment fills the status-bar area. A fragment that keeps
     * the normal status bar overrides this with an empty body.
     */
    public void immersionTitleBar() {
        Activity host = getActivity();
        if (host == null) {
            return;
        }
        Window window = host.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Shows a small busy indicator over the host until hideProgress is called.
     */
    public void showProgress() {
        Activity host = getActivity();
        if (host == null || host.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new Dialog(host, R.style.MyDialog);
            progressDialog.setContentView(new ProgressBar(host));
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Closes the host activity.
     */
    public void finish() {
        Activity host = getActivity();
        if (host != null) {
            host.finish();
        }
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        super.onDestroyView();
    }
}
