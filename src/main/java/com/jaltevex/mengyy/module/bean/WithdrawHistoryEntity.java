/*
 * One past withdrawal: id, bill state and biz strings, and an update time as a long; it has no
 * amount field.
 */
package com.jaltevex.mengyy.module.bean;

public class WithdrawHistoryEntity {
    private String billState;
    private String biz;
    private long id;
    private long updateTime;

    public String getBillState() {
        return billState;
    }

    public String getBiz() {
        return biz;
    }

    public long getId() {
        return id;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
