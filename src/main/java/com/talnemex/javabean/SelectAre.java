/*
 * Holds five values, upid, id, level, usetype and name, behind plain getters and setters with no
 * validation. The class does not override equals, so collection lookups such as contains compare
 * instances by identity.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class SelectAre implements Serializable {
    private String upid;
    private int id;
    private String level;
    private String usetype;
    private String name;

    /**
     * Leaves id at 0 and every string null until the setters run.
     */
    public SelectAre() {
    }

    /**
     * Parameter order is upid, id, level, usetype, name; three of the four Strings can be swapped
     * without a compile error.
     */
    public SelectAre(String upid, int id, String level, String usetype, String name) {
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
        // id prints unquoted as a number while strings print in single quotes, and a null string
        // prints as 'null'.
        return "SelectAre{" +
                "upid='" + upid + '\'' +
                ", id=" + id +
                ", level='" + level + '\'' +
                ", usetype='" + usetype + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
