/*
 * Read-only business profile reply: background, description, logo, name and summary. Each reads
 * null when absent.
 */
package com.jaltevex.mengyy.module.bean;

public class BusinessInfoEntity extends BaseEntity<BusinessInfoEntity> {
    private String background;
    private String desc;
    private String logo;
    private String name;
    private String summary;

    public String getBackground() {
        return background;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }
}
