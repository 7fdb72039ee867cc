// Stand-in for NIM's LoginInfo: the IM account and its token (the stand-in's login accepts any).
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
    public LoginInfo(String account, String token) {
    }
}
