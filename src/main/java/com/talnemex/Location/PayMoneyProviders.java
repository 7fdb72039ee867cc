/*
 * Serves payment requests from the UI kit by opening PaymentActivity and passing the caller's
 * callback on to it.
 */
package com.talnemex.Location;

import android.content.Context;

import com.talnemex.activity.orderdetail.PaymentActivity;
import com.netease.nim.uikit.uinfo.PayMoneyProvider;

public class PayMoneyProviders implements PayMoneyProvider {

    @Override
    public void requestPayMoney(Context context, Callback callback) {
        PaymentActivity.start(context, callback);
    }
}
