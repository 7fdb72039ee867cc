// Stand-in for JPush's TagAliasCallback: only the type of setAlias' callback argument (null in the app).
package cn.jpush.android.api;

public interface TagAliasCallback {
}
