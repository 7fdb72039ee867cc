/*
 * Carries the details of one app version as seven private String fields, filled either through the
 * setters after the empty constructor or all at once through the full constructor. Nothing is
 * parsed or validated, so version_code and force_status stay text and may be null. toString prints
 * every field in declaration order.
 */
package com.talnemex.javabean;

import java.io.Serializable;

public class VersionsData implements Serializable{

    private String documents;
    private String uplaod_path;
    private String content;
    private String version_name;
    private String version_code;
    private String name;
    private String force_status;

    public VersionsData() {
    }

    /**
     * The parameters follow field order and are all Strings, so swapped arguments compile without
     * complaint.
     */
    public VersionsData(String documents, String uplaod_path, String content, String version_name, String version_code, String name, String force_status) {
        this.documents = documents;
        this.uplaod_path = uplaod_path;
        this.content = content;
        this.version_name = version_name;
        this.version_code = version_code;
        this.name = name;
        this.force_status = force_status;
    }

    public String getDocuments() {
        return documents;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    public String getUplaod_path() {
        return uplaod_path;
    }

    public void setUplaod_path(String uplaod_path) {
        this.uplaod_path = uplaod_path;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    /**
     * The value is returned as text, so a caller comparing versions has to convert it; an empty or
     * non-numeric value is not rejected here.
     */
    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getForce_status() {
        return force_status;
    }

    public void setForce_status(String force_status) {
        this.force_status = force_status;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes. For example, with only name set to
        // app, the result starts VersionsData{documents='null', uplaod_path='null' and contains
        // name='app'.
        return "VersionsData{" +
                "documents='" + documents + '\'' +
                ", uplaod_path='" + uplaod_path + '\'' +
                ", content='" + content + '\'' +
                ", version_name='" + version_name + '\'' +
                ", version_code='" + version_code + '\'' +
                ", name='" + name + '\'' +
                ", force_status='" + force_status + '\'' +
                '}';
    }
}
