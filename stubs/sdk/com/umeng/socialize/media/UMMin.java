// Stand-in for Umeng share's UMMin (com.umeng.socialize.media; Umeng share is not served): a WeChat mini-program
// card, with a web page URL for old WeChat versions.
package com.umeng.socialize.media;

public class UMMin {
    final String url;
    String title;
    String description;
    String path;
    String userName;
    UMImage thumb;

    public UMMin(String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
