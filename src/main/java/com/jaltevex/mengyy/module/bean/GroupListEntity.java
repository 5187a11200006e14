/*
 * Holds one group in a list: id, name, face picture and member count. The id here is a String,
 * unlike the long ids of many other beans.
 */
package com.jaltevex.mengyy.module.bean;

public class GroupListEntity {
    private String faceUrl;
    private String id;
    private int memberNum;
    private String name;

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getId() {
        return id;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public String getName() {
        return name;
    }
}
