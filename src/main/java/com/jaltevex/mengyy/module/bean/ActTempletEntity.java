/*
 * Reply entity holding a single image string, with no setter.
 */
package com.jaltevex.mengyy.module.bean;

public class ActTempletEntity extends BaseEntity<ActTempletEntity> {
    private String image;

    public String getImage() {
        return image;
    }
}
