/*
 * Holds four text fields behind getters only, with no setters, so code outside the class can read
 * them but not change them.
 */
package com.talnemex.javabean;

/**
 * A promoted user of api/promotionUserDetil.
 */
public class OneTeamData {

    private String nickname;
    private String create_time;
    private String tel;
    private String imgpath;

    public String getNickname() {
        return nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTel() {
        return tel;
    }

    public String getImgpath() {
        return imgpath;
    }
}
