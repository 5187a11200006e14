// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk.ext.message), which no registry serves and whose chat
// server cannot be reached here: a TIMUserConfig carrying the given config's listeners plus the message
// storage / read-receipt switches (plain values; the in-memory store always keeps messages).
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMUserConfig;

public class TIMUserConfigMsgExt extends TIMUserConfig {
    private boolean storage;
    private boolean readReceipt;

    public TIMUserConfigMsgExt(TIMUserConfig config) {
        setUserStatusListener(config.getUserStatusListener());
        setConnectionListener(config.getConnectionListener());
        setGroupEventListener(config.getGroupEventListener());
        setRefreshListener(config.getRefreshListener());
    }

    public TIMUserConfigMsgExt enableStorage(boolean storage) {
        this.storage = storage;
        return this;
    }

    public TIMUserConfigMsgExt enableReadReceipt(boolean readReceipt) {
        this.readReceipt = readReceipt;
        return this;
    }
}
