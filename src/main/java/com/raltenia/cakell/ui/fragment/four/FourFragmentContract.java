/*
 * Declares the "mine" tab contract: the presenter fetches profile data and delivers it to
 * showMyInfoData, which updates the header and the order badges.
 */
package com.raltenia.cakell.ui.fragment.four;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.MyInfoBean;

public interface FourFragmentContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /*
        * 我的信息接口
        * */
        public  void getMyInfoData();
    }

    interface View extends BaseContract.BaseView {
        void showMyInfoData(BaseResult<MyInfoBean> myInfo);

    }

}
