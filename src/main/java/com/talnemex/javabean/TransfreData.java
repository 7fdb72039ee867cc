/*
 * Holds eight text fields of one TRANSFER transaction behind getters only; since every field is a
 * String, the object serializes whole as it is.
 */
package com.talnemex.javabean;

import java.io.Serializable;

/**
 * Detail of a TRANSFER transaction, passed to TransactionDetailActivity as an extra.
 */
public class TransfreData implements Serializable {

    private String pay_money;
    /**
     * pay_fee is kept apart from pay_money as its own text, and no total is worked out here.
     */
    private String pay_fee;
    private String pay_time;
    private String out_trade_no;
    private String pay_type;
    private String nickname;
    /**
     * pay_status and mch_type stay raw text with no check on their values.
     */
    private String pay_status;
    private String mch_type;

    public String getPay_money() {
        return pay_money;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getMch_type() {
        return mch_type;
    }
}
