/*
 * Sends the screen's four network calls through RetrofitHelper's server and passes each reply to
 * the matching view method. The SMS and verification replies reach the view only when
 * BaseResultUtils.isChecked passes; otherwise showErrMsg handles them. The captcha replies are
 * re-serialized with Gson into strings, because the view parses them as JSON and hands parts of
 * them to the SDK. mView is used when building each chain, so a view must be attached before any
 * call.
 */
package com.raltenia.cakell.ui.activity.user.verification;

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

/**
 * Every request is composed with RxSchedulers and the view's bindToLife before subscribing. The
 * error consumer of setMobileYz does nothing, so a failed call leaves the screen unchanged; a
 * failed getYzm shows the error message, and a failed getJYAPI2 shows the captcha's failure.
 */
public class YzMobilePresenter extends BasePresenter<YzMobileContract.View> implements YzMobileContract.Presenter {
    @Override
    public void getYzm(String mobile, String imgCode) {
        // imgCode is empty on the first try and holds the image dialog's code on later ones.
        RetrofitHelper.getInstance().getServer().getYzm02(mobile, imgCode)
                .compose(RxSchedulers.<BaseResult<YzmMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<YzmMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<YzmMessageBean>>() {
                    @Override
                    public void accept(BaseResult<YzmMessageBean> yzmBean) throws Exception {
                        // A reply that fails isChecked never reaches showYzm. The view's 1026
                        // branch therefore runs only if isChecked lets that status through.
                        if(BaseResultUtils.isChecked(yzmBean)){
                            mView.showYzm(yzmBean);
                        }else{
                            BaseResultUtils.showErrMsg(yzmBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // null is passed because a transport error has no reply body to show.
                        BaseResultUtils.showErrMsg(null);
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
                        // The JSON keys follow JYApi1Bean's Gson mapping, and showJYAPI1 expects a
                        // Datas.Data object inside them.
                        Gson gson=new Gson();
                        mView.showJYAPI1(gson.toJson(jyApi1Bean));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is only logged. showJYAPI1 is not called, so setApi1Json and
                        // getGeetest do not run for this attempt.
                        LogUtil.e("api1",throwable.toString());
                    }
                });
    }

    @Override
    public void getJYAPI2(String geetest_challenge, String geetest_validate, String geetest_seccode) {
        RetrofitHelper.getInstance().getServer().getJYAPI2(geetest_challenge,geetest_validate,geetest_seccode)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseMessageBean) throws Exception {
                        Gson gson=new Gson();
                        // The whole BaseResult is serialized because showJYAPI2 reads its Status
                        // field from the JSON.
                        mView.showJYAPI2(gson.toJson(baseMessageBean));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An empty string tells showJYAPI2 to show the SDK failure dialog.
                        mView.showJYAPI2("");
                    }
                });
    }

    @Override
    public void setMobileYz(String phone, String code) {
        // phone is the trimmed displayed number and code is the typed SMS code.
        RetrofitHelper.getInstance().getServer().setMobileYz(phone,code)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseResult) throws Exception {
                        // Only a reply that passes isChecked reaches showMobileYz, which then
                        // checks the data status again before opening the bind screen.
                        if(BaseResultUtils.isChecked(baseResult)){
                            mView.showMobileYz(baseResult);
                        }else{
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
