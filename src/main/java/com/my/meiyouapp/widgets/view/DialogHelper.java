package com.my.meiyouapp.widgets.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Builds the progress dialogs used while a request runs.
 */
public class DialogHelper {

    public static ProgressDialog getProgressDialog(Context context, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
