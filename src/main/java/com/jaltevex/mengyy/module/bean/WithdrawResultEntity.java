/*
 * Result of a withdrawal: the float amount, the arrival time as a long, the bill state, the
 * channel type and a name, all read-only.
 */
package com.jaltevex.mengyy.module.bean;

public class WithdrawResultEntity extends BaseEntity<WithdrawResultEntity> {
    private float amount;
    private long arrivalTime;
    private String billState;
    private String channelType;
    private String name;

    public float getAmount() {
        return amount;
    }

    public long getArrivalTime() {
        return arrivalTime;
    }

    public String getBillState() {
        return billState;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getName() {
        return name;
    }
}
