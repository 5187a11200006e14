/*
 * Plain mutable data holder with eleven string fields. It is created either empty or with every
 * field at once, then read and changed through paired getters and setters. No method validates or
 * transforms a value.
 */
package com.jaltevex.mengyy;

public class ItemBean {
    private String name;
    private String url;
    private String cover;
    private String desc;
    private String price;
    /**
     * Field initializers matter only for the no-argument constructor. The full constructor
     * overwrites type, level and sortOrder with whatever is passed, null included, so "default",
     * "3" and "0" are lost there.
     */
    private String type = "default";
    private String status;
    private String level = "3";
    private String extra;
    private String remark;
    /**
     * Held as text rather than a number, so comparing two values as strings puts "10" before "9".
     */
    private String sortOrder = "0";

    /**
     * Leaves name, url, cover, desc, price, status, extra and remark null, while type, level and
     * sortOrder keep their initial values.
     */
    public ItemBean() {
    }

    /**
     * Parameters follow the field declaration order. Because every one is a String, two swapped
     * arguments still compile.
     */
    public ItemBean(String name, String url, String cover, String desc, String price, String type, String status, String level, String extra, String remark, String sortOrder) {
        this.name = name;
        this.url = url;
        this.cover = cover;
        this.desc = desc;
        this.price = price;
        this.type = type;
        this.status = status;
        this.level = level;
        this.extra = extra;
        this.remark = remark;
        this.sortOrder = sortOrder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
