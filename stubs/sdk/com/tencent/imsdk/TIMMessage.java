// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), which no registry serves and whose chat server
// cannot be reached here: a message made of elements. Sender, conversation, status and time are filled in
// when it is sent (TIMConversation.sendMessage) or delivered (TIMManager.deliverIncoming).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private TIMConversation conversation;
    private String sender;
    private boolean self;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    /** Seconds, as the SDK gives it. */
    private long timestamp = System.currentTimeMillis() / 1000;
    private int customInt;
    /** Read state: only delivered (incoming) messages start unread. */
    boolean read = true;
    /** Store order, newest highest; orders the conversation list. */
    long seq;

    /** @return 0 when added, 1 for a null element */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    /** @return the element, or null when i is out of range */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public long getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public long timestamp() {
        return timestamp;
    }

    public int getCustomInt() {
        return customInt;
    }

    public boolean setCustomInt(int value) {
        customInt = value;
        return true;
    }

    /** Puts the message into a conversation as sent by this user or received from someone else. */
    void place(TIMConversation conversation, String sender, boolean self, TIMMessageStatus status) {
        this.conversation = conversation;
        this.sender = sender;
        this.self = self;
        this.status = status;
        this.read = self;
        this.timestamp = System.currentTimeMillis() / 1000;
        for (TIMElem elem : elems) {
            elem.store();
            if (!self) {
                elem.forgetLocalFiles();
            }
        }
    }

    void setStatus(TIMMessageStatus status) {
        this.status = status;
    }

    List<TIMElem> elements() {
        return elems;
    }
}
