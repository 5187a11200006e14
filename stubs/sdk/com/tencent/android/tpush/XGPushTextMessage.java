// Stand-in for Tencent XG push (com.tencent.android.tpush), which no registry serves and whose push cloud
// cannot be reached here: a pass-through text message, handed to XGPushBaseReceiver.onTextMessage
// (the app reads nothing from it).
package com.tencent.android.tpush;

public class XGPushTextMessage {
    /**
     * Empty; the SDK's carries title and content.
     */
    XGPushTextMessage() {
    }
}
