/*
 * Holds eleven text fields of one transaction row behind getters only. It does not implement
 * Serializable, so unlike the detail classes it cannot be put whole into an Intent extra.
 */
package com.talnemex.javabean;

/**
 * One row of /shop/payment/transaction/list_new. mid is set on withdraw rows, pid on the
 * others; the detail request sends both.
 */
public class TransactionData {

    private String pay_time;
    private String pay_type;
    private String orderType;
    /**
     * pay_people, sellerName and nickname are separate fields, and choosing which one names the
     * other party is left to the caller.
     */
    private String pay_people;
    private String sellerName;
    private String nickname;
    private String money;
    private String pay_fee;
    /**
     * audit_status is plain text; no allowed values are checked here.
     */
    private String audit_status;
    private String mid;
    private String pid;

    public String getPay_time() {
        return pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPay_people() {
        return pay_people;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMoney() {
        return money;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public String getMid() {
        return mid;
    }

    public String getPid() {
        return pid;
    }
}
