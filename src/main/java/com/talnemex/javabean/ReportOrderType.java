/*
 * Holds one entry with a data value, a pid, a display name and a status, all as text, in a
 * Serializable object. It can be built empty and filled through setters, or built in one call with
 * all four values.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class ReportOrderType implements Serializable {


    private String datavalue;
    private String pid;
    private String dataname;
    private String status;

    public ReportOrderType() {

    }

    /**
     * The arguments are stored in declaration order: datavalue, pid, dataname, status.
     */
    public ReportOrderType(String datavalue, String pid, String dataname, String status) {
        this.datavalue = datavalue;
        this.pid = pid;
        this.dataname = dataname;
        this.status = status;
    }

    /**
     * The setters come before the getters here, which has no effect on behaviour; each one stores
     * its value as given.
     */
    public void setDatavalue(String datavalue) {
        this.datavalue = datavalue;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setDataname(String dataname) {
        this.dataname = dataname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDatavalue() {
        return datavalue;
    }

    public String getPid() {
        return pid;
    }

    public String getDataname() {
        return dataname;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Prints the four fields in declaration order inside single quotes, so a null status appears
     * as status='null'.
     */
    @Override
    public String toString() {
        return "ReportOrderType{" +
                "datavalue='" + datavalue + '\'' +
                ", pid='" + pid + '\'' +
                ", dataname='" + dataname + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
