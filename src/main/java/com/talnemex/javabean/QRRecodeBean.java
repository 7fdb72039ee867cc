/*
 * Holds four text values of one payment behind getters only; payMoney and addTime stay strings, so
 * callers must do any formatting or arithmetic themselves.
 */
package com.talnemex.javabean;

/**
 * One QR-code payment of the QRRecodeUrl list.
 */
public class QRRecodeBean {

    private String userName;
    private String payMoney;
    private String addTime;
    private String orderNo;

    public String getUserName() {
        return userName;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
