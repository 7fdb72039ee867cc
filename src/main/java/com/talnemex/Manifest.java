/*
 * Custom permission names for this app, kept as string constants for use in code.
 */
package com.talnemex;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.talnemex.permission.JPUSH_MESSAGE";
        public static final String RECEIVE_MSG="com.talnemex.permission.RECEIVE_MSG";
    }
}
