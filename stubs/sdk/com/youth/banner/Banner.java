// Stand-in for the youth banner fork (com.youth.banner, based on banner 1.4.10), which no registry serves: Banner
// pages the given images in a ViewPager, each page made and filled by the image loader, turns the page every delay
// ms while auto-play is on (paused while touched), shows an indicator and reports page taps with the 0-based index.
// Fluent setters, as the library's: setOnBannerListener, setImages, isAutoPlay, setDelayTime, setImageLoader,
// setOffscreenPageLimit, setBannerStyle (1 = dots, 2 = "n/total" number), then start().
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.loader.ImageLoaderInterface;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    private final BannerViewPager viewPager;
    private final LinearLayout circleIndicator;
    private final TextView numIndicator;
    private final AutoPlayTimer timer = new AutoPlayTimer();
    private final List<Object> images = new ArrayList<>();
    private ImageLoaderInterface loader;
    private OnBannerListener listener;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int bannerStyle = CIRCLE_INDICATOR;
    private boolean playing;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // After the last page this wraps to page 0 by scrolling back across every page,
                // whereas banner 1.4.10 pads its adapter with a copy at each end so the loop keeps
                // moving forward.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                timer.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        circleIndicator = new LinearLayout(context);
        circleIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams circleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        circleParams.bottomMargin = (int) (10 * density);
        addView(circleIndicator, circleParams);

        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setBackgroundColor(0x66000000);
        numIndicator.setPadding((int) (8 * density), (int) (2 * density), (int) (8 * density), (int) (2 * density));
        LayoutParams numParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        numParams.bottomMargin = (int) (10 * density);
        numParams.rightMargin = (int) (10 * density);
        addView(numIndicator, numParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images.clear();
        this.images.addAll(images);
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }

    Banner setLoader(ImageLoaderInterface loader) {
        this.loader = loader;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** start: (re)builds the pages and the indicator from the current images and starts auto-play. */
    public Banner start() {
        stopAutoPlay();
        viewPager.setAdapter(new PageAdapter());
        buildIndicator();
        showIndicator(0);
        startAutoPlay();
        return this;
    }

    private void buildIndicator() {
        circleIndicator.removeAllViews();
        // Only styles 1 and 2 draw an indicator; any other value, such as banner 1.4.10's title
        // styles 3 to 5, leaves both indicators hidden in this stub.
        boolean circles = bannerStyle == CIRCLE_INDICATOR && images.size() > 1;
        circleIndicator.setVisibility(circles ? VISIBLE : GONE);
        numIndicator.setVisibility(bannerStyle == NUM_INDICATOR && images.size() > 0 ? VISIBLE : GONE);
        if (!circles) {
            return;
        }
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            circleIndicator.addView(dot, params);
        }
    }

    private void showIndicator(int position) {
        for (int i = 0; i < circleIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            circleIndicator.getChildAt(i).setBackground(dot);
        }
        numIndicator.setText((position + 1) + "/" + images.size());
    }

    private void startAutoPlay() {
        if (autoPlay && images.size() > 1 && !playing) {
            playing = true;
            timer.postDelayed(autoPlayTask, delayTime);
        }
    }

    private void stopAutoPlay() {
        playing = false;
        timer.removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager.getAdapter() != null) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            View page = loader != null ? loader.createImageView(getContext()) : new ImageView(getContext());
            if (page instanceof ImageView) {
                ((ImageView) page).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (loader != null) {
                loader.displayImage(getContext(), images.get(position), page);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
