package com.talnemex.utils;

import com.netease.nim.uikit.NimUIKit;

/**
 * App-level cache of the IM account, kept by the IM UI kit.
 */
public class MyCache {

    public static void setAccount(String account) {
        NimUIKit.setAccount(account);
    }
}
