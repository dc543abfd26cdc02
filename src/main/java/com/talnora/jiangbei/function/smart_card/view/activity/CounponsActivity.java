/*
 * Shows one coupon's goods instructions as HTML in a WebView. initView sets up the WebView, reads
 * the CardCouponsDetail passed in the "detail" intent extra, and loads its instructions; tapping
 * rl_black closes the screen.
 */
package com.talnora.jiangbei.function.smart_card.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.smart_card.model.CardCouponsDetail;

public class CounponsActivity extends BaseActivity {

    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    private CardCouponsDetail detail;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_counpons, null);
    }

    @Override
    public void initView() {
        WebSettings settings = wb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBlockNetworkImage(false);
        // LOAD_NO_CACHE makes the WebView skip its cache for any resources the loaded HTML refers
        // to.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The caller must put a CardCouponsDetail under "detail"; without it detail is null and
        // the getGoodsInstructions call below throws a NullPointerException.
        detail = (CardCouponsDetail) getIntent().getSerializableExtra("detail");

        // The goods instructions are loaded as inline HTML. loadDataWithBaseURL takes the string
        // as is, with no URL or base64 decoding.
        wb.loadDataWithBaseURL(null, detail.getGoodsInstructions(), "text/html", "UTF-8", null);
    }

    @OnClick(R.id.rl_black)
    void OnClickBlack() {
        finish();
    }
}
