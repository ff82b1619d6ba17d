/*
 * Pairs the coupon screen's two view callbacks, each receiving a loaded bean, with the presenter
 * requests that produce them.
 */
package com.raltenia.cakell.ui.activity.coupon.couponnew;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.bean.CouponNewBean;

public interface CouponNewContract extends BaseContract {

    interface View extends BaseView{
        void showUserCoupon(CouponNewBean baseResult);
        void showOrderCoupon(CouponNewBean baseResult);
    }

    interface Presenter extends BasePresenter<View>{
        void getUserCoupon();
        void getOrderCoupon();
    }
}
