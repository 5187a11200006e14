/*
 * Describes one user in a coterie listing: user token, coterie name, nickname, head picture,
 * personal signature and a friend remark.
 */
package com.jaltevex.mengyy.module.bean;

public class ClassUserEntity {
    private String coterieUserName;
    private String friendRemark;
    private String headPic;
    /**
     * isFriendRemark is a String, not a boolean, so readers compare its text rather than test it
     * as true or false.
     */
    private String isFriendRemark;
    private String nickName;
    private String personSign;
    private String userToken;

    public String getCoterieUserName() {
        return coterieUserName;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getIsFriendRemark() {
        return isFriendRemark;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPersonSign() {
        return personSign;
    }

    public String getUserToken() {
        return userToken;
    }
}
