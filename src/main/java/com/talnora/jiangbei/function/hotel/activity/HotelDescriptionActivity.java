/*
 * Shows a hotel description in a WebView under a title bar with a back button. The description is
 * HTML passed in the Intent's "description" extra. initView reads the extra, sets up the title and
 * the WebView settings, then loads the HTML with a style rule put in front of it.
 */
package com.talnora.jiangbei.function.hotel.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class HotelDescriptionActivity extends BaseActivity{

    /* 酒店描述 */
    @BindView(R.id.wb)
    WebView wb;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private String hotelDescript = "";

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_hotel_description, null);
    }

    @Override
    public void initView() {
        // If the extra is missing this is null, and the string concatenation below then shows the
        // text "null" in the page.
        hotelDescript = getIntent().getStringExtra("description");
        initTitle();
        // Settings are applied before loading so the first render already uses them; the base URL
        // passed below is null, so only absolute image URLs have a full address to load.
        initWebView();
        // The style caps images at the view width. The data is taken as UTF-8 text, not as a
        // URL-encoded data URL.
        wb.loadDataWithBaseURL(null, "<head><style>img{max-width:100% !important;}</style></head>" + hotelDescript
                , "text/html", "UTF-8", null);
    }

    private void initWebView() {
        // JavaScript and file access stay off and network images are allowed. LOAD_NO_CACHE
        // fetches everything from the network, so each visit loads the images again.
        WebSettings webSettings = wb.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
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
        TextView titleText = new TextView(activity);
        titleText.setText("酒店详情");
        titleText.setTextSize(16);
        titleText.setTextColor(Color.parseColor("#ffffff"));
        titleText.getPaint().setFakeBoldText(true);
        titleText.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(titleText);
        titleBar.setImmersive(true);
        // A fully transparent divider, so no line shows under the title bar.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
    }

}
