/*
 * Holds one row of a brokerage list as five strings: two amounts with Tmoney in their names, a pay
 * amount, a pay time and a tel value. Nothing here is parsed, so callers convert amounts and times
 * themselves.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class BrokerageListDetailData implements Serializable {
    private String modifyTmoney;
    private String originalTmoney;
    private String payMoney;
    private String payTime;
    private String tel;

    public BrokerageListDetailData() {
    }

    /**
     * All five parameters are Strings taken by position, so passing originalTmoney where
     * modifyTmoney belongs compiles without warning.
     */
    public BrokerageListDetailData(String modifyTmoney, String originalTmoney, String payMoney, String payTime, String tel) {
        this.modifyTmoney = modifyTmoney;
        this.originalTmoney = originalTmoney;
        this.payMoney = payMoney;
        this.payTime = payTime;
        this.tel = tel;
    }

    public String getModifyTmoney() {
        return modifyTmoney;
    }

    public void setModifyTmoney(String modifyTmoney) {
        this.modifyTmoney = modifyTmoney;
    }

    public String getOriginalTmoney() {
        return originalTmoney;
    }

    public void setOriginalTmoney(String originalTmoney) {
        this.originalTmoney = originalTmoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * String concatenation renders a null field as null inside the quotes; for example, an unset
     * payTime gives payTime='null' in the output.
     */
    @Override
    public String toString() {
        return "BrokerageListDetailData{" +
                "modifyTmoney='" + modifyTmoney + '\'' +
                ", originalTmoney='" + originalTmoney + '\'' +
                ", payMoney='" + payMoney + '\'' +
                ", payTime='" + payTime + '\'' +
                ", tel='" + tel + '\'' +
                '}';
    }
}
