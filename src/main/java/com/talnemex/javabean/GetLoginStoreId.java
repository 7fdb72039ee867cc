/*
 * Describes a row of the GetLoginStoreId table through xUtils annotations: each annotated field
 * becomes a column of the same name, and sid is the primary key. The xUtils database layer reads
 * and writes these fields, while the getters and setters give other code access to the same
 * values.
 */
package com.talnemex.javabean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "GetLoginStoreId")
public class GetLoginStoreId implements Serializable {

    /**
     * These five fields have package access, unlike sid and login_token, so classes in
     * com.talnemex.javabean can reach them directly without the accessors.
     */
    @Column(name = "store_id")
    String store_id;

    @Column(name = "address")
    String address;

    /**
     * lat and log are String fields, so callers parse them before any numeric use.
     */
    @Column(name = "lat")
    String lat;

    @Column(name = "log")
    String log;

    @Column(name = "click_flag")
    String click_flag;

    /**
     * isId marks sid as the table's key, so sid identifies a row and two objects with the same sid
     * map to the same row.
     */
    @Column(name = "sid",isId = true)
    private String sid;

    @Column(name = "login_token")
    private String login_token;

    public GetLoginStoreId() {
    }

    /**
     * Seven Strings taken by position; the column names come from the annotations, not from this
     * argument order.
     */
    public GetLoginStoreId(String store_id, String address, String lat, String log, String click_flag, String sid, String login_token) {
        this.store_id = store_id;
        this.address = address;
        this.lat = lat;
        this.log = log;
        this.click_flag = click_flag;
        this.sid = sid;
        this.login_token = login_token;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getClick_flag() {
        return click_flag;
    }

    public void setClick_flag(String click_flag) {
        this.click_flag = click_flag;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    @Override
    public String toString() {
        return "GetLoginStoreId{" +
                "store_id='" + store_id + '\'' +
                ", address='" + address + '\'' +
                ", lat='" + lat + '\'' +
                ", log='" + log + '\'' +
                ", click_flag='" + click_flag + '\'' +
                ", sid='" + sid + '\'' +
                ", login_token='" + login_token + '\'' +
                '}';
    }
}
