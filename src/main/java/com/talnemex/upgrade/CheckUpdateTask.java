/*
 * An AsyncTask that may show a progress dialog before it starts and does no work in the
 * background. Back on the UI thread, it closes the dialog and logs the version code given to the
 * constructor.
 */
package com.talnemex.upgrade;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSONException;

public class CheckUpdateTask extends AsyncTask<Void,Void,String> {


    private ProgressDialog dialog;
    private Context mContext;
    private boolean mShowProgressDialog;
    private String uplaod_path;
    private int versionCode;

    public CheckUpdateTask(Context context, boolean showProgressDialog, int versionCode, String uplaod_path) {
        mContext = context;
        mShowProgressDialog = showProgressDialog;
        this.versionCode = versionCode;
        this.uplaod_path = uplaod_path;
    }

    @Override
    protected void onPreExecute() {
        // When showProgressDialog is false no dialog is created, which is why onPostExecute checks
        // for null.
        if (mShowProgressDialog) {
            dialog = new ProgressDialog(mContext);
            dialog.setMessage("发现新版本");
            dialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... params) {

        // Returning null means onPostExecute always receives null, and it does not use the value.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        parseJson();
    }

    private void parseJson() {
        try {
            // The value read here is not kept; the lines below use the versionCode field set at
            // construction.
            AppInforUtils.getVersionCode(mContext);
            Log.e("version_code", "versionCode :" + versionCode);
            int versionCode = this.versionCode;
        } catch (JSONException e) {

        }
    }

}
