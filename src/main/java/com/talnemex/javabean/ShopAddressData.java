/*
 * Holds one shop account record as 40 String fields and maps it, through the xUtils database
 * annotations, to a local table named ShopAddressData with one column per field. Values go in all
 * at once through the 40-argument constructor, or one at a time through setters or direct package
 * access. They come out through getters or the single-line dump in toString. Nothing is computed
 * or checked, so each field holds exactly the string it was given. The logintel column is the
 * table's id, so it is what tells two stored rows apart.
 */
package com.talnemex.javabean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "ShopAddressData")
public class ShopAddressData implements Serializable {


    /**
     * Fields without a modifier can also be read or written directly by other classes in
     * com.talnemex.javabean, bypassing the setters. Only the last four fields are private.
     */
    @Column(name = "area_name")
    String area_name;
    @Column(name = "user_id")
    String user_id;
    @Column(name = "tel1")
    String tel1;
    @Column(name = "certpath")
    String certpath;
    @Column(name = "tel2")
    String tel2;
    @Column(name = "sidepath")
    String sidepath;
    @Column(name = "city")
    String city;
    @Column(name = "log")
    String log;
    @Column(name = "storename")
    String storename;
    @Column(name = "audit_flag")
    String audit_flag;
    @Column(name = "operator")
    String operator;
    /**
     * Pairs such as city and city_name, province and province_name, town and town_name, and area
     * and area_name are separate columns set independently. Nothing here keeps a pair consistent,
     * so the two can disagree.
     */
    @Column(name = "city_name")
    String city_name;
    @Column(name = "user_type")
    String user_type;
    @Column(name = "province")
    String province;
    @Column(name = "town_name")
    String town_name;
    @Column(name = "nickname")
    String nickname;
    @Column(name = "tel")
    String tel;
    @Column(name = "storeimg")
    String storeimg;
    @Column(name = "lat")
    String lat;
    @Column(name = "area")
    String area;
    @Column(name = "regname")
    String regname;
    @Column(name = "address")
    String address;
    @Column(name = "town")
    String town;
    @Column(name = "frontpath")
    String frontpath;
    /**
     * level, status, addtime and lat are Strings like every other field here, so any comparison or
     * sort on them in the table is textual. For example, "10" sorts before "9", and parsing is
     * left to whoever reads them.
     */
    @Column(name = "level")
    String level;
    @Column(name = "imgpath")
    String imgpath;
    @Column(name = "promotion_code")
    String promotion_code;
    @Column(name = "sex")
    String sex;
    @Column(name = "cardno")
    String cardno;
    @Column(name = "wx_open_id")
    String wx_open_id;
    @Column(name = "province_name")
    String province_name;
    @Column(name = "addtime")
    String addtime;
    @Column(name = "contacts")
    String contacts;
    @Column(name = "status")
    String status;
    @Column(name = "realname")
    String realname;
    @Column(name = "storepath")
    String storepath;
    /**
     * isId = true makes logintel the row key, so two objects with the same logintel stand for the
     * same row. An object whose logintel is null has no key for the database manager to match a
     * row by.
     */
    @Column(isId = true, name = "logintel")
    private String logintel;
    @Column(name = "audit_describe")
    private String audit_describe;
    @Column(name = "abbreviated_address")
    private String abbreviated_address;
    @Column(name = "storeAddress")
    private String storeAddress;

    /**
     * Leaves all 40 fields null, for callers that fill them one by one through setters or direct
     * package access.
     */
    public ShopAddressData() {

    }

    /**
     * Assigns each argument to the field of the same name, in declaration order from area_name to
     * storeAddress. All 40 parameters are Strings, so a call that swaps two arguments still
     * compiles and silently stores the values in the wrong columns.
     */
    public ShopAddressData(String area_name, String user_id, String tel1, String certpath, String tel2, String sidepath, String city, String log, String storename, String audit_flag, String operator, String city_name, String user_type, String province, String town_name, String nickname, String tel, String storeimg, String lat, String area, String regname, String address, String town, String frontpath, String level, String imgpath, String promotion_code, String sex, String cardno, String wx_open_id, String province_name, String addtime, String contacts, String status, String realname, String storepath, String logintel, String audit_describe, String abbreviated_address, String storeAddress) {
        this.area_name = area_name;
        this.user_id = user_id;
        this.tel1 = tel1;
        this.certpath = certpath;
        this.tel2 = tel2;
        this.sidepath = sidepath;
        this.city = city;
        this.log = log;
        this.storename = storename;
        this.audit_flag = audit_flag;
        this.operator = operator;
        this.city_name = city_name;
        this.user_type = user_type;
        this.province = province;
        this.town_name = town_name;
        this.nickname = nickname;
        this.tel = tel;
        this.storeimg = storeimg;
        this.lat = lat;
        this.area = area;
        this.regname = regname;
        this.address = address;
        this.town = town;
        this.frontpath = frontpath;
        this.level = level;
        this.imgpath = imgpath;
        this.promotion_code = promotion_code;
        this.sex = sex;
        this.cardno = cardno;
        this.wx_open_id = wx_open_id;
        this.province_name = province_name;
        this.addtime = addtime;
        this.contacts = contacts;
        this.status = status;
        this.realname = realname;
        this.storepath = storepath;
        this.logintel = logintel;
        this.audit_describe = audit_describe;
        this.abbreviated_address = abbreviated_address;
        this.storeAddress = storeAddress;
    }

    /**
     * Every getter and setter below passes the value through unchanged, with no trimming, null
     * check or conversion. A setter accepts null and the empty string alike, and the matching
     * getter returns exactly what was stored.
     */
    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTel1() {
        return tel1;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public String getCertpath() {
        return certpath;
    }

    public void setCertpath(String certpath) {
        this.certpath = certpath;
    }

    public String getTel2() {
        return tel2;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    public String getSidepath() {
        return sidepath;
    }

    public void setSidepath(String sidepath) {
        this.sidepath = sidepath;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getAudit_flag() {
        return audit_flag;
    }

    public void setAudit_flag(String audit_flag) {
        this.audit_flag = audit_flag;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getTown_name() {
        return town_name;
    }

    public void setTown_name(String town_name) {
        this.town_name = town_name;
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

    public String getStoreimg() {
        return storeimg;
    }

    public void setStoreimg(String storeimg) {
        this.storeimg = storeimg;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRegname() {
        return regname;
    }

    public void setRegname(String regname) {
        this.regname = regname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getFrontpath() {
        return frontpath;
    }

    public void setFrontpath(String frontpath) {
        this.frontpath = frontpath;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getPromotion_code() {
        return promotion_code;
    }

    public void setPromotion_code(String promotion_code) {
        this.promotion_code = promotion_code;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getWx_open_id() {
        return wx_open_id;
    }

    public void setWx_open_id(String wx_open_id) {
        this.wx_open_id = wx_open_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getStorepath() {
        return storepath;
    }

    public void setStorepath(String storepath) {
        this.storepath = storepath;
    }

    public String getLogintel() {
        return logintel;
    }

    /**
     * logintel is the row key, so changing it on an object that was already stored makes a later
     * update by id target the row with the new value, not the old one.
     */
    public void setLogintel(String logintel) {
        this.logintel = logintel;
    }

    public String getAudit_describe() {
        return audit_describe;
    }

    public void setAudit_describe(String audit_describe) {
        this.audit_describe = audit_describe;
    }

    public String getAbbreviated_address() {
        return abbreviated_address;
    }

    public void setAbbreviated_address(String abbreviated_address) {
        this.abbreviated_address = abbreviated_address;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    @Override
    public String toString() {
        // Builds one line that lists all 40 fields in declaration order as name='value'. A null
        // field prints as 'null', exactly like the text "null", so the output cannot tell the two
        // apart.
        return "ShopAddressData{" +
                "area_name='" + area_name + '\'' +
                ", user_id='" + user_id + '\'' +
                ", tel1='" + tel1 + '\'' +
                ", certpath='" + certpath + '\'' +
                ", tel2='" + tel2 + '\'' +
                ", sidepath='" + sidepath + '\'' +
                ", city='" + city + '\'' +
                ", log='" + log + '\'' +
                ", storename='" + storename + '\'' +
                ", audit_flag='" + audit_flag + '\'' +
                ", operator='" + operator + '\'' +
                ", city_name='" + city_name + '\'' +
                ", user_type='" + user_type + '\'' +
                ", province='" + province + '\'' +
                ", town_name='" + town_name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", tel='" + tel + '\'' +
                ", storeimg='" + storeimg + '\'' +
                ", lat='" + lat + '\'' +
                ", area='" + area + '\'' +
                ", regname='" + regname + '\'' +
                ", address='" + address + '\'' +
                ", town='" + town + '\'' +
                ", frontpath='" + frontpath + '\'' +
                ", level='" + level + '\'' +
                ", imgpath='" + imgpath + '\'' +
                ", promotion_code='" + promotion_code + '\'' +
                ", sex='" + sex + '\'' +
                ", cardno='" + cardno + '\'' +
                ", wx_open_id='" + wx_open_id + '\'' +
                ", province_name='" + province_name + '\'' +
                ", addtime='" + addtime + '\'' +
                ", contacts='" + contacts + '\'' +
                ", status='" + status + '\'' +
                ", realname='" + realname + '\'' +
                ", storepath='" + storepath + '\'' +
                ", logintel='" + logintel + '\'' +
                ", audit_describe='" + audit_describe + '\'' +
                ", abbreviated_address='" + abbreviated_address + '\'' +
                ", storeAddress='" + storeAddress + '\'' +
                '}';
    }
}
