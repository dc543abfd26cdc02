package com.talnora.jiangbei.IBaseImpl;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.FragmentSwitch;

/**
 * Base of every screen. P is the screen's presenter and M its model; both are created here from
 * the type arguments the subclass gives (a subclass that extends BaseActivity raw gets no
 * presenter).
 *
 * onCreate does, in this order: set the content view from getLayoutId (none when it returns
 * null), bind the ButterKnife views and clicks, set activity / fragmentManager / mFragmentSwitch,
 * apply immersionTitleBar, create the presenter and model and attach view, model and context to
 * the presenter, and last call initView. So initView and whatever a subclass does after
 * super.onCreate can use bound views and mPresenter.
 */
public abstract class BaseActivity<P, M> extends AppCompatActivity {

    protected P mPresenter;
    /** This screen, for use as a Context or Activity from inner classes. */
    protected Activity activity;
    /** The root view returned by getLayoutId (null if it returned none). */
    protected View view;
    protected FragmentManager fragmentManager;
    /** Pushes fragments into this screen's containers and pops them again. */
    protected FragmentSwitch mFragmentSwitch;

    private Dialog progressDialog;

    /**
     * The screen's layout, inflated with the given inflater. May return null for a screen with no
     * layout.
     */
    public abstract View getLayoutId(LayoutInflater inflater);

    /**
     * Called at the end of onCreate, when the views are bound and the presenter is attached.
     */
    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutId(getLayoutInflater());
        if (view != null) {
            setContentView(view);
        }
        ButterKnife.bind(this);
        activity = this;
        fragmentManager = getSupportFragmentManager();
        mFragmentSwitch = new FragmentSwitch(fragmentManager);
        immersionTitleBar();
        createPresenter();
        initView();
    }

    @SuppressWarnings("unchecked")
    private void createPresenter() {
        Object[] presenterAndModel = TypeArguments.newInstances(getClass(), BaseActivity.class);
        mPresenter = (P) presenterAndModel[0];
        if (mPresenter instanceof BasePresenter) {
            BasePresenter<?, ?> presenter = (BasePresenter<?, ?>) mPresenter;
            presenter.attach(this, presenterAndModel[1], this);
            presenter.onPrepare();
        }
    }

    /**
     * Lets the screen draw under a transparent status bar, so that a TitleBar set immersive fills
     * the status-bar area with its own background. A screen that wants the normal status bar
     * overrides this with an empty body.
     */
    public void immersionTitleBar() {
        Window window = getWindow();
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
     * Shows a small busy indicator over the screen until hideProgress is called.
     */
    public void showProgress() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.MyDialog);
            progressDialog.setContentView(new ProgressBar(this));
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

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
