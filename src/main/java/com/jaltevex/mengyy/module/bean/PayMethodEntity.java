/*
 * Describes one payment option: an int id, a name, an icon and a memo. All are read-only here, so
 * options are used as received.
 */
package com.jaltevex.mengyy.module.bean;

public class PayMethodEntity extends BaseEntity<PayMethodEntity> {
    private String icon;
    private int id;
    private String memo;
    private String name;

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name;
    }
}
