package com.talnemex.utils;

import com.netease.nim.uikit.NimUIKit;

/**
 * App-level cache of the IM account; setting it also tells the IM UI kit.
 */
public class MyCache {

    private static String account;

    public static void setAccount(String account) {
        MyCache.account = account;
        NimUIKit.setAccount(account);
    }
}
