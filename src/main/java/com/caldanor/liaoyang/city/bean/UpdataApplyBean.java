package com.caldanor.liaoyang.city.bean;

import java.util.List;

/**
 * Reply of activity/queryEnrollPeopleInfo and activity/queryActivityEnrollRecordInfo: one list of
 * filled form rows per signed-up person. Every row repeats the person's audit state and peopleId.
 */
public class UpdataApplyBean {

    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String code;
        private String value;
        private String text_type;
        private int is_required;
        /** 1 in review, 2 passed, 3 not passed, 4 cancelled. */
        private int auditStatus;
        private String auditResaon;
        private int peopleId;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        public String getText_type() {
            return text_type;
        }

        public int getIs_required() {
            return is_required;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditResaon() {
            return auditResaon;
        }

        public int getPeopleId() {
            return peopleId;
        }
    }
}
