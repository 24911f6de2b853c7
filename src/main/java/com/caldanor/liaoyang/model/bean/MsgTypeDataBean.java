package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's messages (getMsgTypeList): id, title, icon, creation time in
 * milliseconds and the read flag (0 = unread).
 */
public class MsgTypeDataBean implements Serializable {
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String imageUrl;
        private long createTime;
        private int isRead;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getIsRead() {
            return isRead;
        }
    }
}
