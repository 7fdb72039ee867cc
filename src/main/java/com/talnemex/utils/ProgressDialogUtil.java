/*
 * Builds an unshown modal loading dialog: a horizontal row holding a spinner and a fixed loading
 * text, inside a Dialog themed with R.style.Dialog.
 */
package com.talnemex.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnemex.R;

/**
 * The loading dialog of the requests. It is returned unshown: callers call show() and cancel().
 */
public class ProgressDialogUtil {

    public static Dialog ProgressDialog(Context context) {
        // Converts 16dp to whole pixels for the row padding and the gap before the text; at a
        // density of 2 this is 32px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);

        Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(layout);
        // Touches outside the dialog do not dismiss it. The back key can still cancel it, because
        // setCancelable keeps its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
