/*
 * Holds a list of goods entries. Each entry has an int goods id, title, image path, prices,
 * deleted flag, order value and minimum credit score. All members are plain getters and setters
 * that store values unchanged.
 */
package com.caldanor.liaoyang.city.bean;

import java.util.List;

public class GoodShopBean {

    /**
     * Stays null until setData is called. The getter returns the stored list reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * minPrice, minVipPrice, priceRange and vipPriceRange are Strings, so no numeric rounding
         * happens here. A caller that compares or adds prices must parse them first.
         */
        private String minPrice;
        private String vipPriceRange;
        private int goodsId;
        private String minVipPrice;
        private String title;
        /**
         * An int, not a boolean. Any value is stored as given, and no member filters deleted
         * entries out of data.
         */
        private int isDeleted;
        /**
         * Stored as given. Nothing in this class sorts data by it.
         */
        private int listOrder;
        private String priceRange;
        private String path;
        /**
         * Defaults to 0 when never set. The class does not check it against anything.
         */
        private int minCreditScore;

        public int getMinCreditScore() {
            return minCreditScore;
        }

        public void setMinCreditScore(int minCreditScore) {
            this.minCreditScore = minCreditScore;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public int getListOrder() {
            return listOrder;
        }

        public void setListOrder(int listOrder) {
            this.listOrder = listOrder;
        }

        public String getMinVipPrice() {
            return minVipPrice;
        }

        public void setMinVipPrice(String minVipPrice) {
            this.minVipPrice = minVipPrice;
        }

        public String getVipPriceRange() {
            return vipPriceRange;
        }

        public void setVipPriceRange(String vipPriceRange) {
            this.vipPriceRange = vipPriceRange;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }
    }
}
