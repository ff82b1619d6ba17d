/*
 * Loads the user's coupon list and passes it to CanUseContract.View.showCanUse when
 * BaseResultUtils.isChecked accepts it. Otherwise the error message is shown through
 * BaseResultUtils.
 */
package com.raltenia.cakell.ui.fragment.coupon.canuse;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.UserCouponBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class CanUsePresenter extends BasePresenter<CanUseContract.View> implements CanUseContract.Presenter {

    @Override
    public void getCanUse() {
        RetrofitHelper.getInstance()
                .getServer()
                .getCouponList()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<UserCouponBean>>() {
                    @Override
                    public void accept(BaseResult<UserCouponBean> couponBeanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(couponBeanBaseResult)) {
                            mView.showCanUse(couponBeanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(couponBeanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
