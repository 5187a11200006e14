// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean; Umeng share is not served): the platforms the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
