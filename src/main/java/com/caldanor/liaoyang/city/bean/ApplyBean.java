package com.caldanor.liaoyang.city.bean;

import java.util.List;

/**
 * Reply of activity/queryActivityEnrollItems: the rows of an activity's sign-up form.
 */
public class ApplyBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** Shown label. */
        private String name;
        /** Request key of the value (sex, age, phone, idcard, ...). */
        private String code;
        /** "singleCheck" for a choice, else free text. */
        private String text_type;
        /** Placeholder text of the row, "单选" for a choice. */
        private String text_type_name;
        /** 1 when the row must be filled. */
        private int is_required;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getText_type() {
            return text_type;
        }

        public String getText_type_name() {
            return text_type_name;
        }

        public int getIs_required() {
            return is_required;
        }
    }
}
