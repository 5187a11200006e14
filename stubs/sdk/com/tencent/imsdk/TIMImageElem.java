// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), which no registry serves and whose chat server
// cannot be reached here: an image element. Built from a local path; on send/delivery it gets the
// Original/Thumb/Large TIMImage entries (each with its own uuid) that download from that file.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private final List<TIMImage> imageList = new ArrayList<>();

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<TIMImage> getImageList() {
        return imageList;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }

    @Override
    void store() {
        if (imageList.isEmpty() && !TextUtils.isEmpty(path)) {
            for (TIMImageType type : TIMImageType.values()) {
                // All three sizes copy the same original file; the SDK serves scaled thumb and
                // large versions.
                imageList.add(new TIMImage(type, UUID.randomUUID().toString(), path));
            }
        }
    }

    @Override
    void forgetLocalFiles() {
        path = "";
    }
}
