/*
 * Holds upid, level, name, an int id and usetype, each behind an unchecked getter and setter.
 * equals is not overridden, so list and set lookups match only the identical object, not one with
 * the same values.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class SelectProvince implements Serializable {
    private String upid;
    private String level;
    private String name;
    private int id;
    private String usetype;


    /**
     * The empty constructor leaves id at 0 and the strings null.
     */
    public SelectProvince() {
    }

    /**
     * Unlike SelectAre, SelectCity and SelectDistrict, parameters run upid, level, name, id,
     * usetype, so code copied from those classes' constructor calls can pass name where level is
     * expected and still compile.
     */
    public SelectProvince(String upid, String level, String name, int id, String usetype) {
        this.upid = upid;
        this.level = level;
        this.name = name;
        this.id = id;
        this.usetype = usetype;
    }

    public void setUpid(String upid) {
        this.upid = upid;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUsetype(String usetype) {
        this.usetype = usetype;
    }

    public String getUpid() {
        return upid;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getUsetype() {
        return usetype;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, with id unquoted and null strings as 'null'.
        return "SelectProvince{" +
                "upid='" + upid + '\'' +
                ", level='" + level + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", usetype='" + usetype + '\'' +
                '}';
    }
}
