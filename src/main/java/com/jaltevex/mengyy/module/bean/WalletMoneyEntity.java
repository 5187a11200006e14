/*
 * Holds a wallet's usable amount as a float and its update time as a long, with accessors that
 * store values unchecked.
 */
package com.jaltevex.mengyy.module.bean;

public class WalletMoneyEntity extends BaseEntity<WalletMoneyEntity> {

    private float usableAmount;
    private long updateTime;

    public float getUsableAmount() {
        return usableAmount;
    }

    public void setUsableAmount(float usableAmount) {
        this.usableAmount = usableAmount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
