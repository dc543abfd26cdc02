// Stand-in for Umeng share's SHARE_MEDIA platforms (com.umeng.socialize.bean), which no registry serves here.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
