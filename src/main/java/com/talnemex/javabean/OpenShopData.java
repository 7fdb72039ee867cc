/*
 * Holds one shop record as thirty-one text fields and maps it to the "OpenShopData" table through
 * the xUtils database annotations. Each field carries a @Column whose name matches the field name,
 * and the field named id is the primary key. Objects are filled either by the all-arguments
 * constructor or field by field through the setters. Nothing is validated, converted or copied on
 * the way in or out. Because the class is Serializable, a whole instance can also be written and
 * read with Java object serialization.
 */
package com.talnemex.javabean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "OpenShopData")
public class OpenShopData implements Serializable {


    /**
     * Every persisted field is a String, so values that look numeric or time-like, such as lat,
     * status, addtime and updatetime, are stored and compared as text. As text, "9" sorts after
     * "10", so ordering by a time field only matches real order if every value uses one
     * fixed-width format.
     */
    @Column(name = "certpath")
   String certpath;
    @Column(name = "user_id")
    String user_id;
    @Column(name = "tel1")
    String tel1;
    @Column(name = "sidepath")
    String sidepath;
    @Column(name = "city")
    String city;
    @Column(name = "log")
    String log;
    @Column(name = "storename")
    String storename;
    @Column(name = "operator")
    String operator;
    @Column(name = "sid")
    String sid;
    @Column(name = "province")
    String province;
    @Column(name = "lat")
    String lat;
    @Column(name = "storepath")
    String storepath;
    @Column(name = "area")
    String area;
    @Column(name = "regname")
    String regname;
    @Column(name = "ver")
    String ver;
    @Column(name = "address")
    String address;
    @Column(name = "frontpath")
    String frontpath;
    @Column(name = "town")
    String town;
    @Column(name = "storelevel")
    String storelevel;
    @Column(name = "session_id")
    String session_id;
    @Column(name = "cardno")
    String cardno;
    @Column(name = "realname")
    String realname;
    @Column(name = "ctype")
    String ctype;
    /**
     * userId and user_id are two separate fields stored in two separate columns. Setting one
     * leaves the other unchanged, so code that reads either one must know which of them the caller
     * filled.
     */
    @Column(name = "userId")
    String userId;


    @Column(name = "addtime")
    String addtime;
    @Column(name = "address_up_time")
    String address_up_time;
    @Column(name = "updatetime")
    String updatetime;
    @Column(name = "contacts")
    String contacts;
    @Column(name = "status")
    String status;
    @Column(name = "abbreviated_address")
    String abbreviated_address;
    /**
     * isId = true makes id the primary-key column, so it is the value the database layer uses to
     * identify this object's row. id is the only private field. The other fields have package
     * access, so classes in com.talnemex.javabean can read or write them directly without going
     * through a setter.
     */
    @Column(name = "id",isId = true)
    private String id;



    /**
     * Leaves every field null. This gives reflective code, such as the xUtils database layer, a
     * way to create an empty instance and fill it afterwards.
     */
    public OpenShopData() {

    }

    /**
     * Takes its 31 String arguments in the same order the fields are declared, and the compiler
     * cannot catch two swapped arguments. For example, user_id is the 2nd argument, userId the
     * 24th and id the last (31st).
     */
    public OpenShopData(String certpath, String user_id, String tel1, String sidepath, String city, String log, String storename, String operator, String sid, String province, String lat, String storepath, String area, String regname, String ver, String address, String frontpath, String town, String storelevel, String session_id, String cardno, String realname, String ctype, String userId, String addtime, String address_up_time, String updatetime, String contacts, String status, String abbreviated_address,String id) {
        this.certpath = certpath;
        this.user_id = user_id;
        this.tel1 = tel1;
        this.sidepath = sidepath;
        this.city = city;
        this.log = log;
        this.storename = storename;
        this.operator = operator;
        this.sid = sid;
        this.province = province;
        this.lat = lat;
        this.storepath = storepath;
        this.area = area;
        this.regname = regname;
        this.ver = ver;
        this.address = address;
        this.frontpath = frontpath;
        this.town = town;
        this.storelevel = storelevel;
        this.session_id = session_id;
        this.cardno = cardno;
        this.realname = realname;
        this.ctype = ctype;
        this.userId = userId;
        this.addtime = addtime;
        this.address_up_time = address_up_time;
        this.updatetime = updatetime;
        this.contacts = contacts;
        this.status = status;
        this.abbreviated_address = abbreviated_address;
        this.id = id;
    }

    /**
     * The accessors below are plain reads and writes with no checks. Passing null or an empty
     * string to a setter stores that value exactly as given.
     */
    public String getCertpath() {
        return certpath;
    }

    public void setCertpath(String certpath) {
        this.certpath = certpath;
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

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getStorepath() {
        return storepath;
    }

    public void setStorepath(String storepath) {
        this.storepath = storepath;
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

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFrontpath() {
        return frontpath;
    }

    public void setFrontpath(String frontpath) {
        this.frontpath = frontpath;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getStorelevel() {
        return storelevel;
    }

    public void setStorelevel(String storelevel) {
        this.storelevel = storelevel;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddress_up_time() {
        return address_up_time;
    }

    public void setAddress_up_time(String address_up_time) {
        this.address_up_time = address_up_time;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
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

    public String getAbbreviated_address() {
        return abbreviated_address;
    }

    public void setAbbreviated_address(String abbreviated_address) {
        this.abbreviated_address = abbreviated_address;
    }


    public String getId() {
        return id;
    }

    /**
     * Changing id changes the primary-key value, which is what identifies the row this object
     * stands for.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Lists all 31 fields in declaration order, each inside single quotes. A null field prints as
     * 'null', for example city='null', which looks the same as a field holding the text "null".
     */
    @Override
    public String toString() {
        return "OpenShopData{" +
                "certpath='" + certpath + '\'' +
                ", user_id='" + user_id + '\'' +
                ", tel1='" + tel1 + '\'' +
                ", sidepath='" + sidepath + '\'' +
                ", city='" + city + '\'' +
                ", log='" + log + '\'' +
                ", storename='" + storename + '\'' +
                ", operator='" + operator + '\'' +
                ", sid='" + sid + '\'' +
                ", province='" + province + '\'' +
                ", lat='" + lat + '\'' +
                ", storepath='" + storepath + '\'' +
                ", area='" + area + '\'' +
                ", regname='" + regname + '\'' +
                ", ver='" + ver + '\'' +
                ", address='" + address + '\'' +
                ", frontpath='" + frontpath + '\'' +
                ", town='" + town + '\'' +
                ", storelevel='" + storelevel + '\'' +
                ", session_id='" + session_id + '\'' +
                ", cardno='" + cardno + '\'' +
                ", realname='" + realname + '\'' +
                ", ctype='" + ctype + '\'' +
                ", userId='" + userId + '\'' +
                ", addtime='" + addtime + '\'' +
                ", address_up_time='" + address_up_time + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", contacts='" + contacts + '\'' +
                ", status='" + status + '\'' +
                ", abbreviated_address='" + abbreviated_address + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
