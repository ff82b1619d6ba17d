/*
 * Runs the two buyer-info requests for BuyerInfoActivity. Each one calls the RetrofitHelper server
 * and passes through RxSchedulers.applySchedulers and the view's bindToLife transformer. The
 * result goes to the view only when BaseResultUtils.isChecked accepts it; otherwise
 * BaseResultUtils.showErrMsg reports it and the view is not called.
 */
package com.raltenia.cakell.ui.activity.buyerinfo;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.BuyerInfoBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class BuyerInfoPresenter extends BasePresenter<BuyerInfoContract.View> implements BuyerInfoContract.Presenter {


    @Override
    public void getBuyerInfo() {

        RetrofitHelper.getInstance().getServer()
                .getBuyerInfo()
                .compose(RxSchedulers.<BaseResult<BuyerInfoBean>>applySchedulers())
                .compose(mView.<BaseResult<BuyerInfoBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BuyerInfoBean>>() {
                    @Override
                    public void accept(BaseResult<BuyerInfoBean> baseResult) throws Exception {

                        // A result rejected here never reaches showBuyerInfo, so the activity's
                        // own dataStatus check only sees results that already passed.
                        if (BaseResultUtils.isChecked(baseResult)) {

                            mView.showBuyerInfo(baseResult);

                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors raised by the request end in this empty consumer, so the view gets no
                    // callback and the fields stay as they were.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void sendBuyerInfo( String purchaserName,String purchaserMobile) {
        // The activity passes the name and mobile here already trimmed.
        RetrofitHelper.getInstance().getServer()
                .sendBuyerInfo(purchaserName,purchaserMobile)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {

                        // Even for a passing result, the activity still checks dataStatus before
                        // it closes.
                        if (BaseResultUtils.isChecked(beanBaseResult)) {

                            mView.showSendBuyerInfo(beanBaseResult);

                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // As in getBuyerInfo, an error reaches neither the view nor showErrMsg.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


}
