// Stand-in for NIM's RequestCallback: the outcome of an asynchronous NIM call.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
