/*
 * Describes one contact in an invite list: name, nickname, phone, logo, user token and a first
 * field.
 */
package com.jaltevex.mengyy.module.bean;

public class InviteContractEntity extends BaseEntity<InviteContractEntity> {
    private String first;
    /**
     * isFriend and isReg are Strings, not booleans, so callers compare their text to learn the
     * friend and registered states.
     */
    private String isFriend;
    private String isReg;
    private String name;
    private String nickName;
    private String phone;
    private String userLogo;
    private String userToken;

    public String getFirst() {
        return first;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public String getIsReg() {
        return isReg;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserToken() {
        return userToken;
    }
}
