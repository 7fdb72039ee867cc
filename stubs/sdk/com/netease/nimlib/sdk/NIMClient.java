// Stand-in for NIM's NIMClient: hands out the service stand-ins (AuthService, MsgService).
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

public class NIMClient {
    /** Login always succeeds: onSuccess(info) runs on the main looper once a callback is set. */
    private static final AuthService AUTH_SERVICE = new AuthService() {
        @Override
        public InvocationFuture<LoginInfo> login(final LoginInfo info) {
            return new InvocationFuture<LoginInfo>() {
                @Override
                public void setCallback(final RequestCallback<LoginInfo> callback) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(info);
                        }
                    });
                }
            };
        }

        @Override
        public void logout() {
        }
    };

    /** No messages ever arrive. */
    private static final MsgService MSG_SERVICE = new MsgService() {
        @Override
        public int getTotalUnreadCount() {
            return 0;
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) AUTH_SERVICE;
        }
        if (clazz == MsgService.class) {
            return (T) MSG_SERVICE;
        }
        // Only these two services exist here, and any other class throws, whereas
        // NIMClient.getService serves each NIM service interface.
        throw new IllegalArgumentException("no service " + clazz.getName());
    }
}
