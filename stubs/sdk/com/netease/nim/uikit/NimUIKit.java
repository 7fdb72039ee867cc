// Stand-in for the customised NIM uikit's NimUIKit: keeps the account and the location and payment
// providers, and opens the chat stand-in screen.
package com.netease.nim.uikit;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.session.ChatActivity;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.uinfo.PayMoneyProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class NimUIKit {
    private static String account;
    private static LocationProvider locationProvider;
    private static PayMoneyProvider payMoneyProvider;

    /** The stand-in needs nothing set up. */
    public static void init(Context context) {
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void setPayMoneyProvider(PayMoneyProvider provider) {
        payMoneyProvider = provider;
    }

    public static PayMoneyProvider getPayMoneyProvider() {
        return payMoneyProvider;
    }

    /**
     * Opens the chat with the account. The customised kit's last flag is true only for the
     * customer-service chat (OpinionActivity); the stand-in screen looks the same either way.
     */
    public static void startChatting(Context context, String id, SessionTypeEnum sessionType,
                                     SessionCustomization customization, IMMessage anchor,
                                     boolean customerService) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("account", id);
        context.startActivity(intent);
    }
}
