/*
 * Defines the two sides of the phone-binding screen. Each Presenter request answers through one
 * View method: getJYAPI1 through showJYAPI1, getJYAPI2 through showJYAPI2, getYzm through showYzm
 * and setBind through showBind.
 */
package com.raltenia.cakell.ui.activity.user.bind;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.YzmMessageBean;

public interface BindMobileContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /*
        请求极验初始化参数
        */
        void getJYAPI1();
        /*
        提交极验并验证
        * */
        void getJYAPI2(String geetestChallenge,String geetestValidate,String geetestSeccode);
        /*
        *获取手机验证码
        * */
        void getYzm(String mobile, String imgCode);

        /**
         * Sends the phone number and the SMS code typed by the user; the result arrives in
         * showBind.
         */
        void setBind(String mobile,String code );

    }

    /**
     * The captcha callbacks take raw JSON strings, which the activity parses itself.
     */
    interface View extends BaseContract.BaseView {
        /*
        处理极验初始化参数
        * */
        void showJYAPI1(String jsonInString);
        /*
        获取验证完成后返回
        * */
        void showJYAPI2(String jsonInString);
        /*
        图片验证码校验结果
        * */
        void showCheckImgCode(BaseResult<BaseMessageBean> beanBaseResult);
        /*
        * 短信验证码发送结果
        * */
        void showYzm(BaseResult<YzmMessageBean> yzmBean);
        /*
        绑定手机号结果
        * */
        void showBind(BaseResult<BaseMessageBean> baseResult);
    }
}
