// Stand-in for Tencent XG push (com.tencent.android.tpush), which no registry serves and whose push cloud
// cannot be reached here: the registration result handed to XGPushBaseReceiver.onRegisterResult.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String otherPushToken;

    /**
     * Vendor token only; the SDK's result also has getToken.
     */
    XGPushRegisterResult(String otherPushToken) {
        this.otherPushToken = otherPushToken;
    }

    /** The vendor channel's (e.g. Huawei) token; null when no vendor channel answered. */
    public String getOtherPushToken() {
        return otherPushToken;
    }
}
