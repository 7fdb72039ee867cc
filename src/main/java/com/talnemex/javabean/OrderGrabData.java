/*
 * Carries the ten text fields of one order record as a plain Serializable object. It has no
 * database annotations, so unlike the annotated classes in this package it is not mapped to a
 * table by xUtils. Values come in either through the positional constructor or through the
 * setters, and they are returned unchanged.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class OrderGrabData implements Serializable {


    private String store_id;
    private String status_flag;
    private String orderno;
    private String user_tel;
    private String user_id;
    private String user_name;
    private String service_id;
    private String pushstatus;
    private String status_time;
    private String sid;


    /**
     * Leaves all ten fields null, so code that creates an instance reflectively and then fills it
     * field by field can use it.
     */
    public OrderGrabData() {
    }


    /**
     * The arguments are all Strings and follow the field declaration order, so a swapped pair
     * still compiles. For example, store_id comes first, orderno third and sid last.
     */
    public OrderGrabData(String store_id, String status_flag, String orderno, String user_tel, String user_id, String user_name, String service_id, String pushstatus, String status_time, String sid) {
        this.store_id = store_id;
        this.status_flag = status_flag;
        this.orderno = orderno;
        this.user_tel = user_tel;
        this.user_id = user_id;
        this.user_name = user_name;
        this.service_id = service_id;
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

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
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
}
