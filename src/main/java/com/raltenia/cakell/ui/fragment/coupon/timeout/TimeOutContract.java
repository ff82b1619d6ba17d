/*
 * Declares the contract for the TimeOut coupon screen: the presenter fetches the coupon list and
 * hands the whole result to the view, which picks between the list and the empty state.
 */
package com.raltenia.cakell.ui.fragment.coupon.timeout;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.UserCouponBean;

public interface TimeOutContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /*
         * 获取可用优惠券
         * */
        void getTimeOutCoupons();
    }

    interface View extends BaseContract.BaseView {

        /**
         * Takes the full result rather than just the list, so the view can check the data status
         * and read the error message itself.
         */
        void  showTimeOutCoupons(BaseResult<UserCouponBean> listBeanBaseResult);
    }

}
