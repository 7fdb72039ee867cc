package com.talnemex.activity.orderdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finding views of screens built in code (the IM chat and photo picker stand-ins, dialogs). */
public final class Ui {

    /** The first view under root showing this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        return root instanceof ViewGroup ? inChildren((ViewGroup) root, text, null) : null;
    }

    /** The first view under root of this type, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        return root instanceof ViewGroup ? type.cast(inChildren((ViewGroup) root, null, type)) : null;
    }

    private static View inChildren(ViewGroup group, String text, Class<? extends View> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = text != null ? withText(group.getChildAt(i), text) : first(group.getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
