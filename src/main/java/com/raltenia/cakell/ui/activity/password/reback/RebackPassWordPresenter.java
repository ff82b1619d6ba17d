/*
 * Runs the network requests behind the password recovery screen and passes their results to the
 * view. Each method gets the server from RetrofitHelper, composes RxSchedulers.applySchedulers()
 * and the view's bindToLife(), then subscribes with one consumer for results and one for errors.
 * Results that pass BaseResultUtils.isChecked go to the matching show method on mView, and the
 * rest go to BaseResultUtils.showErrMsg. The methods share no state besides mView, so they can be
 * called in any order. mView must be attached before any call, because each method reads it while
 * it builds the request.
 */
package com.raltenia.cakell.ui.activity.password.reback;

import com.google.gson.Gson;
import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.JYApi1Bean;
import com.raltenia.cakell.bean.ResetPwResultBean;
import com.raltenia.cakell.bean.YzmMessageBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;

import io.reactivex.functions.Consumer;

public class RebackPassWordPresenter extends BasePresenter<RebackPassWordContract.View> implements RebackPassWordContract.Presenter {

    /**
     * Left empty: this presenter fetches nothing by itself, and each request starts only when the
     * view calls one of the methods below.
     */
    @Override
    public void getData() {

    }

    /**
     * Sends the mobile number, the SMS code and the new password in one request. Only a result
     * that passes isChecked reaches showReBackPw, and a rejected one shows its error message. A
     * transport failure is only logged under the tag "rebackPw", so the view is never told about
     * it.
     */
    @Override
    public void rebackPw(String mobile, String smsValidCode, String password) {
        RetrofitHelper.getInstance().getServer().rebackPw(mobile, smsValidCode, password)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<ResetPwResultBean>>() {
                    @Override
                    public void accept(BaseResult<ResetPwResultBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showReBackPw(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("rebackPw", throwable.toString());
                    }
                });
    }

    @Override
    public void getYzm(String mobile, String picValidCode) {
        // Requests the SMS code, where picValidCode is the image code the user typed. A failed
        // request shows the error message, and the view gets no call.
        RetrofitHelper.getInstance().getServer().getRebackPwYzm(mobile, picValidCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife()).subscribe(new Consumer<BaseResult<YzmMessageBean>>() {
            @Override
            public void accept(BaseResult<YzmMessageBean> baseResult) throws Exception {
                if (BaseResultUtils.isChecked(baseResult)) {
                    mView.showYzm(baseResult);
                } else {
                    BaseResultUtils.showErrMsg(baseResult);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A network failure passes null, because there is no server result to read a
                // message from.
                BaseResultUtils.showErrMsg(null);
            }
        });
    }

    @Override
    public void checkImgCode(String mobile, String imgCode) {
        // Verifies the image code for this mobile. Errors show the error message without any
        // view call.
        RetrofitHelper.getInstance().getServer().checkImgCode(mobile, imgCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife()).subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
            @Override
            public void accept(BaseResult<BaseMessageBean> messageBeanBaseResult) throws Exception {
                if (BaseResultUtils.isChecked(messageBeanBaseResult)) {
                    mView.showCheckImgCode(messageBeanBaseResult);
                } else {
                    BaseResultUtils.showErrMsg(messageBeanBaseResult);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                BaseResultUtils.showErrMsg(null);
            }
        });
    }

    /**
     * Unlike the other requests, this result skips isChecked. The whole BaseResult, status
     * included, becomes a JSON string through Gson and goes to showJYAPI2, so the view must read
     * success or failure from that text itself.
     */
    @Override
    public void getJYAPI2(String operationType, String eoperation, String sign) {
        RetrofitHelper.getInstance().getServer().getJYAPI2(operationType, eoperation, sign)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife()).subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
            @Override
            public void accept(BaseResult<BaseMessageBean> baseResult) throws Exception {
                Gson gson = new Gson();
                mView.showJYAPI2(gson.toJson(baseResult));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request still calls showJYAPI2, with an empty string, so the view hears
                // about failures here and can tell them apart by the empty text.
                mView.showJYAPI2("");
            }
        });
    }

    /**
     * Fetches a plain JYApi1Bean rather than a BaseResult, so there is no status to check. The
     * bean is passed to showJYAPI1 as Gson JSON text.
     */
    @Override
    public void getJYAPI1() {
        RetrofitHelper.getInstance().getServer().getJYAPI1()
                .compose(RxSchedulers.applySchedulers()).compose(mView.bindToLife()).subscribe(new Consumer<JYApi1Bean>() {
            @Override
            public void accept(JYApi1Bean jyApi1Bean) throws Exception {
                Gson gson = new Gson();
                mView.showJYAPI1(gson.toJson(jyApi1Bean));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures are logged, under the tag "api1".
                LogUtil.e("api1", throwable.toString());
            }
        });
    }

    /**
     * Follows the same pattern as rebackPw: only a result that passes isChecked reaches
     * showLoginOut, and a failure is logged under "LoginOut" without telling the view.
     */
    @Override
    public void LoginOut() {
        RetrofitHelper.getInstance().getServer().LoginOut().compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showLoginOut(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("LoginOut", throwable.toString());
                    }
                });
    }
}
