/*
 * Shows a mixed list of orders in a RecyclerView, with one row layout for hotel orders and another
 * for all other orders. getItemViewType picks the layout from each bean's goods type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it by checking which
 * holder class it got. While binding, the adapter cuts the time part off date strings and writes
 * the shorter value back into the shared bean. Later binds and the click handlers therefore see
 * the date-only value. Row taps open a detail screen, and the buy button on unpaid non-hotel rows
 * opens the cashier.
 */
package com.talnora.jiangbei.function.order_new.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.order_new.activity.OrderFabricateActivity;
import com.talnora.jiangbei.function.order_new.activity.OrderHotelDetailActivity;
import com.talnora.jiangbei.function.order_new.entity.OrderListBean;
import com.talnora.jiangbei.utils.weight.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OrderListBean.ListBean> data;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder: ONE_ITEM for
     * beans whose goods type is "3", TWO_ITEM for every other bean.
     */
    private int ONE_ITEM = 1;
    private int TWO_ITEM = 2;

    public OrderListAdapter(Context context, List<OrderListBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any viewType other than ONE_ITEM gets the fabricate layout, so the holder class chosen
        // here is what onBindViewHolder later branches on with instanceof.
        if (ONE_ITEM == viewType) {
            View view = inflater.inflate(R.layout.item_duo_hotel, parent, false);
            holder = new HotelHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_duo_fabricate, parent, false);
            holder = new FabricateHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The bean is a live element of the caller's list, so the setters below change the list
        // data itself.
        OrderListBean.ListBean bean = data.get(position);
        if (holder instanceof HotelHolder) {

            // Both dates are needed to count nights; if either is missing the nights label is
            // cleared, because a recycled holder would otherwise keep another row's text.
            if (bean.getCheckinDate() != null && bean.getCheckoutDate() != null) {
                String checkinDate = bean.getCheckinDate();
                String checkoutDate = bean.getCheckoutDate();
                // Keeps only the text before the first space, so "date time" becomes "date".
                // Writing it back into the bean is repeatable: a second bind finds no space and
                // keeps the same value, and earnDays then parses a plain yyyy-MM-dd string.
                String[] checkinDate2 = checkinDate.split(" ");
                String[] checkoutDate2 = checkoutDate.split(" ");
                bean.setCheckinDate(checkinDate2[0]);
                bean.setCheckoutDate(checkoutDate2[0]);

                ((HotelHolder) holder).tvWan.setText(earnDays(bean.getCheckinDate(), bean.getCheckoutDate()));
            } else {
                ((HotelHolder) holder).tvWan.setText("");
            }
            ((HotelHolder) holder).tvOrderNo.setText("订单编号：" + bean.getOrderNo());
            // Glide center-crops the image and then rounds its corners with radius 4, showing the
            // placeholder drawable if loading fails.
            Glide.with(context).load(bean.getOrderImgUrl()).asBitmap()
                    .transform(new MultiTransformation(new CenterCrop(context), new GlideRoundTransform(context, 4)))
                    .error(R.drawable.icon_palce_picture)
                    .into(((HotelHolder) holder).ivImg);
            ((HotelHolder) holder).tvName.setText(bean.getOrderName());
            ((HotelHolder) holder).tvTime.setText(bean.getCheckinDate() + " 到 " + bean.getCheckoutDate());
            ((HotelHolder) holder).tvOrderTime.setText("订单时间：" + bean.getCreateTime());

            // Maps status codes "1" to "6" to a label and colour: red for codes needing action (1,
            // 3), dark grey for confirmed, paid and done, light grey for cancelled. A null status
            // throws here.
            if (bean.getOrderStatus().equals("1")) {
                ((HotelHolder) holder).tvStatus.setText("未确定");
                ((HotelHolder) holder).tvStatus.setTextColor(Color.parseColor("#E93B3B"));
            } else if (bean.getOrderStatus().equals("2")) {
                ((HotelHolder) holder).tvStatus.setText("已确定");
                ((HotelHolder) holder).tvStatus.setTextColor(Color.parseColor("#434343"));
            } else if (bean.getOrderStatus().equals("3")) {
                ((HotelHolder) holder).tvStatus.setText("待支付");
                ((HotelHolder) holder).tvStatus.setTextColor(Color.parseColor("#E93B3B"));
            } else if (bean.getOrderStatus().equals("4")) {
                ((HotelHolder) holder).tvStatus.setText("已支付");
                ((HotelHolder) holder).tvStatus.setTextColor(Color.parseColor("#434343"));
            } else if (bean.getOrderStatus().equals("5")) {
                ((HotelHolder) holder).tvStatus.setText("已取消");
                ((HotelHolder) holder).tvStatus.setTextColor(Color.parseColor("#CECECE"));
            } else if (bean.getOrderStatus().equals("6")) {
                ((HotelHolder) holder).tvStatus.setText("已完成");
                ((HotelHolder) holder).tvStatus.setTextColor(Color.parseColor("#434343"));
            }

            // The listener keeps this bind's bean, so a tap opens the hotel detail screen for the
            // order shown at bind time, keyed by order number.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, OrderHotelDetailActivity.class);
                    intent.putExtra("orderNo", bean.getOrderNo());
                    context.startActivity(intent);
                }
            });

        } else {
            // Same date-only trim as the hotel branch, applied to the creation time; the trimmed
            // value is also what the buy button sends to the cashier.
            String orderTime = bean.getCreateTime();
            String[] ordertimes = orderTime.split(" ");
            bean.setCreateTime(ordertimes[0]);

            ((FabricateHolder) holder).tvOrderNo.setText("订单编号：" + bean.getOrderNo());
            Glide.with(context).load(bean.getOrderImgUrl()).asBitmap()
                    .transform(new MultiTransformation(new CenterCrop(context), new GlideRoundTransform(context, 4)))
                    .error(R.drawable.icon_palce_picture)
                    .into(((FabricateHolder) holder).ivImg);
            ((FabricateHolder) holder).tvName.setText(bean.getOrderName());
            ((FabricateHolder) holder).tvTime.setText(bean.getOrderDescription());
            ((FabricateHolder) holder).tvMoney.setText("￥" + bean.getPaymentAmount());
            ((FabricateHolder) holder).tvOrderTime.setText("订单时间：" + bean.getCreateTime());

            // The status decides which actions appear: paid, cancelled and completed orders show
            // only tvDetail2, pending payment ("3") shows tvDetail and tvBuy. Other codes change
            // neither the labels nor the visibility.
            if (bean.getOrderStatus().equals("4")) {
                ((FabricateHolder) holder).tvStatus.setText("已支付");
                ((FabricateHolder) holder).tvStatus.setTextColor(Color.parseColor("#434343"));

                ((FabricateHolder) holder).tvDetail.setVisibility(View.GONE);
                ((FabricateHolder) holder).tvBuy.setVisibility(View.GONE);
                ((FabricateHolder) holder).tvDetail2.setVisibility(View.VISIBLE);

            } else if (bean.getOrderStatus().equals("5")) {
                ((FabricateHolder) holder).tvStatus.setText("已取消");
                ((FabricateHolder) holder).tvStatus.setTextColor(Color.parseColor("#CECECE"));

                ((FabricateHolder) holder).tvDetail.setVisibility(View.GONE);
                ((FabricateHolder) holder).tvBuy.setVisibility(View.GONE);
                ((FabricateHolder) holder).tvDetail2.setVisibility(View.VISIBLE);

            } else if (bean.getOrderStatus().equals("6")) {
                ((FabricateHolder) holder).tvStatus.setText("已完成");
                ((FabricateHolder) holder).tvStatus.setTextColor(Color.parseColor("#434343"));

                ((FabricateHolder) holder).tvDetail.setVisibility(View.GONE);
                ((FabricateHolder) holder).tvBuy.setVisibility(View.GONE);
                ((FabricateHolder) holder).tvDetail2.setVisibility(View.VISIBLE);

            } else if (bean.getOrderStatus().equals("3")) {
                ((FabricateHolder) holder).tvStatus.setText("待支付");
                ((FabricateHolder) holder).tvStatus.setTextColor(Color.parseColor("#E93B3B"));

                ((FabricateHolder) holder).tvDetail.setVisibility(View.VISIBLE);
                ((FabricateHolder) holder).tvBuy.setVisibility(View.VISIBLE);
                ((FabricateHolder) holder).tvDetail2.setVisibility(View.GONE);
            }

            ((FabricateHolder) holder).tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Passes the order number, amount, date-only creation time and a fixed payment
                    // type of "1" to the cashier screen.
                    Intent intent1 = new Intent(context, CashierNewActivity.class);
                    intent1.putExtra("orderNo", bean.getOrderNo());
                    intent1.putExtra("CashierCount", bean.getPaymentAmount());
                    intent1.putExtra("paymentOrderTime", bean.getCreateTime());
                    intent1.putExtra("paymentOrderType", "1");
                    context.startActivity(intent1);
                }
            });

            // A tap anywhere on a non-hotel row opens the fabricate order screen for this bean's
            // order number.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, OrderFabricateActivity.class);
                    intent.putExtra("orderNo", bean.getOrderNo());
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {

        // Only goods type "3" selects the hotel layout; a null goods type throws here.
        if (data.get(position).getGoodsType().equals("3")) {

            return ONE_ITEM;
        } else {
            return TWO_ITEM;
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the hotel row's views, looked up once when the row is inflated so binding does no view
     * lookups.
     */
    class HotelHolder extends RecyclerView.ViewHolder {

        private TextView tvOrderNo;
        private ImageView ivImg;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvWan;
        private TextView tvOrderTime;
        private TextView tvStatus;

        public HotelHolder(View view) {
            super(view);
            tvOrderNo = (TextView) view.findViewById(R.id.tvOrderNo);
            ivImg = (ImageView) view.findViewById(R.id.ivImg);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvWan = (TextView) view.findViewById(R.id.tvWan);
            tvOrderTime = (TextView) view.findViewById(R.id.tvOrderTime);
            tvStatus = (TextView) view.findViewById(R.id.tvStatus);
        }
    }

    /**
     * Holds the non-hotel row's views: the hotel row's fields without the nights label, plus the
     * amount and the three action texts whose visibility depends on status.
     */
    class FabricateHolder extends RecyclerView.ViewHolder {

        private TextView tvOrderNo;
        private ImageView ivImg;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvMoney;
        private TextView tvOrderTime;
        private TextView tvStatus;
        private TextView tvDetail;
        private TextView tvBuy;
        private TextView tvDetail2;

        public FabricateHolder(View view) {
            super(view);
            tvOrderNo = (TextView) view.findViewById(R.id.tvOrderNo);
            ivImg = (ImageView) view.findViewById(R.id.ivImg);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvMoney = (TextView) view.findViewById(R.id.tvMoney);
            tvOrderTime = (TextView) view.findViewById(R.id.tvOrderTime);
            tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            tvDetail = (TextView) view.findViewById(R.id.tvDetail);
            tvBuy = (TextView) view.findViewById(R.id.tvBuy);
            tvDetail2 = (TextView) view.findViewById(R.id.tvDetail2);
        }
    }

    /**
     * Counts nights by moving a calendar forward one day at a time from begin until it equals end.
     * Both arguments must be date-only strings in yyyy-MM-dd form.
     */
    private String earnDays(String beginDate, String endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Returned as is when either date fails to parse, so the label then reads the literal text
        // "null".
        String evenDate = "null";
        Date begin;
        try {
            begin = sdf.parse(beginDate);
            Date end = sdf.parse(endDate);
            Calendar calbegin = Calendar.getInstance();
            calbegin.setTime(begin);
            // 从入住日逐日累加到离店日，统计晚数
            int days = 0;
            // Both dates are parsed at midnight, so they match exactly after a whole number of
            // steps. Example: check-in on day 3 and check-out on day 5 take two steps and give
            // "2晚".
            while (calbegin.getTime().compareTo(end) != 0) {
                calbegin.add(Calendar.DAY_OF_MONTH, 1);
                days++;
            }
            evenDate = days + "晚";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return evenDate;
    }
}
