/*
 * Holds the same sixteen fields as ProcureOrderDetailData, as a separate plain Serializable class
 * with no database annotations. Neither class converts to the other, so moving data between them
 * means copying each field through the getters and setters. The class has no toString, so printing
 * an instance gives Object's default form of the class name plus a hash code.
 */
package com.talnemex.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProcureOrderListData implements Serializable {


    private String sid;
    private String sellerStoreId;
    private String buyStoreId;
    private String prize;
    private String money;
    /**
     * Serializing this object also serializes the list, which only works if every element in it is
     * serializable. The list may be null.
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
    private String user_id;

    public ProcureOrderListData() {

    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * through getList. The String arguments follow the field order, with user_id last.
     */
    public ProcureOrderListData(String sid, String sellerStoreId, String buyStoreId, String prize, String money, ArrayList<ListData> list, String status, String updateTime, String addTime, String sellerStoreName, String buyStoreName, String sellerTel, String buyTel, String buyPath, String sellerPath,String user_id) {
        this.sid = sid;
        this.sellerStoreId = sellerStoreId;
        this.buyStoreId = buyStoreId;
        this.prize = prize;
        this.money = money;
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
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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
     * Returns the stored reference unchanged. A null list comes back as null, and changes made
     * through the returned list affect this object.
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
}
