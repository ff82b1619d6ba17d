/*
 * Contract for the profile screen: getData is answered through showData, upPhoto through
 * showUpPhoto and upData through shoUpData, each with the server's BaseResult wrapper.
 */
package com.raltenia.cakell.ui.activity.user.info;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.UpHeadPhotoBean;
import com.raltenia.cakell.bean.UserInfoBindBean;

import okhttp3.MultipartBody;

public interface UserInfoContract extends BaseContract {
    interface Presenter extends BasePresenter<UserInfoContract.View> {
         void getData();
         /**
          * The sign is computed by the caller; the presenter forwards it unchanged to the upload
          * request.
          */
         void upPhoto(String userId, MultipartBody.Part file,String sign);
         void upData(String realName, String sex, String birthday,String gravatar);
     }

    interface View extends BaseView {
        //获取个人信息
        void showData(BaseResult<UserInfoBindBean> beanBaseResult);
        //修改头像
        void showUpPhoto(BaseResult<UpHeadPhotoBean> upPhotoBean);
        //保存个人信息
        void shoUpData(BaseResult<BaseMessageBean> baseResult);
    }
}
