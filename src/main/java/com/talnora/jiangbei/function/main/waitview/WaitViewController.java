/*
 * Paints placeholders by walking a root view's subtree and saving each painted view's background
 * and text colours into a list. That list is kept in a static weak-keyed map under the root, and
 * removeChilds restores from it later. renderChilds must run before removeChilds has anything to
 * undo, and a second render without a removal does nothing. A fixed filter decides which views are
 * painted, descended into or skipped.
 */
package com.talnora.jiangbei.function.main.waitview;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 数据加载前给页面的子 view 盖上灰色占位（文字隐去），加载完成后还原。
 * 状态按根 view 保存，所以每次 from(view) 得到的控制器都能还原之前渲染的占位。
 */
public class WaitViewController {

    private static final int WAIT_COLOR = Color.parseColor("#EEEEEE");
    /**
     * Keys are held weakly, so a root that is no longer referenced drops its saved list; the saved
     * views themselves are held through weak references.
     */
    private static final Map<View, List<Saved>> RENDERED = new WeakHashMap<>();

    private final View root;
    private final OnWaitViewFilter filter = new OnWaitViewFilter() {
        @Override
        public FilterType onFilter(View target) {
            // Hidden views, WebViews and RecyclerViews are skipped before the type test, so an
            // invisible TextView is left alone and list contents are never painted.
            if (target.getVisibility() != View.VISIBLE || target instanceof WebView || target instanceof RecyclerView) {
                return FilterType.Ignored;
            }
            if (target instanceof TextView || target instanceof ImageView) {
                return FilterType.WaitView;
            }
            // Other view groups are walked into; any remaining plain view is skipped.
            return target instanceof ViewGroup ? FilterType.Childs : FilterType.Ignored;
        }
    };

    private WaitViewController(View root) {
        this.root = root;
    }

    public static WaitViewController from(View root) {
        return new WaitViewController(root);
    }

    /**
     * 渲染占位
     */
    public void renderChilds() {
        // Refusing a second render matters: it would save the grey placeholder as the original
        // background, and the restore would then leave the view grey for good.
        if (root == null || RENDERED.containsKey(root)) {
            return;
        }
        List<Saved> saved = new ArrayList<>();
        // A group root is never painted itself, only its descendants; a single-view root goes
        // through the filter like any child.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                render(group.getChildAt(i), saved);
            }
        } else {
            render(root, saved);
        }
        RENDERED.put(root, saved);
    }

    /**
     * 移除占位，还原原来的背景和文字颜色
     */
    public void removeChilds() {
        if (root == null) {
            return;
        }
        List<Saved> saved = RENDERED.remove(root);
        if (saved == null) {
            return;
        }
        for (Saved s : saved) {
            View v = s.view.get();
            if (v == null) {
                continue;
            }
            v.setBackground(s.background);
            if (v instanceof TextView && s.textColors != null) {
                ((TextView) v).setTextColor(s.textColors);
            }
        }
    }

    private void render(View view, List<Saved> saved) {
        switch (filter.onFilter(view)) {
            case WaitView:
                // State is saved before repainting, otherwise the grey background would be what
                // gets recorded.
                Saved s = new Saved(view);
                saved.add(s);
                view.setBackgroundColor(WAIT_COLOR);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(Color.TRANSPARENT);
                }
                break;
            case Childs:
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    render(group.getChildAt(i), saved);
                }
                break;
            default:
                break;
        }
    }

    private static class Saved {
        private final WeakReference<View> view;
        private final Drawable background;
        private final ColorStateList textColors;

        Saved(View view) {
            this.view = new WeakReference<>(view);
            this.background = view.getBackground();
            this.textColors = view instanceof TextView ? ((TextView) view).getTextColors() : null;
        }
    }
}
