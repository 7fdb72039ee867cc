/*
 * Routes permission results to PaymentActivity: request code 0 calls requestSdcardSuccess when
 * granted or requestSdcardFailed when denied. Other codes are ignored, and no rationale is
 * requested.
 */
package com.talnemex.activity.orderdetail;

import com.zhy.m.permission.PermissionProxy;

public class PaymentActivity$$PermissionProxy implements PermissionProxy<PaymentActivity> {

    @Override
    public void grant(PaymentActivity target, int requestCode) {
        switch (requestCode) {
        case 0:
                target.requestSdcardSuccess();
            break;
        default:
            break; }
    }


    @Override
    public void denied(PaymentActivity target, int requestCode) {
        switch (requestCode) {
        case 0:
                target.requestSdcardFailed();
            break;
        default:
            break; }
    }


    @Override
    public void rationale(PaymentActivity target, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
