/*
 * Defines fixed integer keys, numbered one to seven, for user profile fields such as nickname,
 * gender, phone and email.
 */
package com.talnemex.utils;

public class UserConstant {

    /** 昵称 */
    public static final int KEY_NICKNAME = 1;
    /** 性别 */
    public static final int KEY_GENDER = 2;
    /** 生日 */
    public static final int KEY_BIRTH = 3;
    /** 电话 */
    public static final int KEY_PHONE = 4;
    /** 邮箱 */
    public static final int KEY_EMAIL = 5;
    /** 签名 */
    public static final int KEY_SIGNATURE = 6;
    /** 账号别名 */
    public static final int KEY_ALIAS = 7;
}
