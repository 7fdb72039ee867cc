package com.talnemex.javabean;

/**
 * Data of api/user/getname: the customer found by the typed phone number.
 */
public class GetNameData {

    private String sid;
    private String nickname;

    public String getSid() {
        return sid;
    }

    public String getNickname() {
        return nickname;
    }
}
