// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), which no registry serves and whose chat server
// cannot be reached here: the video part of a TIMVideoElem; getVideo copies the stored file to a path.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.UUID;

public class TIMVideo {
    private String type;
    private long duration;
    private String uuid = "";
    private String source;

    public void setType(String type) {
        this.type = type;
    }

    /** [sic] the SDK's spelling. */
    public void setDuaration(long duration) {
        this.duration = duration;
    }

    public String getUuid() {
        return uuid;
    }

    public void getVideo(String path, TIMCallBack callBack) {
        TIMManager.download(source, path, null, callBack);
    }

    void store(String path) {
        if (TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(path)) {
            uuid = UUID.randomUUID().toString();
            source = path;
        }
    }
}
