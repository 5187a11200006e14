/*
 * Edits a grid of up to nine images. imageUrls holds the chosen URLs in order and, while there are
 * fewer than nine, one trailing empty entry for the add slot. setImages, setSpacing and width
 * changes all go through postLayout, which waits while isLayouting is set and then rebuilds the
 * FlexboxLayout from imageUrls using a pool of nine RoundedImageViews made once. removeImage edits
 * the list and the children in place, relying on both being in the same order. Clicks look up each
 * view's tag string in imageUrls and pass the index and URL to the listener.
 */
package com.jaltevex.mengyy.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MultipleImageSelectView extends FrameLayout implements View.OnClickListener {

    private ArrayList<RoundedImageView> imageViews;

    /**
     * Caps the list and also sizes the view pool; layoutImages takes one pooled view per entry, so
     * imageUrls must never exceed this count.
     */
    private int maxImageCount = 9;
    // an empty entry marks the "add image" slot
    private ArrayList<String> imageUrls;

    private FlexboxLayout flexLayout;

    private int imageMargin;
    private int imageSpacing;

    private int viewWidth;

    /**
     * Set at the start of layoutImages and cleared 500 ms after it, so posted layouts arriving in
     * that window retry every 50 ms.
     */
    private boolean isLayouting;

    private MultipleImageShowView.OnMultipleImageItemClickListener itemClickListener;

    public void setOnMultipleImageItemClickListener(MultipleImageShowView.OnMultipleImageItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public MultipleImageSelectView(@NonNull Context context) {
        this(context, null);
    }

    public MultipleImageSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleImageSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change triggers a layout, since the image sizes depend on width alone.
        if (viewWidth != w) {
            viewWidth = w;
            postLayout();
        }
    }

    private void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.myy_multipleimage_show_view, this, true);
        flexLayout = findViewById(R.id.flexboxLayout);

        imageUrls = new ArrayList<>();
        imageUrls.add("");
    }

    public void setImages(List<String> urls, boolean clear) {
        // Drops the add slot first so the limit below counts only real URLs; List.remove(Object)
        // removes just the first empty entry.
        imageUrls.remove("");
        if (clear) {
            imageUrls.clear();
        }

        // Trims the incoming URLs to the free places: with 4 kept and 7 given, maxImageCount - 4 =
        // 5, so only the first 5 are added, the list reaches 9 and no add slot is appended.
        if (urls.size() > maxImageCount - imageUrls.size()) {
            urls = urls.subList(0, maxImageCount - imageUrls.size());
        }

        imageUrls.addAll(urls);

        if (imageUrls.size() < maxImageCount) {
            imageUrls.add("");
        }

        postLayout();
    }


    /**
     * Runs the layout 10 ms later; the runnable reposts itself every 50 ms while a layout is
     * marked as running.
     */
    private void postLayout() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLayouting) {
                    postDelayed(this, 50);
                } else {
                    layoutImages();
                }
            }
        }, 10);
    }

    /**
     * Does nothing for a URL not in the list. The removed child is the pooled view at the same
     * index, because layoutImages adds imageViews.get(i) at position i.
     */
    public void removeImage(String url) {
        int index = imageUrls.indexOf(url);

        if (index == -1) return;

        imageUrls.remove(index);
        flexLayout.removeViewAt(index);

        if (imageUrls.size() < maxImageCount && !imageUrls.contains("")) {
            imageUrls.add("");

            // That same view is reused as the new add slot and appended at the end, with the add
            // icon and an empty tag.
            RoundedImageView imageView = imageViews.get(index);
            imageView.setTagStr("");
            imageView.setImageResource(R.mipmap.myy_fbxp_jiahap);
            flexLayout.addView(imageView);
        }
    }

    private void layoutImages() {

        if (imageUrls.size() < maxImageCount && !imageUrls.contains("")) {
            imageUrls.add("");
        }

        // Without a width the sizes cannot be computed, so nothing is built until onSizeChanged
        // reports one.
        if (imageUrls.size() == 0 || viewWidth <= 0) {
            return;
        }

        isLayouting = true;

        // The pool is built once, on the first layout that has a width, so its sizes and margins
        // come from viewWidth, imageMargin and imageSpacing at that moment; later layouts only
        // rebind URLs.
        if (imageViews == null) {
            createImageViews();
        }

        flexLayout.removeAllViews();

        for (int i = 0; i < imageUrls.size(); i++) {
            RoundedImageView imageView = imageViews.get(i);
            // onClick looks this tag up in imageUrls, so it must equal the list entry.
            imageView.setTagStr(imageUrls.get(i));

            if (TextUtils.isEmpty(imageUrls.get(i))) {
                imageView.setImageResource(R.mipmap.myy_fbxp_jiahap);
                flexLayout.addView(imageView);
            } else {
                Glide.with(getContext())
                        .load(ApiConfig.getImageUrl(imageUrls.get(i)))
                        .apply(ApiConfig.applyImageOptions(null).centerCrop())
                        .into(imageView);
                flexLayout.addView(imageView);
            }
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                isLayouting = false;
            }
        }, 500);
    }

    private void createImageViews() {
        imageViews = new ArrayList<>();

        for (int i = 0; i < maxImageCount; i++) {
            RoundedImageView imageView = new RoundedImageView(getContext());
            imageView.setOnClickListener(this);
            imageView.setPadding(imageSpacing, imageSpacing, imageSpacing, imageSpacing);

            int colImageCount = 3;
            // With viewWidth 1080 and imageMargin 10: 360 - 20 + 6 = 346 px.
            // The term 20/3 uses integer division and gives 6.
            int imageSize = viewWidth / colImageCount - imageMargin * 2 + imageMargin * 2 / 3;

            FlexboxLayout.LayoutParams imageParams = new FlexboxLayout.LayoutParams(
                    imageSize, imageSize);

            // Column 0 drops its left margin and column 2 its right, so a row of three 346 px
            // tiles with 10, 20 and 10 px of horizontal margin takes 1078 of 1080 px.
            if (i % colImageCount == 0) {
                imageParams.setMargins(0, imageMargin, imageMargin, imageMargin);
            } else if (i % colImageCount == 2) {
                imageParams.setMargins(imageMargin, imageMargin, 0, imageMargin);
            } else {
                imageParams.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
            }

            imageView.setLayoutParams(imageParams);

            imageViews.add(imageView);
        }
    }

    public ArrayList<String> getAllImageUrlList() {
        // Returns a copy without the add slot when there is one; with nine images it returns the
        // field itself, so the caller's changes reach this view's list.
        if (imageUrls.contains("")) {
            ArrayList<String> urls = new ArrayList<>();
            urls.addAll(imageUrls);
            urls.remove("");
            return urls;
        } else {
            return imageUrls;
        }
    }

    /**
     * Stores the values and posts a layout; they only shape image views if the pool has not been
     * created yet.
     */
    public void setSpacing(int imageMargin, int imageSpacing) {
        this.imageSpacing = imageSpacing;
        this.imageMargin = imageMargin;
        postLayout();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            String url = ((RoundedImageView)v).getTagStr();
            // For the add slot the tag is empty, so the listener gets that slot's index and an
            // empty URL.
            itemClickListener.onItemClick(imageUrls.indexOf(url), url);
        }
    }

    
}
