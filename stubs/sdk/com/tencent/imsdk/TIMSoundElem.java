// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), which no registry serves and whose chat server
// cannot be reached here: a voice element. Built from a local path and duration; on send/delivery it gets
// a uuid, and getSoundToFile copies the stored file to a path.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.UUID;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private String uuid = "";
    private String source;
    private long duration;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public String getUuid() {
        return uuid;
    }

    public void getSoundToFile(String path, TIMCallBack callBack) {
        TIMManager.download(source, path, null, callBack);
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }

    @Override
    void store() {
        if (TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(path)) {
            uuid = UUID.randomUUID().toString();
            source = path;
        }
    }

    @Override
    void forgetLocalFiles() {
        path = "";
    }
}
