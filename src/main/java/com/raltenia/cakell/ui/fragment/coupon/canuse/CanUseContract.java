/*
 * Pairs the usable-coupon view, which renders one coupon-list result in showCanUse, with a
 * presenter whose getCanUse starts loading it.
 */
package com.raltenia.cakell.ui.fragment.coupon.canuse;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.UserCouponBean;

public interface CanUseContract extends BaseContract {

    interface View extends BaseView {

        void showCanUse(BaseResult<UserCouponBean> couponBeanBaseResult);
    }

    interface Presenter extends BasePresenter<View> {

        void getCanUse();
    }
}
