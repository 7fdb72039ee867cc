/*
 * Holds one address entry as nine strings, from area and consignee through status, plus an isCheck
 * flag, each with an unchecked setter and getter. The flag starts true for objects made with the
 * empty constructor, while the full constructor takes it from its last argument. The class is
 * Serializable with no declared serialVersionUID, so changing the fields changes the computed one.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class ShipAddressList implements Serializable {
    private String area;
    private String consignee;
    private String address;
    private String province;
    private String user_id;
    private String city;
    private String consignee_tel;
    private String sid;
    private String status;
    /**
     * Defaults to true, so a new empty object counts as checked until setCheck(false) is called.
     */
    private boolean isCheck = true;

    public ShipAddressList() {
    }

    /**
     * Nine of the ten parameters are Strings in a fixed order, so transposing two of them, such as
     * province and city, compiles and stores each in the other's field.
     */
    public ShipAddressList(String area, String consignee, String address, String province, String user_id, String city, String consignee_tel, String sid, String status, boolean isCheck) {
        this.area = area;
        this.consignee = consignee;
        this.address = address;
        this.province = province;
        this.user_id = user_id;
        this.city = city;
        this.consignee_tel = consignee_tel;
        this.sid = sid;
        this.status = status;
        this.isCheck = isCheck;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsignee_tel(String consignee_tel) {
        this.consignee_tel = consignee_tel;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Under JavaBeans naming, setCheck and isCheck form a boolean property called check, not
     * isCheck, for tools that find properties by introspection.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getArea() {
        return area;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCity() {
        return city;
    }

    public String getConsignee_tel() {
        return consignee_tel;
    }

    public String getSid() {
        return sid;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCheck() {
        return isCheck;
    }

    @Override
    public String toString() {
        // isCheck prints as true or false without quotes, while null strings print as 'null'.
        return "ShipAddressList{" +
                "area='" + area + '\'' +
                ", consignee='" + consignee + '\'' +
                ", address='" + address + '\'' +
                ", province='" + province + '\'' +
                ", user_id='" + user_id + '\'' +
                ", city='" + city + '\'' +
                ", consignee_tel='" + consignee_tel + '\'' +
                ", sid='" + sid + '\'' +
                ", status='" + status + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
