/*
 * Collects picker options in a builder and turns them into an intent for ImageSelectorActivity.
 * Setters only store a field and return the builder so calls chain. Nothing is checked until
 * start, which builds the intent from the current field values and launches the picker for a
 * result. The result comes back to the activity or fragment passed to start, with the given
 * request code.
 */
package com.jaltevex.mengyy.widget.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jaltevex.mengyy.widget.imageselector.ImageSelectorActivity;

/**
 * Opens the image picker (ImageSelectorActivity) for a result. The picked file paths come back in
 * the result intent as the string list extra "select_result". Defaults: several images, at most
 * 9, no camera tile, no preview, no crop, no compression.
 */
public class ImageSelectorBuilder {

    private boolean camera;
    private boolean single;
    /**
     * Passed to the picker as given. No range is checked here, and setSingle does not change it.
     */
    private int maxCount = 9;
    private boolean crop;
    private boolean compress;
    private boolean preview;

    public static ImageSelectorBuilder create() {
        return new ImageSelectorBuilder();
    }

    /** A first tile that takes a new photo with the camera. */
    public ImageSelectorBuilder useCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    /** One image: a tap picks it and closes the picker. */
    public ImageSelectorBuilder setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public ImageSelectorBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Each picked image is cut to its centre square. */
    public ImageSelectorBuilder setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    /** Each picked image is scaled down and saved again as a smaller JPEG. */
    public ImageSelectorBuilder compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** A long press on an image shows it large before picking. */
    public ImageSelectorBuilder canPreview(boolean preview) {
        this.preview = preview;
        return this;
    }

    /**
     * Call after all setters. Later setter calls do not affect an intent already sent.
     */
    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity), requestCode);
    }

    /**
     * The fragment's host activity is the intent's context, but the result is delivered to this
     * fragment's onActivityResult. The fragment must be attached, since getActivity is null
     * otherwise.
     */
    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment.getActivity()), requestCode);
    }

    /**
     * Every option is written on each call, so the picker always receives all six extras, defaults
     * included.
     */
    private Intent intent(Context context) {
        Intent intent = new Intent(context, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_CAMERA, camera);
        intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, single);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(ImageSelectorActivity.EXTRA_CROP, crop);
        intent.putExtra(ImageSelectorActivity.EXTRA_COMPRESS, compress);
        intent.putExtra(ImageSelectorActivity.EXTRA_PREVIEW, preview);
        return intent;
    }
}
