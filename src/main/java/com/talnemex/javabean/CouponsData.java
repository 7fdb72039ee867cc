/*
 * Stores one coupon as two double amounts, limit_money and money, three time values kept as
 * unparsed strings, and status, coupon, user and sid identifiers, each with a getter and setter.
 * Nothing here compares money with limit_money or checks a time against start_time and end_time.
 */
package com.talnemex.javabean;

import java.io.Serializable;

/**
 * 优惠券实体类
 *
 */
public class CouponsData implements Serializable{

    private double limit_money;
    private String start_time;
    private String status_flag;
    private String coupon_id;
    /**
     * Held separately from limit_money; the two are never combined inside this class.
     */
    private double money;
    private String user_id;
    private String end_time;
    private String status_time;
    private String sid;

    /**
     * Leaves both amounts at 0.0 and every String field null until setters run.
     */
    public CouponsData() {
    }

    /**
     * Takes nine values by position, mixing doubles and Strings. The two doubles sit first and
     * fifth, and the seven Strings can be reordered among themselves without a compile error.
     */
    public CouponsData(double limit_money, String start_time, String status_flag, String coupon_id, double money, String user_id, String end_time, String status_time, String sid) {
        this.limit_money = limit_money;
        this.start_time = start_time;
        this.status_flag = status_flag;
        this.coupon_id = coupon_id;
        this.money = money;
        this.user_id = user_id;
        this.end_time = end_time;
        this.status_time = status_time;
        this.sid = sid;
    }

    public double getLimit_money() {
        return limit_money;
    }

    public void setLimit_money(double limit_money) {
        this.limit_money = limit_money;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStatus_flag() {
        return status_flag;
    }

    public void setStatus_flag(String status_flag) {
        this.status_flag = status_flag;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    /**
     * The doubles print through Java's default conversion, so money 5 gives money=5.0 and 0.1
     * gives money=0.1. String fields are quoted, so an unset user_id shows as user_id='null'.
     */
    @Override
    public String toString() {
        return "CouponsData{" +
                "limit_money=" + limit_money +
                ", start_time='" + start_time + '\'' +
                ", status_flag='" + status_flag + '\'' +
                ", coupon_id='" + coupon_id + '\'' +
                ", money=" + money +
                ", user_id='" + user_id + '\'' +
                ", end_time='" + end_time + '\'' +
                ", status_time='" + status_time + '\'' +
                ", sid='" + sid + '\'' +
                '}';
    }
}
