/*
 * Describes one hot spot type with an id, name, head picture and pid. Only name has a setter, so
 * it is the single field callers can replace.
 */
package com.jaltevex.mengyy.module.bean;

public class HotSpotTypeEntity extends BaseEntity<HotSpotTypeEntity> {
    private String headPic;
    private long id;
    private String name;
    private long pid;

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPid() {
        return pid;
    }
}
