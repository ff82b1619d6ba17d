/*
 * Pairs the coupon screen's view with its presenter: the presenter issues the list, select and
 * cancel requests, and the view receives their results.
 */
package com.raltenia.cakell.ui.activity.order.coupon;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.UserCouponBean;

public interface CouponContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void showOrderCouponList(BaseResult<UserCouponBean> baseResult);

        /**
         * Receives the result of both setCoupon and cancleCoupon.
         */
        void showCoupon(BaseResult<BaseMessageBean> baseResult);
    }


    interface Presenter extends BaseContract.BasePresenter<View> {
        void getOrderCouponList();

        void setCoupon(String couponCode);

        void cancleCoupon();
    }
}
