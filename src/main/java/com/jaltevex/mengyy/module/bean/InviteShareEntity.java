/*
 * Carries share content: title, content text, logo URL, action URL, id and a show value. All are
 * Strings, id and show included, so callers compare or parse them as text.
 */
package com.jaltevex.mengyy.module.bean;

public class InviteShareEntity extends BaseEntity<InviteShareEntity> {
    private String actionUrl;
    private String content;
    private String id;
    private String logoUrl;
    private String show;
    private String title;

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

    public String getShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }
}
