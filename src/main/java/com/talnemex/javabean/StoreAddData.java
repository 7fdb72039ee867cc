/*
 * Carries seven String values (store, order, user, status, push and sid fields) as a plain
 * Serializable bean. It has no database annotations, so unlike ShopAddressData it is not mapped to
 * a local table. Values go in through the constructor or setters and come back unchanged through
 * getters.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class StoreAddData implements Serializable {


    /**
     * status_flag and status_time are Strings like the rest, so flags must be compared as text,
     * for example "1".equals(getStatus_flag()). Times need parsing by whoever uses them.
     */
    private String store_id;
    private String status_flag;
    private String orderno;
    private String user_id;
    private String pushstatus;
    private String status_time;
    private String sid;

    public StoreAddData() {

    }

    /**
     * Assigns the arguments in field order. All seven are Strings, so swapping two at a call site
     * compiles and stores them in the wrong fields.
     */
    public StoreAddData(String store_id, String status_flag, String orderno, String user_id, String pushstatus, String status_time, String sid) {
        this.store_id = store_id;
        this.status_flag = status_flag;
        this.orderno = orderno;
        this.user_id = user_id;
        this.pushstatus = pushstatus;
        this.status_time = status_time;
        this.sid = sid;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStatus_flag() {
        return status_flag;
    }

    public void setStatus_flag(String status_flag) {
        this.status_flag = status_flag;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPushstatus() {
        return pushstatus;
    }

    public void setPushstatus(String pushstatus) {
        this.pushstatus = pushstatus;
    }

    public String getStatus_time() {
        return status_time;
    }

    public void setStatus_time(String status_time) {
        this.status_time = status_time;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order as name='value'; a null field shows as 'null'.
        return "StoreAddData{" +
                "store_id='" + store_id + '\'' +
                ", status_flag='" + status_flag + '\'' +
                ", orderno='" + orderno + '\'' +
                ", user_id='" + user_id + '\'' +
                ", pushstatus='" + pushstatus + '\'' +
                ", status_time='" + status_time + '\'' +
                ", sid='" + sid + '\'' +
                '}';
    }
}
