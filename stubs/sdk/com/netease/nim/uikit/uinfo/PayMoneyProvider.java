// Stand-in for the customised NIM uikit's PayMoneyProvider: asked by the chat screen to request a payment.
package com.netease.nim.uikit.uinfo;

import android.content.Context;

public interface PayMoneyProvider {
    void requestPayMoney(Context context, Callback callback);

    interface Callback {
    }
}
