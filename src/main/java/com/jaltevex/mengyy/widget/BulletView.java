/*
 * Runs a looping scroll of coloured text lines across this view. After a delay, startBullets adds
 * up to nine TextViews, one every 500 ms, and scrollBullet moves each one from past the right edge
 * to the left of its layout position over animationDuration. The hidden template TextView from the
 * inflated layout supplies the one-line height used to space the lanes. onSizeChanged supplies the
 * width and height that both methods read. Each finished pass hides its view and starts a new pass
 * on the same view and lane while the view is still attached to a window, and all bullets share
 * one counter that numbers their text.
 */
package com.jaltevex.mengyy.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaltevex.mengyy.R;

public class BulletView extends FrameLayout{

    /**
     * Length of one pass in milliseconds; every pass, including each restart from onAnimationEnd,
     * uses it.
     */
    private int animationDuration = 10000;

    /**
     * Height of one text line, read from the template when the delayed runnable in startBullets
     * runs; every lane offset is a multiple of it.
     */
    private int itemHeight;

    /**
     * Both come from the last onSizeChanged and stay 0 until the first layout; the width is read
     * on every animation frame and the height at each pass start, so a resize affects bullets
     * already running.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * Kept INVISIBLE rather than GONE so it still takes part in layout and reports a real height
     * for itemHeight.
     */
    private TextView template;

    /**
     * Incremented once per pass in scrollBullet across all lanes, so the number shown in a bullet
     * is the running total of passes started, not its lane.
     */
    private int bulletCount;

    public BulletView(@NonNull Context context) {
        this(context, null);
    }

    public BulletView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BulletView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // attachToRoot is true, so the layout's children, including the template, become children
        // of this FrameLayout before any bullet is added.
        LayoutInflater.from(getContext()).inflate(R.layout.myy_view_bullet, this, true);
        template = findViewById(R.id.text);
        template.setVisibility(INVISIBLE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
    }

    /**
     * Waits 1000 ms so the template and this view have been laid out, then starts lane 0 at once
     * and lanes 1 to 8 at 500 ms steps, ending at 4000 ms. Each call schedules a new set of nine
     * views, and nothing here stops the ones from earlier calls.
     */
    public void startBullets() {
        postDelayed(new Runnable() {
            @Override
            public void run() {

                itemHeight = template.getHeight();
                // Room left after three line heights: viewHeight 600 and itemHeight 40 give 480. A
                // negative result means the view is shorter than three lines, and no bullet is
                // started at all.
                int height = viewHeight - itemHeight * 3;
                if (height >= 0) {
                    final TextView b1 = new TextView(getContext());
                    b1.setTextColor(getResources().getColor(R.color.main_color));
                    // The lane number is also the child position in addView; when runnable i runs,
                    // the template and the i earlier bullets are already children, so index i is
                    // within range.
                    addView(b1, 0);
                    scrollBullet(b1, 0);

                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final TextView b1 = new TextView(getContext());
                            // Hidden at creation so it does not draw at its default spot before
                            // onAnimationStart gives it a lane and an off-screen start position.
                            b1.setVisibility(View.INVISIBLE);
                            b1.setTextColor(getResources().getColor(R.color.money_color));
                            addView(b1, 1);
                            scrollBullet(b1, 1);
                        }
                    },500);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final TextView b1 = new TextView(getContext());
                            b1.setVisibility(View.INVISIBLE);
                            b1.setTextColor(getResources().getColor(R.color.colorPrimary));
                            addView(b1, 2);
                            scrollBullet(b1, 2);
                        }
                    },1000);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final TextView b1 = new TextView(getContext());
                            b1.setVisibility(View.INVISIBLE);
                            b1.setTextColor(getResources().getColor(R.color.color_red_FD482A));
                            addView(b1, 3);
                            scrollBullet(b1, 3);
                        }
                    },1500);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final TextView b1 = new TextView(getContext());
                            b1.setVisibility(View.INVISIBLE);
                            b1.setTextColor(getResources().getColor(R.color.black));
                            addView(b1, 4);
                            scrollBullet(b1, 4);
                        }
                    },2000);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final TextView b1 = new TextView(getContext());
                            b1.setVisibility(View.INVISIBLE);
                            b1.setTextColor(getResources().getColor(R.color.design_default_color_primary));
                            addView(b1, 5);
                            scrollBullet(b1, 5);
                        }
                    },2500);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final TextView b1 = new TextView(getContext());
                            b1.setVisibility(View.INVISIBLE);
                            b1.setTextColor(getResources().getColor(R.color.colorAccent));
                            addView(b1, 6);
                            scrollBullet(b1, 6);
                        }
                    },3000);

                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final TextView b1 = new TextView(getContext());
                            b1.setVisibility(View.INVISIBLE);
                            b1.setTextColor(getResources().getColor(R.color.color_white_FFFFFF));
                            addView(b1, 7);
                            scrollBullet(b1, 7);
                        }
                    },3500);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final TextView b1 = new TextView(getContext());
                            b1.setVisibility(View.INVISIBLE);
                            b1.setTextColor(getResources().getColor(R.color.viewfinder_frame));
                            addView(b1, 8);
                            scrollBullet(b1, 8);
                        }
                    },4000);
                }
            }
        }, 1000);
    }


    /**
     * Runs one pass for one view with a fresh ValueAnimator. Its end listener calls this method
     * again with the same view and index, which is what makes each lane loop.
     */
    private void scrollBullet(final TextView textView, final int index) {
        bulletCount += 1;
        // Goes from 1 to -1 so the factor applied below sweeps from one full span right of the
        // layout position to one full span left of it.
        final ValueAnimator animator = ValueAnimator.ofFloat(1f, -1f);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = (float) animator.getAnimatedValue();
                // With viewWidth 1000 the translation runs from 1050 through 0 to -1050, so the
                // text starts 50 px past the right edge.
                textView.setTranslationX(value * (viewWidth + 50));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                textView.setText("Alex送出 示例应用强无敌 x " + bulletCount);

                // each index gets its own vertical lane around the middle of the view
                int height = viewHeight - itemHeight * 3;
                // Lanes are measured from height / 2. With height 480 and itemHeight 40, the
                // topMargins for indices 0 to 6 are 240, 320, 160, 200, 280, 120 and 80. Index 7
                // sets no margin, so it gets 0, and index 8 gets 120, the same as index 5.
                switch (index) {
                    case 0: {
                        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = height / 2;
                        textView.setLayoutParams(layoutParams);
                        // Moves the view to the sweep's start before it is made visible at the end
                        // of this method.
                        textView.setTranslationX(viewWidth + 50);
                        // Index 0 is also hidden here; the call after the switch shows it again
                        // like every other lane.
                        textView.setVisibility(View.INVISIBLE);
                        break;
                    }
                    case 1: {
                        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = height / 2 + itemHeight * 2;
                        textView.setLayoutParams(layoutParams);
                        textView.setTranslationX(viewWidth + 50);
                        break;
                    }
                    case 2: {
                        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = height / 2 - itemHeight * 2;
                        textView.setLayoutParams(layoutParams);
                        textView.setTranslationX(viewWidth + 50);
                        break;
                    }
                    case 3: {
                        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = height / 2 - itemHeight;
                        textView.setLayoutParams(layoutParams);
                        textView.setTranslationX(viewWidth + 50);
                        break;
                    }
                    case 4: {
                        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = height / 2 + itemHeight;
                        textView.setLayoutParams(layoutParams);
                        textView.setTranslationX(viewWidth + 50);
                        break;
                    }
                    case 5: {
                        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = height / 2 - itemHeight * 3;
                        textView.setLayoutParams(layoutParams);
                        textView.setTranslationX(viewWidth + 50);
                        break;
                    }
                    case 6: {
                        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = height / 2 - itemHeight * 4;
                        textView.setLayoutParams(layoutParams);
                        textView.setTranslationX(viewWidth + 50);
                        break;
                    }
                    case 7: {
                        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        // No topMargin is set, so this lane sits at the top edge of the view.
                        textView.setLayoutParams(layoutParams);
                        textView.setTranslationX(viewWidth + 50);
                        break;
                    }
                    case 8: {
                        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = height / 2 - itemHeight * 3;
                        textView.setLayoutParams(layoutParams);
                        textView.setTranslationX(viewWidth + 50);
                        break;
                    }
                }

                // Shown only after its layout params and start offset are in place.
                textView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden between passes; the next pass shows it again in onAnimationStart.
                textView.setVisibility(View.INVISIBLE);
                // A null window token means this view is detached, so the loop for this lane ends
                // after the current pass.
                if (getWindowToken() != null) {
                    scrollBullet(textView, index);
                }
            }
        });
        animator.start();
    }
}
