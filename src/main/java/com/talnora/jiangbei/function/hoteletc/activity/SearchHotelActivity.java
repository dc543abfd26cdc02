/*
 * Lets the user type a hotel keyword, fetches name suggestions for the cached city on every
 * non-blank edit, and returns the chosen keyword to the caller. Each text change builds a JSON
 * request for the presenter, whose reply comes back through onHotelInfoBack and refills
 * dataSearch, the same list the adapter reads. Suggestion taps, the keyboard's search or done key
 * and the search button all end in backWithSearch, while the back button finishes with no result.
 */
package com.talnora.jiangbei.function.hoteletc.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hoteletc.adapter.SearchHotelAdapter;
import com.talnora.jiangbei.function.hoteletc.entity.SearchHotelBean;
import com.talnora.jiangbei.function.hoteletc.model.SearchHotelModel;
import com.talnora.jiangbei.function.hoteletc.presenter.SearchHotelPresenter;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 酒店关键字搜索：输入时按名称联想（当前城市），点联想项、键盘搜索或“搜索”把关键字带回
 * （resultCode 4，extra "search"；"" 表示清空关键字）
 */
public class SearchHotelActivity extends BaseActivity<SearchHotelPresenter, SearchHotelModel>
        implements SearchHotelAdapter.OnItemClickListener {

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rcvSearch)
    RecyclerView rcvSearch;
    @BindView(R.id.llNone)
    LinearLayout llNone;

    /**
     * The adapter receives this same list instance, so it must be cleared and refilled in place,
     * never replaced, or the adapter would keep showing the old list.
     */
    private List<SearchHotelBean.ListBean> dataSearch = new ArrayList<>();
    private SearchHotelAdapter adapterSearch;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_search_hotel, null);
    }

    @Override
    public void initView() {
        rcvSearch.setLayoutManager(new LinearLayoutManager(activity));
        adapterSearch = new SearchHotelAdapter(activity, dataSearch, this);
        rcvSearch.setAdapter(adapterSearch);
        // Listeners are attached before the incoming text is set, so a non-blank keyword passed in
        // immediately triggers a suggestion request through afterTextChanged.
        initListener();
        String search = getIntent().getStringExtra("search");
        etSearch.setText(search == null ? "" : search);
        // Puts the cursor after the prefilled text; a missing extra becomes "", so this length is
        // then 0.
        etSearch.setSelection(etSearch.getText().length());
    }

    private void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so "  lake " is sent as "lake" and input of only spaces counts as
                // empty.
                String text = etSearch.getText().toString().trim();
                // Blank input sends no request; it only hides the delete button, empties the list
                // and hides the empty-state view.
                if (text.equals("")) {
                    rlDelete.setVisibility(View.GONE);
                    dataSearch.clear();
                    adapterSearch.notifyDataSetChanged();
                    llNone.setVisibility(View.GONE);
                    return;
                }
                rlDelete.setVisibility(View.VISIBLE);
                Map<String, Object> map = new HashMap<>();
                map.put("hotelName", text);
                // The city code is read from the file cache under "codeGps" and sent as whatever
                // it holds.
                map.put("cityCode", CacheUtils.readFile("codeGps"));
                // The body is a JSON object with the keys hotelName and cityCode.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
                mPresenter.onSearchHotelInfo(body);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search and done actions are consumed by returning true; any other
                // action returns false so the keyboard handles it normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    backWithSearch(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backWithSearch(etSearch.getText().toString().trim());
            }
        });

        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs afterTextChanged, which empties the suggestions and hides
                // this button.
                etSearch.setText("");
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED and no "search"
                // extra.
                finish();
            }
        });
    }

    private void backWithSearch(String search) {
        // Result code 4 carries the trimmed text; an empty string is still returned when the field
        // is blank.
        Intent intent = new Intent();
        intent.putExtra("search", search);
        setResult(4, intent);
        finish();
    }

    /**
     * Receives the suggestion reply; code "000" marks success.
     */
    public void onHotelInfoBack(BaseResponse<SearchHotelBean> response) {
        if (response.getCode().equals("000")) {
            // 已清空输入时，迟到的联想结果不再显示
            if (etSearch.getText().toString().trim().equals("")) {
                return;
            }
            dataSearch.clear();
            // A null content or list is treated as no matches, which shows the empty-state view
            // and hides the list.
            if (response.getContent() != null && response.getContent().getList() != null) {
                dataSearch.addAll(response.getContent().getList());
            }
            adapterSearch.notifyDataSetChanged();
            if (dataSearch.size() == 0) {
                llNone.setVisibility(View.VISIBLE);
                rcvSearch.setVisibility(View.GONE);
            } else {
                llNone.setVisibility(View.GONE);
                rcvSearch.setVisibility(View.VISIBLE);
            }
        } else {
            // On any other code the server's desc is shown as a toast, and the current suggestions
            // stay as they were.
            ToastUtil.showToast(activity, response.getDesc());
        }
    }

    @Override
    public void onItemClick(String hotelName) {
        // Returns the tapped name trimmed, the same form the text box would send.
        backWithSearch(hotelName.trim());
    }
}
