/*
 * Holds three grouped service lists, each a list of categories with child items, and derives flat
 * lists for display. getAllCategoryData interleaves one header row per category with that
 * category's children, first from my_service and then from all_service. The other helpers read the
 * first group of my_service or recently_service, or index into all_service. my_service and
 * all_service must be non-null before these helpers are called.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppCategoryDataBean implements Serializable {

    public List<AppCategoryItemBean> all_service;
    public List<AppCategoryItemBean> my_service;
    public List<AppCategoryItemBean> recently_service;

    @Override
    public String toString() {
        return "AppCategoryDataBean{" +
                "all_service=" + all_service +
                ", my_service=" + my_service +
                ", recently_service=" + recently_service +
                '}';
    }

    /**
     * Example: my_service with one group of 2 children, plus all_service with groups of 1 and 3
     * children, gives 1+2+1+1+1+3 = 9 rows. Each header is a fresh AppItemBean carrying only
     * mCategoryName. A null child list in any group throws from addAll.
     */
    public List<AppItemBean> getAllCategoryData() {
        List<AppItemBean> mAllCategoryData = new ArrayList<>();
        int count = my_service.size();
        for (int i = 0; i < count; ++i) {
            AppItemBean mCategoryItem = new AppItemBean();
            mCategoryItem.mCategoryName = my_service.get(i).typename;
            mAllCategoryData.add(mCategoryItem);
            mAllCategoryData.addAll(my_service.get(i).child);
        }
        int mAllServiceSize = all_service.size();
        for (int i = 0; i < mAllServiceSize; i++) {
            AppItemBean mCategoryItem = new AppItemBean();
            mCategoryItem.mCategoryName = all_service.get(i).typename;
            mAllCategoryData.add(mCategoryItem);
            mAllCategoryData.addAll(all_service.get(i).child);
        }

        return mAllCategoryData;
    }

    /**
     * Returns true when my_service has a first group whose child list is non-null and non-empty;
     * later groups are not inspected. Check it before getMineList, which reads that first group
     * directly.
     */
    public boolean isMineEmpty() {
        return my_service != null && my_service.size() > 0
                && my_service.get(0).child != null && my_service.get(0).child.size() > 0;

    }

    public List<AppItemBean> getMineList() {
        return my_service.get(0).child;
    }

    /**
     * Applies the same test as isMineEmpty to recently_service, and guards getHistoryList.
     */
    public boolean isHistoryEmpty() {
        return recently_service != null && recently_service.size() > 0
                && recently_service.get(0).child != null && recently_service.get(0).child.size() > 0;

    }

    public List<AppItemBean> getHistoryList() {
        return recently_service.get(0).child;
    }

    /**
     * position must lie in 0..all_service.size()-1, matching the order of the names returned by
     * getCategoryList.
     */
    public List<AppItemBean> getCategoryListByPosition(int position) {
        return all_service.get(position).child;
    }

    public List<String> getCategoryList() {
        List<String> mCategoryList = new ArrayList<>();
        int mCount = all_service.size();
        for (int i = 0; i < mCount; i++) {
            mCategoryList.add(all_service.get(i).typename);
        }
        return mCategoryList;
    }

    public List<AppCategoryItemBean> getAll_service() {
        return all_service;
    }

    public void setAll_service(List<AppCategoryItemBean> all_service) {
        this.all_service = all_service;
    }

    public List<AppCategoryItemBean> getMy_service() {
        return my_service;
    }

    public void setMy_service(List<AppCategoryItemBean> my_service) {
        this.my_service = my_service;
    }

    public List<AppCategoryItemBean> getRecently_service() {
        return recently_service;
    }

    public void setRecently_service(List<AppCategoryItemBean> recently_service) {
        this.recently_service = recently_service;
    }

}
