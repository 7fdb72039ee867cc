/*
 * Holds a record that ties a store and an order number to a user's id, tel and name, together with
 * add, status and push information, an order type and sid, all as strings. Each getter and setter
 * stores or returns its value unchanged, so nothing here parses the time fields or checks status
 * values. toString is the only method that reads every field at once.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class MenuPushNewsData implements Serializable {

    private String store_id;
    private String status_flag;
    private String orderno;
    private String user_id;
    private String user_tel;
    private String user_name;
    private String addtime;
    private String pushstatus;
    private String status_time;
    /**
     * Kept as a String and not an enum, so any value a caller sets is accepted.
     */
    private String order_type;
    private String sid;

    /**
     * Leaves all eleven fields null, so each getter returns null until its setter runs.
     */
    public MenuPushNewsData() {
    }

    /**
     * All eleven parameters are Strings taken by position. For example, passing user_name where
     * user_tel belongs, or status_time where addtime belongs, compiles and stores the values in
     * the wrong fields.
     */
    public MenuPushNewsData(String store_id, String status_flag, String orderno, String user_id, String user_tel, String user_name, String addtime, String pushstatus, String status_time, String order_type, String sid) {
        this.store_id = store_id;
        this.status_flag = status_flag;
        this.orderno = orderno;
        this.user_id = user_id;
        this.user_tel = user_tel;
        this.user_name = user_name;
        this.addtime = addtime;
        this.pushstatus = pushstatus;
        this.status_time = status_time;
        this.order_type = order_type;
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

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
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

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Prints all eleven fields in declaration order with single quotes around each, so a null
     * field appears as 'null'. The user_tel and user_name values appear in full wherever this
     * string is logged.
     */
    @Override
    public String toString() {
        return "MenuPushNewsData{" +
                "store_id='" + store_id + '\'' +
                ", status_flag='" + status_flag + '\'' +
                ", orderno='" + orderno + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_tel='" + user_tel + '\'' +
                ", user_name='" + user_name + '\'' +
                ", addtime='" + addtime + '\'' +
                ", pushstatus='" + pushstatus + '\'' +
                ", status_time='" + status_time + '\'' +
                ", order_type='" + order_type + '\'' +
                ", sid='" + sid + '\'' +
                '}';
    }

}
