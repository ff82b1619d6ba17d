/*
 * Pairs a coupon view that reacts to one message result in showCoupon with a presenter that either
 * submits a coupon code or cancels. Both presenter calls report through showCoupon.
 */
package com.raltenia.cakell.ui.fragment.coupon.couponnew;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;

public interface CouponBaseContract extends BaseContract {

    interface View extends BaseView {

        void showCoupon(BaseResult<BaseMessageBean> baseMessageBeanBaseResult);
    }

    interface Presenter extends  BasePresenter<View> {

        void setCoupon(String liquanId);

        void cancleCoupon();
    }
}
