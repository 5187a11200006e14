/*
 * Pairs an int index with an int num; both read 0 when absent.
 */
package com.jaltevex.mengyy.module.bean;

public class OrderRedPointEntity {
    private int index;
    private int num;

    public int getIndex() {
        return index;
    }

    public int getNum() {
        return num;
    }
}
