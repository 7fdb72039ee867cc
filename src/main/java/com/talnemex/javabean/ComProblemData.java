/*
 * Holds one entry made of a title, category, content, status flag, status time and cid, all
 * strings. Setters are declared before getters here, but every field has exactly one of each and
 * nothing is validated.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class ComProblemData implements Serializable {
    private String status_flag;
    private String status_time;
    private String title;
    private String category;
    private String content;
    private String cid;

    public ComProblemData() {
    }

    /**
     * Parameters are assigned by position and all are Strings, so title and content, or category
     * and cid, can be swapped without a compile error.
     */
    public ComProblemData(String status_flag, String status_time, String title, String category, String content, String cid) {
        this.status_flag = status_flag;
        this.status_time = status_time;
        this.title = title;
        this.category = category;
        this.content = content;
        this.cid = cid;
    }

    public void setStatus_flag(String status_flag) {
        this.status_flag = status_flag;
    }

    public void setStatus_time(String status_time) {
        this.status_time = status_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getStatus_flag() {
        return status_flag;
    }

    public String getStatus_time() {
        return status_time;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getCid() {
        return cid;
    }

    /**
     * Lists all six fields in declaration order with quotes around each value; for example, title
     * Help with the rest null gives ComProblemData{status_flag='null', status_time='null',
     * title='Help', ...}.
     */
    @Override
    public String toString() {
        return "ComProblemData{" +
                "status_flag='" + status_flag + '\'' +
                ", status_time='" + status_time + '\'' +
                ", title='" + title + '\'' +
                ", category='" + category + '\'' +
                ", content='" + content + '\'' +
                ", cid='" + cid + '\'' +
                '}';
    }
}
