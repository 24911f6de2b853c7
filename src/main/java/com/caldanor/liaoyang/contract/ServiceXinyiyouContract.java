/*
 * Declares a fetch by item title and org code. Its view receives an XinyiyouBean on success, or a
 * failure call that carries no error detail.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.XinyiyouBean;

public interface ServiceXinyiyouContract {

    interface IHomeItemPresenter extends BaseContract.IBasePresenter {

        void getHomeItemData(String itemTitle, String orgCode);

    }

    interface IHomeItem extends BaseContract.IBase {

        void onHomeItemSuccess(XinyiyouBean xinyiyouBean);

        void onHomeItemFail();

    }

}
