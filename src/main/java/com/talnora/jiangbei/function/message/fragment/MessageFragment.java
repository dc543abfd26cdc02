/*
 * Shows the member's messages in a single-column list and sends list and single-delete requests
 * through the presenter as JSON request bodies. Each resume clears the shown list and asks for
 * page mCurrentPage of size mPageSize for the memberNo cached on the device. The reply comes back
 * through onMessageList, which fills the adapter and rebuilds Application.midList. A bus message
 * posted after a successful delete-all triggers the same reload, and the subscription kept in
 * deleteSubscription is disposed when the view is destroyed.
 */
package com.talnora.jiangbei.function.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.app.Application;
import com.talnora.jiangbei.function.message.activity.MessageDescriptionActivity;
import com.talnora.jiangbei.function.message.adapter.MessageAdapter;
import com.talnora.jiangbei.function.message.contract.Contract;
import com.talnora.jiangbei.function.message.entity.MessageRes;
import com.talnora.jiangbei.function.message.model.MessageModel;
import com.talnora.jiangbei.function.message.presenter.MessageFragmentPresenter;
import com.talnora.jiangbei.utils.RxBus;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 消息盒子界面
 */

public class MessageFragment extends BaseFragment<MessageFragmentPresenter, MessageModel> implements Contract.IView {

    @BindView(R.id.message_center_list)
    RecyclerView recycler;
    @BindView(R.id.rlNone)
    RelativeLayout rlNone;
    /**
     * Raw list shared with the adapter; it is cleared before each reload so a reply replaces the
     * page rather than appending to it.
     */
    List list = new ArrayList();

    MessageAdapter adapter;

    String memberNo;

    Disposable deleteSubscription;
    /**
     * With the initial values each request asks for page 1 with 10 items; mTotalPages is set from
     * the server's pages field but is not read in this class.
     */
    int mCurrentPage = 1, mPageSize = 10, mTotalPages;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.message_fragment_layout, null);
    }

    @Override
    public void immersionTitleBar() {
    }

    @Override
    protected void initView(View view) {
        // A staggered grid with one vertical span behaves as a plain vertical list.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new MessageAdapter(getActivity());
        recycler.setAdapter(adapter);

        onClickListener();
        // Delegates callback setup to the presenter; this fragment's own rxCallback is a separate
        // public method.
        mPresenter.rxCallback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means returning from MessageDescriptionActivity refreshes the
        // list; clearing first drops the items already held.
        list.clear();
        Map map = new HashMap();
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("pageNum", mCurrentPage);
        map.put("pageSize", mPageSize);
        // The body is JSON such as {"memberNo":"...","pageNum":1,"pageSize":10}, with keys in
        // whatever order the HashMap yields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));

        mPresenter.onMessageListInfo(requestBody);
    }

    private void onClickListener() {
        adapter.setOnItemClickListener(new MessageAdapter._OnItemClickListener() {
            @Override
            public void onItemClick(String message_content, String message_time, String message_id) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MessageDescriptionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("message_content", message_content);
                bundle.putString("message_time", message_time);
                bundle.putString("message_id", message_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        adapter.setOnRemoveItemClickListener(new MessageAdapter._OnRemoveItemClickListener() {
            @Override
            public void onRemoveItemClick(String mid) {
                // This local list shadows the field, so a single delete leaves the displayed items
                // alone; the body is {"list":[{"mid":mid}]}.
                List list = new ArrayList();
                Map map = new HashMap();
                map.put("mid", mid);
                list.add(map);
                Map jsonMap = new HashMap();
                jsonMap.put("list", list);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(jsonMap));
                mPresenter.onMessageDel(requestBody);
            }
        });
    }

    @Override
    public void showResultCallback(String result) {
        // Only code "000" produces a toast; any other code is ignored here.
        switch (result) {
            case "000":
                ToastUtil.showToast(activity, "操作成功");
                break;
        }
    }

    @Override
    public void onMessageList(BaseResponse<MessageRes> messageResBaseResponse) {
        // Replies other than "000" show the server's desc text and leave both the list and midList
        // unchanged.
        if ("000".equals(messageResBaseResponse.getCode())) {

            // midList is rebuilt from scratch on each successful reply, so it holds only the
            // latest page's mids; three items a, b and c leave [{mid:a},{mid:b},{mid:c}].
            Application.midList.clear();

            if (messageResBaseResponse.getContent().getList().size() != 0) {
                rlNone.setVisibility(View.GONE);
                // Integer.valueOf throws NumberFormatException when pages is not a decimal number,
                // and nothing here catches it.
                mTotalPages = Integer.valueOf(messageResBaseResponse.getContent().getPages());
                list.clear();
                list.addAll(messageResBaseResponse.getContent().getList());
                if (list.size() != 0) {
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }

                // The loop is bounded by the local list but indexes the response list. The two
                // sizes agree because list is cleared just before the response list is added.
                for (int i = 0; i < list.size(); i++) {
                    Map map = new HashMap();
                    map.put("mid", messageResBaseResponse.getContent().getList().get(i).getMid());
                    Application.midList.add(map);
                }
            } else {
                // An empty page removes the rows from the RecyclerView; the list was cleared
                // before the request, so the empty-state view normally shows.
                recycler.removeAllViews();
                if (list.size() == 0) {
                    rlNone.setVisibility(View.VISIBLE);
                } else {
                    rlNone.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtil.showToast(getActivity(), messageResBaseResponse.getDesc());
        }
    }

    public void rxCallback() {
        // Listens for the string MessageModel posts after a successful delete-all, then shows a
        // toast and reloads with the same body onResume builds.
        deleteSubscription = RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String result) throws Exception {
                if ("MessageModel:messageAllDeleted()".equals(result)) {
                    ToastUtil.showToast(activity, "操作成功");
                    list.clear();
                    Map map = new HashMap();
                    map.put("memberNo", CacheUtils.readFile("memberNo"));
                    map.put("pageNum", mCurrentPage);
                    map.put("pageSize", mPageSize);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
                    mPresenter.onMessageListInfo(requestBody);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Disposing stops bus deliveries that would otherwise reach the presenter after the view
        // is gone.
        deleteSubscription.dispose();
        super.onDestroyView();
    }
}
