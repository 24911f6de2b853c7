/*
 * Carries the data for one share action: title and content text, a page link, an image link, a
 * platform string and an int shareType, all in public fields.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {
    public String title;
    public String content;
    public String h5Url;
    public String sharePlatform;
    public String imgUrl;
    public int shareType;

    @Override
    public String toString() {
        // Null strings print as 'null' inside quotes, and shareType alone prints without quotes.
        return "ShareBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", h5Url='" + h5Url + '\'' +
                ", sharePlatform='" + sharePlatform + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", shareType=" + shareType +
                '}';
    }
}
