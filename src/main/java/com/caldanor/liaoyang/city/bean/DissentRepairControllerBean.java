/*
 * Read-only model of a paged application list: a code, then data holding the rows. Each row gives
 * the applicant's name, the description, and the approval state and time as ready-made text. There
 * are only getters, so every value comes from parsing.
 */
package com.caldanor.liaoyang.city.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of repair or objection applications. code 0 means success.
 */
public class DissentRepairControllerBean implements Serializable {
    private int code;
    /**
     * Check code before reading data; data is null whenever the reply omits it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            /**
             * The row id is kept as a string, not a number.
             */
            private String id;
            private String bodyName;//申请主体名称
            private String applyDesc;//申请说明
            /**
             * Approval state and time arrive already formatted as text, so the client shows them
             * without mapping codes or parsing dates.
             */
            private String adminApprovalStateText;//审批状态文本
            private String adminApprovalTimeText;//审批时间文本

            public String getId() {
                return id;
            }

            public String getBodyName() {
                return bodyName;
            }

            public String getApplyDesc() {
                return applyDesc;
            }

            public String getAdminApprovalStateText() {
                return adminApprovalStateText;
            }

            public String getAdminApprovalTimeText() {
                return adminApprovalTimeText;
            }
        }
    }
}
