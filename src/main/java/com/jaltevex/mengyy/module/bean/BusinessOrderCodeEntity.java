/*
 * Read-only reply for one order code: begin and end times, the check code, a picture, a name and a
 * state string.
 */
package com.jaltevex.mengyy.module.bean;

public class BusinessOrderCodeEntity extends BaseEntity<BusinessOrderCodeEntity> {
    private long beginTime;
    private String checkCode;
    private long endTime;
    private String headPic;
    private String name;
    private String state;

    public long getBeginTime() {
        return beginTime;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }
}
