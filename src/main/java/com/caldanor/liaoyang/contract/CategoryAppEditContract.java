/*
 * App category editing contract: the presenter loads the app list and submits an
 * AppEditRequestBean. The view receives the category data, the edit result and per-app state
 * updates.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.AppCategoryDataBean;
import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.requestbean.AppEditRequestBean;

/**
 * APP服务目录编辑
 */
public interface CategoryAppEditContract {

    interface ICategoryAppEditPresenter extends BaseContract.IBasePresenter {

        /**
         * 获取用户推荐应用
         */
        void getAllAppList();

        /**
         * 提交当前服务到后台
         */
        void submitEditInfo(AppEditRequestBean bean);
    }

    interface ICategoryAppEdit extends BaseContract.IBase {

        /**
         * APP权限列表
         */
        void onAppDataSuccess(AppCategoryDataBean bean);

        /**
         * 更新编辑信息成功
         */
        void onEditSuccess(BaseBean data);

        /**
         * 点击/编辑app按钮
         */
        void updateAppState(String appName, String state);
    }
}
