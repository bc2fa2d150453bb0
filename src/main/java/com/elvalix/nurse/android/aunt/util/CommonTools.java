/*
 * Static helpers built on the application Context for toasts, dp-to-pixel conversion, screen width
 * and the app's file directory. Two instance methods, reached through a lazily created singleton,
 * build a crop Intent and read the version name. Everything goes through BaseApplication, so none
 * of it works before the Application has been created.
 */
package com.elvalix.nurse.android.aunt.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.elvalix.nurse.android.aunt.BaseApplication;

import java.io.File;

/**
 * 通用工具：提示、尺寸换算、应用目录、裁剪和版本信息
 */
public class CommonTools {

    private static CommonTools instance;

    public static synchronized CommonTools getInstance() {
        if (instance == null) {
            instance = new CommonTools();
        }
        return instance;
    }

    private CommonTools() {}

    private static Context context() {
        return BaseApplication.getAppContext();
    }

    public static void showToast(String text) {
        Toast.makeText(context(), text, Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(float dp) {
        // Multiplies by the display density and rounds to the nearest pixel: 16 dp at density 2.0
        // gives 32 px, and 3 dp at density 1.5 gives 4.5, which rounds to 5.
        return Math.round(dp * context().getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return context().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return 应用在外部存储中的目录，相机和裁剪应用可以写入
     */
    public static String getAppDirectory() {
        File directory = context().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is used instead.
        if (directory == null) {
            directory = context().getFilesDir();
        }
        // Creates the directory if it is missing. The result of mkdirs is not checked; it is also
        // false when the directory already exists.
        directory.mkdirs();
        return directory.getAbsolutePath();
    }

    /**
     * 构造系统裁剪Intent，裁剪结果写入output
     */
    public Intent buildCropIntent(Uri source, File output, int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false, the cropped image is not put in the result Intent; the crop
        // activity writes it to the EXTRA_OUTPUT file instead.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        intent.putExtra("outputFormat", "JPEG");
        return intent;
    }

    public String getVersionName() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty string instead of an exception.
            return "";
        }
    }
}
