/*
 * Extra counts for a user: activityNum and albumNum as ints and usableAmount as a double, each 0
 * when absent.
 */
package com.jaltevex.mengyy.module.bean;

public class UserExtEntity extends BaseEntity<UserExtEntity> {
    private int activityNum;
    private int albumNum;
    private double usableAmount;

    public int getActivityNum() {
        return activityNum;
    }

    public int getAlbumNum() {
        return albumNum;
    }

    public double getUsableAmount() {
        return usableAmount;
    }
}
