// Stand-in for the NIM uikit's LocationProvider: asked by the chat screen for a location to send.
package com.netease.nim.uikit;

import android.content.Context;

public interface LocationProvider {
    void requestLocation(Context context, Callback callback);

    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }
}
