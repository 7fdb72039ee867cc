// Stand-in for NIM's MsgService: the unread message count.
package com.netease.nimlib.sdk.msg;

public interface MsgService {
    int getTotalUnreadCount();
}
