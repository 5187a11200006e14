/*
 * Holds two Strings, bizId and bizType, with no parent type and only getters.
 */
package com.jaltevex.mengyy.module.bean;

public class NotifyEntity {
    private String bizId;
    private String bizType;

    public String getBizId() {
        return bizId;
    }

    public String getBizType() {
        return bizType;
    }
}
