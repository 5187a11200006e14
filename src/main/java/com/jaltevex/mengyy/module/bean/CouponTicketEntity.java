/*
 * Describes one coupon or ticket a user holds: amount, name, picture, state, type name and a
 * usable window from useBeginTime to useEndTime. It links to a business record through bizId.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class CouponTicketEntity extends BaseEntity<CouponTicketEntity> {
    private float amount;
    private long bizId;
    private long id;
    private String name;
    private String pic;
    private String state;
    private String typeName;
    private long useBeginTime;
    private long useEndTime;
    /**
     * Reuses OrderTicketEntity.TicketBean.VerifyContent, so a field added there appears here too.
     * The list is null when the reply omits it.
     */
    private List<OrderTicketEntity.TicketBean.VerifyContent> verifyContentList;

    public float getAmount() {
        return amount;
    }

    public long getBizId() {
        return bizId;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getState() {
        return state;
    }

    public String getTypeName() {
        return typeName;
    }

    public long getUseBeginTime() {
        return useBeginTime;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public List<OrderTicketEntity.TicketBean.VerifyContent> getVerifyContentList() {
        return verifyContentList;
    }
}
