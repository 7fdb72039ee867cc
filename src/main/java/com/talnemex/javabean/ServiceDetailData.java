/*
 * Holds ten text fields of one Service transaction behind getters only, and toString prints every
 * field in declaration order for logging.
 */
package com.talnemex.javabean;

import java.io.Serializable;

/**
 * Detail of a Service transaction, passed to TransactionDetailActivity as an extra.
 * pay_status is "0", "1" or "2"; mch_type is UNIONPAY, WXPAY, ALIPAY or BALANCE.
 */
public class ServiceDetailData implements Serializable {

    /**
     * Amounts arrive as strings and nothing here parses them, so a caller that adds or compares
     * pay_money and pay_fee has to parse them itself.
     */
    private String pay_money;
    private String pay_fee;
    private String orderType;
    private String nickname;
    private String sellerName;
    private String out_trade_no;
    private String pay_time;
    private String pay_status;
    private String mch_type;
    private String pay_type;

    public String getPay_money() {
        return pay_money;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getMch_type() {
        return mch_type;
    }

    public String getPay_type() {
        return pay_type;
    }

    @Override
    public String toString() {
        // Concatenation writes a null field as the word null inside its quotes, for example
        // pay_fee='null' when no fee was set, so the output cannot tell a null apart from that
        // literal text.
        return "ServiceDetailData{" +
                "pay_money='" + pay_money + '\'' +
                ", pay_fee='" + pay_fee + '\'' +
                ", orderType='" + orderType + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sellerName='" + sellerName + '\'' +
                ", out_trade_no='" + out_trade_no + '\'' +
                ", pay_time='" + pay_time + '\'' +
                ", pay_status='" + pay_status + '\'' +
                ", mch_type='" + mch_type + '\'' +
                ", pay_type='" + pay_type + '\'' +
                '}';
    }
}
