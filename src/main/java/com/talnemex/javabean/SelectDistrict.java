/*
 * Keeps five values, upid, an int id, level, usetype and name, each readable and writable through
 * a plain accessor with no checks. equals and hashCode are inherited from Object, so two instances
 * with the same values are never equal unless they are the same object.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class SelectDistrict implements Serializable {
    private String upid;
    private int id;
    private String level;
    private String usetype;
    private String name;

    /**
     * Creates an instance whose id is 0 and whose string fields are null.
     */
    public SelectDistrict() {
    }

    /**
     * Takes upid, id, level, usetype, name in that order; mixing up the String arguments is not
     * caught by the compiler.
     */
    public SelectDistrict(String upid, int id, String level, String usetype, String name) {
        this.upid = upid;
        this.id = id;
        this.level = level;
        this.usetype = usetype;
        this.name = name;
    }

    public void setUpid(String upid) {
        this.upid = upid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setUsetype(String usetype) {
        this.usetype = usetype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpid() {
        return upid;
    }

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getUsetype() {
        return usetype;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Quotes the strings but not id, and shows a null string as 'null'.
        return "SelectDistrict{" +
                "upid='" + upid + '\'' +
                ", id=" + id +
                ", level='" + level + '\'' +
                ", usetype='" + usetype + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
