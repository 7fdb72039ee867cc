/*
 * Groups a coupon count, an rmoney amount and a list of UserCouponByData entries. couponCount is
 * stored on its own and is not derived from the size of the list.
 */
package com.talnemex.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class CanUserCouponsData implements Serializable {

    private int couponCount;
    /**
     * Stored as a double, so sums built from it can drift; for example, 0.1 + 0.2 is
     * 0.30000000000000004 in double arithmetic.
     */
    private double rmoney;
    private ArrayList<UserCouponByData> userCouponBy;

    /**
     * Leaves couponCount at 0, rmoney at 0.0 and the list null.
     */
    public CanUserCouponsData() {
    }

    public CanUserCouponsData(int couponCount, double rmoney, ArrayList<UserCouponByData> userCouponBy) {
        this.couponCount = couponCount;
        this.rmoney = rmoney;
        this.userCouponBy = userCouponBy;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public double getRmoney() {
        return rmoney;
    }

    public void setRmoney(double rmoney) {
        this.rmoney = rmoney;
    }

    public ArrayList<UserCouponByData> getUserCouponBy() {
        return userCouponBy;
    }

    public void setUserCouponBy(ArrayList<UserCouponByData> userCouponBy) {
        this.userCouponBy = userCouponBy;
    }

    @Override
    public String toString() {
        return "CanUserCouponsData{" +
                "couponCount=" + couponCount +
                ", rmoney=" + rmoney +
                ", userCouponBy=" + userCouponBy +
                '}';
    }
}
