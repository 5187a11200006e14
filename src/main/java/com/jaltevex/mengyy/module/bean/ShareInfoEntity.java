/*
 * Everything for one share: title, content and logo URL, a web page URL and an action URL, and the
 * mini-program fields for type, URL and user name. Its id is a String, unlike the long ids of the
 * other beans.
 */
package com.jaltevex.mengyy.module.bean;

public class ShareInfoEntity extends BaseEntity<ShareInfoEntity> {
    private String actionUrl;
    private String content;
    private String id;
    private String logoUrl;
    /**
     * miniprogramType is an int and reads 0 when the field is absent.
     */
    private int miniprogramType;
    private String miniprogramUrl;
    private String title;
    private String userName;
    private String webpageUrl;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public String getMiniprogramUrl() {
        return miniprogramUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }
}
