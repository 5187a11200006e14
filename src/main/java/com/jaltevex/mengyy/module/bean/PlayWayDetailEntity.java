package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class PlayWayDetailEntity extends BaseEntity<PlayWayDetailEntity> {
    private String desc;
    private String fitAge;
    private String fitArea;
    private String fitTime;
    private String headPic;
    private List<ActDetailEntity.ImageBeanEntity> items;
    private String likeReason;
    private float likeStar;
    private String title;
    private String typeName;

    public String getDesc() {
        return desc;
    }

    public String getFitAge() {
        return fitAge;
    }

    public String getFitArea() {
        return fitArea;
    }

    public String getFitTime() {
        return fitTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public List<ActDetailEntity.ImageBeanEntity> getItems() {
        return items;
    }

    public String getLikeReason() {
        return likeReason;
    }

    public float getLikeStar() {
        return likeStar;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }
}
