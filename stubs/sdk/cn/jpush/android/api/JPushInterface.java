// Stand-in for JPush's JPushInterface: takes the alias and the lifecycle calls; no pushes arrive.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }

    public static void resumePush(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
