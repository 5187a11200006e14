/*
 * Reads the tapped view's geometry from a sticky MediaInfo, loads the picture with Glide, and
 * animates the ImageView's translation and scale from those bounds to none. close plays the same
 * animation in reverse and finishes with no window transition. measureSourceBounds must run after
 * layout, so it is posted; close reuses the values it stores.
 */
package com.jaltevex.mengyy.widget.chatui.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.widget.chatui.model.MediaInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one picture full screen. The caller posts a sticky MediaInfo before starting it, packing
 * the tapped view's screen x and y, width and height into type, width, height and duration, and
 * the picture's address into path. The picture grows from that view's place to the full screen;
 * a tap or back shrinks it there again and closes the screen.
 */
public class FullImageActivity extends BaseActivity {

    private static final long ANIM_DURATION = 300;

    private ImageView imageView;
    private MediaInfo info;
    /**
     * Set by the first close, so repeated taps or back presses start only one closing animation.
     */
    private boolean closing;
    // The transformation that lays the view over the tapped view's bounds.
    private float fromX, fromY, fromScaleX, fromScaleY;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_full_image;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        imageView = (ImageView) findViewById(R.id.myy_full_image);
        // Taken off the bus so the next caller's picture is not replaced by this one.
        info = EventBus.getDefault().removeStickyEvent(MediaInfo.class);
        // With no sticky event there is nothing to show, so the screen closes at once.
        if (info == null) {
            finish();
            return;
        }
        Glide.with(this).load(info.getPath()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // Posted so it runs after layout, when the view's size and screen position are known;
        // before layout the width is 0.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                measureSourceBounds();
                // The pivot sits at the top-left corner, so translation places that corner and
                // scaling grows from it.
                imageView.setPivotX(0);
                imageView.setPivotY(0);
                imageView.setTranslationX(fromX);
                imageView.setTranslationY(fromY);
                imageView.setScaleX(fromScaleX);
                imageView.setScaleY(fromScaleY);
                imageView.animate().translationX(0).translationY(0).scaleX(1).scaleY(1)
                        .setDuration(ANIM_DURATION).start();
            }
        });
    }

    /** Reads, before any transformation, how the full-screen view maps onto the tapped view. */
    private void measureSourceBounds() {
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        // Example: a tapped view at screen x 100 with the full view at x 0 gives fromX 100; a
        // width of 300 against 1080 gives fromScaleX of about 0.28.
        fromX = info.getType() - location[0];
        fromY = info.getWidth() - location[1];
        fromScaleX = (float) info.getHeight() / imageView.getWidth();
        fromScaleY = (float) info.getDuration() / imageView.getHeight();
    }

    private void close() {
        if (closing) {
            return;
        }
        closing = true;
        // Stops an opening animation that is still running, so the closing one starts from the
        // current state.
        imageView.animate().cancel();
        imageView.animate()
                .translationX(fromX).translationY(fromY)
                .scaleX(fromScaleX).scaleY(fromScaleY)
                .setDuration(ANIM_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        // No window animation, since the shrink has already played.
                        overridePendingTransition(0, 0);
                    }
                }).start();
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
