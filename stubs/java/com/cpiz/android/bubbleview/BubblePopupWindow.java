// Stand-in for bubbleview's BubblePopupWindow, which no registry serves here.
// A PopupWindow showing contentView beside an anchor view, with the given bubble's arrow aimed at
// the anchor's centre. It can close on any touch inside it and/or on a touch outside it.
package com.cpiz.android.bubbleview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {

    private final View content;
    private final BubbleStyle bubble;
    private boolean cancelOnTouch;

    public BubblePopupWindow(View contentView, BubbleStyle bubble) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.content = contentView;
        this.bubble = bubble;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (cancelOnTouch && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // After the touch has reached the views inside (so their clicks run).
                    content.post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    });
                }
                return false;
            }
        });
    }

    /** Whether a touch inside the popup closes it. */
    public void setCancelOnTouch(boolean cancel) {
        this.cancelOnTouch = cancel;
    }

    /** Whether a touch outside the popup closes it. */
    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
        setFocusable(cancel);
    }

    /** Shows the popup on the side of anchor that the arrow direction says (Up: below it), arrow aimed at its centre. */
    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction) {
        if (bubble != null) {
            bubble.setArrowDirection(direction);
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        content.measure(unspecified, unspecified);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        content.layout(0, 0, w, h);

        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        View root = anchor.getRootView();
        int screenW = root.getWidth() > 0 ? root.getWidth() : anchor.getResources().getDisplayMetrics().widthPixels;
        int screenH = root.getHeight() > 0 ? root.getHeight() : anchor.getResources().getDisplayMetrics().heightPixels;
        int cx = loc[0] + anchor.getWidth() / 2;
        int cy = loc[1] + anchor.getHeight() / 2;

        int x, y;
        switch (direction) {
            case Down:
                x = cx - w / 2;
                y = loc[1] - h;
                break;
            case Left:
                x = loc[0] + anchor.getWidth();
                y = cy - h / 2;
                break;
            case Right:
                x = loc[0] - w;
                y = cy - h / 2;
                break;
            default:
                x = cx - w / 2;
                y = loc[1] + anchor.getHeight();
                break;
        }
        x = Math.max(0, Math.min(x, screenW - w));
        y = Math.max(0, Math.min(y, screenH - h));

        if (bubble instanceof View) {
            int[] off = offsetInContent((View) bubble);
            boolean horizontalEdge = direction == BubbleStyle.ArrowDirection.Up || direction == BubbleStyle.ArrowDirection.Down;
            bubble.setArrowPosition(horizontalEdge ? cx - x - off[0] : cy - y - off[1]);
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /** Position of v inside the content view. */
    private int[] offsetInContent(View v) {
        int[] off = new int[2];
        View cur = v;
        while (cur != null && cur != content) {
            off[0] += cur.getLeft();
            off[1] += cur.getTop();
            ViewParent p = cur.getParent();
            cur = p instanceof View ? (View) p : null;
        }
        return off;
    }
}
