// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), which no registry serves and whose chat server
// cannot be reached here: the snapshot image of a TIMVideoElem; getImage copies the stored file to a path.
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.conversation.ProgressInfo;

import java.util.UUID;

public class TIMSnapshot {
    private String uuid = "";
    private String source;

    TIMSnapshot() {
    }

    public String getUuid() {
        return uuid;
    }

    public void getImage(String path, TIMCallBack callBack) {
        TIMManager.download(source, path, null, callBack);
    }

    /** The progress callback is told once, with the whole size, before callBack. */
    public void getImage(String path, TIMValueCallBack<ProgressInfo> progressCallBack, TIMCallBack callBack) {
        TIMManager.download(source, path, progressCallBack, callBack);
    }

    void store(String path) {
        if (TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(path)) {
            uuid = UUID.randomUUID().toString();
            source = path;
        }
    }
}
