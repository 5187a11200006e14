/*
 * Describes one contact: friend token, nickname, head picture, personal signature, an optional
 * remark and a first field. It extends BaseEntity typed with itself and has only getters.
 */
package com.jaltevex.mengyy.module.bean;

public class ConnectionEntity extends BaseEntity<ConnectionEntity> {
    private String first;
    private String friendToken;
    private String headPic;
    /**
     * isRemark is a String flag, so callers compare its text; nothing here ties it to whether
     * remark is set.
     */
    private String isRemark;
    private String nickName;
    private String personSign;
    private String remark;

    public String getFirst() {
        return first;
    }

    public String getFriendToken() {
        return friendToken;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getIsRemark() {
        return isRemark;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPersonSign() {
        return personSign;
    }

    public String getRemark() {
        return remark;
    }
}
