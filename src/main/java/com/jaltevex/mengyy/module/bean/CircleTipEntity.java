/*
 * Holds one tip record as plain fields: an id, a name, front and after text parts, a small
 * picture, an alternative word and picture, and an update time. Values are only stored and
 * returned; nothing here joins the parts or checks them.
 */
package com.jaltevex.mengyy.module.bean;

public class CircleTipEntity extends BaseEntity<CircleTipEntity> {
    /**
     * name	1	string	名称
     * anticfront	3	string	前辍
     * anticpic	4	string	小图片
     * anticafter	5	string	后辍
     * anticwlword	6	string	名称
     * anticwlpic	7	string	有流量时的图片
     * updatetime	8	long	更新时间
     */
    private long id;
    private String name;
    /**
     * anticFront and anticAfter are kept as separate strings, so any joining with the name or
     * picture happens in calling code.
     */
    private String anticFront;
    private String anticPic;
    private String anticAfter;
    private String anticWlWord;
    private String anticWlPic;
    /**
     * Reads 0 until setUpdateTime runs.
     */
    private long updateTime;

    /**
     * Returns 0 until setId runs, which is the same value as a real id of 0.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnticFront() {
        return anticFront;
    }

    public void setAnticFront(String anticFront) {
        this.anticFront = anticFront;
    }

    public String getAnticPic() {
        return anticPic;
    }

    public void setAnticPic(String anticPic) {
        this.anticPic = anticPic;
    }

    public String getAnticAfter() {
        return anticAfter;
    }

    public void setAnticAfter(String anticAfter) {
        this.anticAfter = anticAfter;
    }

    public String getAnticWlWord() {
        return anticWlWord;
    }

    public void setAnticWlWord(String anticWlWord) {
        this.anticWlWord = anticWlWord;
    }

    public String getAnticWlPic() {
        return anticWlPic;
    }

    public void setAnticWlPic(String anticWlPic) {
        this.anticWlPic = anticWlPic;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
