/*
 * Profile contract. The presenter uploads a File under a module name, submits a head photo string,
 * and fetches user data by token. The view receives the upload and head results as
 * ImageUploadBean, plus the user data or a Throwable.
 */
package com.caldanor.liaoyang.contract;

import com.caldanor.liaoyang.city.bean.ImageUploadBean;
import com.caldanor.liaoyang.city.bean.UserDataBean;

import java.io.File;

public interface MySelftContract {

    //我的
    interface IMySelfPresenter extends BaseContract.IBasePresenter {
        //更新文件到图片服务器
        void getImageUpload(String module, File file);

        //上传头像
        void getUploadHead(String headPhoto);

        void getUserData(String token);
    }

    interface IMySelft extends BaseContract.IBase {
        //获取到图片路径
        void geImageUploadSuccess(ImageUploadBean data);

        void getUploadHeadSuccess(ImageUploadBean data);

        //获取用户资料
        void getUserDataSuccess(UserDataBean data);

        void getUserDataFailed(Throwable e);
    }
}
