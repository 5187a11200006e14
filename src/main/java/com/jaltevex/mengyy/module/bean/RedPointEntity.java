/*
 * Pairs a key string with a count, num, which reads zero when absent.
 */
package com.jaltevex.mengyy.module.bean;

public class RedPointEntity {
    private String key;
    private int num;

    public String getKey() {
        return key;
    }

    public int getNum() {
        return num;
    }
}
