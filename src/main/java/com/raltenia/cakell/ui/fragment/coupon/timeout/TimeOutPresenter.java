/*
 * Loads the coupon list for TimeOutFragment and sends the result back to the view. The view must
 * be attached before getTimeOutCoupons is called, because mView is read while the request chain is
 * built.
 */
package com.raltenia.cakell.ui.fragment.coupon.timeout;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.UserCouponBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class TimeOutPresenter extends BasePresenter<TimeOutContract.View> implements TimeOutContract.Presenter {

    @Override
    public void getTimeOutCoupons() {
        // Requests getCouponList, then applies the scheduler transformer and the view's bindToLife
        // transformer. A result that passes isChecked goes to showTimeOutCoupons; any other result
        // goes to showErrMsg.
        RetrofitHelper.getInstance().getServer().getCouponList().compose(RxSchedulers.<BaseResult<UserCouponBean>> applySchedulers())
                .compose(mView.<BaseResult<UserCouponBean>> bindToLife())
                .subscribe(new Consumer<BaseResult<UserCouponBean>>() {
                    @Override
                    public void accept(BaseResult<UserCouponBean> couponResult) throws Exception {
                        if (BaseResultUtils.isChecked(couponResult)) {
                            mView.showTimeOutCoupons(couponResult);
                        }else {
                            BaseResultUtils.showErrMsg(couponResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An error from the request, or one thrown by the success callback, ends the
                    // stream here with nothing shown or logged, so the screen keeps its current
                    // layout.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
