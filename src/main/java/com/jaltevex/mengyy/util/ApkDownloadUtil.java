/*
 * Downloads an APK with the system DownloadManager into the app's external files directory and
 * opens the package installer for a saved APK. Both download methods first check, on API 26 and
 * above, whether the app may request package installs. If it may not, they open the
 * unknown-sources settings screen with request code 8 and return -1; otherwise they enqueue a
 * request and return its download id. The install methods build an ACTION_VIEW intent whose data
 * is a FileProvider content URI on API 24 and above, or a plain file URI below that.
 */
package com.jaltevex.mengyy.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import com.jaltevex.mengyy.R;

import java.io.File;

public class ApkDownloadUtil {

    /**
     * Looked up from the first activity passed in and then reused by both download methods for the
     * rest of the process.
     */
    private static DownloadManager downloadManager;


    /**
     * Returns -1 when install permission is missing or the target file already exists; otherwise
     * it returns the id from DownloadManager.enqueue.
     */
    public static long downloadApk(Activity activity, String url,String dir,String fileName) {

        if (Build.VERSION.SDK_INT >= 26) {
            boolean installAllowed = activity.getPackageManager().canRequestPackageInstalls();
            if (!installAllowed) {
                ToastUtil.showShortToast("请打开安装未知来源应用的权限");
                Uri packageInstallerUri = Uri.parse("package:" + "com.jaltevex.mengyy");
                // Request code 8 is delivered to this activity's onActivityResult when the user
                // leaves the settings screen. Nothing is enqueued on this path.
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageInstallerUri), 8);
                return -1;
            }
        }

        if (downloadManager == null) {

            downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        ToastUtil.showShortToast("正在下载....");
        // This is the same path that setDestinationInExternalFilesDir targets further down, so an
        // existing file here is what an earlier call with the same dir and fileName would have
        // produced.
        File apkFile = new File(activity.getExternalFilesDir(dir),fileName);

        // When the file is already present, no download is started. A completion broadcast with
        // download id -1 is sent instead, so a receiver listening for ACTION_DOWNLOAD_COMPLETE can
        // proceed to install. The method returns the same -1 as the permission branch, so callers
        // cannot tell the two cases apart from the return value.
        if (apkFile.exists()) {
            Intent intent = new Intent();
            intent.setAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            activity.sendBroadcast(intent);
            return -1;
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(activity.getResources().getString(R.string.app_name));
        // The notification stays visible while downloading and remains after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, dir,fileName);
        // The APK MIME type lets the system treat the finished file as an installable package when
        // it is opened from the notification.
        request.setMimeType("application/vnd.android.package-archive");
        return downloadManager.enqueue(request);
    }


    /**
     * Works like downloadApk but always targets DIRECTORY_DOWNLOADS under the app's external files
     * directory. An existing file is deleted and downloaded again instead of being reused, so -1
     * here means only missing install permission.
     */
    public static long downloadApkToDownloads(Activity activity, String url,String fileName) {
        if (Build.VERSION.SDK_INT >= 26) {
            boolean installAllowed = activity.getPackageManager().canRequestPackageInstalls();
            if (!installAllowed) {
                ToastUtil.showShortToast("请打开安装未知来源应用的权限");
                Uri packageInstallerUri = Uri.parse("package:" + "com.jaltevex.mengyy");
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageInstallerUri), 8);
                return -1;
            }
        }

        if (downloadManager == null) {

            downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        ToastUtil.showShortToast("正在下载....");
        File apkFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),fileName);

        if (apkFile.exists()) {
            // The boolean returned by delete is ignored, and the request below is enqueued either
            // way.
            apkFile.delete();
        }


        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(activity.getResources().getString(R.string.app_name));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setMimeType("application/vnd.android.package-archive");
        return downloadManager.enqueue(request);
    }

    /**
     * Builds the file path from dir and fileName exactly as downloadApk does, so the same pair of
     * arguments finds the APK that method saved.
     */
    public static void installApkFromDir(Context context, String dir, String fileName) {

        File apkFile = new File(context.getExternalFilesDir(dir), fileName);
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the context passed in may be an application context rather
        // than an Activity.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under a path that provider exposes; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(context, "com.jaltevex.mengyy.fileprovider", apkFile);

            // Grants the installer temporary read access to the content URI; without it, the
            // installer cannot open the file.
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            mIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {

            // Below API 24 a plain file URI is accepted, whereas apps targeting 24 and above get
            // FileUriExposedException when a file URI leaves the app.
            mIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(mIntent);
    }


    /**
     * Same intent construction as installApkFromDir, but it takes an absolute path, so the file
     * may lie anywhere the FileProvider configuration covers.
     */
    public static void installApkFromPath(Context context, String path) {

        File apkFile = new File(path);
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.jaltevex.mengyy.fileprovider", apkFile);

            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            mIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {

            mIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(mIntent);
    }


}
