/*
 * Shows optional privileges as one flat RecyclerView list that interleaves group header rows (view
 * type 0) with their sub-item rows (view type 1), taken from getInterestsTypeInfos(). getItemCount
 * counts one row per group plus one per sub-item. getItemStatusByPosition converts a flat position
 * back into a group index and a sub-item index, for use by getItemViewType, onBindViewHolder and
 * the icon click. setList must be called before the RecyclerView asks for a count, because
 * getItemCount reads the stored response and refreshes the shared list field.
 */
package com.talnora.jiangbei.module.privilege.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_description.view.dialog.OptionalInterestDialog;
import com.talnora.jiangbei.function.card_optional.entity.GroupItemResponse;
import com.talnora.jiangbei.function.card_optional.entity.ItemStatus;
import com.talnora.jiangbei.function.card_optional.entity.OptionalInterestsResponse;
import com.talnora.jiangbei.function.card_optional.entity.SubItemResponse;
import com.talnora.jiangbei.module.privilege.MappingTable;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivilegeOptionalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Set by setList and null until then. getItemCount dereferences it directly.
     */
    private BaseResponse<OptionalInterestsResponse> response;
    /**
     * Reassigned on every getItemCount call. The bind and click code read this cached list, so
     * they see the groups from the most recent count.
     */
    private List<GroupItemResponse> list;
    /**
     * Invoked from the sub-row click without a null check, so setOnItemClickListener must be
     * called before rows can be clicked.
     */
    private _OnItemClickListener mListener;

    public PrivilegeOptionalAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        list = response.getContent().getInterestsTypeInfos();
        // An empty group list gives 0 rows, so getItemStatusByPosition is never asked about an
        // empty list.
        if (list.size() == 0) return 0;
        int size = 0;
        for (int i = 0; i < list.size(); i++) {
            // Each group adds its header plus its sub-items. For example, groups with 2 and 3
            // sub-items give (2+1)+(3+1)=7 rows.
            size = size + list.get(i).getInterestsInfos().size() + 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        ItemStatus itemStatus = getItemStatusByPosition(position);

        return itemStatus.getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemStatusByPosition only yields 0 or 1, so these two cases cover every type this
        // adapter reports.
        switch (viewType) {
            case 0:
                View view_root = LayoutInflater.from(parent.getContext()).inflate(R.layout.privilege_group_layout, parent, false);
                holder = new GroupRecyclerViewHolder(view_root);
                break;
            case 1:
                View view_root2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.privilege_sub_layout, parent, false);
                holder = new SubRecyclerViewHolder(view_root2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 通过位置计算出这一项在组/子项列表中的状态
        ItemStatus status = getItemStatusByPosition(position);
        int groupItemIndex = status.getGroupItemIndex();
        int subItemIndex = status.getSubItemIndex();
        switch (status.getViewType()) {
            case 0:// 这个Item属于组中第i项
                GroupRecyclerViewHolder group = (GroupRecyclerViewHolder) holder;


                group.tv.setText(list.get(groupItemIndex).getInterestsTypeName());
                // The header click listener takes no action.
                group.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;
            case 1:// 这个Item属于子列表中的第j项
                SubRecyclerViewHolder sub = (SubRecyclerViewHolder) holder;

                // getInterestsIconUrl must be non-null, because its length is read below.
                String subPath = list.get(groupItemIndex).getInterestsInfos().get(subItemIndex).getInterestsIconUrl();

                String No = list.get(groupItemIndex).getInterestsInfos().get(subItemIndex).getInterestsNo();
                // The local fallback icon is chosen from the privilege number through
                // MappingTable.
                int resId2 = MappingTable.MappingRes(No);

                // 较长的地址视为网络图片，否则使用本地图标
                if (subPath.length() > 20) {
                    Glide.with(mContext).load(subPath).into(sub.iv);
                } else {
                    Glide.with(mContext).load(resId2).into(sub.iv);
                }
                // The unchecked icon is set first. The checked-state switch below may replace it.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.select_d);
                sub.select.setImageDrawable(drawable);

                sub.tv.setText(list.get(groupItemIndex).getInterestsInfos().get(subItemIndex).getInterestsName());
                sub.tv.setTextColor(mContext.getResources().getColor(R.color.material_amber_accent_800));
                sub.tv.setTextSize(11);
                sub.tv2.setText(list.get(groupItemIndex).getInterestsInfos().get(subItemIndex).getInterestsCharacteristic());
                sub.tv2.setTextColor(mContext.getResources().getColor(R.color.gray_line));
                sub.tv2.setTextSize(10);
                // The background is cleared on every bind, so a recycled holder that last showed
                // an unavailable row does not keep that shape. Only state "2" sets it again.
                sub.optional.setBackground(null);

                // "0" and "1" keep the row enabled and show the unselected or selected icon. "2"
                // disables the row and hides the select icon. Any other value leaves enabled and
                // visibility as the recycled holder had them, and a null value throws.
                switch (list.get(groupItemIndex).getInterestsInfos().get(subItemIndex).getChecked()) {
                    case "0":// 未选中

                        sub.itemView.setEnabled(true);
                        sub.select.setVisibility(View.VISIBLE);
                        Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.select_d);
                        sub.select.setImageDrawable(drawable2);
                        break;
                    case "1":// 已选中

                        sub.itemView.setEnabled(true);
                        sub.select.setVisibility(View.VISIBLE);
                        Drawable drawable3 = mContext.getResources().getDrawable(R.drawable.select_s);
                        sub.select.setImageDrawable(drawable3);

                        break;
                    case "2":// 不可用

                        sub.itemView.setEnabled(false);
                        sub.select.setVisibility(View.GONE);
                        sub.optional.setBackground(mContext.getResources().getDrawable(R.drawable.shape_optional_interest2));

                        break;
                }
                // The group and sub-item indices are stored on the ll_optional view, so code that
                // holds that view can recover which privilege it shows.
                Map<String, Integer> map = new HashMap<>();
                map.put("groupItemIndex", groupItemIndex);
                map.put("subItemIndex", subItemIndex);
                sub.optional.setTag(map);


                //设置监听
                sub.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This listener is on itemView, so v is the row root. mListener is called
                        // only when that root's id is ll_optional.
                        switch (v.getId()) {

                            case R.id.ll_optional:
                                mListener.onItemClick(v);
                                break;
                        }
                    }
                });
                break;
        }
    }


    /**
     * Holds the group title. The click handler registered on tv has no action for it.
     */
    class GroupRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv;

        public GroupRecyclerViewHolder(View view) {
            super(view);

            tv = (TextView) itemView.findViewById(R.id.tv);

            tv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {


                case R.id.tv:


                    break;

            }
        }
    }

    /**
     * 子权益viewholder，权益图标、标题及描述的控件
     */
    class SubRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Views for one sub-item row: the icon, the name and characteristic texts, the selection
         * mark (select) and the row container (optional).
         */
        private ImageView iv;
        private TextView tv, tv2;
        ImageView select;
        RelativeLayout optional;

        public SubRecyclerViewHolder(View view) {
            super(view);

            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv = (TextView) itemView.findViewById(R.id.tv);
            tv2 = (TextView) itemView.findViewById(R.id.tv2);
            optional = (RelativeLayout) itemView.findViewById(R.id.ll_optional);
            select = (ImageView) itemView.findViewById(R.id.select_d);


            // Icon clicks open the description dialog in onClick below. This listener on optional
            // is registered at construction time.
            iv.setOnClickListener(this);
            optional.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.iv:

                    // The position is resolved at click time, so the dialog shows the description
                    // of whatever the row currently displays.
                    ItemStatus status = getItemStatusByPosition(getAdapterPosition());
                    int groupItemIndex = status.getGroupItemIndex();
                    int subItemIndex = status.getSubItemIndex();
                    // Opens OptionalInterestDialog with the sub-item's description. Its "up" and
                    // "down" callbacks take no action.
                    new OptionalInterestDialog(mContext, list.get(groupItemIndex).getInterestsInfos().get(subItemIndex).getDescription(), new OptionalInterestDialog.OnCallCustomerListener() {
                        @Override
                        public void onCallCustomer(String method) {
                            switch (method) {
                                case "up":

                                    break;

                                case "down":

                                    break;
                            }

                        }
                    }).show();
                    break;

            }
        }
    }

    /**
     * 权益列表中组项(GroupItem)与子项(SubItem)混合显示，
     * 此方法根据列表位置算出该项的视图类型、所属组下标及子项下标
     */
    private ItemStatus getItemStatusByPosition(int position) {
        // 当前组下标
        int groupItemIndex = 0;
        // currentItemStart 表示已遍历过的列表项数之和
        int currentItemStart = 0;
        // subItemCount 表示当前组的子项数量
        int subItemCount = 0;

        // Stays with default fields if nothing is set. The loop and the check after it always set
        // the view type and the group index.
        ItemStatus itemStatus = new ItemStatus();

        // Each pass skips one whole group. For example, with sizes 2 and 3, rows are header 0,
        // subs 1–2, header 3, subs 4–6.
        while (groupItemIndex < list.size()) {// 遍历所有组项
            if (currentItemStart == position) {// 是否在第i组的位置上
                itemStatus.setViewType(0);
                itemStatus.setGroupItemIndex(groupItemIndex);
                break;
            } else if (currentItemStart > position) {// 是否在第i组中第j个子项的位置上
                itemStatus.setViewType(1);
                // The walk has passed the position, so the row belongs to the previous group. Its
                // sub-items span (start − size) to (start − 1). For example, position 1 with
                // start=3 and size 2 gives sub-item 1−(3−2)=0.
                groupItemIndex = groupItemIndex - 1;
                itemStatus.setGroupItemIndex(groupItemIndex);
                itemStatus.setSubItemIndex((position - (currentItemStart - list.get(groupItemIndex).getInterestsInfos().size())));
                break;
            } else {// 继续遍历下一组
                // One for the header, then the group's sub-items.
                currentItemStart += 1;
                subItemCount = list.get(groupItemIndex).getInterestsInfos().size();
                currentItemStart += subItemCount;
                groupItemIndex++;
            }
        }

        // Reached only when the loop ran out without breaking: a break either stops on a header
        // with a valid index or decrements the index below the size. For example, position 4 ends
        // with start=7 and group 1 of size 3, so the sub-item is 4−(7−3)=0.
        if (groupItemIndex >= list.size()) {// 遍历完所有组，属于最后一组的子项
            groupItemIndex = groupItemIndex - 1;

            itemStatus.setViewType(1);
            itemStatus.setGroupItemIndex(groupItemIndex);
            itemStatus.setSubItemIndex((position - (currentItemStart - list.get(groupItemIndex).getInterestsInfos().size())));
        }

        return itemStatus;
    }

    public void setOnItemClickListener(_OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface _OnItemClickListener {
        void onItemClick(View view);
    }

    /**
     * Only stores the response. The caller must notify the adapter for the rows to refresh.
     */
    public void setList(BaseResponse<OptionalInterestsResponse> response) {
        this.response = response;
    }


}
