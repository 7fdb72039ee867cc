/*
 * Holds one purchase order between a seller store and a buying store: text fields for ids, names,
 * phone fields, paths, amounts, status and times, plus a list of ListData entries. It is a plain
 * Serializable holder with no database annotations. The constructor and setters store references
 * as given, and the getters hand back the same references. toString builds a one-line text form
 * that includes the list.
 */
package com.talnemex.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProcureOrderDetailData implements Serializable {


    private String sid;
    private String sellerStoreId;
    private String buyStoreId;
    /**
     * prize and money are Strings, and no arithmetic or parsing happens in this class. Any code
     * that adds or compares them numerically must parse them first and handle empty or non-numeric
     * text.
     */
    private String prize;
    private String money;
    /**
     * Java serialization of this object also serializes this list, so it only succeeds if every
     * element in it is itself serializable. A null list serializes without error.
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

    public ProcureOrderDetailData() {

    }

    /**
     * Stores the list reference directly, not a copy. Adding to or removing from the caller's list
     * afterwards changes what getList returns here. The other fifteen arguments are Strings in
     * field order, with user_id last.
     */
    public ProcureOrderDetailData(String sid, String sellerStoreId, String buyStoreId, String prize, String money, ArrayList<ListData> list, String status, String updateTime, String addTime, String sellerStoreName, String buyStoreName, String sellerTel, String buyTel, String buyPath, String sellerPath,String user_id) {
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

    /**
     * user_id is set only through this setter or the last constructor argument, and it starts null
     * when the no-argument constructor is used.
     */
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
     * Returns the stored list itself, which may be null. Callers that iterate it must check for
     * null, and any changes they make to it change this object.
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


    /**
     * The list is printed through ArrayList's own toString, which calls toString on each element.
     * For example, an empty list prints list=[], and a null list prints list=null without quotes.
     */
    @Override
    public String toString() {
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
