package com.talnemex.javabean;

/**
 * Alipay order from /api/app/ali/pay; app_params is the order string for PayTask.
 */
public class PayMoneyData {

    private String app_params;

    public String getApp_params() {
        return app_params;
    }
}
