/*
 * Runs the delivery screen's four server calls through the shared RetrofitHelper server and hands
 * each result to the matching DeliVeryContract.View method. Every call follows the same pipeline:
 * build the request, apply RxSchedulers.applySchedulers and the view's bindToLife transformer,
 * then subscribe. A result passing BaseResultUtils.isChecked goes to the view; otherwise
 * BaseResultUtils.showErrMsg handles it and the view is not called. The view then checks the data
 * status again before it uses the payload.
 */
package com.raltenia.cakell.ui.activity.delivery;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.CalendarBean;
import com.raltenia.cakell.bean.TimeRangeBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class DeliVeryPresenter extends BasePresenter<DeliVeryContract.View> implements DeliVeryContract.Presenter {


    @Override
    public void getDeliVeryData() {
        RetrofitHelper.getInstance().getServer()
                .getDeliVeryData()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showDeliVeryData(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Errors from the request end here and nothing reaches the view, so the
                    // activity's load chain stops at this step.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }


    @Override
    public void getDataRange(String year, String month) {
        RetrofitHelper.getInstance().getServer()
                .getDataRange(year,month)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<CalendarBean>>() {
                    @Override
                    public void accept(BaseResult<CalendarBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showDataRange(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void getTimeRange(String year, String month, String day) {
        RetrofitHelper.getInstance().getServer()
                .getTimeRange(year,month,day)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<TimeRangeBean>>() {
                    @Override
                    public void accept(BaseResult<TimeRangeBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showTimeRange(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void sendDelivery(String year, String month, String day, String timeId) {
        RetrofitHelper.getInstance().getServer()
                .sendDelivery(year,month,day,timeId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> timeRangeBeanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(timeRangeBeanBaseResult)) {
                            mView.showSendDelivery(timeRangeBeanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(timeRangeBeanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
