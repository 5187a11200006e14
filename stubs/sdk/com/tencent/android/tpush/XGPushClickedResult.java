// Stand-in for Tencent XG push (com.tencent.android.tpush), which no registry serves and whose push cloud
// cannot be reached here: a clicked notification, handed to XGPushBaseReceiver.onNotifactionClickedResult.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final String customContent;

    /**
     * Holds only custom content, unlike the SDK's fuller result.
     */
    XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    /** The JSON the server attached to the notification. */
    public String getCustomContent() {
        return customContent;
    }
}
