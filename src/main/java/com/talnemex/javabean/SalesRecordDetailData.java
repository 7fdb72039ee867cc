/*
 * Carries the same fifteen fields as SaledRecordListData under another type name: fourteen strings
 * and a list of ListData, each reached through a plain getter and setter with no validation.
 * Unlike that class it has a no-argument constructor, so an instance can be created empty and
 * filled field by field, or all at once through the full constructor. It is Serializable without a
 * declared serialVersionUID, so the runtime computes one from the class structure and any field
 * change alters it.
 */
package com.talnemex.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesRecordDetailData implements Serializable {
    private String sid;
    private String sellerStoreId;
    private String buyStoreId;
    private String prize;
    private String money;
    /**
     * Serialization walks into this list, so each non-null ListData element must be Serializable
     * or writing the object fails with NotSerializableException.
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
     * Leaves every field null, list included, so callers of getList must handle null until setList
     * or the full constructor supplies a value.
     */
    public SalesRecordDetailData() {
    }

    /**
     * Arguments are stored in declaration order; because most are Strings, a transposed pair such
     * as sellerTel and buyTel compiles and ends up in the wrong fields.
     */
    public SalesRecordDetailData(String sid, String sellerStoreId, String buyStoreId, String prize, String money, ArrayList<ListData> list, String status, String updateTime, String addTime, String sellerStoreName, String buyStoreName, String sellerTel, String buyTel, String buyPath, String sellerPath) {
        this.sid = sid;
        this.sellerStoreId = sellerStoreId;
        this.buyStoreId = buyStoreId;
        this.prize = prize;
        this.money = money;
        // Stores the caller's list by reference, so later edits to that list appear in this
        // object.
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
     * Hands back the stored list itself, not a copy, so edits made by the caller change this
     * object's contents.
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
        // Strings appear in single quotes and list through ArrayList.toString; null fields print
        // as 'null', so a missing value and the literal text null look alike.
        return "SalesRecordDetailData{" +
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
