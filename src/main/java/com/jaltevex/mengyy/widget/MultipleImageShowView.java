/*
 * Displays a read-only set of images in a FlexboxLayout, choosing tile size and column count by
 * how many images there are. setImages and setSpacing post layoutImages after 50 ms, and
 * onSizeChanged calls it directly when the width changes. Each run removes all children and builds
 * new RoundedImageViews. Each image view's id is its index in imageUrls, which onClick uses to
 * report the index and URL to the OnMultipleImageItemClickListener, the callback type
 * MultipleImageSelectView uses as well.
 */
package com.jaltevex.mengyy.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class MultipleImageShowView extends FrameLayout implements View.OnClickListener {

    private FlexboxLayout flexLayout;
    /**
     * Only grows through setImages unless clear is passed; every layout rebuilds the views from
     * it.
     */
    private List<String> imageUrls;

    private int imagePadding;
    private int imageSpacing;
    private int unusedSpacing;

    private int viewWidth;

    /**
     * Set at the start of layoutImages and reset at its end within the same call; the posted
     * runnables check it before laying out.
     */
    private boolean isLayouting;

    private OnMultipleImageItemClickListener itemClickListener;

    public void setOnMultipleImageItemClickListener(OnMultipleImageItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public MultipleImageShowView(@NonNull Context context) {
        this(context, null);
    }

    public MultipleImageShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleImageShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change lays out again, and unlike setImages this runs at once rather than
        // being posted.
        if (viewWidth != w) {
            viewWidth = w;
            layoutImages();
        }
    }

    private void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.myy_multipleimage_show_view, this, true);
        flexLayout = findViewById(R.id.flexboxLayout);

        imageUrls = new ArrayList<>();
    }

    /**
     * Appends to the current list unless clear is true; three shown plus two added gives five,
     * which takes the three-column branch.
     */
    public void setImages(List<String> urls, boolean clear) {
        if (clear) {
            imageUrls.clear();
        }

        imageUrls.addAll(urls);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLayouting) {
                    postDelayed(this, 50);
                } else {
                    layoutImages();
                }
            }
        }, 50);
    }

    private void layoutImages() {

        // Nothing is built without images or before a width is known.
        if (imageUrls.size() == 0 || viewWidth <= 0) {
            return;
        }

        isLayouting = true;

        flexLayout.removeAllViews();

        // One image fills the width at 0.58 of it in height: 1080 px wide gives a 1080 by 626 px
        // tile with vertical margins only.
        if (imageUrls.size() == 1) {
            RoundedImageView imageView = new RoundedImageView(getContext());
            // The id is the index onClick reads back.
            imageView.setId(0);
            imageView.setOnClickListener(this);
            imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);

            FlexboxLayout.LayoutParams imageParams = new FlexboxLayout.LayoutParams(viewWidth, (int) (viewWidth * 0.58f));
            imageParams.setMargins(0, imageSpacing, 0, imageSpacing);

            imageView.setLayoutParams(imageParams);
            Glide.with(getContext())
                    .load(ApiConfig.getImageUrl(imageUrls.get(0)))
                    .apply(ApiConfig.applyImageOptions(null).centerCrop())
                    .into(imageView);
            flexLayout.addView(imageView);
        } else if (imageUrls.size() == 2) {
            for (int i = 0; i < imageUrls.size(); i++) {
                RoundedImageView imageView = new RoundedImageView(getContext());
                imageView.setId(i);
                imageView.setOnClickListener(this);
                imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);

                int colImageCount = 3 - 1;
                // Two columns: with viewWidth 1080, imageSpacing 10 and imagePadding 4 this is 540
                // - 20 + 6 - 16 = 510 px wide, and 0.74 of that gives 377 px high; two tiles plus
                // the 10 px inner margins take 1040 px.
                int imageSize = viewWidth / colImageCount - imageSpacing * colImageCount + imageSpacing * colImageCount / 3 - imagePadding * 4;

                FlexboxLayout.LayoutParams imageParams = new FlexboxLayout.LayoutParams(
                        imageSize, (int) (imageSize * 0.74));

                // The first tile drops its left margin and the second its right, leaving spacing
                // only between them.
                if (i == 0) {
                    imageParams.setMargins(0, imageSpacing, imageSpacing, imageSpacing);
                } else {
                    imageParams.setMargins(imageSpacing, imageSpacing, 0, imageSpacing);
                }

                imageView.setLayoutParams(imageParams);
                Glide.with(getContext())
                        .load(ApiConfig.getImageUrl(imageUrls.get(i)))
                        .apply(ApiConfig.applyImageOptions(null).centerCrop())
                        .into(imageView);
                flexLayout.addView(imageView);
            }
        } else if (imageUrls.size() == 4) {
            // Four images use the same two-column size as two; indices 0 and 2 get left-column
            // margins and 1 and 3 right-column margins.
            for (int i = 0; i < imageUrls.size(); i++) {
                RoundedImageView imageView = new RoundedImageView(getContext());
                imageView.setId(i);
                imageView.setOnClickListener(this);
                imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);

                int colImageCount = 3 - 1;
                int imageSize = viewWidth / colImageCount - imageSpacing * colImageCount + imageSpacing * colImageCount / 3 - imagePadding * 4;

                FlexboxLayout.LayoutParams imageParams = new FlexboxLayout.LayoutParams(
                        imageSize, (int) (imageSize * 0.74));

                if (i == 0 || i == 2) {
                    imageParams.setMargins(0, imageSpacing, imageSpacing, imageSpacing);
                } else {
                    imageParams.setMargins(imageSpacing, imageSpacing, 0, imageSpacing);
                }

                imageView.setLayoutParams(imageParams);
                Glide.with(getContext())
                        .load(ApiConfig.getImageUrl(imageUrls.get(i)))
                        .apply(ApiConfig.applyImageOptions(null).centerCrop())
                        .into(imageView);
                flexLayout.addView(imageView);
            }
        } else {
            // Three images, and five or more, use three columns with tiles taller than they are
            // wide.
            for (int i = 0; i < imageUrls.size(); i++) {
                RoundedImageView imageView = new RoundedImageView(getContext());
                imageView.setId(i);
                imageView.setOnClickListener(this);
                imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);

                int colImageCount = 3;
                // With viewWidth 1080 and imageSpacing 10: 360 - 20 + 6 = 346 px wide and 397 px
                // high at 1.15.
                int imageSize = viewWidth / colImageCount - imageSpacing * 2 + imageSpacing * 2 / 3;

                FlexboxLayout.LayoutParams imageParams = new FlexboxLayout.LayoutParams(
                        imageSize, (int)(imageSize * 1.15));

                // Column 0 has no left margin and column 2 no right margin, so three 346 px tiles
                // with 10, 20 and 10 px of horizontal margin fill 1078 of 1080 px.
                if (i % colImageCount == 0) {
                    imageParams.setMargins(0, imageSpacing, imageSpacing, imageSpacing);
                } else if (i % colImageCount == 2) {
                    imageParams.setMargins(imageSpacing, imageSpacing, 0, imageSpacing);
                } else {
                    imageParams.setMargins(imageSpacing, imageSpacing, imageSpacing, imageSpacing);
                }

                imageView.setLayoutParams(imageParams);
                Glide.with(getContext())
                        .load(ApiConfig.getImageUrl(imageUrls.get(i)))
                        .apply(ApiConfig.applyImageOptions(null).centerCrop())
                        .into(imageView);
                flexLayout.addView(imageView);
            }
        }
        isLayouting = false;
    }

    /**
     * Returns the field itself, so the caller shares the list this view lays out from.
     */
    public List<String> getAllImageUrlList() {
        return imageUrls;
    }

    /**
     * Stores spacing and padding and posts a rebuild, so the existing tiles are replaced with ones
     * using the new values.
     */
    public void setSpacing(int imageSpacing, int imagePadding) {
        this.imagePadding = imagePadding;
        this.imageSpacing = imageSpacing;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLayouting) {
                    postDelayed(this, 50);
                } else {
                    layoutImages();
                }
            }
        }, 50);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            int index = 0;
            String url = "";
            // -1 is View.NO_ID; layoutImages gives every tile an id, so the fallback of index 0
            // and an empty URL applies only to a view without one.
            if (v.getId() != -1) {
                index = v.getId();
                url = imageUrls.get(index);
            }
            itemClickListener.onItemClick(index, url);
        }
    }

    /**
     * Receives the tapped tile's position in the image list and its URL.
     */
    public interface OnMultipleImageItemClickListener {
        void onItemClick(int index, String url);
    }
}
