package com.talnemex.javabean;

/**
 * One payment of /api/payment/list; pay_type is Topup, Service, Backspace, TRANSFER or Profit.
 */
public class TodayIncomeData {

    private String pay_money;
    private String out_trade_no;
    private String pay_time;
    private String pay_type;

    public String getPay_money() {
        return pay_money;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }
}
