/*
 * Sets the static handles instance and applicationContext in onCreate; until then getInstance()
 * returns null. The chat kit's location and pay-money providers are registered only after
 * NimUIKit.init. Screens add themselves through addActivity, and exit() finishes each one in the
 * order it was added, empties the list, then kills the process.
 */
package com.talnemex.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.netease.nim.uikit.LocationProvider;
import com.netease.nim.uikit.NimUIKit;
import com.talnemex.Location.MapActivity;
import com.talnemex.Location.PayMoneyProviders;

import org.xutils.x;

import java.util.LinkedList;
import java.util.List;

/**
 * The Application: starts xUtils and the IM UI kit (with its location and pay-money providers),
 * and keeps the activities that quitting the app has to close.
 */
public class MyApplication extends Application {

    public static Context applicationContext;

    private static MyApplication instance;

    /**
     * Nothing but exit() removes entries, so a screen that finishes on its own stays listed until
     * then, and one added twice gets finish() called twice.
     */
    private List<Activity> activityList = new LinkedList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = this;

        x.Ext.init(this);

        NimUIKit.init(this);
        // 聊天界面的"位置"：打开地图选点
        NimUIKit.setLocationProvider(new LocationProvider() {
            @Override
            public void requestLocation(Context context, Callback callback) {
                // The chat kit's callback is passed to MapActivity.start unchanged; this provider
                // does no work of its own.
                MapActivity.start(context, callback);
            }
        });
        // 聊天界面的"收款"
        NimUIKit.setPayMoneyProvider(new PayMoneyProviders());
    }

    /**
     * 添加Activity到容器中
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 退出应用：关闭所有已添加的Activity并结束进程
     */
    public void exit() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
        // killProcess ends the app's own process at once, so no code after exit() in the caller
        // ever runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
