/*
 * Downloads a package file from one URL into the app directory on a background thread. Back on the
 * activity's UI thread, it either hands the file to the system installer or shows a failure
 * message. save does the blocking HTTP work and only reports success or failure; download owns the
 * threading.
 */
package com.elvalix.nurse.android.aunt.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elvalix.nurse.android.aunt.util.CommonTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包到存储卡，下载完成后交给系统安装程序
 */
public class ApkDownloader {

    private final String downloadUrl;

    public ApkDownloader(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void download(final Activity activity) {
        CommonTools.showToast("正在下载新版本");
        // The file name is whatever follows the last slash, so ".../files/app.apk" gives
        // "app.apk"; with no slash, lastIndexOf returns -1 and the whole URL is used. An existing
        // file of that name is overwritten.
        final File apkFile = new File(CommonTools.getAppDirectory(),
                downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1));
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean success = save(apkFile);
                // The result goes back to the UI thread because both starting an activity and
                // showing a toast are done there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } else {
                            CommonTools.showToast("下载失败");
                        }
                    }
                });
            }
        }).start();
    }

    private boolean save(File apkFile) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // Any status other than 200 counts as failure, and nothing is written to disk in that
            // case.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
                byte[] buffer = new byte[8192];
                int count;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream; count can
                // be smaller than the buffer, so only that many bytes are written.
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Runs on every path, including the early non-200 return and IO failures.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
