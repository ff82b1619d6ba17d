/*
 * Pairs the verification screen's view callbacks with its presenter requests. The replies to
 * getYzm, getJYAPI1, getJYAPI2 and setMobileYz arrive on showYzm, showJYAPI1, showJYAPI2 and
 * showMobileYz. No presenter method shown here calls showCheckImgCode.
 */
package com.raltenia.cakell.ui.activity.user.verification;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.YzmMessageBean;

public interface YzMobileContract extends BaseContract {
    interface View extends BaseContract.BaseView {

        void showCheckImgCode(BaseResult<BaseMessageBean> beanBaseResult);

        void showYzm(BaseResult<YzmMessageBean> yzmBean);

        /**
         * The captcha callbacks take JSON strings, which the view parses itself.
         */
        void showJYAPI1(String result);

        void showJYAPI2(String json);

        void showMobileYz(BaseResult<BaseMessageBean> baseResult);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getYzm(String mobile, String imgCode);

        void getJYAPI1();

        void getJYAPI2(String geetest_challenge, String geetest_validate, String geetest_seccode);

        void setMobileYz(String phone, String code);
    }
}
