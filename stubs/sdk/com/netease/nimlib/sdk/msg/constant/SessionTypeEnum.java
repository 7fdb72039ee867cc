// Stand-in for NIM's SessionTypeEnum: the kind of chat (the app opens only one-to-one chats).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
