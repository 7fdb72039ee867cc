package com.talnemex.utils;

import android.util.Log;

import org.xutils.common.Callback;

/**
 * Callback of the HttpUtils requests. xUtils takes the result type (String or JSONObject) from
 * the type argument the caller's anonymous subclass gives, e.g. new MyCallBack&lt;String&gt;() {...}.
 */
public class MyCallBack<T> implements Callback.CommonCallback<T> {

    @Override
    public void onSuccess(T result) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Log.e("MyCallBack", "request failed: " + ex);
    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
