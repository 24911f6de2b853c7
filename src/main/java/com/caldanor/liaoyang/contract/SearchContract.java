/*
 * Pairs one presenter request, getSelectAppData keyed by a product id, with three view callbacks
 * that are all success-only; no failure callback is declared here.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.bean.AppIsAuthBean;
import com.caldanor.liaoyang.city.bean.SelectAppBean;

public interface SearchContract {

    interface ISearchPresenter extends BaseContract.IBasePresenter {

        void getSelectAppData(String productId);

    }

    interface ISearch extends BaseContract.IBase {

        void onAppIsAuthSuccess(AppIsAuthBean appIsAuthBean);

        /**
         * Takes the same AppIsAuthBean type as onAppIsAuthSuccess, so an implementer tells the two
         * results apart only by which method is called.
         */
        void onAppAuthSuccess(AppIsAuthBean appIsAuthBean);

        void onSelectAppSuccess(SelectAppBean selectAppBean);

    }

}
