// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), which no registry serves and whose chat server
// cannot be reached here: told of new incoming messages (see TIMManager.deliverIncoming).
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returning true stops the remaining listeners from being called. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
