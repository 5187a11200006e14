/*
 * Relaunches an app after a delay. onStartCommand reads the delay and the package name from the
 * intent, then posts a task on the Handler that starts that package's launch intent and stops the
 * service.
 */
package com.jaltevex.mengyy.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;

public class RestartAppService extends Service {

    /**
     * Static, so every instance shares it; each start overwrites it before it is used.
     */
    private static long delayMillis = 2000;
    private String packageName;
    /**
     * Created with no arguments when the service object is built on the main thread, so run
     * executes there.
     */
    private Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent has no extras to read, so the service stops this start id and asks not to
        // be recreated.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // When there is no Delayed extra, the delay is 2000 ms.
        delayMillis = intent.getLongExtra("Delayed", 2000);
        packageName = intent.getStringExtra("PackageName");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PackageManager packageManager = getPackageManager();

                Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                startActivity(intent);
                stopSelf(); // 结束服务
            }
        }, delayMillis);
        return super.onStartCommand(intent, flags, startId);
    }
}
