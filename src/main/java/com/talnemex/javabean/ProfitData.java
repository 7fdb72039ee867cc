package com.talnemex.javabean;

import java.io.Serializable;

/**
 * Detail of a Profit transaction, passed to TransactionDetailActivity as an extra.
 */
public class ProfitData implements Serializable {

    private String pay_money;
    private String content;
    private String out_trade_no;
    private String pay_time;

    public String getPay_money() {
        return pay_money;
    }

    public String getContent() {
        return content;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_time() {
        return pay_time;
    }
}
