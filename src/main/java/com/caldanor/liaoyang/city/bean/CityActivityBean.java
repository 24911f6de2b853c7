/*
 * Holds a count and a list of activity records. Each record carries text fields, long time values,
 * int flags and int limits. All members are plain getters and setters that store and return values
 * as given. No member here computes, checks or cross-links any value.
 */
package com.caldanor.liaoyang.city.bean;

import java.util.List;

public class CityActivityBean {

    /**
     * This is a separate int from data, and no code here ties it to the list's size. For example,
     * a count of 25 alongside a list of 10 records is kept as is.
     */
    private int count;
    /**
     * Stays null until setData is called. getData returns the same reference that was stored.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each record's fields all start at their Java defaults: 0 for numbers and null for strings.
     */
    public static class DataBean {
        private String address;
        private String content;
        /**
         * create_time, cut_off_time, modify_time, time_start and time_end are longs, so values
         * beyond the int range fit. Their unit is not set anywhere in this class.
         */
        private long create_time;
        private long cut_off_time;
        private int enroll_nums;
        private int id;
        /**
         * isEnd, is_audit, is_delete, is_num_limit, is_score_limit and is_stop are ints rather
         * than booleans. Any int value, including negatives, is stored unchanged.
         */
        private int isEnd;
        private int is_audit;
        private int is_delete;
        private int is_num_limit;
        private int is_score_limit;
        private int is_stop;
        private long modify_time;
        /**
         * num_limit and score_limit sit beside the is_num_limit and is_score_limit ints. No code
         * in this class links a flag to its limit or checks one against the other.
         */
        private int num_limit;
        /**
         * posterPath and poster_path are two distinct fields, each with its own getter and setter.
         * Setting one leaves the other unchanged.
         */
        private String posterPath;
        private String poster_path;
        private int score_limit;
        private int status;
        private long time_end;
        private long time_start;
        private String title;
        private int user_id;
        /** On a record of the user's own list: the activity it belongs to and its audit state. */
        private int activity_id;
        /**
         * Both activity_id and audit_status have getters but no setters, and nothing in this class
         * assigns them. They stay 0 unless filled by something that writes the fields directly.
         */
        private int audit_status;

        public int getActivity_id() {
            return activity_id;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public long getTime_start() {
            return time_start;
        }

        public void setTime_start(long time_start) {
            this.time_start = time_start;
        }

        public long getModify_time() {
            return modify_time;
        }

        public void setModify_time(long modify_time) {
            this.modify_time = modify_time;
        }

        public int getIs_stop() {
            return is_stop;
        }

        public void setIs_stop(int is_stop) {
            this.is_stop = is_stop;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(int isEnd) {
            this.isEnd = isEnd;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPoster_path() {
            return poster_path;
        }

        public void setPoster_path(String poster_path) {
            this.poster_path = poster_path;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public int getIs_score_limit() {
            return is_score_limit;
        }

        public void setIs_score_limit(int is_score_limit) {
            this.is_score_limit = is_score_limit;
        }

        public int getIs_audit() {
            return is_audit;
        }

        public void setIs_audit(int is_audit) {
            this.is_audit = is_audit;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public long getCut_off_time() {
            return cut_off_time;
        }

        public void setCut_off_time(long cut_off_time) {
            this.cut_off_time = cut_off_time;
        }

        public int getEnroll_nums() {
            return enroll_nums;
        }

        public void setEnroll_nums(int enroll_nums) {
            this.enroll_nums = enroll_nums;
        }

        public int getNum_limit() {
            return num_limit;
        }

        public void setNum_limit(int num_limit) {
            this.num_limit = num_limit;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getTime_end() {
            return time_end;
        }

        public void setTime_end(long time_end) {
            this.time_end = time_end;
        }

        public int getIs_num_limit() {
            return is_num_limit;
        }

        public void setIs_num_limit(int is_num_limit) {
            this.is_num_limit = is_num_limit;
        }

        public String getPosterPath() {
            return posterPath;
        }

        public void setPosterPath(String posterPath) {
            this.posterPath = posterPath;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getScore_limit() {
            return score_limit;
        }

        public void setScore_limit(int score_limit) {
            this.score_limit = score_limit;
        }
    }
}
