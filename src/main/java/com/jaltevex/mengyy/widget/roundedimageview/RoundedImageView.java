/*
 * A subclass that adds only a string field; drawing and rounding are all inherited.
 */
package com.jaltevex.mengyy.widget.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The served RoundedImageView (com.makeramen:roundedimageview:2.3.0) under the package the app's
 * layouts and classes name, plus the string tag MultipleImageSelectView keeps on each image.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    /**
     * Kept apart from View's own tag. It is null until setTagStr is called, and nothing in this
     * class reads it.
     */
    private String tagStr;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getTagStr() {
        return tagStr;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }
}
