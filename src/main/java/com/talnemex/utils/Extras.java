/*
 * String key constants; each value is the literal key text, so code that writes a value and code
 * that reads it must use the same constant.
 */
package com.talnemex.utils;

public interface Extras {

    public static final String EXTRA_JUMP_P2P = "EXTRA_JUMP_P2P";
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_FROM_NOTIFICATION = "from_notification";
}
