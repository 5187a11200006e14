/*
 * One album as the backend returns it: creation time, description, permit string, owner token and
 * a list of image items. desc, items and permit can be replaced through setters, while id,
 * createTime and userToken are read-only here. Through BaseEntity of its own type, getData()
 * returns another AlbumEntity.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class AlbumEntity extends BaseEntity<AlbumEntity> {
    private long createTime;
    private String desc;
    private long id;
    /**
     * Null until filled. setItems swaps the whole list reference rather than merging, and getItems
     * hands back that same reference.
     */
    private List<ItemsBean> items;
    private String permit;
    private String userToken;

    public long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getId() {
        return id;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getPermit() {
        return permit;
    }

    public void setPermit(String permit) {
        this.permit = permit;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * Wraps one image string. It is the only element type of items.
     */
    public static class ItemsBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
