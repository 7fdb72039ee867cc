/*
 * Shows a new-version alert on an Activity that cannot be dismissed without a button, and starts
 * DownloadService with the download URL when the user chooses download. A forced update offers
 * only the download button. An optional update also offers cancel, and each button stores a value
 * through PreferencesUtils.putNextUpdataNum: 0 after download and 1 after cancel.
 */
package com.talnemex.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.talnemex.base.MyApplication;
import com.talnemex.utils.PreferencesUtils;

public class UpdateDialog {

    public static void show(final Context context, final String downloadUrl, String content, boolean isMustUpdata) {

        // Both branches turn off back-button and outside-touch dismissal, so the dialog closes
        // only through a button; in the forced case, download is the only way out.
        if (isMustUpdata) {
            if (isContextValid(context)) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setTitle("发现新版本");
                alertBuilder.setMessage(content).setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        goToDownload(context, downloadUrl);
                    }
                });
                AlertDialog dialog = alertBuilder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        } else {
            if (isContextValid(context)) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setTitle("发现新版本");
                alertBuilder.setMessage(content).setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        goToDownload(context, downloadUrl);
                        PreferencesUtils.putNextUpdataNum(context, 0);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        PreferencesUtils.putNextUpdataNum(context, 1);
                    }
                });
                AlertDialog dialog = alertBuilder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    /**
     * Any non-Activity context, such as the application context, returns false, and show then
     * displays nothing. A finishing Activity is also skipped, since showing a dialog on it can
     * fail.
     */
    private static boolean isContextValid(Context context) {
        return (context instanceof Activity) && !((Activity) context).isFinishing();
    }

    private static void goToDownload(Context context, String downloadUrl) {
        // The Intent is built against the application context but started through the caller's
        // context, and DownloadService receives the URL under the extra key url.
        Intent intent = new Intent(MyApplication.applicationContext, DownloadService.class);
        intent.putExtra("url", downloadUrl);
        context.startService(intent);
    }
}
