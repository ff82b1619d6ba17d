/*
 * Turns each screen request into one call on the shared Retrofit server, runs it through the
 * project's scheduler transformer and binds it to the view's lifecycle, then hands the result to
 * the view. The two captcha results are turned back into JSON strings with Gson for the view to
 * parse. Error handling differs per call: getJYAPI2 reports an empty string, getYzm shows a
 * generic error, and getJYAPI1 and setBind only log.
 */
package com.raltenia.cakell.ui.activity.user.bind;

import com.google.gson.Gson;
import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.JYApi1Bean;
import com.raltenia.cakell.bean.YzmMessageBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;

import io.reactivex.functions.Consumer;

public class BindMobilePresenter extends BasePresenter<BindMobileContract.View> implements BindMobileContract.Presenter {


    /**
     * Called with the three values from the solved captcha; the activity calls getJYAPI1 before
     * this.
     */
    @Override
    public void getJYAPI2(String challenge, String validate, String seccode) {
        RetrofitHelper.getInstance().getServer().getJYAPI2(challenge,validate,seccode)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseResult) throws Exception {
                        Gson gson = new Gson();
                        // The whole result is serialized so that showJYAPI2 can read its Status
                        // field as JSON.
                        mView.showJYAPI2(gson.toJson(baseResult));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An empty string makes showJYAPI2 show the SDK's failed dialog.
                        mView.showJYAPI2("");
                    }
                });
    }

    @Override
    public void setBind(String mobile,String code) {
        RetrofitHelper.getInstance().getServer().setBindMobile(mobile,code)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseResult) throws Exception {
                        Gson gson = new Gson();
                        mView.showBind(baseResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error is only logged. showBind is not called, so the screen
                        // stays open without a message.
                        LogUtil.e("api1", throwable.toString());
                    }
                });
    }

    @Override
    public void getJYAPI1() {
        RetrofitHelper.getInstance().getServer().getJYAPI1()
                .compose(RxSchedulers.<JYApi1Bean>applySchedulers())
                .compose(mView.<JYApi1Bean>bindToLife())
                .subscribe(new Consumer<JYApi1Bean>() {
                    @Override
                    public void accept(JYApi1Bean jyApi1Bean) throws Exception {
                        Gson gson = new Gson();
                        // The bean is turned back into JSON so that showJYAPI1 can pull the nested
                        // parameter object out with JSONObject.
                        mView.showJYAPI1(gson.toJson(jyApi1Bean));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure nothing reaches the view, so the captcha flow gets no
                        // parameters and does not advance.
                        LogUtil.e("api1", throwable.toString());
                    }
                });
    }

    @Override
    public void getYzm(String mobile, String imgCode) {
        RetrofitHelper.getInstance().getServer().getYzm02(mobile, imgCode).
                compose(RxSchedulers.<BaseResult<YzmMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<YzmMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<YzmMessageBean>>() {
                    @Override
                    public void accept(BaseResult<YzmMessageBean> baseResult) throws Exception {
                        // Results that fail isChecked never reach showYzm; BaseResultUtils shows
                        // their error instead.
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showYzm(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport errors pass null, since there is no server result.
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }
}
