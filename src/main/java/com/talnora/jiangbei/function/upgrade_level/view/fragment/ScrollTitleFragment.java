/*
 * Shows a horizontal strip of membership interests and publishes the chosen interest's description
 * on RxBus. initView builds the RecyclerView with a ScrollAdapter and reads the interestsNo
 * argument. Each onResume asks the presenter for card details using the cached memberNo. A
 * successful reply (code "000") chains a second request for all interests at the cached cardLevel.
 * That reply fills the adapter and, when interestsNo matches an entry, sends its description.
 * Tapping a cell later sends the tapped entry's description in the same way.
 */
package com.talnora.jiangbei.function.upgrade_level.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalSubResponse;
import com.talnora.jiangbei.function.upgrade_level.model.ScrollTitleModel;
import com.talnora.jiangbei.function.upgrade_level.presenter.ScrollTitlePresenter;
import com.talnora.jiangbei.function.upgrade_level.view.adapter.ScrollAdapter;
import com.talnora.jiangbei.utils.RxBus;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ScrollTitleFragment  extends BaseFragment<ScrollTitlePresenter,ScrollTitleModel>{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ScrollAdapter scrollAdapter;
    int START_NUM = 1;
    int END_NUM = 15;
    int mLastValue = 0;


    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.scroll_title_fragment,null);
    }
String interestsNo;
    @Override
    protected void initView(View view) {
        initScrollTitle();
        // getArguments must not be null, so the fragment has to be created with a Bundle. A
        // missing key leaves interestsNo null, which only skips the preselection in
        // onListAllInterestsCallBack.
        interestsNo=getArguments().getString("interestsNo");
    }

    @Override
    public void onResume() {
        super.onResume();
        Map params = new HashMap();
        params.put("memberNo", CacheUtils.readFile("memberNo"));
        // Gson turns the one-entry map into a JSON object, which is sent as the application/json
        // request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));

        mPresenter.onCardDetails(body);
    }
    /**
     * Set only by onListAllInterestsCallBack. The click listener can read it safely because the
     * adapter has no cells until this same list is handed to it.
     */
    List<com.talnora.jiangbei.function.card_optional.entity.OptionalSubResponse> list;
    public void onCardDetailsCallBack(BaseResponse<OptionalResponse> response) {
    Map params;
    // Any other response code ends the chain here, so the interests list is not requested on this
    // resume.
    if ("000".equals(response.getCode())) {
    params = new HashMap();
    params.put("memberLevel", CacheUtils.readFile("cardLevel"));
    RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));

    mPresenter.onListAllInterests(body);
}
        }

        String productName;

public void onListAllInterestsCallBack(BaseResponse<List<OptionalSubResponse>> response) {
    if ("000".equals(response.getCode())) {
            list = response.getContent();

            // setList only swaps the reference; notifyDataSetChanged is what makes the
            // RecyclerView rebind its cells.
            scrollAdapter.setList(list);
        scrollAdapter.notifyDataSetChanged();
            if (interestsNo!=null)
            {
                // Every entry whose interestsNo matches sends its description, so duplicate
                // numbers produce several sends in list order.
                for (int i=0;i<list.size();i++)
                {
                    if (interestsNo.equals(list.get(i).getInterestsNo()))
                    {        RxBus.getInstance().send(list.get(i).getDescription());
                    }
                }

            }
}
        }
    private void initScrollTitle() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);//设置水平滚动
        scrollAdapter = new ScrollAdapter(activity, START_NUM, END_NUM);
        recyclerView.setAdapter(scrollAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {//第一个参数是 RecyclerView 对象 第二个是newState 当前的状态
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {//第一个参数是 RecyclerView 对象 第二个是dx X方向 的位移 第三个是 dy Y方向的位移

            }
        });
        scrollAdapter.setOnImageClickListener(new ScrollAdapter.onImageClickListener() {//设置点击回调 发送所点项的描述
            @Override
            public void onImageClick(int position) {
                RxBus.getInstance().send(list.get(position).getDescription());
            }
        });
        // Runs before any data or layout exists, while the scroll offset is zero, so the
        // highlighted position is 0 + 7 / 2 = 3.
        scrollAdapter.highlightItem(getMiddlePosition());//默认高亮的项
    }

    private int getMiddlePosition() {
        // ITEM_NUM / 2 uses integer division and gives 3 for seven cells, the centre slot of a
        // full screen.
        return getScrollPosition() + ScrollAdapter.ITEM_NUM / 2;//计算出中间项的位置
    }

    private int getScrollPosition() {//求得 RecyclerView 滚动的距离 除以 标准大小，也就是每个item的标准大小 得到他的position 也就是当前偏移量
        // The cast to double keeps the division exact before truncating. An offset of 500 pixels
        // over 154-pixel cells gives 3.24, which becomes position 3.
        return (int) (recyclerView.computeHorizontalScrollOffset() / (double) (scrollAdapter.getItemStdWidth()));
    }
}
