/*
 * Stores the same five values as SelectAre, upid, int id, level, usetype and name, with unchecked
 * getters and setters. Without an equals override, two instances with identical values are still
 * different objects to List.contains or HashSet.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class SelectCity implements Serializable {
    private String upid;
    private int id;
    private String level;
    private String usetype;
    private String name;

    /**
     * id starts at 0 and the four strings start null.
     */
    public SelectCity() {
    }

    /**
     * Order is upid, id, level, usetype, name; swapping two String arguments still compiles.
     */
    public SelectCity(String upid, int id, String level, String usetype, String name) {
        this.upid = upid;
        this.id = id;
        this.level = level;
        this.usetype = usetype;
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

    @Override
    public String toString() {
        // id is printed bare while each string is quoted, with null shown as 'null'.
        return "SelectCity{" +
                "upid='" + upid + '\'' +
                ", id=" + id +
                ", level='" + level + '\'' +
                ", usetype='" + usetype + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
