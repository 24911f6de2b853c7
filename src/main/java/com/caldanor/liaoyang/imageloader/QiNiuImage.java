/*
 * Wraps an image URL, turning null into an empty string, and can strip the query part from it.
 */
package com.caldanor.liaoyang.imageloader;

public class QiNiuImage {
    private final String imageUrl;

    public QiNiuImage(String imageUrl) {
        if (imageUrl == null) {
            imageUrl = "";
        }
        this.imageUrl = imageUrl;
    }

    /**
     * @return 返回实际的图片链接
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * @return 图片qiniu地址  即不带七牛配置参数的图片地址
     */
    public String getImageId() {
        // Cuts at the last '?', so "a.png?w=1" gives "a.png"; a URL without '?' comes back
        // unchanged.
        if (imageUrl.contains("?")) {
            return imageUrl.substring(0, imageUrl.lastIndexOf("?"));
        } else {
            return imageUrl;
        }
    }
}
