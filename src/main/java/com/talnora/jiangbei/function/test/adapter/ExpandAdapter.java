/*
 * Shows a flat list of DataBean rows in a RecyclerView, where each row's type picks a parent or
 * child layout and holder. Parent rows are bound with a listener that expands by inserting a
 * generated child row four times just below the parent, and collapses by removing the four rows
 * below it. The list passed to the constructor is changed in place, and each insert or removal is
 * reported to RecyclerView so it can animate the change.
 */
package com.talnora.jiangbei.function.test.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.test.ItemExpandListener;
import com.talnora.jiangbei.function.test.bean.DataBean;
import com.talnora.jiangbei.function.test.viewholder.BaseViewHolder;
import com.talnora.jiangbei.function.test.viewholder.ChildViewHolder;
import com.talnora.jiangbei.function.test.viewholder.ParentViewHolder;

import java.util.List;

public class ExpandAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<DataBean> dataBeanList;
    private LayoutInflater mInflater;

    public ExpandAdapter(Context context, List<DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        mInflater = LayoutInflater.from(context);
    }

    //item的点击监听
    private ItemExpandListener itemClickListener = new ItemExpandListener() {
        @Override
        public void onExpandChildren(DataBean bean) {
            //伸展
            //获取所在position
            int position = getCurrentPosition(bean.getID());
            //弄一个测试数据
            DataBean data = getChildDataBean(bean);
            if (data == null || bean.getChildBean() == null) {
                return;
            }
            //加四项 只是测试数据
            for (int i = 1; i < 5; i++) {
                add(data, position + i);
            }
        }

        @Override
        public void onHideChildren(DataBean bean) {
            //折叠
            int position = getCurrentPosition(bean.getID());
            if (bean.getChildBean() == null) {
                return;
            }
            // Each removal at position+1 shifts the next row up, so four removals clear the four
            // rows right below the parent.
            for (int i = 1; i < 5; i++) {
                remove(position + 1);
            }
        }
    };
    private OnScrollListener mOnScrollListener;

    public void setOnScrollListener(OnScrollListener mOnScrollListener) {
        this.mOnScrollListener = mOnScrollListener;
    }

    public interface OnScrollListener {
        void scrollTo(int position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type falls back to the parent layout and holder.
        switch (viewType) {
            case DataBean.PARENT_ITEM:
                View parentView = mInflater.inflate(R.layout.test_item_parent, parent, false);
                return new ParentViewHolder(context, parentView);
            case DataBean.CHILD_ITEM:
                View childView = mInflater.inflate(R.layout.test_item_child, parent, false);
                return new ChildViewHolder(context, childView);
            default:
                View defaultView = mInflater.inflate(R.layout.test_item_parent, parent, false);
                return new ParentViewHolder(context, defaultView);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Only parent rows get the expand listener; rows of any other type are left as created and
        // not bound here.
        switch (type) {
            case DataBean.PARENT_ITEM:
                ((ParentViewHolder) holder).bindView(dataBeanList.get(position), position, itemClickListener);
                break;
            case DataBean.CHILD_ITEM:
                ((ChildViewHolder) holder).bindView(dataBeanList.get(position), position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    //按位置加入
    public void add(DataBean parent, int position) {
        dataBeanList.add(position, parent);
        notifyItemInserted(position);// 通知演示插入动画
    }

    //删除元素
    protected void remove(int position) {
        dataBeanList.remove(position);
        notifyItemRemoved(position);// 通知演示删除动画
    }

    //根据id，来找到对应的position,找不到返回-1
    protected int getCurrentPosition(String Id) {
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (Id.equalsIgnoreCase(dataBeanList.get(i).getID())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return dataBeanList.get(position).getType();
    }

    //根据父项的数据生成一个子项数据
    private DataBean getChildDataBean(DataBean bean) {
        // The new child row carries the parent's four text fields; no ID is assigned to it here.
        DataBean mDataBean = new DataBean();
        mDataBean.setType(DataBean.CHILD_ITEM);
        mDataBean.setParentLeftTxt(bean.getParentLeftTxt());
        mDataBean.setParentRightTxt(bean.getParentRightTxt());
        mDataBean.setChildLeftTxt(bean.getChildLeftTxt());
        mDataBean.setChildRightTxt(bean.getChildRightTxt());
        return mDataBean;
    }

}
