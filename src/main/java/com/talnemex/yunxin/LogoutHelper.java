package com.talnemex.yunxin;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

/**
 * Signs the user out of the IM service.
 */
public class LogoutHelper {

    /**
     * 退出云信登录，清除UI kit的当前账号
     */
    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.setAccount(null);
    }
}
