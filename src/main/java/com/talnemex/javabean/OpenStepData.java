/*
 * Holds the shop-opening details entered step by step, as fourteen text fields mapped by the
 * xUtils annotations to the "OpenStepData" table. logintel is the primary key, and every other
 * field is a plain String column. The class declares no constructor, so only Java's implicit
 * no-argument one exists, and every field starts as null until a setter fills it. Serializable
 * lets a partly filled instance be written with Java object serialization.
 */
package com.talnemex.javabean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "OpenStepData")
public class OpenStepData implements Serializable {

    @Column(name = "realname")
    String realname;
    @Column(name = "cardno")
    String cardno;
    /**
     * Column names are used exactly as written, so any query against this table must use forntpath
     * and storepach with those spellings.
     */
    @Column(name = "forntpath")
    String forntpath;
    @Column(name = "sidepath")
    String sidepath;
    @Column(name = "operator")
    String operator;
    @Column(name = "regname")
    String regname;
    @Column(name = "certpath")
    String certpath;
    @Column(name = "storename")
    String storename;
    @Column(name = "shoplevel")
    String shoplevel;
    @Column(name = "district")
    String district;
    @Column(name = "address")
    String address;
    @Column(name = "connect")
    String connect;
    @Column(name = "tel")
    String tel;
    @Column(name = "storepach")
    String storepach;
    /**
     * logintel is the primary-key column and the only private field. The other fields have package
     * access and can be set directly from within the package.
     */
    @Column(name = "logintel",isId = true)
    private String logintel;




    /**
     * The accessors are plain reads and writes with no checks, so null and empty strings are
     * stored exactly as given.
     */
    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getForntpath() {
        return forntpath;
    }

    public void setForntpath(String forntpath) {
        this.forntpath = forntpath;
    }

    public String getSidepath() {
        return sidepath;
    }

    public void setSidepath(String sidepath) {
        this.sidepath = sidepath;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getRegname() {
        return regname;
    }

    public void setRegname(String regname) {
        this.regname = regname;
    }

    public String getCertpath() {
        return certpath;
    }

    public void setCertpath(String certpath) {
        this.certpath = certpath;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getShoplevel() {
        return shoplevel;
    }

    public void setShoplevel(String shoplevel) {
        this.shoplevel = shoplevel;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getStorepach() {
        return storepach;
    }

    public void setStorepach(String storepach) {
        this.storepach = storepach;
    }

    public String getLogintel() {
        return logintel;
    }

    public void setLogintel(String logintel) {
        this.logintel = logintel;
    }
}
