/*
 * Lists the dishes of one restaurant, with a quantity stepper and an order button in each row.
 * Quantities live in each bean, so they survive scrolling and rebinding. The plus and minus
 * buttons read the count from the bean, change it, update the row and write the count back. The
 * order button checks cached login and membership values. It then opens the login screen, the card
 * screen or the order form, passing the chosen dish, its count and the restaurant id.
 */
package com.talnora.jiangbei.function.restaurant.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.activity.CardOpenActivity;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.restaurant.activity.FillRestaurantActivity;
import com.talnora.jiangbei.function.restaurant.entity.RestaurantBean;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.List;

public class RestaurantAdapter extends RecyclerView.Adapter<RestaurantAdapter.MyViewHolder> {
    /**
     * Scratch value shared by all rows. Each click reloads it from its own bean before changing
     * it, so its starting value is never used.
     */
    private int num = 1;
    private Context context;
    private List<RestaurantBean.FoodListBean> data;
    /**
     * Restaurant id given by the caller and sent unchanged with every order from this list.
     */
    private int foodID;

    public RestaurantAdapter(Context context, List<RestaurantBean.FoodListBean> data, int foodID) {
        this.context = context;
        this.data = data;
        this.foodID = foodID;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_restaurant, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final RestaurantBean.FoodListBean bean = data.get(position);
        holder.tvName.setText(bean.getSkuName());
        holder.tvPrice.setText("￥" + bean.getSkuPriceOriginal());
        holder.tvNum.setText(String.valueOf(bean.getOrderNum()));
        // The minus button shows one icon for counts above 1 and another at 1 or below.
        if (bean.getOrderNum() > 1) {
            holder.ivJian.setBackgroundResource(R.drawable.icon_jian_more);
        } else {
            holder.ivJian.setBackgroundResource(R.drawable.icon_jian_one);
        }

        holder.ivJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = bean.getOrderNum();
                // The count never drops below 1: from 3, one tap gives 2, a second gives 1 and
                // swaps the icon, and further taps keep it at 1.
                if (num > 1) {
                    num--;
                    if (num == 1) {
                        holder.ivJian.setBackgroundResource(R.drawable.icon_jian_one);
                    } else {
                        holder.ivJian.setBackgroundResource(R.drawable.icon_jian_more);
                    }
                }
                holder.tvNum.setText(String.valueOf(num));
                bean.setOrderNum(num);

            }
        });
        holder.ivJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = bean.getOrderNum();
                // Plus has no upper bound; going from 1 to 2 switches the minus icon back.
                num++;
                if (num > 1) {
                    holder.ivJian.setBackgroundResource(R.drawable.icon_jian_more);
                }
                holder.tvNum.setText(String.valueOf(num));
                bean.setOrderNum(num);
            }
        });
        holder.tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing from the literal side means a null cached value counts as not logged
                // in.
                if (!"true".equals(CacheUtils.readFile("isLogin"))) {
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    context.startActivity(intent1);
                } else {
                    // Members at level "1" go to the card screen instead of the order form.
                    if (CacheUtils.readFile("memberLevel").equals("1")) {
                        Intent intent1 = new Intent(context, CardOpenActivity.class);
                        context.startActivity(intent1);
                    } else {
                        Intent intent = new Intent(context, FillRestaurantActivity.class);
                        // The form gets the price, current count, dish id, name and restaurant id
                        // as extras under these keys.
                        intent.putExtra("skuPrice", bean.getSkuPriceOriginal());
                        intent.putExtra("num", bean.getOrderNum());
                        intent.putExtra("skuID", bean.getSkuID());
                        intent.putExtra("name", bean.getSkuName());
                        intent.putExtra("foodID", foodID);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's six views, found once when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private ImageView ivJian;
        private TextView tvNum;
        private ImageView ivJia;
        private TextView tvPrice;
        private TextView tvOrder;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            ivJian = (ImageView) itemView.findViewById(R.id.ivJian);
            tvNum = (TextView) itemView.findViewById(R.id.tvNum);
            ivJia = (ImageView) itemView.findViewById(R.id.ivJia);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            tvOrder = (TextView) itemView.findViewById(R.id.tvOrder);
        }
    }
}
