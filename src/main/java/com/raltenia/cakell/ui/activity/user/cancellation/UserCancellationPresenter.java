/*
 * Presenter for the account-cancellation screen that turns each contract call into one request on
 * the shared Retrofit server, composed with RxSchedulers.applySchedulers and the view's
 * bindToLife, then reports back to the view. getCancellationWay, getYzm and getUserCancellation
 * pass on only results that pass a status check and show the server's error otherwise. getJYAPI1
 * and getJYAPI2 skip any check and forward the whole response serialized to JSON with Gson. No
 * state is kept between calls: each method takes every value it sends as an argument.
 */
package com.raltenia.cakell.ui.activity.user.cancellation;

import com.google.gson.Gson;
import com.raltenia.cakell.MyApplication;
import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.JYApi1Bean;
import com.raltenia.cakell.bean.UserCancellationWayBean;
import com.raltenia.cakell.bean.YzmMessageBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;
import com.luck.picture.lib.tools.ToastUtils;

import io.reactivex.functions.Consumer;

public class UserCancellationPresenter extends BasePresenter<UserCancellationContract.View> implements UserCancellationContract.Presenter {
    @Override
    public void getCancellationWay() {
        // Nothing is sent until subscribe runs; the two compose steps must come first so the
        // consumers below get the scheduled, lifecycle-bound stream.
        RetrofitHelper.getInstance().getServer()
                .getUserCancellationWay()
                .compose(RxSchedulers.<UserCancellationWayBean>applySchedulers())
                .compose(mView.<UserCancellationWayBean>bindToLife())
                .subscribe(new Consumer<UserCancellationWayBean>() {
                    @Override
                    public void accept(UserCancellationWayBean userCancellationWayBean) throws Exception {
                        // Success needs both the string status "0" and a dataStatus of 0; for
                        // example, status "0" with dataStatus 1 still falls through to the error
                        // toast.
                        if ("0".equals(userCancellationWayBean.getStatus()) && userCancellationWayBean.getDataStatus() == 0) {
                            mView.ShowCancellationWay(userCancellationWayBean);
                        } else {
                            // The toast uses the application context and the server's errMsg, so
                            // the view is not called on this path.
                            ToastUtils.s(MyApplication.getApplication(), userCancellationWayBean.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any stream error passes null to showErrMsg instead of a result, unlike
                        // the status-failure branches, which pass the response itself.
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }

    @Override
    public void getJYAPI1(String phone) {
        // The first and third arguments are fixed ("native" and true); only the phone number
        // changes from call to call.
        RetrofitHelper.getInstance().getServer()
                .getJYAPI1("native", phone, true)
                .compose(RxSchedulers.<JYApi1Bean>applySchedulers())
                .compose(mView.<JYApi1Bean>bindToLife())
                .subscribe(new Consumer<JYApi1Bean>() {
                    @Override
                    public void accept(JYApi1Bean jyApi1Bean) throws Exception {
                        // The bean is re-serialized because showJYAPI1 takes a String; there is no
                        // status check, so error responses reach the view as JSON too.
                        Gson gson = new Gson();
                        mView.showJYAPI1(gson.toJson(jyApi1Bean));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged, so showJYAPI1 is never called after an error.
                        LogUtil.e("api1", throwable.toString());
                    }
                });
    }

    @Override
    public void getYzm(String mobile, String imgCode) {
        RetrofitHelper.getInstance().getServer()
                .getYzm03(mobile, imgCode)
                .compose(RxSchedulers.<BaseResult<YzmMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<YzmMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<YzmMessageBean>>() {
                    @Override
                    public void accept(BaseResult<YzmMessageBean> baseResult) throws Exception {
                        // isChecked alone decides between the view callback and the error message;
                        // showYzm receives the full BaseResult, not just its data.
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showYzm(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }

    @Override
    public void getJYAPI2(String code, String value, String sign) {
        RetrofitHelper.getInstance().getServer()
                .getJYAPI2V2(code, value, sign)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseResult) throws Exception {
                        // As in getJYAPI1, the whole BaseResult, status fields included, becomes
                        // JSON without being checked.
                        Gson gson = new Gson();
                        mView.showJYAPI2(gson.toJson(baseResult));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the view still hears back, but with an empty string, so
                        // showJYAPI2 receives "" only on this failure path.
                        mView.showJYAPI2("");
                    }
                });
    }

    @Override
    public void getUserCancellation(String acount, String code, String reson) {
        // acount, code and reson are forwarded unchanged and in this order to setUserCancellation.
        RetrofitHelper.getInstance().getServer()
                .setUserCancellation(acount, code, reson)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseResult) throws Exception {
                        // Only a checked result reaches showUserCancellation; anything else goes
                        // to showErrMsg with the response, so its message can be shown.
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showUserCancellation(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }
}
