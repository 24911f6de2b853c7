/*
 * App category contract. The presenter loads all apps, and the view receives category data, the
 * user's app group, failures for each of these, and the results of app authorization checks and
 * grants.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.bean.AppIsAuthBean;
import com.caldanor.liaoyang.city.bean.CategroBean;

public interface CategoryContract {

    interface ICategoryPresenter extends BaseContract.IBasePresenter {

        void getAllAppList();
    }

    interface ICategory extends BaseContract.IBase {


        void onAppCategorySuccess(CategroBean user);

        void onAppCategoryFail();

        void onAppCategoryUserSuccess(CategroBean.AppsListBeanX appsListBeanX);

        void ononAppCategoryUserFail();

        void onAppIsAuthSuccess(AppIsAuthBean data);

        void onAppAuthSuccess(AppIsAuthBean data);
    }

}
