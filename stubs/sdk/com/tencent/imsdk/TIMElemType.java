// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), which no registry serves and whose chat server
// cannot be reached here: the element kinds the app switches on.
package com.tencent.imsdk;

public enum TIMElemType {
    /**
     * Omits SDK kinds such as Custom.
     */
    Text,
    Image,
    Sound,
    Video,
    File,
    Location,
    Face,
    UGC,
    GroupTips,
    GroupSystem
}
