package com.talnemex.javabean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The logged-in user, read from the login data and kept by xUtils as the single row of table
 * UserInfo: callers set id to "1" before each save, so a new login overwrites the old row.
 * srmModel has no column; it only carries the login's shop data, which callers save on their own.
 */
@Table(name = "UserInfo")
public class UserInfo {

    @Column(name = "id", isId = true)
    private String id;
    @Column(name = "sid")
    private String sid;
    @Column(name = "tel")
    private String tel;
    @Column(name = "username")
    private String username;
    @Column(name = "nickname")
    private String nickname;
    @Column(name = "imgpath")
    private String imgpath;
    /** The MD5 text the server accepts, sent again as is by the re-login. */
    @Column(name = "pwd")
    private String pwd;
    /** "1" male, "0" female. */
    @Column(name = "sex")
    private String sex;
    /** Unix seconds as text. */
    @Column(name = "birthday")
    private String birthday;
    @Column(name = "email")
    private String email;
    @Column(name = "promotionCode")
    private String promotionCode;
    @Column(name = "whetherPayPwd")
    private boolean whetherPayPwd;

    private GetLoginStoreId srmModel;

    public void setId(String id) {
        this.id = id;
    }

    public String getSid() {
        return sid;
    }

    public String getTel() {
        return tel;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getPwd() {
        return pwd;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public boolean isWhetherPayPwd() {
        return whetherPayPwd;
    }

    public void setWhetherPayPwd(boolean whetherPayPwd) {
        this.whetherPayPwd = whetherPayPwd;
    }

    public GetLoginStoreId getSrmModel() {
        return srmModel;
    }
}
