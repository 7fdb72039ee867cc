/*
 * Holds one banner record as six string fields. They are filled either through the full
 * constructor or through the no-argument constructor followed by setters, and read back through
 * plain getters; no field is parsed or checked.
 */
package com.talnemex.javabean;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can be written to a Java object stream or passed where a
 * Serializable is required; every field is a String, so all of them serialize.
 */
public class BannerData implements Serializable {

    private String path;
    private String status_flag;
    private String types;
    private String createdate;
    private String pid;
    private String aid;

    public BannerData() {
    }

    /**
     * Arguments are assigned by position, and all six are Strings, so swapping two of them
     * compiles without error.
     */
    public BannerData(String path, String status_flag, String types, String createdate, String pid, String aid) {
        this.path = path;
        this.status_flag = status_flag;
        this.types = types;
        this.createdate = createdate;
        this.pid = pid;
        this.aid = aid;
    }

    public String getPath() {
        return path;
    }

    public String getStatus_flag() {
        return status_flag;
    }

    public String getTypes() {
        return types;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getPid() {
        return pid;
    }

    public String getAid() {
        return aid;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus_flag(String status_flag) {
        this.status_flag = status_flag;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    @Override
    public String toString() {
        return "BannerData{" +
                "path='" + path + '\'' +
                ", status_flag='" + status_flag + '\'' +
                ", types='" + types + '\'' +
                ", createdate='" + createdate + '\'' +
                ", pid='" + pid + '\'' +
                ", aid='" + aid + '\'' +
                '}';
    }


}
