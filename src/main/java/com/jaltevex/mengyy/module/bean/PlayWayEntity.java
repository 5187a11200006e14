/*
 * Read-only record of one play-way item: a numeric id, a title and a head picture string.
 */
package com.jaltevex.mengyy.module.bean;

public class PlayWayEntity extends BaseEntity<PlayWayEntity> {
    private String headPic;
    private long id;
    private String title;

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
