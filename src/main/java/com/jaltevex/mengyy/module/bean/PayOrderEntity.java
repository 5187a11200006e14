/*
 * Holds one payment order as plain fields with getters and setters, and extends BaseEntity typed
 * with itself. Amounts are floats and times are longs. The items, cards and channels lists are
 * stored and returned as the same references, so a caller that changes a returned list changes
 * this entity.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class PayOrderEntity extends BaseEntity<PayOrderEntity> {
    private long id;
    private String bizName;
    private String logoUrl;
    /**
     * amount and realAmount are separate floats, and nothing here derives one from the other, so
     * whoever fills the entity must set both.
     */
    private float amount;
    private float realAmount;
    private long actId;
    private String userToken;
    private long updateTime;
    private long actTime;
    private String channel;
    private String flag;
    /**
     * Elements are OrderTicketEntity.TicketBean, not the TicketBean nested in TicketTypeEntity.
     */
    private List<OrderTicketEntity.TicketBean> items;
    private List<CouponCouponEntity> cards;
    private List<PayMethodEntity> channels;
    /**
     * A separate reference: no code here checks that it is one of cards, or clears it when cards
     * is replaced.
     */
    private CouponCouponEntity useCard;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getRealAmount() {
        return realAmount;
    }

    public long getActId() {
        return actId;
    }

    public void setActId(long actId) {
        this.actId = actId;
    }

    public void setRealAmount(float realAmount) {
        this.realAmount = realAmount;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getActTime() {
        return actTime;
    }

    public void setActTime(long actTime) {
        this.actTime = actTime;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<OrderTicketEntity.TicketBean> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself with no copy, and accepts null.
     */
    public void setItems(List<OrderTicketEntity.TicketBean> items) {
        this.items = items;
    }

    public List<CouponCouponEntity> getCards() {
        return cards;
    }

    public void setCards(List<CouponCouponEntity> cards) {
        this.cards = cards;
    }

    public List<PayMethodEntity> getChannels() {
        return channels;
    }

    public void setChannels(List<PayMethodEntity> channels) {
        this.channels = channels;
    }

    public CouponCouponEntity getUseCard() {
        return useCard;
    }

    public void setUseCard(CouponCouponEntity useCard) {
        this.useCard = useCard;
    }
}
