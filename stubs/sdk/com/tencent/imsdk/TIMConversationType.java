// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), which no registry serves and whose chat server
// cannot be reached here.
package com.tencent.imsdk;

public enum TIMConversationType {
    /**
     * Lacks the SDK's Invalid and System types.
     */
    C2C,
    Group
}
