/*
 * Holds one order's full detail: business id, name and type, amounts, states for booking, use,
 * refund and evaluation, times, ticket lines, the ticket holder's name and phone, and the coupon
 * used. Ticket lines reuse OrderTicketEntity.TicketBean, so a change to that nested type affects
 * this reply too. Every field is read-only here.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class OrderDetailEntity extends BaseEntity<OrderDetailEntity> {
    private long actTime;
    /**
     * amount and realAmount are separate floats; nothing here derives one from the other.
     */
    private float amount;
    private long bizId;
    private String bizName;
    private String bizType;
    private String bookState;
    private String channel;
    private long createTime;
    /**
     * enterTime is a String while actTime, createTime and limitTime are longs, so it can't be
     * compared with them without parsing.
     */
    private String enterTime;
    private String evaluate;
    /**
     * items is null, not empty, when the reply omits it, so callers must check before iterating.
     */
    private List<OrderTicketEntity.TicketBean> items;
    private long limitTime;
    private String logoUrl;
    private String no;
    private String reSendSms;
    private float realAmount;
    private String refundStatus;
    private String serviceNumber;
    private String spot;
    private String spotName;
    /**
     * state, bookState, usedState and refundStatus are independent Strings; nothing here keeps
     * them consistent with each other.
     */
    private String state;
    private String tkUserName;
    private String tkUserPhone;
    /**
     * useCard stays null when the reply carries no card.
     */
    private CouponCouponEntity useCard;
    private String usedState;

    public long getActTime() {
        return actTime;
    }

    public float getAmount() {
        return amount;
    }

    public long getBizId() {
        return bizId;
    }

    public String getBizName() {
        return bizName;
    }

    public String getBizType() {
        return bizType;
    }

    public String getBookState() {
        return bookState;
    }

    public String getChannel() {
        return channel;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public List<OrderTicketEntity.TicketBean> getItems() {
        return items;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getNo() {
        return no;
    }

    public String getReSendSms() {
        return reSendSms;
    }

    public float getRealAmount() {
        return realAmount;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getSpot() {
        return spot;
    }

    public String getSpotName() {
        return spotName;
    }

    public String getState() {
        return state;
    }

    public String getTkUserName() {
        return tkUserName;
    }

    public String getTkUserPhone() {
        return tkUserPhone;
    }

    public CouponCouponEntity getUseCard() {
        return useCard;
    }

    public String getUsedState() {
        return usedState;
    }
}
