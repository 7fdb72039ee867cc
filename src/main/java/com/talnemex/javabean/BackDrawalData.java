package com.talnemex.javabean;

import java.io.Serializable;

/**
 * Detail of a Backspace transaction, passed to TransactionDetailActivity as an extra.
 */
public class BackDrawalData implements Serializable {

    private String pay_money;
    private String pay_time;
    private String out_trade_no;
    private String pay_type;

    public String getPay_money() {
        return pay_money;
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
}
