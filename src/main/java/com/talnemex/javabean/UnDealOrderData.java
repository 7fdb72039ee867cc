/*
 * Holds one order entry as fifteen Strings, filled either through the fifteen-argument constructor
 * or through the no-argument constructor plus setters. The values are read back through getters or
 * toString. Nothing is derived here: distances is stored as given, not computed from the user or
 * store fields. status is kept as text, so its 0/1 meaning is checked by string comparison.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class UnDealOrderData implements Serializable {
    private String user_log;

    private String to_userid;

    /*头像*/
    private String imgpath;

    private String addtime;

    private String service_id;

    private String nickname;

    private String store_log;

    private String to_storeid;

    private String detail_id;

    private String user_lag;

    /*0、未派单订单1、已派单订单 否则不用显示*/
    private String status;

    /**
     * user_log, user_lag, store_log and store_lat are plain Strings. No code here reads them
     * together or derives distances from them.
     */
    private String store_lat;

    /*服务地址*/
    private String address;

    /*距离店铺的距离*/
    private String distances;

    /*订单服务*/
    private String servicename;

    /**
     * Argument order matches field order from user_log to servicename. All fifteen are Strings, so
     * a misordered call compiles and places values in the wrong fields.
     */
    public UnDealOrderData(String user_log, String to_userid, String imgpath, String addtime, String service_id, String nickname, String store_log, String to_storeid, String detail_id, String user_lag, String status, String store_lat, String address, String distances, String servicename) {
        this.user_log = user_log;
        this.to_userid = to_userid;

        this.imgpath = imgpath;
        this.addtime = addtime;
        this.service_id = service_id;
        this.nickname = nickname;
        this.store_log = store_log;
        this.to_storeid = to_storeid;
        this.detail_id = detail_id;
        this.user_lag = user_lag;
        this.status = status;
        this.store_lat = store_lat;
        this.address = address;
        this.distances = distances;
        this.servicename = servicename;
    }

    /**
     * Leaves every field null for setter-based filling; toString then prints each one as 'null'.
     */
    public UnDealOrderData() {
    }

    public String getUser_log() {
        return user_log;
    }

    public void setUser_log(String user_log) {
        this.user_log = user_log;
    }

    public String getTo_userid() {
        return to_userid;
    }

    public void setTo_userid(String to_userid) {
        this.to_userid = to_userid;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getStore_log() {
        return store_log;
    }

    public void setStore_log(String store_log) {
        this.store_log = store_log;
    }

    public String getTo_storeid() {
        return to_storeid;
    }

    public void setTo_storeid(String to_storeid) {
        this.to_storeid = to_storeid;
    }

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getUser_lag() {
        return user_lag;
    }

    public void setUser_lag(String user_lag) {
        this.user_lag = user_lag;
    }

    /**
     * Status is text, so the 0/1 check must compare strings, for example "0".equals(getStatus()).
     * Using == compares references, and parsing a null status throws. Values other than "0" and
     * "1", including null, are the ones the field comment marks as not shown.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStore_lat() {
        return store_lat;
    }

    public void setStore_lat(String store_lat) {
        this.store_lat = store_lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the distance exactly as stored, with no unit or number format applied. Sorting by it
     * needs parsing first, because as text "12" sorts before "9".
     */
    public String getDistances() {
        return distances;
    }

    public void setDistances(String distances) {
        this.distances = distances;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    @Override
    public String toString() {
        // Prints all fifteen fields in declaration order as name='value'; null prints as 'null'.
        return "UnDealOrderData{" +
                "user_log='" + user_log + '\'' +
                ", to_userid='" + to_userid + '\'' +
                ", imgpath='" + imgpath + '\'' +
                ", addtime='" + addtime + '\'' +
                ", service_id='" + service_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", store_log='" + store_log + '\'' +
                ", to_storeid='" + to_storeid + '\'' +
                ", detail_id='" + detail_id + '\'' +
                ", user_lag='" + user_lag + '\'' +
                ", status='" + status + '\'' +
                ", store_lat='" + store_lat + '\'' +
                ", address='" + address + '\'' +
                ", distances='" + distances + '\'' +
                ", servicename='" + servicename + '\'' +
                '}';
    }
}
