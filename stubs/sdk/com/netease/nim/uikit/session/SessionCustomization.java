// Stand-in for the NIM uikit's SessionCustomization: only the type of startChatting's customization argument (always null in the app).
package com.netease.nim.uikit.session;

public class SessionCustomization {
}
