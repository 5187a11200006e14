/*
 * Wraps either a Tencent IM TIMMessage or a TIMConversation together with a time value. Each
 * constructor fills only one of the two and leaves the other null until its setter runs, so
 * readers must null-check the one they did not construct with.
 */
package com.jaltevex.mengyy.module.bean;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

public class NewTIMMessage {
    private TIMMessage message;
    private TIMConversation conversation;
    /**
     * Neither constructor sets time, so it reads 0 until setTime is called.
     */
    private long time;

    public NewTIMMessage(TIMMessage message) {
        this.message = message;
    }

    public NewTIMMessage(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public TIMMessage getMessage() {
        return message;
    }

    public void setMessage(TIMMessage message) {
        this.message = message;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }
}
