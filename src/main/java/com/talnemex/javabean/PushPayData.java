package com.talnemex.javabean;

import java.io.Serializable;

/**
 * Data of api/store_order/get, handed to PaymentActivity as the extra pushPayData.
 */
public class PushPayData implements Serializable {

    private String user_name;
    private String user_tel;
    private String orderno;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public String getOrderno() {
        return orderno;
    }
}
