package com.talnemex.javabean;

import java.io.Serializable;

/**
 * Detail of a QR-code payment (QRRecodeDetailUrl), passed to QRRecodeDetailActivity as the
 * extra ConstantsUtils.DetailBean. payType is UNIONPAY, WXPAY, ALIPAY or APPPAY.
 */
public class QRRecodeDetailBean implements Serializable {

    private String payMoney;
    private String money;
    private String payFree;
    private String userName;
    private String addTime;
    private String payType;
    private String orderNo;
    private String content;

    public String getPayMoney() {
        return payMoney;
    }

    public String getMoney() {
        return money;
    }

    public String getPayFree() {
        return payFree;
    }

    public String getUserName() {
        return userName;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getContent() {
        return content;
    }
}
