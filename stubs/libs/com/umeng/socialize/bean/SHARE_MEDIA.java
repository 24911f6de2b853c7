/*
 * Stand-in for the social share SDK's SHARE_MEDIA (com.umeng.socialize, not served here): the
 * platforms a share can go to, with the name shown to the user.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈"), SINA("微博"), QQ("QQ"), QZONE("QQ空间");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
