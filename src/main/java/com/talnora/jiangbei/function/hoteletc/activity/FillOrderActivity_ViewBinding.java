/*
 * Connects each view field of a FillOrderActivity to the view with the matching id inside a given
 * root view, and later releases them. The constructor fills all the fields at once. unbind nulls
 * the same fields and then its own target reference, so calling unbind a second time throws.
 */
package com.talnora.jiangbei.function.hoteletc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

/**
 * The type parameter lets the same binding serve FillOrderActivity or any subclass of it.
 */
public class FillOrderActivity_ViewBinding<T extends FillOrderActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; null marks the bindings as cleared.
     */
    protected T target;

    /**
     * Annotated to run on the UI thread, since it reads views from the source hierarchy.
     */
    @UiThread
    public FillOrderActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required: findRequiredViewAsType throws when the id is missing or the
        // view has the wrong class, and the quoted field text is used in its error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tvRoom, "field 'tvRoom'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.llCalendar = Utils.findRequiredViewAsType(source, R.id.llCalendar, "field 'llCalendar'", LinearLayout.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
        target.ivJian = Utils.findRequiredViewAsType(source, R.id.ivJian, "field 'ivJian'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.ivJia = Utils.findRequiredViewAsType(source, R.id.ivJia, "field 'ivJia'", ImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
        target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rlOrder, "field 'rlOrder'", RelativeLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvHotel = Utils.findRequiredViewAsType(source, R.id.tvHotel, "field 'tvHotel'", TextView.class);
        target.rcvRemark = Utils.findRequiredViewAsType(source, R.id.rcvRemark, "field 'rcvRemark'", RecyclerView.class);
        target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rlRemark, "field 'rlRemark'", RelativeLayout.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
        target.llShou = Utils.findRequiredViewAsType(source, R.id.llShou, "field 'llShou'", LinearLayout.class);
        target.rcvCancel = Utils.findRequiredViewAsType(source, R.id.rcvCancel, "field 'rcvCancel'", RecyclerView.class);
        target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'll01'", LinearLayout.class);
        target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll02, "field 'll02'", LinearLayout.class);
        target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tvPolicy, "field 'tvPolicy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind instead of nulling fields on an activity that has already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvRoom = null;
        target.tvAddress = null;
        target.llCalendar = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.ivJian = null;
        target.tvNum = null;
        target.ivJia = null;
        target.etName = null;
        target.etPhone = null;
        target.etOther = null;
        target.rlOrder = null;
        target.tvMoney = null;
        target.tvHotel = null;
        target.rcvRemark = null;
        target.rlRemark = null;
        target.llMore = null;
        target.llShou = null;
        target.rcvCancel = null;
        target.ll01 = null;
        target.ll02 = null;
        target.tvPolicy = null;

        // Clearing the target last both drops the reference to the activity and arms the guard
        // above.
        this.target = null;
    }
}
