// Stand-in for BadgeView (com.jauker.widget): a small white-on-red TextView for counts.
package com.jauker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class BadgeView extends TextView {
    public BadgeView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.RED);
        setGravity(Gravity.CENTER);
    }
}
