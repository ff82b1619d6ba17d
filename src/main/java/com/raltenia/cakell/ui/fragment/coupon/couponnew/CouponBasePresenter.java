/*
 * Sends coupon actions for CouponBaseFragment: setCoupon submits a coupon code, and cancleCoupon
 * sends a request with no argument. Both run the same pipeline and share one result rule. A result
 * that passes BaseResultUtils.isChecked goes to showCoupon, and any other shows its error through
 * BaseResultUtils. Stream failures only print a stack trace.
 */
package com.raltenia.cakell.ui.fragment.coupon.couponnew;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class CouponBasePresenter extends BasePresenter<CouponBaseContract.View> implements CouponBaseContract.Presenter {

    /**
     * The argument is sent as-is. CouponBaseFragment passes either a row's liquan code or trimmed,
     * non-blank exchange text.
     */
    @Override
    public void setCoupon(String liquanId) {
        RetrofitHelper.getInstance()
                .getServer()
                .setCoupon(liquanId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseMessageBeanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseMessageBeanBaseResult)) {
                            mView.showCoupon(baseMessageBeanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseMessageBeanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Sends the request with no coupon argument. Its result follows the same isChecked rule and,
     * on success, also ends in showCoupon.
     */
    @Override
    public void cancleCoupon() {
        RetrofitHelper.getInstance()
                .getServer()
                .cancleCoupon()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseMessageBeanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseMessageBeanBaseResult)) {
                            mView.showCoupon(baseMessageBeanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseMessageBeanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
