package com.talnora.jiangbei.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The screens' title bar: a 48dp bar with a back item on the left (icon and/or text), a custom
 * title view in the centre and action items on the right, over a 1px divider. Set immersive, it
 * adds the status-bar height on top, so that under a transparent status bar (see
 * BaseActivity.immersionTitleBar) its background fills the status-bar area too.
 * Used in layouts as {@code <com.talnora.jiangbei.utils.TitleBar android:id="@+id/title_bar" .../>}.
 */
public class TitleBar extends LinearLayout {

    private static final int BAR_HEIGHT_DP = 48;
    private static final int ITEM_PADDING_DP = 12;

    private FrameLayout barLayout;
    private TextView leftText;
    private FrameLayout centerLayout;
    private LinearLayout rightLayout;
    private View dividerView;

    private int barHeight;
    private int dividerHeight;
    private int statusBarHeight;
    private int actionTextColor = Color.WHITE;

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        barHeight = dp(BAR_HEIGHT_DP);
        dividerHeight = 1;
        statusBarHeight = readStatusBarHeight();
        int itemPadding = dp(ITEM_PADDING_DP);

        barLayout = new FrameLayout(context);

        leftText = new TextView(context);
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftText.setTextColor(Color.WHITE);
        leftText.setSingleLine();
        leftText.setCompoundDrawablePadding(dp(4));
        leftText.setPadding(itemPadding, 0, itemPadding, 0);
        barLayout.addView(leftText, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        centerLayout = new FrameLayout(context);
        barLayout.addView(centerLayout, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        barLayout.addView(rightLayout, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        addView(barLayout, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));

        dividerView = new View(context);
        dividerView.setBackgroundColor(Color.parseColor("#E0E0E0"));
        addView(dividerView, new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight));
    }

    /**
     * The height is always the bar, the divider and the top padding (the status bar when
     * immersive), whatever the layout asks for.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + barHeight + dividerHeight + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * True adds the status-bar height above the bar; false removes it.
     */
    public void setImmersive(boolean immersive) {
        setPadding(getPaddingLeft(), immersive ? statusBarHeight : 0, getPaddingRight(), getPaddingBottom());
    }

    public void setLeftImageResource(int resId) {
        leftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftText(CharSequence text) {
        leftText.setText(text);
    }

    public void setLeftTextColor(int color) {
        leftText.setTextColor(color);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }

    /**
     * Puts the given view in the centre of the bar, in place of any earlier title.
     */
    public void setCustomTitle(View titleView) {
        centerLayout.removeAllViews();
        if (titleView != null) {
            centerLayout.addView(titleView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    public void setDividerColor(int color) {
        dividerView.setBackgroundColor(color);
    }

    /**
     * Text colour of the text actions, those already added and those added later.
     */
    public void setActionTextColor(int color) {
        actionTextColor = color;
        for (int i = 0; i < rightLayout.getChildCount(); i++) {
            View child = rightLayout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    /**
     * Adds an item at the right end of the bar: the action's icon, or its text when it has no
     * icon. A tap calls its performAction with the item's view.
     */
    public View addAction(final Action action) {
        final View item;
        if (action.getDrawable() != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            item = image;
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(actionTextColor);
            text.setText(action.getText());
            item = text;
        }
        int padding = dp(ITEM_PADDING_DP);
        item.setPadding(padding, 0, padding, 0);
        item.setTag(action);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                action.performAction(view);
            }
        });
        rightLayout.addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return item;
    }

    /** Removes the item of this action, if it was added. */
    public void removeAction(Action action) {
        View item = getViewByAction(action);
        if (item != null) {
            rightLayout.removeView(item);
        }
    }

    /** The item view of this action, or null if it was not added. */
    public View getViewByAction(Action action) {
        return rightLayout.findViewWithTag(action);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private int readStatusBarHeight() {
        Resources resources = getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : dp(24);
    }

    /** An item on the right of the bar. */
    public interface Action {
        /** The item's text, shown when it has no icon. */
        String getText();

        /** The item's icon resource, or 0 for a text item. */
        int getDrawable();

        void performAction(View view);
    }

    /** An item shown as an icon. */
    public static abstract class ImageAction implements Action {
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }

        @Override
        public String getText() {
            return null;
        }
    }
}
