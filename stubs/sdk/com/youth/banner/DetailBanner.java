// Stand-in for the youth banner fork (com.youth.banner), which no registry serves: DetailBanner is the fork's banner
// for detail pages, a Banner whose pages are view.RoundedImageViews filled by a b.c loader, set with the fork's own
// a(b.c). Banner's setters are re-declared so that the fluent chain keeps the DetailBanner type for a(b.c).
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.b.c;

import java.util.List;

public class DetailBanner extends Banner {

    public DetailBanner(Context context) {
        super(context);
    }

    public DetailBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public DetailBanner setOnBannerListener(OnBannerListener listener) {
        super.setOnBannerListener(listener);
        return this;
    }

    @Override
    public DetailBanner setImages(List<?> images) {
        super.setImages(images);
        return this;
    }

    @Override
    public DetailBanner isAutoPlay(boolean autoPlay) {
        super.isAutoPlay(autoPlay);
        return this;
    }

    @Override
    public DetailBanner setDelayTime(int delayTime) {
        super.setDelayTime(delayTime);
        return this;
    }

    public DetailBanner a(c loader) {
        setLoader(loader);
        return this;
    }

    @Override
    public DetailBanner setOffscreenPageLimit(int limit) {
        super.setOffscreenPageLimit(limit);
        return this;
    }

    @Override
    public DetailBanner setBannerStyle(int bannerStyle) {
        super.setBannerStyle(bannerStyle);
        return this;
    }
}
