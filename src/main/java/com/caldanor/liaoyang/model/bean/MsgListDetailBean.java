package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

/**
 * One message (getMsgDetailList): the notice with its title, content and creation time in
 * milliseconds.
 */
public class MsgListDetailBean implements Serializable {
    private PushNoticeBean pushNotice;

    public PushNoticeBean getPushNotice() {
        return pushNotice;
    }

    public static class PushNoticeBean implements Serializable {
        private String title;
        private String content;
        private long createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
