package com.jaltevex.mengyy.module.bean;

public class StringResultEntity extends BaseEntity<StringResultEntity> {
    private String result;

    public String getResult() {
        return result;
    }
}
