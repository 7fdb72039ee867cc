/*
 * Holds one coupon record of two double amounts and seven Strings, and moves it between Android
 * components through Parcelable. writeToParcel writes the nine fields in a fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. Outside
 * parceling it is a plain bean, built with the nine-argument constructor and changed through
 * setters. There is no no-argument constructor.
 */
package com.talnemex.javabean;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 此类专门用来描述 用户的优惠卷信息
 */
public class UserCouponByData implements Parcelable {

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel carries no special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format, because a Parcel stores values by position, not by
        // name. This sequence and the reads in the Parcel constructor must stay in lockstep.
        // Moving money ahead of limit_money on one side only would swap the two amounts on
        // arrival.
        dest.writeDouble(limit_money);
        dest.writeString(start_time);
        dest.writeString(status_flag);
        dest.writeString(coupon_id);
        dest.writeDouble(money);
        dest.writeString(user_id);
        dest.writeString(end_time);
        dest.writeString(status_time);
        dest.writeString(sid);
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild objects from a Parcel.
     * Renaming it or making it non-static stops unparceling.
     */
    public static final Creator<UserCouponByData> CREATOR = new Creator<UserCouponByData>() {
        @Override
        public UserCouponByData createFromParcel(Parcel in) {
            return new UserCouponByData(in);
        }

        @Override
        public UserCouponByData[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new UserCouponByData[size];
        }
    };

    /**
     * Reads in exactly the sequence writeToParcel writes: one double, three Strings, one double,
     * then four Strings. Null Strings survive the round trip, since writeString and readString
     * carry null.
     */
    protected UserCouponByData(Parcel in) {
        limit_money = in.readDouble();
        start_time = in.readString();
        status_flag = in.readString();
        coupon_id = in.readString();
        money = in.readDouble();
        user_id = in.readString();
        end_time = in.readString();
        status_time = in.readString();
        sid = in.readString();
    }

    /**
     * Parameter order matches the parcel order. The two doubles sit in the first and fifth places,
     * so swapping a String pair among the other seven still compiles.
     */
    public UserCouponByData(double limit_money, String start_time, String status_flag, String coupon_id, double money, String user_id, String end_time, String status_time, String sid) {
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

    /**
     * The amounts are doubles, so binary fractions apply: 0.1 + 0.2 gives 0.30000000000000004.
     * toString prints them unquoted, as in limit_money=10.0.
     */
    private double limit_money;

    private String start_time;

    private String status_flag;

    private String coupon_id;

    private double money;

    private String user_id;

    private String end_time;

    private String status_time;

    private String sid;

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

    @Override
    public String toString() {
        // Prints all nine fields in parcel order. Doubles appear without quotes and Strings as
        // name='value', with null shown as 'null'.
        return "UserCouponByData{" +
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
