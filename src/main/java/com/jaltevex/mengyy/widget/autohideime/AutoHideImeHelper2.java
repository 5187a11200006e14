/*
 * Adds a global-layout listener to the activity's decor view that measures, after every layout
 * pass, how far the visible window frame stops short of the root view's bottom. Changes in that
 * gap are turned into show and hide callbacks.
 */
package com.jaltevex.mengyy.widget.autohideime;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard showing and hiding, with its height in px, by watching how much of
 * the window the keyboard covers after each layout.
 */
public class AutoHideImeHelper2 {

    public static void register(Activity activity, final KeyboardListener listener) {
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Keyboard height last reported, 0 while hidden. Each register call gets its own
            // listener and so its own copy of this value.
            private int lastHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                // Example: with a root height of 2000 and a visible bottom of 1200, covered is
                // 800. That is above 2000/6 = 333, so keyboard is 800; a 120 px bar gives 0.
                int covered = decor.getRootView().getHeight() - visible.bottom;
                // Less than a sixth of the screen is a navigation bar, not a keyboard.
                int keyboard = covered > decor.getRootView().getHeight() / 6 ? covered : 0;
                // Layouts that leave the height unchanged report nothing, so each show or hide
                // fires once.
                if (keyboard == lastHeight) {
                    return;
                }
                // A change between two nonzero heights fires onKeyboardShow again with no hide in
                // between.
                if (keyboard > 0) {
                    listener.onKeyboardShow(keyboard);
                } else {
                    // Hide passes the height that was shown, not 0.
                    listener.onKeyboardHide(lastHeight);
                }
                lastHeight = keyboard;
            }
        });
    }

    public interface KeyboardListener {
        void onKeyboardShow(int height);

        void onKeyboardHide(int height);
    }
}
