/*
 * Carries a brokerage value and a people count as strings, set by the constructor or setters and
 * never converted to numbers here.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class BrokerageData implements Serializable {
    private String brokerage;
    private String countPeople;

    public BrokerageData() {
    }

    /**
     * Both parameters are Strings, so the compiler cannot catch them being passed in the wrong
     * order.
     */
    public BrokerageData(String brokerage, String countPeople) {
        this.brokerage = brokerage;
        this.countPeople = countPeople;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public String getCountPeople() {
        return countPeople;
    }

    public void setCountPeople(String countPeople) {
        this.countPeople = countPeople;
    }
}
