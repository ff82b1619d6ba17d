/*
 * Contract between the password-reset screen and its presenter. Presenter calls send the reset,
 * logout, SMS-code, image-code and Geetest requests, and each reply comes back through the
 * matching View show method.
 */
package com.raltenia.cakell.ui.activity.password.reback;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ResetPwResultBean;
import com.raltenia.cakell.bean.YzmMessageBean;

public interface RebackPassWordContract extends BaseContract {

    interface View extends BaseContract.BaseView {

        /**
         * 退出登陆
         * @param bean
         */
        void showLoginOut(BaseResult<BaseMessageBean> bean);
        /**
         * 重制密码
         * @param bean
         */
        void showReBackPw(BaseResult<ResetPwResultBean> bean);

        /**
         * 获取手机短信验证码
         * @param bean
         */
        void showYzm(BaseResult<YzmMessageBean> bean);

        /**
         * 校验 图形验证代码
         * @param bean
         */
        void showCheckImgCode(BaseResult<BaseMessageBean> bean);

        /**
         * Receives the raw API1 JSON, whose Datas.Data object configures the captcha.
         */
        void showJYAPI1(String api1String);

        /**
         * Receives the raw API2 JSON; its Status field decides whether the captcha passed.
         */
        void showJYAPI2(String result);

        void setData();
    }

    interface Presenter extends BaseContract.BasePresenter<RebackPassWordContract.View> {

        /**
         * 重制密码
         * @param mobile
         * @param smsCode
         * @param password
         */
        void rebackPw(String mobile, String smsCode, String password);

        /**
         * 退出登录
         */
        void LoginOut();

        /**
         * 获取手机短信验证码
         * @param mobile
         * @param snyzm
         */
        void getYzm(String mobile, String snyzm);

        /**
         * 校验 图形验证代码
         * @param captchaId
         * @param imgCode
         */
        void checkImgCode(String captchaId, String imgCode);

        /**
         * The reply arrives at showJYAPI1.
         */
        void getJYAPI1();

        void getData();

        /**
         * The three values come from the captcha's dialog result, and the reply arrives at
         * showJYAPI2.
         */
        void getJYAPI2(String challenge,String validate,String seccode);
    }

}
