/*
 * Describes one group of tickets: an int id and a name, the tickets in it and a selection flag.
 * The nested static TicketBean models each ticket. The outer class extends BaseEntity typed with
 * itself, while TicketBean extends nothing and only carries values. Every setter stores its
 * argument as given with no checks, and list fields hold the caller's reference.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class TicketTypeEntity extends BaseEntity<TicketTypeEntity> {
    private int typeId;
    private String typeName;
    private List<TicketBean> items;
    /**
     * The accessors are isHasSelect and setHasSelect, so bean tools see a property named hasSelect
     * while the field is named isHasSelect.
     */
    private boolean isHasSelect;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<TicketBean> getItems() {
        return items;
    }

    public void setItems(List<TicketBean> items) {
        this.items = items;
    }

    public boolean isHasSelect() {
        return isHasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        isHasSelect = hasSelect;
    }

    /**
     * Static, so a TicketBean can be built without an outer TicketTypeEntity. It is a different
     * type from OrderTicketEntity.TicketBean, which PayOrderEntity uses.
     */
    public static class TicketBean {
        private long ticketId;
        private String ticketName;
        /**
         * The four prices are independent floats, and nothing here picks or compares them, so
         * which one applies is up to callers. As floats, values such as 0.1 are stored only
         * approximately.
         */
        private float activityPrice;
        private float marketPrice;
        private float thridPrice;
        private float agentPrice;
        /**
         * maxSaleNum and minSaleNum are independent ints. No code here checks that min is at most
         * max or that buyNum stays between them.
         */
        private int maxSaleNum;
        private int minSaleNum;
        private String timeDesc;
        private String userNodes;
        /**
         * A String, not a boolean, so callers must compare its text.
         */
        private String needIDCard;
        private int buyNum;
        /**
         * The element type comes from OrderTicketEntity.TicketBean.VerifyContent.
         */
        private List<OrderTicketEntity.TicketBean.VerifyContent> verifyContentList;

        public long getTicketId() {
            return ticketId;
        }

        public void setTicketId(long ticketId) {
            this.ticketId = ticketId;
        }

        public String getTicketName() {
            return ticketName;
        }

        public void setTicketName(String ticketName) {
            this.ticketName = ticketName;
        }

        public float getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(float activityPrice) {
            this.activityPrice = activityPrice;
        }

        public float getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(float marketPrice) {
            this.marketPrice = marketPrice;
        }

        public float getThridPrice() {
            return thridPrice;
        }

        public void setThridPrice(float thridPrice) {
            this.thridPrice = thridPrice;
        }

        public float getAgentPrice() {
            return agentPrice;
        }

        public void setAgentPrice(float agentPrice) {
            this.agentPrice = agentPrice;
        }

        public int getMaxSaleNum() {
            return maxSaleNum;
        }

        public void setMaxSaleNum(int maxSaleNum) {
            this.maxSaleNum = maxSaleNum;
        }

        public String getTimeDesc() {
            return timeDesc;
        }

        public void setTimeDesc(String timeDesc) {
            this.timeDesc = timeDesc;
        }

        public String getUserNodes() {
            return userNodes;
        }

        public void setUserNodes(String userNodes) {
            this.userNodes = userNodes;
        }

        public int getBuyNum() {
            return buyNum;
        }

        /**
         * Stores the count as given, so zero, negative or out-of-range values are all accepted.
         */
        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getNeedIDCard() {
            return needIDCard;
        }

        public void setNeedIDCard(String needIDCard) {
            this.needIDCard = needIDCard;
        }

        public int getMinSaleNum() {
            return minSaleNum;
        }

        public void setMinSaleNum(int minSaleNum) {
            this.minSaleNum = minSaleNum;
        }

        public List<OrderTicketEntity.TicketBean.VerifyContent> getVerifyContentList() {
            return verifyContentList;
        }

        public void setVerifyContentList(List<OrderTicketEntity.TicketBean.VerifyContent> verifyContentList) {
            this.verifyContentList = verifyContentList;
        }
    }
}
