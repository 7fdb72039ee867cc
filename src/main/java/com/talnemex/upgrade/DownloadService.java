/*
 * Started service that takes a download address from the start intent and names the file after the
 * address's last path segment. The file goes in the external cache folder, or the internal one
 * when external storage is unavailable. A new thread copies the HTTP response body into it, then
 * stops the service for that start id whether the copy finished or failed. Errors are only logged;
 * nothing is reported back to the caller.
 */
package com.talnemex.upgrade;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK named by the String extra "url" into the app's cache folder, on its own
 * thread, then stops itself.
 */
public class DownloadService extends Service {

    private static final String TAG = "DownloadService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent.getStringExtra("url");
        File dir = getExternalCacheDir();
        if (dir == null) {
            dir = getCacheDir();
        }
        final File apkFile = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, apkFile);
                // stopSelf with this start id stops the service only if no later start has
                // arrived, so an overlapping download keeps it running.
                stopSelf(startId);
            }
        }).start();
        // Not sticky: if the process is killed, the service is not restarted and the download does
        // not resume.
        return START_NOT_STICKY;
    }

    /**
     * 下载文件到apkFile
     */
    private void download(String url, File apkFile) {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            in = connection.getInputStream();
            out = new FileOutputStream(apkFile);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Closing inside the try lets a failure while closing reach the catch and be logged;
            // the finally then closes again quietly.
            out.close();
            in.close();
            Log.i(TAG, "downloaded " + url + " to " + apkFile);
        } catch (Exception e) {
            Log.e(TAG, "download failed: " + url, e);
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception e) {
            Log.w(TAG, "close failed", e);
        }
    }
}
