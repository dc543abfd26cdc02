/*
 * Binds one child row of a RecyclerView: the constructor keeps the context and the row view, and
 * bindView fills two text views from a DataBean and logs the bound position when the left text is
 * tapped.
 */
package com.talnora.jiangbei.function.test.viewholder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.test.bean.DataBean;

public class ChildViewHolder extends BaseViewHolder {
    private View view;
    private Context mContext;
    private TextView childLeftText,childRightText;

    public ChildViewHolder(Context context, View view) {
        super(view);
        mContext = context;

        this.view = view;
    }

    /**
     * Looks both text views up again on every bind; pos is captured as final, so a tap logs the
     * position given at bind time.
     */
    public void bindView(DataBean bean, final int pos) {

        childLeftText=(TextView)view.findViewById(R.id.child_left_text);
        childRightText=(TextView)view.findViewById(R.id.child_right_text);

        childLeftText.setText(bean.getChildLeftTxt());
        childRightText.setText(bean.getChildRightTxt());

        childLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("xff",String.valueOf(pos));

            }
        });
    }
}
