/*
 * Declares only view callbacks, one for a submitted feedback result and one for an uploaded image,
 * and no presenter interface.
 */
package com.caldanor.liaoyang.city.view;

import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.ImageUploadBean;
import com.caldanor.liaoyang.contract.BaseContract;

public interface CityFeedBackContract {
    interface IFeedBack extends BaseContract.IBase {

        void submitFeedSuccess(BaseMagBean mResultData);

        void getUploadHeadSuccess(ImageUploadBean mResultData);

    }

}
