// Stand-in for the Umeng social SDK 4.x (com.umeng.socialize.bean.SHARE_MEDIA; not served by Maven
// Central): the share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA,
    QZONE,
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE,
    SMS,
    EMAIL,
    GENERIC
}
