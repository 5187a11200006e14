/*
 * Plain mutable record of one media item: a type code, width, height, duration and file path, with
 * no validation; ints default to 0 and the path to null until set.
 */
package com.jaltevex.mengyy.widget.chatui.model;

public class MediaInfo {

    /**
     * Numeric kind of media; its values are defined by the code that fills it.
     */
    private int    type;
    private int    width;
    private int    height;
    private int    duration;
    private String path;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
