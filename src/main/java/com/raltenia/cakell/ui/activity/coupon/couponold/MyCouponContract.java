/*
 * Empty view and presenter contracts for MyCouponActivity, adding nothing to the base ones.
 */
package com.raltenia.cakell.ui.activity.coupon.couponold;

import com.raltenia.cakell.base.BaseContract;

public interface MyCouponContract extends BaseContract {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }
}
