/*
 * Holds one order in a list: id, business name, logo, activity time, its ticket lines, and
 * separate state strings for booking, use, refund and evaluation. It has no parent type and only
 * getters.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class OrderListEntity {
    private long actTime;
    private String bizName;
    private String bookState;
    private String evaluate;
    private long id;
    /**
     * Each entry keeps only a type name and a count, with no amount. For example, typeName with
     * num 2 gives a row of two tickets of that type, and no price can be shown from it. The list
     * is null when the reply omits it.
     */
    private List<ItemsBean> items;
    private String logoUrl;
    private String refundStatus;
    private String state;
    private String usedState;

    public long getActTime() {
        return actTime;
    }

    public String getBizName() {
        return bizName;
    }

    public String getBookState() {
        return bookState;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public long getId() {
        return id;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getState() {
        return state;
    }

    public String getUsedState() {
        return usedState;
    }

    /**
     * A ticket line of an order in the list: the ticket type name and how many were bought.
     */
    public static class ItemsBean {
        private String typeName;
        private int num;

        public String getTypeName() {
            return typeName;
        }

        public int getNum() {
            return num;
        }
    }
}
