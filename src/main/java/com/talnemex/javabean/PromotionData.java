/*
 * Holds five text values for promotion figures as a plain Serializable object. It has only the
 * implicit no-argument constructor, so every field stays null until its setter is called.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class PromotionData implements Serializable{


    /**
     * The money fields are Strings, so any total or comparison must parse them first and handle
     * empty or non-numeric text.
     */
    private String proceedsMoney;
    private String totalProceedsMoney;
    private String childUserTean;
    private String childsChildTean;
    private String childUsers;
    
    public String getProceedsMoney() {
        return proceedsMoney;
    }

    public void setProceedsMoney(String proceedsMoney) {
        this.proceedsMoney = proceedsMoney;
    }

    public String getTotalProceedsMoney() {
        return totalProceedsMoney;
    }

    public void setTotalProceedsMoney(String totalProceedsMoney) {
        this.totalProceedsMoney = totalProceedsMoney;
    }

    public String getChildUserTean() {
        return childUserTean;
    }

    public void setChildUserTean(String childUserTean) {
        this.childUserTean = childUserTean;
    }

    public String getChildsChildTean() {
        return childsChildTean;
    }

    public void setChildsChildTean(String childsChildTean) {
        this.childsChildTean = childsChildTean;
    }

    public String getChildUsers() {
        return childUsers;
    }

    public void setChildUsers(String childUsers) {
        this.childUsers = childUsers;
    }
}
