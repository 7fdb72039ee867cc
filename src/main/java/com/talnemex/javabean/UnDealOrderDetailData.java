/*
 * Holds the detail of one order as sixteen Strings. Besides the kinds of fields the order list
 * entry carries, it adds an order number, a telephone, service information and an order-existence
 * flag. Values come in through the sixteen-argument constructor or setters and go out through
 * getters and toString. Nothing is parsed or checked, so numeric-looking fields such as lat and
 * distances stay text.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class UnDealOrderDetailData implements Serializable {


    private String orderno;

    private String log;

    /*头像*/
    private String imgpath;

    private String to_storeid;

    private String detail_id;

    private String to_userid;

    private String addtime;

    private String service_id;

    private String nickname;

    private String tel;

    private String serviceinfo;

    /**
     * lat and distances are stored as text, and no method here converts or validates them.
     */
    private String lat;

    /*0、未派单订单1、已派单订单*/
    private String status;

    private String distances;

    private String address;

    /*是否有相关的订单 ：1----》有      2---》没有*/
    private String isExistOrder;

    /**
     * Assigns arguments in field order from orderno to isExistOrder. Every parameter is a String,
     * so swapping two compiles and stores them in the wrong fields.
     */
    public UnDealOrderDetailData(String orderno, String log, String imgpath, String to_storeid, String detail_id, String to_userid, String addtime, String service_id, String nickname, String tel, String serviceinfo, String lat, String status, String distances, String address, String isExistOrder) {
        this.orderno = orderno;
        this.log = log;
        this.imgpath = imgpath;
        this.to_storeid = to_storeid;
        this.detail_id = detail_id;
        this.to_userid = to_userid;
        this.addtime = addtime;
        this.service_id = service_id;
        this.nickname = nickname;
        this.tel = tel;
        this.serviceinfo = serviceinfo;
        this.lat = lat;
        this.status = status;
        this.distances = distances;
        this.address = address;
        this.isExistOrder = isExistOrder;
    }

    /**
     * Leaves all sixteen fields null until setters fill them.
     */
    public UnDealOrderDetailData() {
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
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

    public String getTo_userid() {
        return to_userid;
    }

    public void setTo_userid(String to_userid) {
        this.to_userid = to_userid;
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getServiceinfo() {
        return serviceinfo;
    }

    public void setServiceinfo(String serviceinfo) {
        this.serviceinfo = serviceinfo;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * status holds text, so the 0/1 meaning must be tested with string comparison such as
     * "1".equals(getStatus()). A null status then simply matches neither value.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDistances() {
        return distances;
    }

    public void setDistances(String distances) {
        this.distances = distances;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The flag is text with "1" and "2" as its documented values. A check written as
     * "1".equals(getIsExistOrder()) treats null and any other text the same as "2".
     */
    public String getIsExistOrder() {
        return isExistOrder;
    }

    public void setIsExistOrder(String isExistOrder) {
        this.isExistOrder = isExistOrder;
    }

    @Override
    public String toString() {
        // Prints all sixteen fields in declaration order as name='value'; a null field prints as
        // 'null'.
        return "UnDealOrderDetailData{" +
                "orderno='" + orderno + '\'' +
                ", log='" + log + '\'' +
                ", imgpath='" + imgpath + '\'' +
                ", to_storeid='" + to_storeid + '\'' +
                ", detail_id='" + detail_id + '\'' +
                ", to_userid='" + to_userid + '\'' +
                ", addtime='" + addtime + '\'' +
                ", service_id='" + service_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", tel='" + tel + '\'' +
                ", serviceinfo='" + serviceinfo + '\'' +
                ", lat='" + lat + '\'' +
                ", status='" + status + '\'' +
                ", distances='" + distances + '\'' +
                ", address='" + address + '\'' +
                ", isExistOrder='" + isExistOrder + '\'' +
                '}';
    }
}
