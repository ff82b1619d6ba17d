/*
 * Declares the contract between the remarks screen and its presenter: the presenter loads and
 * saves the remarks text, and the view receives each server result.
 */
package com.raltenia.cakell.ui.activity.ramarks;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.RemarksBean;

public interface RemarksContract extends BaseContract {
    interface Presenter extends BasePresenter<View> {
        void getRemarks();
        void sendRemaks(String remarks);
    }

    interface View extends BaseView {
        void showRemarks(BaseResult<RemarksBean> beanBaseResult);
        void showSendRemarks(BaseResult<BaseMessageBean> beanBaseResult);
    }
}
