/*
 * Sends the coupon screen's three requests to the server and hands the replies to the view. Each
 * method takes the call from RetrofitHelper's server, applies RxSchedulers.applySchedulers, then
 * the view's bindToLife transformer, and subscribes. A reply reaches the view only if
 * BaseResultUtils.isChecked accepts it; otherwise BaseResultUtils.showErrMsg handles it. setCoupon
 * and cancleCoupon both report to showCoupon. mView must be attached before any method runs, since
 * it is used while the chain is built.
 */
package com.raltenia.cakell.ui.activity.order.coupon;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.UserCouponBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class CouponPresenter extends BasePresenter<CouponContract.View> implements CouponContract.Presenter {

    /**
     * Shared error handler for all three subscriptions. It only prints the stack trace, so a
     * failed request leaves the view unchanged and shows the user nothing.
     */
    private final Consumer<Throwable> mOnError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
        }
    };

    @Override
    public void getOrderCouponList() {
        RetrofitHelper.getInstance().getServer().getOrderCouponList()
                .compose(RxSchedulers.<BaseResult<UserCouponBean>>applySchedulers())
                .compose(mView.<BaseResult<UserCouponBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<UserCouponBean>>() {
                    @Override
                    public void accept(BaseResult<UserCouponBean> beanBaseResult) throws Exception {
                        // Replies that fail isChecked never reach showOrderCouponList.
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showOrderCouponList(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, mOnError);
    }

    @Override
    public void setCoupon(String couponCode) {
        // couponCode is sent as given; the activity supplies the tapped coupon's getLqCode3 value.
        RetrofitHelper.getInstance().getServer().setCoupon(couponCode)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showCoupon(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, mOnError);
    }

    @Override
    public void cancleCoupon() {
        // Takes no coupon code, unlike setCoupon; its reply goes through the same isChecked check
        // to showCoupon.
        RetrofitHelper.getInstance().getServer().cancleCoupon()
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showCoupon(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, mOnError);
    }

}
