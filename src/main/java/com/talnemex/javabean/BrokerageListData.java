/*
 * Pairs the same two string totals as BrokerageData with a list of BrokerageListDetailData rows.
 * The list is stored and returned as the same reference, so edits made through getBrokerageList
 * change this object.
 */
package com.talnemex.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class BrokerageListData implements Serializable {
    private String brokerage;
    private String countPeople;
    /**
     * Null unless set by the constructor or setter, because the no-argument constructor does not
     * create a list.
     */
    private ArrayList<BrokerageListDetailData> brokerageList;

    public BrokerageListData() {
    }

    public BrokerageListData(String brokerage, String countPeople, ArrayList<BrokerageListDetailData> brokerageList) {
        this.brokerage = brokerage;
        this.countPeople = countPeople;
        this.brokerageList = brokerageList;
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

    public ArrayList<BrokerageListDetailData> getBrokerageList() {
        return brokerageList;
    }

    public void setBrokerageList(ArrayList<BrokerageListDetailData> brokerageList) {
        this.brokerageList = brokerageList;
    }

    /**
     * Prints the list through ArrayList.toString, which calls each detail row's toString, so rows
     * appear nested as BrokerageListDetailData{...}; a null list prints as null.
     */
    @Override
    public String toString() {
        return "BrokerageListData{" +
                "brokerage='" + brokerage + '\'' +
                ", countPeople='" + countPeople + '\'' +
                ", brokerageList=" + brokerageList +
                '}';
    }
}
