/*
 * Presenter for MyCouponActivity, adding nothing to BasePresenter.
 */
package com.raltenia.cakell.ui.activity.coupon.couponold;

import com.raltenia.cakell.base.BasePresenter;

public class MyCouponPresenter extends BasePresenter<MyCouponContract.View> implements MyCouponContract.Presenter {
}
