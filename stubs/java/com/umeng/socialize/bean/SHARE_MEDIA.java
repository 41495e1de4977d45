// Stand-in for UMeng share's platform enum (com.umeng.socialize.bean.SHARE_MEDIA), not served here:
// the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
