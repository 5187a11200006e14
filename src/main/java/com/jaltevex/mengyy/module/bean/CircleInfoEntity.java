/*
 * Read-only circle summary reply: business type name, member count, circle name and a user
 * nickname.
 */
package com.jaltevex.mengyy.module.bean;

public class CircleInfoEntity extends BaseEntity<CircleInfoEntity> {
    private String bizTypeName;
    private int memberNum;
    private String name;
    private String userNickName;

    public String getBizTypeName() {
        return bizTypeName;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public String getName() {
        return name;
    }

    public String getUserNickName() {
        return userNickName;
    }
}
