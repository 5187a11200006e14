/*
 * Wraps the activity window's callback so every touch passes a check before normal dispatch. On a
 * finger DOWN, if the focused view is an EditText and the touch lies outside its visible area, the
 * soft keyboard is hidden from that view's window.
 */
package com.jaltevex.mengyy.widget.autohideime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.view.WindowCallbackWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard when the user touches the screen outside the focused EditText. Call
 * once from the activity after its content is set; the four names do the same.
 */
public class AutoHideImeHelper {

    public static void attach(Activity activity) {
        final Activity host = activity;
        final Window window = activity.getWindow();
        // WindowCallbackWrapper passes every other callback on to the callback the window already
        // had, so only touch dispatch changes.
        window.setCallback(new WindowCallbackWrapper(window.getCallback()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    View focused = host.getCurrentFocus();
                    if (focused instanceof EditText && !isInside(focused, event)) {
                        InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                    }
                }
                // The touch is dispatched as usual after the check, so hiding the keyboard never
                // swallows the tap.
                return super.dispatchTouchEvent(event);
            }
        });
    }

    public static void bind(Activity activity) {
        attach(activity);
    }

    public static void init(Activity activity) {
        attach(activity);
    }

    public static void register(Activity activity) {
        attach(activity);
    }

    private static boolean isInside(View view, MotionEvent event) {
        Rect rect = new Rect();
        // The focused view's visible rectangle is compared with the touch's raw position,
        // truncated to whole pixels.
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
