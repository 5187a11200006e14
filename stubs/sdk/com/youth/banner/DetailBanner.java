// Stand-in for the youth banner fork (com.youth.banner), which no registry serves: DetailBanner is the fork's banner
// for detail pages, a Banner whose pages are view.RoundedImageViews filled by a b.c loader. The letter members are
// Banner's, re-declared so that the fluent chain keeps the DetailBanner type for a(b.c).
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.a.b;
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
    public DetailBanner a(b listener) {
        super.a(listener);
        return this;
    }

    @Override
    public DetailBanner b(List<?> images) {
        super.b(images);
        return this;
    }

    @Override
    public DetailBanner a(boolean autoPlay) {
        super.a(autoPlay);
        return this;
    }

    @Override
    public DetailBanner a(int delayTime) {
        super.a(delayTime);
        return this;
    }

    public DetailBanner a(c loader) {
        setLoader(loader);
        return this;
    }

    @Override
    public DetailBanner c(int limit) {
        super.c(limit);
        return this;
    }

    @Override
    public DetailBanner d(int bannerStyle) {
        super.d(bannerStyle);
        return this;
    }
}
