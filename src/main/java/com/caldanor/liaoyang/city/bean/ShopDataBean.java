/*
 * Holds a two-level tree: the top list has one group per business type, and each group carries its
 * type name and its own list of shops, each shop with full and short names, an address and a
 * picture. All fields are reached through plain getter and setter pairs with no checks.
 */
package com.caldanor.liaoyang.city.bean;

import java.util.List;

/**
 * Recommended shops, grouped by business type.
 */
public class ShopDataBean {

    /**
     * Null until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String entTypeName;
        /**
         * Null until setShopList runs, so a group can exist with no shop list at all.
         */
        private List<ShopListBean> shopList;

        public String getEntTypeName() {
            return entTypeName;
        }

        public void setEntTypeName(String entTypeName) {
            this.entTypeName = entTypeName;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public void setShopList(List<ShopListBean> shopList) {
            this.shopList = shopList;
        }

        /**
         * A static nested class, so a shop can be built without any group instance and added to a
         * group later through setShopList.
         */
        public static class ShopListBean {
            private String merFullName;
            private String merShortName;
            private String merAddress;
            private String storePic;

            public String getMerFullName() {
                return merFullName;
            }

            public void setMerFullName(String merFullName) {
                this.merFullName = merFullName;
            }

            public String getMerShortName() {
                return merShortName;
            }

            public void setMerShortName(String merShortName) {
                this.merShortName = merShortName;
            }

            public String getMerAddress() {
                return merAddress;
            }

            public void setMerAddress(String merAddress) {
                this.merAddress = merAddress;
            }

            public String getStorePic() {
                return storePic;
            }

            public void setStorePic(String storePic) {
                this.storePic = storePic;
            }
        }

    }
}
