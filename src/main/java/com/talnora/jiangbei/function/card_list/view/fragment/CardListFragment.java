/*
 * Shows the member's cards in a vertical RecyclerView list. initView sets up the adapter once.
 * Every onResume then sends a JSON request with the cached member number to the presenter, which
 * answers through renderCardListView. A success code replaces the adapter's list, and any other
 * code shows the response's description in a toast. The adapter field is only assigned in
 * initView, so renderCardListView relies on initView having run first.
 */
package com.talnora.jiangbei.function.card_list.view.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_list.contract.Contract;
import com.talnora.jiangbei.function.card_list.entity.CardListRes;
import com.talnora.jiangbei.function.card_list.model.CardListModel;
import com.talnora.jiangbei.function.card_list.presenter.CardListPresenter;
import com.talnora.jiangbei.function.card_list.view.adapter.CardListAdapter;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressLint("ValidFragment")
public class CardListFragment extends BaseFragment<CardListPresenter, CardListModel> implements Contract.IView {
    /**
     * Filled in by ButterKnife view binding; onInitmRecycleAndAdapter dereferences it, so binding
     * has to happen before initView runs.
     */
    @BindView(R.id.card_list_recycleview)
    RecyclerView mRecycleView;
    private CardListAdapter adapter;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_card_list_layout, null);
    }

    @Override
    protected void initView(View mContentView) {
        onInitmRecycleAndAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the card list is requested again each time the fragment returns
        // to the foreground. The body is a one-key JSON object such as {"memberNo":"<cached
        // value>"}, where the value is whatever is stored under the "memberNo" cache entry.
        Map<String, String> params = new HashMap<>();
        params.put("memberNo", CacheUtils.readFile("memberNo"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        mPresenter.onCardList(body);
    }
    private void onInitmRecycleAndAdapter() {
        adapter = new CardListAdapter(getActivity());
        mRecycleView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new CardListAdapter._OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String dataStation) {
            }
        });
    }
    @Override
    public void renderCardListView(BaseResponse<List<CardListRes>> data) {
        // Only the code "000" counts as success. A null code fails equals and falls into the toast
        // branch. On success the whole list is replaced and the view is fully redrawn rather than
        // updated item by item.
        if ("000".equals(data.getCode())) {
            adapter.setList(data.getContent());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(activity, data.getDesc());
        }
    }
}
