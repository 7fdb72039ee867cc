// Stand-in for NIM's InvocationFuture: a pending NIM call that reports to the callback set on it.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
