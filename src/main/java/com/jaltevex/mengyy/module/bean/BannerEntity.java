/*
 * Read-only pair: an image address and a link address, each null when absent.
 */
package com.jaltevex.mengyy.module.bean;

public class BannerEntity {
    private String imgUrl;
    private String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
