/*
 * Holds one wallet record as fourteen String values that the class never parses or checks, so
 * amounts, ids and counts keep whatever text the caller gave, including null. It is built either
 * empty and filled through the setters, or in one step through the full constructor. The getters
 * return the stored references unchanged, and as a Serializable object the whole record can be
 * written and read back as one unit.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class UserWalletData implements Serializable{

    /**
     * Fields have package access, so other classes in com.talnemex.javabean can read or change them
     * without going through the accessors.
     */
    String store_id;
    /**
     * The Javadoc above attaches only to store_id, but every field here is declared without a
     * modifier and so has the same package access.
     */
    String userModou;
    String unionId;
    String incomeDay;
    String userMoney;
    String storename;
    String userTel;
    String vouchers;
    String userId;
    String settlement;
    String integral;
    String nickname;
    String storeimg;
    String RedPacket;

    /**
     * Leaves all fourteen fields null until the setters run.
     */
    public UserWalletData() {
    }

    /**
     * The arguments are all Strings in field declaration order, with redPacket last, so two
     * swapped values still compile.
     */
    public UserWalletData(String store_id, String userModou, String unionId, String incomeDay, String userMoney, String storename, String userTel, String vouchers, String userId, String settlement, String integral, String nickname, String storeimg, String redPacket) {
        this.store_id = store_id;
        this.userModou = userModou;
        this.unionId = unionId;
        this.incomeDay = incomeDay;
        this.userMoney = userMoney;
        this.storename = storename;
        this.userTel = userTel;
        this.vouchers = vouchers;
        this.userId = userId;
        this.settlement = settlement;
        this.integral = integral;
        this.nickname = nickname;
        this.storeimg = storeimg;
        // The parameter differs from the field RedPacket only in case, so no this. is needed. If
        // the parameter were renamed to RedPacket, this line would assign it to itself and leave
        // the field null.
        RedPacket = redPacket;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getUserModou() {
        return userModou;
    }

    public void setUserModou(String userModou) {
        this.userModou = userModou;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getIncomeDay() {
        return incomeDay;
    }

    public void setIncomeDay(String incomeDay) {
        this.incomeDay = incomeDay;
    }

    public String getUserMoney() {
        return userMoney;
    }

    /**
     * There is no numeric check, so any text, an empty string or null is stored as the money
     * value.
     */
    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getVouchers() {
        return vouchers;
    }

    public void setVouchers(String vouchers) {
        this.vouchers = vouchers;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getStoreimg() {
        return storeimg;
    }

    public void setStoreimg(String storeimg) {
        this.storeimg = storeimg;
    }

    /**
     * The getter and setter names use a capital R to match the field RedPacket, and like every
     * accessor here they only read or write it.
     */
    public String getRedPacket() {
        return RedPacket;
    }

    public void setRedPacket(String redPacket) {
        RedPacket = redPacket;
    }
}
