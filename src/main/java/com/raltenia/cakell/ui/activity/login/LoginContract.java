/*
 * Declares the contract between the login screen and its presenter: each Presenter method starts
 * one login, verification-code or lookup request, and the View methods receive the outcomes, some
 * wrapped in BaseResult and some as bare beans or plain strings.
 */
package com.raltenia.cakell.ui.activity.login;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.LoginBean;
import com.raltenia.cakell.bean.QQLogin2Bean;
import com.raltenia.cakell.bean.WxLogin1Bean;
import com.raltenia.cakell.bean.WxLogin2Bean;
import com.raltenia.cakell.bean.YzmMessageBean;

public interface LoginContract extends BaseContract {
    /**
     * Callbacks the presenter invokes with request outcomes; showJYAPI1 and showJYAPI2 receive
     * data already serialized by the presenter into a JSON string rather than a bean.
     */
    interface View extends BaseContract.BaseView {

        void showYzm(BaseResult<YzmMessageBean> message);

        void showLoginStatus(BaseResult<LoginBean> loginBean);

        void showLoginWx1Message(WxLogin1Bean loginBean);

        void showLoginWx2Message(WxLogin2Bean loginBean);

        void showLoginQQMessage(QQLogin2Bean qqBean);

        void showLoginAliAuthSucceed(BaseResult<BaseMessageBean> authSuc);

        void showCheckImgCode(BaseResult<BaseMessageBean> message);

        void showJYAPI2(String c);

        void showJYAPI1(String c);
    }


    /**
     * Every method returns void, so results reach the caller only through the View callbacks
     * above, never as return values.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {

        void userNameLogin(String loginName, String pass);

        void loginWx1(String appid, String secret, String code, String grant_type);

        void loginWx2(String access_token, String openid);

        void loginWx3(String openid, String nickname, String unionid, String headimgurl);

        void loginQQ2(String access_token, String oauth_consumer_key, String openid);

        void loginQQ3(String uid, String name, String iconurl);

        void loginAliAuth();

        void loginAli(String authSucStr);

        void getYzm(String phone, String token);

        void checkImgCode(String phone, String code);

        void yzmLogin(String phone, String yzmCode);

        void getJYAPI2(String account_no, String channel_no, String sign);

        void getJYAPI1();

    }
}
