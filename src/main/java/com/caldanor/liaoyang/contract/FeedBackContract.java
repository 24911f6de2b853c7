/*
 * Feedback view callbacks: one for the result of submitting feedback, and one for an
 * uploaded-image response carrying UploadImgeDataModel.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.model.bean.BaseBean;
import com.caldanor.liaoyang.model.bean.UploadImgeDataModel;

/**
 * 反馈意见
 */
public interface FeedBackContract {

    interface IFeedBack extends BaseContract.IBase {

        void submitFeedSuccess(BaseBean data);

        void uploadImageSuccess(BaseBean<UploadImgeDataModel> baseBean);
    }
}
