// Stand-in for WeChat's WXAPIFactory: a billing stand-in that never pays. sendReq records the
// request (readable with sentRequests()) and answers true; no payment result ever comes back.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    private static final List<PayReq> SENT = new ArrayList<PayReq>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                SENT.add(req);
                return true;
            }
        };
    }

    /** Every request sent so far, oldest first. */
    public static List<PayReq> sentRequests() {
        return new ArrayList<PayReq>(SENT);
    }
}
