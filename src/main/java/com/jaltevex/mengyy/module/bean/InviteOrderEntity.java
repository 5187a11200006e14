/*
 * Holds one invite row: an int order, a user name and logo, an int total and a float profit. It
 * has no parent type and only getters.
 */
package com.jaltevex.mengyy.module.bean;

public class InviteOrderEntity {
    private int order;
    private float profit;
    private int total;
    private String userLogo;
    private String userName;

    public int getOrder() {
        return order;
    }

    public float getProfit() {
        return profit;
    }

    public int getTotal() {
        return total;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserName() {
        return userName;
    }
}
