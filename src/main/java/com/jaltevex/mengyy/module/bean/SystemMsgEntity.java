/*
 * One system message: title, content, memo and head picture, a send time, a biz string with a
 * bizId, and a read state. readState is the only field with a setter, so the read state of an
 * existing object can be changed in place.
 */
package com.jaltevex.mengyy.module.bean;

public class SystemMsgEntity {
    private String biz;
    /**
     * bizId is a long kept beside biz and reads 0 when absent.
     */
    private long bizId;
    private String content;
    private String headPic;
    private long id;
    private String memo;
    /**
     * readState is a String, not a boolean, so it is compared as text.
     */
    private String readState;
    private long sendTime;
    private String title;

    public String getBiz() {
        return biz;
    }

    public long getBizId() {
        return bizId;
    }

    public String getContent() {
        return content;
    }

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getReadState() {
        return readState;
    }

    public void setReadState(String readState) {
        this.readState = readState;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getTitle() {
        return title;
    }
}
