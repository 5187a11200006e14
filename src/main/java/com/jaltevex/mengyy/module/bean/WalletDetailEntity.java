/*
 * One wallet entry: an amount as a float, a biz string and an update time as a long.
 */
package com.jaltevex.mengyy.module.bean;

public class WalletDetailEntity {
    private float amount;
    private String biz;
    private long updateTime;

    public float getAmount() {
        return amount;
    }

    public String getBiz() {
        return biz;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
