/*
 * Holds one record as fifteen fields: fourteen strings plus a list of ListData, filled either all
 * at once by the full constructor or by building with only sid and calling setters afterwards.
 * Every accessor reads or writes a single field with no checks or conversion, so values such as
 * prize and money stay text exactly as given. The class implements Serializable without a declared
 * serialVersionUID, so the runtime derives one from the class shape, and adding, removing or
 * retyping a field changes it.
 */
package com.talnemex.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class SaledRecordListData implements Serializable {
    private String sid;
    private String sellerStoreId;
    private String buyStoreId;
    private String prize;
    private String money;
    /**
     * Serializing this object also writes each element of this list, so every ListData element
     * must itself be Serializable or writeObject throws NotSerializableException.
     */
    private ArrayList<ListData> list;
    private String status;
    private String updateTime;
    private String addTime;
    private String sellerStoreName;
    private String buyStoreName;
    private String sellerTel;
    private String buyTel;
    private String buyPath;
    private String sellerPath;

    /**
     * Only sid is set here; every other field, list included, stays null until a setter runs. No
     * no-argument constructor exists, so every instance starts from one of these two constructors.
     */
    public SaledRecordListData(String sid) {
        this.sid = sid;
    }

    /**
     * Parameters are assigned in declaration order, and most of them are Strings, so two swapped
     * arguments still compile and silently land in each other's fields.
     */
    public SaledRecordListData(String sid, String sellerStoreId, String buyStoreId, String prize, String money, ArrayList<ListData> list, String status, String updateTime, String addTime, String sellerStoreName, String buyStoreName, String sellerTel, String buyTel, String buyPath, String sellerPath) {
        this.sid = sid;
        this.sellerStoreId = sellerStoreId;
        this.buyStoreId = buyStoreId;
        this.prize = prize;
        this.money = money;
        // The caller's list is kept by reference, not copied, so later changes to it show through
        // getList.
        this.list = list;
        this.status = status;
        this.updateTime = updateTime;
        this.addTime = addTime;
        this.sellerStoreName = sellerStoreName;
        this.buyStoreName = buyStoreName;
        this.sellerTel = sellerTel;
        this.buyTel = buyTel;
        this.buyPath = buyPath;
        this.sellerPath = sellerPath;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSellerStoreId() {
        return sellerStoreId;
    }

    public void setSellerStoreId(String sellerStoreId) {
        this.sellerStoreId = sellerStoreId;
    }

    public String getBuyStoreId() {
        return buyStoreId;
    }

    public void setBuyStoreId(String buyStoreId) {
        this.buyStoreId = buyStoreId;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * object; it is null for an instance built with the sid-only constructor whose list was never
     * set.
     */
    public ArrayList<ListData> getList() {
        return list;
    }

    public void setList(ArrayList<ListData> list) {
        this.list = list;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getSellerStoreName() {
        return sellerStoreName;
    }

    public void setSellerStoreName(String sellerStoreName) {
        this.sellerStoreName = sellerStoreName;
    }

    public String getBuyStoreName() {
        return buyStoreName;
    }

    public void setBuyStoreName(String buyStoreName) {
        this.buyStoreName = buyStoreName;
    }

    public String getSellerTel() {
        return sellerTel;
    }

    public void setSellerTel(String sellerTel) {
        this.sellerTel = sellerTel;
    }

    public String getBuyTel() {
        return buyTel;
    }

    public void setBuyTel(String buyTel) {
        this.buyTel = buyTel;
    }

    public String getBuyPath() {
        return buyPath;
    }

    public void setBuyPath(String buyPath) {
        this.buyPath = buyPath;
    }

    public String getSellerPath() {
        return sellerPath;
    }

    public void setSellerPath(String sellerPath) {
        this.sellerPath = sellerPath;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while list appears bare through
        // ArrayList.toString; a null field prints as 'null', which looks the same as the text
        // null.
        return "SaledRecordListData{" +
                "sid='" + sid + '\'' +
                ", sellerStoreId='" + sellerStoreId + '\'' +
                ", buyStoreId='" + buyStoreId + '\'' +
                ", prize='" + prize + '\'' +
                ", money='" + money + '\'' +
                ", list=" + list +
                ", status='" + status + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", addTime='" + addTime + '\'' +
                ", sellerStoreName='" + sellerStoreName + '\'' +
                ", buyStoreName='" + buyStoreName + '\'' +
                ", sellerTel='" + sellerTel + '\'' +
                ", buyTel='" + buyTel + '\'' +
                ", buyPath='" + buyPath + '\'' +
                ", sellerPath='" + sellerPath + '\'' +
                '}';
    }
}
