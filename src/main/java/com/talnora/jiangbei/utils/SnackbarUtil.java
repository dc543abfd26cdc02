package com.talnora.jiangbei.utils;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Coloured snackbars.
 */
public class SnackbarUtil {

    /** Background colour for notices. */
    public static int green = Color.parseColor("#4CAF50");

    /**
     * A short snackbar on view with the given background colour; call show() on it.
     */
    public static Snackbar ShortSnackbar(View view, String message, int backgroundColor) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(backgroundColor);
        return snackbar;
    }
}
