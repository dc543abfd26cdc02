package com.talnora.jiangbei.utils.pop;

import android.content.Context;

/**
 * Centred confirm/cancel dialog (sign out, close account, exchange points). It is the same dialog
 * as BindDialogView, so SignOutDialogView.SelectClickListener is BindDialogView's nested listener.
 */
public class SignOutDialogView extends BindDialogView {
    public SignOutDialogView(Context context, double height, SelectClickListener selectClickListener, String title) {
        super(context, height, selectClickListener, title);
    }
}
