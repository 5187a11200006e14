// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk.ext.message), which no registry serves and whose chat
// server cannot be reached here: the v4 custom-int of a message (the app marks played voice messages with 1).
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
    private final TIMMessage message;

    public TIMMessageExt(TIMMessage message) {
        this.message = message;
    }

    public int getCustomInt() {
        return message.getCustomInt();
    }

    public boolean setCustomInt(int value) {
        return message.setCustomInt(value);
    }
}
