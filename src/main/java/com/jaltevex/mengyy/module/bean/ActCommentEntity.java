/*
 * Read-only view of one comment on an activity: a float grade, a long createTime, the text, and
 * the author's picture and nickname. BusinessActDetailEntity holds a list of these.
 */
package com.jaltevex.mengyy.module.bean;

public class ActCommentEntity {
    /**
     * A float with no setter. It reads 0.0 when never filled.
     */
    private float grade;
    private long createTime;
    private String content;
    private String headPic;
    private String nickName;

    public float getGrade() {
        return grade;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }
}
