/*
 * One ticket type from a shop's ticket list: its type id and name, plus the tickets under it. Only
 * a TicketBean's buyNum and typeId can change after filling. The outer typeId is a String while
 * TicketBean.typeId is a long, so matching them needs a conversion, e.g. "12" against 12L.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class BusinessTicketEntity {
    /**
     * Null until filled, and handed out by reference from getItems.
     */
    private List<TicketBean> items;
    private String typeId;
    private String typeName;
    /**
     * Named like TicketTypeEntity's flag; nothing sets it, so it reads false unless the JSON
     * carries "isHasSelect".
     */
    private boolean isHasSelect;

    public List<TicketBean> getItems() {
        return items;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isHasSelect() {
        return isHasSelect;
    }

    /**
     * A shop ticket as listShopTickets sends it (id, name, amountPrice). Its own class, not
     * TicketTypeEntity.TicketBean: CreateBusinessOrderActivity copies it field by field into that
     * one (name to ticketName, amountPrice to activityPrice) and into OrderTicketEntity.TicketBean.
     */
    public static class TicketBean {
        private float amountPrice;
        /**
         * Starts at 0 when never filled. setBuyNum stores any int as given.
         */
        private int buyNum;
        private long id;
        private float marketPrice;
        /**
         * minSaleNum and maxSaleNum are read-only bounds. setBuyNum does not hold buyNum between
         * them, so a caller that needs the range must check it, e.g. with bounds 1 and 5,
         * setBuyNum(7) still stores 7.
         */
        private int maxSaleNum;
        private int minSaleNum;
        private String name;
        /**
         * long, unlike the enclosing class's String typeId. setTypeId lets a ticket be tied to a
         * type after filling.
         */
        private long typeId;
        private List<OrderTicketEntity.TicketBean.VerifyContent> verifyContentList;

        public float getAmountPrice() {
            return amountPrice;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public long getId() {
            return id;
        }

        public float getMarketPrice() {
            return marketPrice;
        }

        public int getMaxSaleNum() {
            return maxSaleNum;
        }

        public int getMinSaleNum() {
            return minSaleNum;
        }

        public String getName() {
            return name;
        }

        public long getTypeId() {
            return typeId;
        }

        public void setTypeId(long typeId) {
            this.typeId = typeId;
        }

        public List<OrderTicketEntity.TicketBean.VerifyContent> getVerifyContentList() {
            return verifyContentList;
        }
    }
}
