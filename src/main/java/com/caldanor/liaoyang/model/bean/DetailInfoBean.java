/*
 * Models a nested detail record. The top level gives department names, counts and a list of index
 * sets; each index set holds data items, and each data item holds label/value pairs in
 * IndexItemListBean. Several keys appear both with and without an is prefix, so the nested classes
 * keep a separate field for each and pair them with getters such as isIsAuth and isAuth that read
 * different fields. Fields whose sample value was null are typed Object, so their content has to
 * be type-checked before use. None of these classes implements Serializable.
 */
package com.caldanor.liaoyang.model.bean;

import java.util.List;

/**
 * The department name fields are typed String at this level but Object in IndexSetListBean, so the
 * same key carries different Java types at the two levels.
 */
public class DetailInfoBean {

    /**
     * indexSetCount : 6
     * dataCount : 6
     * indexSetList : [{"isAuth":false,"isSelected":true,"selected":false,"auth":false,"deptName":"辽宁省公安厅","deptCnName":"辽宁省公安厅","deptEnName":"omp","dataItemList":[{"deptId":"3DD45E9A57C02144E050A8C0BE014AFC","dataId":"c7387289c50edaecff0bdf3115696bb1","dissent":false,"isDissent":false,"indexItemList":[{"indexItemCnName":"姓名","indexItemEnName":null,"indexItemValue":"张三","isSelected":null,"selected":null},{"indexItemCnName":"信息更新时间","indexItemEnName":null,"indexItemValue":"1540455075000","isSelected":null,"selected":null}]},{"deptId":"3DD45E9A57C02144E050A8C0BE014AFC","dataId":"4f80134d6d014875ce2c86d04a5611e6","dissent":false,"isDissent":false,"indexItemList":[{"indexItemCnName":"姓名","indexItemEnName":null,"indexItemValue":"","isSelected":null,"selected":null},{"indexItemCnName":"信息更新时间","indexItemEnName":null,"indexItemValue":"1540455075000","isSelected":null,"selected":null}]},{"deptId":"3DD45E9A57C02144E050A8C0BE014AFC","dataId":"27a3765c5a7e6e659ceb1ac241588a99","dissent":false,"isDissent":false,"indexItemList":[{"indexItemCnName":"姓名","indexItemEnName":null,"indexItemValue":"张四","isSelected":null,"selected":null},{"indexItemCnName":"信息更新时间","indexItemEnName":null,"indexItemValue":"1560455075000","isSelected":null,"selected":null}]}],"receiveDate":"2018-10-25","indexItemList":null,"dataCount":6,"indexItemCount":0,"deptEnName":null,"indexSetEnName":null}]
     */

    private String deptName;
    private String deptCnName;
    private String deptEnName;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptCnName() {
        return deptCnName;
    }

    public void setDeptCnName(String deptCnName) {
        this.deptCnName = deptCnName;
    }

    public String getDeptEnName() {
        return deptEnName;
    }

    public void setDeptEnName(String deptEnName) {
        this.deptEnName = deptEnName;
    }

    /**
     * indexSetCount and dataCount are stored as received. Nothing here ties them to
     * indexSetList.size(); the sample gives 6 for both while listing a single set.
     */
    private int indexSetCount;
    private int dataCount;
    /**
     * May be null. Callers walking the tree must check each list level, since no getter
     * substitutes an empty list.
     */
    private List<IndexSetListBean> indexSetList;

    public int getIndexSetCount() {
        return indexSetCount;
    }

    public void setIndexSetCount(int indexSetCount) {
        this.indexSetCount = indexSetCount;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public List<IndexSetListBean> getIndexSetList() {
        return indexSetList;
    }

    public void setIndexSetList(List<IndexSetListBean> indexSetList) {
        this.indexSetList = indexSetList;
    }

    /**
     * One index set: its receiveDate, counts, flags and the dataItemList that holds the rows.
     * indexSetCnName is not in the sample, but it is the only name field typed String at this
     * level.
     */
    public static class IndexSetListBean {
        /**
         * indexSetEnName : null
         * isAuth : false
         * isSelected : true
         * selected : false
         * auth : false
         * deptName : 辽宁省公安厅
         * deptCnName : 辽宁省公安厅
         * deptEnName : omp
         * dataItemList : [{"deptId":"3DD45E9A57C02144E050A8C0BE014AFC","dataId":"c7387289c50edaecff0bdf3115696bb1","dissent":false,"isDissent":false,"indexItemList":[{"indexItemCnName":"姓名","indexItemEnName":null,"indexItemValue":"张三","isSelected":null,"selected":null},{"indexItemCnName":"信息更新时间","indexItemEnName":null,"indexItemValue":"1540455075000","isSelected":null,"selected":null}]},{"deptId":"3DD45E9A57C02144E050A8C0BE014AFC","dataId":"4f80134d6d014875ce2c86d04a5611e6","dissent":false,"isDissent":false,"indexItemList":[{"indexItemCnName":"姓名","indexItemEnName":null,"indexItemValue":"","isSelected":null,"selected":null},{"indexItemCnName":"信息更新时间","indexItemEnName":null,"indexItemValue":"1540455075000","isSelected":null,"selected":null}]},{"deptId":"3DD45E9A57C02144E050A8C0BE014AFC","dataId":"27a3765c5a7e6e659ceb1ac241588a99","dissent":false,"isDissent":false,"indexItemList":[{"indexItemCnName":"姓名","indexItemEnName":null,"indexItemValue":"张四","isSelected":null,"selected":null},{"indexItemCnName":"信息更新时间","indexItemEnName":null,"indexItemValue":"1560455075000","isSelected":null,"selected":null}]}]
         * receiveDate : 2018-10-25
         * indexItemList : null
         * dataCount : 6
         * indexItemCount : 0
         */

        private Object indexSetEnName;
        /**
         * isAuth and auth are independent fields filled from keys of the same names. isIsAuth()
         * reads isAuth and isAuth() reads auth, so the two can disagree, as isSelected (true) and
         * selected (false) do in the sample.
         */
        private boolean isAuth;
        private boolean isSelected;
        private boolean selected;
        private boolean auth;
        /**
         * Typed Object because the sample shows these as null. A non-null value arrives as
         * whatever type the parser picked and must be checked before casting.
         */
        private Object deptName;
        private Object deptCnName;
        private Object deptEnName;
        private String receiveDate;
        /**
         * Untyped here, although DataItemListBean declares its indexItemList as a typed list; at
         * this level the sample has it as null.
         */
        private Object indexItemList;
        private String indexSetCnName;
        /**
         * Reported separately from dataItemList; the sample gives 6 with three items listed, so
         * neither should be derived from the other.
         */
        private int dataCount;
        private int indexItemCount;
        private List<DataItemListBean> dataItemList;

        public Object getIndexSetEnName() {
            return indexSetEnName;
        }

        public void setIndexSetEnName(Object indexSetEnName) {
            this.indexSetEnName = indexSetEnName;
        }

        public String getIndexSetCnName() {
            return indexSetCnName;
        }

        public void setIndexSetCnName(String indexSetCnName) {
            this.indexSetCnName = indexSetCnName;
        }

        public Object getDeptName() {
            return deptName;
        }

        public void setDeptName(Object deptName) {
            this.deptName = deptName;
        }

        public Object getDeptCnName() {
            return deptCnName;
        }

        public void setDeptCnName(Object deptCnName) {
            this.deptCnName = deptCnName;
        }

        public Object getDeptEnName() {
            return deptEnName;
        }

        public void setDeptEnName(Object deptEnName) {
            this.deptEnName = deptEnName;
        }

        public String getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(String receiveDate) {
            this.receiveDate = receiveDate;
        }

        public int getDataCount() {
            return dataCount;
        }

        public void setDataCount(int dataCount) {
            this.dataCount = dataCount;
        }

        public boolean isIsAuth() {
            return isAuth;
        }

        public void setIsAuth(boolean isAuth) {
            this.isAuth = isAuth;
        }

        public Object getIndexItemList() {
            return indexItemList;
        }

        public void setIndexItemList(Object indexItemList) {
            this.indexItemList = indexItemList;
        }

        public int getIndexItemCount() {
            return indexItemCount;
        }

        public void setIndexItemCount(int indexItemCount) {
            this.indexItemCount = indexItemCount;
        }

        public boolean isIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isAuth() {
            return auth;
        }

        public void setAuth(boolean auth) {
            this.auth = auth;
        }

        public List<DataItemListBean> getDataItemList() {
            return dataItemList;
        }

        public void setDataItemList(List<DataItemListBean> dataItemList) {
            this.dataItemList = dataItemList;
        }

        /**
         * One row of data from a department: deptId and dataId identify it, and indexItemList
         * holds its label/value cells in list order.
         */
        public static class DataItemListBean {
            /**
             * deptId : 3DD45E9A57C02144E050A8C0BE014AFC
             * dataId : c7387289c50edaecff0bdf3115696bb1
             * dissent : false
             * isDissent : false
             * indexItemList : [{"indexItemCnName":"姓名","indexItemEnName":null,"indexItemValue":"张三","isSelected":null,"selected":null},{"indexItemCnName":"信息更新时间","indexItemEnName":null,"indexItemValue":"1540455075000","isSelected":null,"selected":null}]
             */

            private String deptId;
            private String dataId;
            /**
             * isDissent and dissent are separate fields, read by isIsDissent() and isDissent()
             * respectively.
             */
            private boolean isDissent;
            private boolean dissent;
            /**
             * Each entry pairs a label, indexItemCnName, with indexItemValue; the sample rows
             * carry two cells each.
             */
            private List<IndexItemListBean> indexItemList;

            public String getDeptId() {
                return deptId;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public String getDataId() {
                return dataId;
            }

            public void setDataId(String dataId) {
                this.dataId = dataId;
            }

            public boolean isIsDissent() {
                return isDissent;
            }

            public void setIsDissent(boolean isDissent) {
                this.isDissent = isDissent;
            }

            public boolean isDissent() {
                return dissent;
            }

            public void setDissent(boolean dissent) {
                this.dissent = dissent;
            }

            public List<IndexItemListBean> getIndexItemList() {
                return indexItemList;
            }

            public void setIndexItemList(List<IndexItemListBean> indexItemList) {
                this.indexItemList = indexItemList;
            }

            /**
             * A single label/value cell. indexItemValue is always a String, even when the sample
             * shows digits or an empty string, so callers must parse it or test it for empty
             * themselves.
             */
            public static class IndexItemListBean {
                /**
                 * indexItemCnName : 姓名
                 * indexItemEnName : null
                 * indexItemValue : 张三
                 * isSelected : null
                 * selected : null
                 */

                private String indexItemCnName;
                /**
                 * indexItemEnName, isSelected and selected are Object because the sample gives
                 * null for all three, so no Boolean or String type can be assumed.
                 */
                private Object indexItemEnName;
                private String indexItemValue;
                private Object isSelected;
                private Object selected;

                public Object getIndexItemEnName() {
                    return indexItemEnName;
                }

                public void setIndexItemEnName(Object indexItemEnName) {
                    this.indexItemEnName = indexItemEnName;
                }

                public String getIndexItemCnName() {
                    return indexItemCnName;
                }

                public void setIndexItemCnName(String indexItemCnName) {
                    this.indexItemCnName = indexItemCnName;
                }

                public String getIndexItemValue() {
                    return indexItemValue;
                }

                public void setIndexItemValue(String indexItemValue) {
                    this.indexItemValue = indexItemValue;
                }

                public Object getIsSelected() {
                    return isSelected;
                }

                public void setIsSelected(Object isSelected) {
                    this.isSelected = isSelected;
                }

                public Object getSelected() {
                    return selected;
                }

                public void setSelected(Object selected) {
                    this.selected = selected;
                }
            }
        }
    }
}
