/*
 * Shows the home banner carousel in the header row. The constructor sizes the banner and sets its
 * click handler. bindData takes the BannerEntity list that HomeItemAdapter.setBanners stored as
 * the header entity's data, turns it into image URLs and starts the carousel. The banners field
 * ties the two together: the click handler looks up the clicked position in the list that bindData
 * last stored.
 */
package com.jaltevex.mengyy.view.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.DeviceUtil;
import com.jaltevex.mengyy.module.bean.BannerEntity;
import com.jaltevex.mengyy.module.bean.HomeActivityEntity;
import com.jaltevex.mengyy.view.home.LuckDrawActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeItemHeaderHolder extends BaseItemHolder<HomeActivityEntity> {
    @BindView(R.id.myy_item_banner)
    Banner mBanner;

    private HomeActivityEntity entity;
    /**
     * Kept in the same order as the image URLs passed to the banner, so a click position indexes
     * it directly.
     */
    List<BannerEntity> banners;

    public HomeItemHeaderHolder(final View itemView, HomeItemAdapter adapter) {
        super(itemView);

        // Banner spans the screen width with a fixed aspect ratio
        int screenWidth = DeviceUtil.getScreenWidth((Activity) itemView.getContext());
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        // A 1080 px wide screen gives a banner 594 px tall.
        layoutParams.height = (int) (screenWidth * 0.55f);
        layoutParams.width = screenWidth;
        mBanner.setLayoutParams(layoutParams);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", banners.get(position).getUrl());
                ((BaseActivity) itemView.getContext()).openActivity(bundle, LuckDrawActivity.class);
            }
        });

    }

    @Override
    public void bindData(HomeActivityEntity entity) {
        this.entity = entity;

        // When no banners have been set, the banner keeps its current images.
        if (entity.getData() != null) {
            banners = (List<BannerEntity>) entity.getData();
            List<String> bannerUrls = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                bannerUrls.add(ApiConfig.getImageUrl(banners.get(i).getImgUrl(), null));
            }

            // The carousel plays automatically, turning every 5000 ms, keeps up to 3 pages off
            // screen, and loads each URL through Glide with the shared default options.
            mBanner.setImages(bannerUrls)
                    .isAutoPlay(true)
                    .setDelayTime(5000)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Glide.with(mBanner)
                                    .load(path)
                                    .apply(ApiConfig.applyImageOptions((RequestOptions) null))
                                    .into(imageView);
                        }
                    })
                    .setOffscreenPageLimit(3)
                    .setBannerStyle(1)
                    .start();
        }
    }
}
