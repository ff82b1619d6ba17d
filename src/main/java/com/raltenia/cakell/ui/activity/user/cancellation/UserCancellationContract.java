/*
 * Declares the two sides the cancellation screen uses: Presenter methods that start requests and
 * View callbacks that take their results. The two JY callbacks receive raw JSON strings, and the
 * rest receive BaseResult or bean objects.
 */
package com.raltenia.cakell.ui.activity.user.cancellation;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.UserCancellationWayBean;
import com.raltenia.cakell.bean.YzmMessageBean;

public interface UserCancellationContract extends BaseContract {


    interface View extends BaseContract.BaseView {

        /**
         * 发送验证码
         */
        void showYzm(BaseResult<YzmMessageBean> yzmBean);

        //获取极验证接口1
        void showJYAPI1(String s);
        //获取极验证接口2
        void showJYAPI2(String s);

        /**
         * Receives the outcome of the cancellation submit; the activity treats a null argument as
         * an error.
         */
        void showUserCancellation(BaseResult<BaseMessageBean> beanBaseResult);

        /**
         * 获取注销方式
         */
        void ShowCancellationWay(UserCancellationWayBean userCancellationWayBean);

        /**
         * 图形验证码的校验结果
         */
        void showCheckImgCode(BaseResult<BaseMessageBean> beanBaseResult);

    }

    interface Presenter extends BasePresenter<UserCancellationContract.View> {

        /**
         * The activity passes an empty imgCode on the first request and the typed image code when
         * retrying from the image dialog.
         */
        void getYzm(String mobile, String imgCode);

        void getJYAPI1(String mobile);  //获取极验证接口1

        void getJYAPI2(String challenge, String validate, String seccode); //获取极验证接口2
        //申请注销
        void getUserCancellation(String phone, String s, String reson);
        //获取注销方式
        void getCancellationWay();
    }
}
