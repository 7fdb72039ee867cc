package com.talnemex.javabean;

/**
 * The buyer's shop found by phone number (api/store/user_tel).
 */
public class UserStoreInfoData {

    private String sid;
    private String storename;

    public String getSid() {
        return sid;
    }

    public String getStorename() {
        return storename;
    }
}
