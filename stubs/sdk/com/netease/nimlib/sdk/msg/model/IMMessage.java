// Stand-in for NIM's IMMessage: only the type of startChatting's anchor argument (always null in the app).
package com.netease.nimlib.sdk.msg.model;

public interface IMMessage {
}
