/*
 * Holds three int counts, dayTotal, order and total; each reads 0 when missing.
 */
package com.jaltevex.mengyy.module.bean;

public class InviteInfoEntity extends BaseEntity<InviteInfoEntity> {
    private int dayTotal;
    private int order;
    private int total;

    public int getDayTotal() {
        return dayTotal;
    }

    public int getOrder() {
        return order;
    }

    public int getTotal() {
        return total;
    }
}
