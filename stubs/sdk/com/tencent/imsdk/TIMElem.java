// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), which no registry serves and whose chat server
// cannot be reached here: base of the message elements. When its message is sent or delivered, an element's
// local files become its "server copy" (uuid + source file) that the download calls copy from.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();

    /** Called when the message is sent or delivered: the local files become the server copy. */
    void store() {
    }

    /** An incoming message has no local files on this device, only the server copy. */
    void forgetLocalFiles() {
    }
}
