package com.talnemex.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the activities that a logout has to close. exit() finishes them and leaves the process
 * running, so the LoginActivity started just before stays open.
 */
public class SysApplication {

    private static SysApplication instance;

    private List<Activity> activityList = new LinkedList<>();

    private SysApplication() {
    }

    public static SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();
        }
        return instance;
    }

    /**
     * 添加Activity到容器中
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 关闭容器中所有的Activity
     */
    public void exit() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }
}
