/*
 * Searches restaurants in two modes that share one EditText. Each text edit posts a suggestion
 * query whose results fill rcvSearch. Pressing done, picking a suggestion or pulling to refresh
 * posts a paged list query from page one, whose results fill rcvRestaurant inside srl. The page
 * counter, foodName and the settingText flag are shared across the listeners and response
 * handlers. Which of srl, rcvSearch and llNone is visible shows which mode's results are on
 * screen, and load-more appends the next page and rolls the counter back if the request fails.
 */
package com.talnora.jiangbei.function.restaurant.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.app.Application;
import com.talnora.jiangbei.function.main.adapter.NavRestaurantAdapter;
import com.talnora.jiangbei.function.main.entity.NavRestaurantBean;
import com.talnora.jiangbei.function.restaurant.adapter.SearchRestaurantAdapter;
import com.talnora.jiangbei.function.restaurant.entity.SearchRestaurantBean;
import com.talnora.jiangbei.function.restaurant.model.SearchRestaurantModel;
import com.talnora.jiangbei.function.restaurant.presenter.SearchRestaurantPresenter;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchRestaurantActivity extends BaseActivity<SearchRestaurantPresenter, SearchRestaurantModel>
        implements OnRefreshListener, OnLoadMoreListener ,SearchRestaurantAdapter.OnItemClickListener{

    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;
    @BindView(R.id.rcvRestaurant)
    RecyclerView rcvRestaurant;
    @BindView(R.id.llNone)
    LinearLayout llNone;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rcvSearch)
    RecyclerView rcvSearch;
    /**
     * restaurant
     */
    private int page = 1;
    /**
     * Page size, sent as pageSize. The page counter above it starts at 1 and is sent as pageNum;
     * both are sent as strings.
     */
    private int size = 10;
    /**
     * Search term for the paged list query. It is set in initView, on the done action and on a
     * suggestion click, not on every keystroke.
     */
    private String foodName = null;
    /**
     * Sent as foodType in paged queries. It comes from the intent and is null if that extra is
     * missing.
     */
    private String foodType = null;
    private List<NavRestaurantBean.FoodListBean> data = new ArrayList<>();
    private NavRestaurantAdapter adapter;
    /**
     * Sent as typeId in suggestion queries only, and only when it is non-zero; 0 is the default
     * when the intent has no typeId.
     */
    private int typeId;
    /**
     * True only while onItemClick sets the text itself, so the text watcher skips its suggestion
     * request for that change.
     */
    private boolean settingText = false;
    /**
     * searchRestaurant
     */
    private List<SearchRestaurantBean.ListBean> dataSearch = new ArrayList<>();
    /**
     * Adapter over dataSearch. This activity is passed to it as the item click listener.
     */
    private SearchRestaurantAdapter adapterSearch;
    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_search_restaurant,null);
    }

    @Override
    public void initView() {
        rcvRestaurant.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NavRestaurantAdapter(activity,data);
        rcvRestaurant.setAdapter(adapter);

        rcvSearch.setLayoutManager(new LinearLayoutManager(activity));
        adapterSearch = new SearchRestaurantAdapter(activity,dataSearch,this);
        rcvSearch.setAdapter(adapterSearch);

        foodType = getIntent().getStringExtra("foodType");
        typeId = getIntent().getIntExtra("typeId",0);
        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);
        // foodName is read from the field before the first page request, so the initial list uses
        // the field's current text.
        foodName = etSearch.getText().toString();
        initService(false);
        initListener();
    }

    private void initListener() {
        //监听文字变化
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String text = etSearch.getText().toString();
                // The clear button follows the text even for programmatic changes, because this
                // runs before the settingText check.
                if(etSearch.getText().toString().equals("")){
                    rlDelete.setVisibility(View.GONE);
                }else{
                    rlDelete.setVisibility(View.VISIBLE);
                }
                if(settingText){
                    return;
                }
                //search
                Map<String ,Object> map = new HashMap<>();
                // Suggestion query built from the current text, which is empty after the clear
                // button is tapped, plus cityCode and an optional typeId. It changes neither page
                // nor foodName.
                map.put("foodName",text);
                map.put("cityCode", Application.codeRes);
                if(typeId != 0){
                    map.put("typeId",typeId);
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                        new Gson().toJson(map));
                mPresenter.onSearchRestaurantInfo(requestBody);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action commits the text as foodName, restarts at page 1 and hides
                // the keyboard. Returning true consumes that action; other actions return false
                // and get default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    foodName = etSearch.getText().toString();
                    page = 1;
                    initService(false);
                    disEditText(etSearch);
                    return true;
                }
                return false;
            }

        });

        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers afterTextChanged, which hides this button and sends a
                // suggestion query with an empty term.
                etSearch.setText("");
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * httpService
     * @param isLoadMore
     */
    private void initService(final boolean isLoadMore) {
        // Paged list query with cityCode, foodName, foodType and the current page and size.
        // isLoadMore is handed to the presenter alongside the body, and onRestaurantInfoBack takes
        // the same flag to choose between appending and replacing.
        Map<String ,Object> map = new HashMap<>();
        map.put("cityCode", Application.codeRes);
        map.put("foodName",foodName);
        map.put("foodType",foodType);
        map.put("pageNum",String.valueOf(page));
        map.put("pageSize",String.valueOf(size));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(map));
        mPresenter.onRestaurantInfo(requestBody,isLoadMore);
    }

    /**
     * 上拉加载更多
     * @param refreshlayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is incremented before the request, and onRestaurantInfoBack decrements it on
        // failure. For example, page 3 becomes 4 and goes back to 3 if that request fails.
        page++;
        initService(true);
    }

    /**
     * 下拉刷新
     * @param refreshlayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh resets to page 1 and replaces the list rather than appending to it.
        page = 1;
        initService(false);
    }

    /**
     * A success switches to list mode by showing srl and hiding the suggestions. Without load-more
     * it ends the refresh and replaces data, and an empty result shows llNone in place of srl.
     * With load-more it ends the load and appends. On failure it ends whichever gesture ran,
     * undoes the load-more page increment and toasts the description.
     */
    public void onRestaurantInfoBack(BaseResponse<NavRestaurantBean> response,boolean isLoadMore) {
        if(response.getCode().equals("000")){
            if(srl.getVisibility() == View.GONE){
                srl.setVisibility(View.VISIBLE);
            }
            if(rcvSearch.getVisibility() == View.VISIBLE){
                rcvSearch.setVisibility(View.GONE);
            }
            if(!isLoadMore){
                srl.finishRefresh();
                data.clear();
                data.addAll(response.getContent().getFoodList());
                if(data.size() == 0){
                    llNone.setVisibility(View.VISIBLE);
                    srl.setVisibility(View.GONE);
                }else{
                    llNone.setVisibility(View.GONE);
                    srl.setVisibility(View.VISIBLE);
                }
            }else{
                // llNone is not touched here, so an empty later page leaves the existing list on
                // screen.
                srl.finishLoadMore();
                data.addAll(response.getContent().getFoodList());

            }
            adapter.notifyDataSetChanged();
        }else{
            if(isLoadMore){
                srl.finishLoadMore();
                page--;
            }else{
                srl.finishRefresh();
            }
            ToastUtil.showToast(activity,response.getDesc());
        }
    }

    /**
     * search
     * @param response
     */
    public void onSearchRestaurantInfoBack(BaseResponse<SearchRestaurantBean> response) {
        // Only a "000" code switches to suggestion mode and replaces dataSearch; any other code
        // leaves the screen unchanged. An empty result shows llNone and hides rcvSearch.
        if(response.getCode().equals("000")){
            if(srl.getVisibility() == View.VISIBLE){
                srl.setVisibility(View.GONE);
            }
            if(rcvSearch.getVisibility() == View.GONE){
                rcvSearch.setVisibility(View.VISIBLE);
            }
            dataSearch.clear();
            dataSearch.addAll(response.getContent().getList());
            adapterSearch.notifyDataSetChanged();
            if(dataSearch.size() == 0){
                llNone.setVisibility(View.VISIBLE);
                rcvSearch.setVisibility(View.GONE);
            }else{
                llNone.setVisibility(View.GONE);
                rcvSearch.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(String foodName) {
        // The trimmed name becomes both the query term and the field text. settingText wraps
        // setText so the watcher skips a suggestion query. setSelection uses the trimmed length,
        // which matches the text just set, so the cursor lands at its end.
        this.foodName = foodName.trim();
        settingText = true;
        etSearch.setText(this.foodName);
        settingText = false;
        disEditText(etSearch);
        etSearch.setSelection(this.foodName.length());
        page = 1;
        initService(false);
        // List mode is shown at once, before the page-one response arrives.
        rcvSearch.setVisibility(View.GONE);
        srl.setVisibility(View.VISIBLE);
    }


    /**
     * 隐藏键盘
     */
    private void disEditText(EditText editText) {
        // Hides the soft keyboard using the field's window token. Flag 0 adds no conditions to
        // hiding.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }
}
