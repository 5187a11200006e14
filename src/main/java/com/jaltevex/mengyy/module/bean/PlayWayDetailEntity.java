/*
 * Extends the city activity detail with play-way fields: fit age, fit area and fit time, a like
 * reason, a float likeStar rating and a type name. There are only getters, so every value comes
 * from the reply.
 */
package com.jaltevex.mengyy.module.bean;

public class PlayWayDetailEntity extends CityActDetailEntity {
    private String fitAge;
    private String fitArea;
    private String fitTime;
    private String likeReason;
    private float likeStar;
    private String typeName;

    public String getFitAge() {
        return fitAge;
    }

    public String getFitArea() {
        return fitArea;
    }

    public String getFitTime() {
        return fitTime;
    }

    public String getLikeReason() {
        return likeReason;
    }

    public float getLikeStar() {
        return likeStar;
    }

    public String getTypeName() {
        return typeName;
    }
}
