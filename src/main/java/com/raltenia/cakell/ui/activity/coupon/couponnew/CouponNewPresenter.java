/*
 * Fetches coupon data from the server and hands it to the view, using getUserCoupon for the user's
 * own list and getOrderCoupon for the order picker. Both run the same chain, composing
 * RxSchedulers.applySchedulers and the view's bindToLife before subscribing.
 */
package com.raltenia.cakell.ui.activity.coupon.couponnew;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.bean.CouponNewBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;

import io.reactivex.functions.Consumer;

public class CouponNewPresenter extends BasePresenter<CouponNewContract.View> implements CouponNewContract.Presenter{


    @Override
    public void getUserCoupon() {
        RetrofitHelper.getInstance().getServer().getUserCoupon()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<CouponNewBean>() {
                    @Override
                    public void accept(CouponNewBean baseResult) throws Exception {
                        // A null result is dropped, so showUserCoupon only ever gets a non-null
                        // bean. The activity relies on this when it reads getStatus without a
                        // check.
                        if (baseResult != null) {
                            mView.showUserCoupon(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {}
                });
    }

    @Override
    public void getOrderCoupon() {
        RetrofitHelper.getInstance().getServer().getOrderCoupon()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<CouponNewBean>() {
                    @Override
                    public void accept(CouponNewBean baseResult) throws Exception {
                        // Same null check as getUserCoupon. showOrderCoupon reads the bean without
                        // its own check.
                        if (baseResult != null) {
                            mView.showOrderCoupon(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {}
                });
    }
}
