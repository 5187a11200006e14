/*
 * Shows toasts through one Toast instance shared by all three methods, so a new message replaces
 * the text of the current toast instead of stacking another. Each method returns silently while
 * MyApp.getAppContext() is null. Every call recentres the toast before showing it.
 */
package com.jaltevex.mengyy.util;

import android.view.Gravity;
import android.widget.Toast;

import com.jaltevex.mengyy.app.MyApp;

public class ToastUtil {
    private static Toast toast;

    /**
     * The duration applies only when the shared toast is first created; later calls reuse that
     * toast with its original duration. For example, showLongToast after a first showShortToast
     * still shows for the short length. A null msg throws at toString.
     */
    public static void showToast(Object msg, int duration) {
        if (MyApp.getAppContext() == null) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(MyApp.getAppContext(), "", duration);
        }
        // Gravity is set on every call, so the toast is always centred whichever method created
        // it.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(msg.toString());
        toast.show();
    }

    public static void showShortToast(Object msg) {
        if (MyApp.getAppContext() == null) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(MyApp.getAppContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(msg.toString());
        toast.show();
    }

    public static void showLongToast(Object msg) {
        if (MyApp.getAppContext() == null) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(MyApp.getAppContext(), "", Toast.LENGTH_LONG);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(msg.toString());
        toast.show();
    }
}
