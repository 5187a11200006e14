/*
 * Holds one invite record: a phone, a float amount, a creation time and a boolean amountState,
 * read through isAmountState.
 */
package com.jaltevex.mengyy.module.bean;

public class InviteListEntity {
    private float amount;
    private long createTime;
    private String phone;
    private boolean amountState;

    public float getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isAmountState() {
        return amountState;
    }
}
