package com.caldanor.liaoyang.city.bean;

/**
 * Reply of activity/queryActivityDetail: one activity with the current user's sign-up state.
 */
public class ActivityDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        /** HTML text of the activity. */
        private String content;
        private String posterPath;
        private long timeStart;
        private long timeEnd;
        /** 1 when the activity is over. */
        private int isEnd;
        /** 1 when sign-up has been stopped. */
        private int isStop;
        /** 1 when the user has a sign-up record for this activity. */
        private int isExistRecord;

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getPosterPath() {
            return posterPath;
        }

        public long getTimeStart() {
            return timeStart;
        }

        public long getTimeEnd() {
            return timeEnd;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public int getIsStop() {
            return isStop;
        }

        public int getIsExistRecord() {
            return isExistRecord;
        }
    }
}
