// Stand-in for NIM's SessionTypeEnum: one-to-one or team chat.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
