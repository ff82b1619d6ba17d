/*
 * Sends each login-related request through the shared RetrofitHelper server, applies the
 * RxSchedulers transformer and the view's bindToLife transformer, and routes the outcome back to
 * the inherited mView. Every BaseResult response except the one from getJYAPI2 is tested with
 * BaseResultUtils.isChecked: accepted results go to a View callback, and rejected ones go to
 * BaseResultUtils.showErrMsg. Bare beans from the loginWx1, loginWx2 and loginQQ2 calls reach the
 * View unchecked, and the two JYAPI methods hand the View a Gson-built JSON string. No method
 * calls another, so any ordering between the multi-step login calls has to be driven by the View.
 */
package com.raltenia.cakell.ui.activity.login;

import com.google.gson.Gson;
import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.JYApi1Bean;
import com.raltenia.cakell.bean.LoginBean;
import com.raltenia.cakell.bean.QQLogin2Bean;
import com.raltenia.cakell.bean.WxLogin1Bean;
import com.raltenia.cakell.bean.WxLogin2Bean;
import com.raltenia.cakell.bean.YzmMessageBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;

import io.reactivex.functions.Consumer;

/**
 * mView is inherited from BasePresenter and is dereferenced for bindToLife while each chain is
 * built, so a View must be attached before any of these methods is called or a
 * NullPointerException is thrown.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * 获取验证码
     *
     * @param phone
     * @param yzm   验证码图片code
     */
    @Override
    public void getYzm(String phone, String yzm) {
        // The phone and the image code are forwarded to getYzm02; showYzm runs only for a result
        // that passes isChecked, and a rejected result is passed as-is to showErrMsg instead.
        RetrofitHelper.getInstance().getServer()
                .getYzm02(phone, yzm)
                .compose(RxSchedulers.<BaseResult<YzmMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<YzmMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<YzmMessageBean>>() {
                               @Override
                               public void accept(BaseResult<YzmMessageBean> messageBeanBaseResult) throws Exception {
                                   if (BaseResultUtils.isChecked(messageBeanBaseResult))
                                       mView.showYzm(messageBeanBaseResult);
                                   else BaseResultUtils.showErrMsg(messageBeanBaseResult);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // No BaseResult exists on the error path, so null is passed;
                                   // most error handlers below do the same, and under RxJava 2 an
                                   // exception thrown inside a success consumer also ends up here.
                                   BaseResultUtils.showErrMsg(null);
                               }
                           }
                );
    }

    /**
     * 登录接口
     * @param username
     * @param password
     */
    @Override
    public void userNameLogin(String username, String password) {
        // Logs only the tag and a fixed message before the request is built; the credentials
        // themselves are not written to the log.
        LogUtil.e("login","请求login");
        // Username and password go to usernameLogin exactly as given, with no trimming or empty
        // check here; an accepted result arrives through showLoginStatus, the callback shared by
        // every path that yields a BaseResult<LoginBean>.
        RetrofitHelper.getInstance().getServer()
                .usernameLogin(username, password)
                .compose(RxSchedulers.<BaseResult<LoginBean>>applySchedulers())
                .compose(mView.<BaseResult<LoginBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<LoginBean>>() {
                               @Override
                               public void accept(BaseResult<LoginBean> loginBeanBaseResult) throws Exception {
                                   if (BaseResultUtils.isChecked(loginBeanBaseResult))
                                       mView.showLoginStatus(loginBeanBaseResult);
                                   else BaseResultUtils.showErrMsg(loginBeanBaseResult);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   BaseResultUtils.showErrMsg(null);
                               }
                           }
                );
    }

    @Override
    public void loginWx1(String appid, String secret, String code, String grant_type) {
        // The four arguments are forwarded unchanged; the response is a bare WxLogin1Bean with no
        // BaseResult wrapper, so no isChecked test is possible and each emitted bean goes straight
        // to showLoginWx1Message.
        RetrofitHelper.getInstance().getServer()
                .loginWx1(
                        appid, secret, code, grant_type)
                .compose(RxSchedulers.<WxLogin1Bean>applySchedulers())
                .compose(mView.<WxLogin1Bean>bindToLife())
                .subscribe(new Consumer<WxLogin1Bean>() {
                               @Override
                               public void accept(WxLogin1Bean loginWxBean1) throws Exception {
                                   // The whole bean is logged under the tag Loginweixin2 before
                                   // the View sees it, so its toString output appears in the log
                                   // on every successful call.
                                   LogUtil.e("Loginweixin2", loginWxBean1.toString());
                                   mView.showLoginWx1Message(loginWxBean1);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   BaseResultUtils.showErrMsg(null);
                               }
                           }
                );

    }

    @Override
    public void loginWx2(String access_token, String openid) {

        // Like the previous step, the raw WxLogin2Bean is passed to showLoginWx2Message without
        // validation, so the View is left to decide whether its contents are usable.
        RetrofitHelper.getInstance().getServer()
                .loginWx2(
                        access_token, openid)
                .compose(RxSchedulers.<WxLogin2Bean>applySchedulers())
                .compose(mView.<WxLogin2Bean>bindToLife())
                .subscribe(new Consumer<WxLogin2Bean>() {
                               @Override
                               public void accept(WxLogin2Bean loginWxBean2) throws Exception {
                                   mView.showLoginWx2Message(loginWxBean2);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   BaseResultUtils.showErrMsg(null);
                               }
                           }
                );


    }

    @Override
    public void loginWx3(String openid, String nickname, String unionid, String headimgurl) {
        // Unlike the two earlier steps this call returns a BaseResult<LoginBean>, so it is tested
        // with isChecked and ends in showLoginStatus, the same outcome as a username login.
        RetrofitHelper.getInstance().getServer()
                .loginWx3(
                        openid, nickname, unionid, headimgurl)
                .compose(RxSchedulers.<BaseResult<LoginBean>>applySchedulers())
                .compose(mView.<BaseResult<LoginBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<LoginBean>>() {
                               @Override
                               public void accept(BaseResult<LoginBean> loginBeanBaseResult) throws Exception {
                                   if (BaseResultUtils.isChecked(loginBeanBaseResult))
                                       mView.showLoginStatus(loginBeanBaseResult);
                                   else BaseResultUtils.showErrMsg(loginBeanBaseResult);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   BaseResultUtils.showErrMsg(null);
                               }
                           }
                );
    }

    @Override
    public void loginQQ2(String access_token, String oauth_consumer_key, String openid) {

        // Returns a bare QQLogin2Bean that reaches showLoginQQMessage unchecked; the two log lines
        // under the tag accept only mark which branch ran.
        RetrofitHelper.getInstance().getServer()
                .loginQQ2(
                        access_token, oauth_consumer_key, openid)
                .compose(RxSchedulers.<QQLogin2Bean>applySchedulers())
                .compose(mView.<QQLogin2Bean>bindToLife())
                .subscribe(new Consumer<QQLogin2Bean>() {
                               @Override
                               public void accept(QQLogin2Bean qqLogin2Bean) throws Exception {
                                   LogUtil.e("accept", "成功");
                                   mView.showLoginQQMessage(qqLogin2Bean);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   LogUtil.e("accept", "失败");
                                   BaseResultUtils.showErrMsg(null);
                               }
                           }
                );
    }

    @Override
    public void loginQQ3(String uid, String nickname, String figureurl_qq_2) {
        // Forwards the three values in the same order to the server's loginQQ3 and, on an accepted
        // result, reports through showLoginStatus like the other login paths.
        RetrofitHelper.getInstance().getServer()
                .loginQQ3(
                        uid, nickname, figureurl_qq_2)
                .compose(RxSchedulers.<BaseResult<LoginBean>>applySchedulers())
                .compose(mView.<BaseResult<LoginBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<LoginBean>>() {
                               @Override
                               public void accept(BaseResult<LoginBean> loginBeanBaseResult) throws Exception {
                                   if (BaseResultUtils.isChecked(loginBeanBaseResult))
                                       mView.showLoginStatus(loginBeanBaseResult);
                                   else BaseResultUtils.showErrMsg(loginBeanBaseResult);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   BaseResultUtils.showErrMsg(null);
                               }
                           }
                );


    }

    @Override
    public void loginAliAuth() {
        // Takes no arguments; an accepted BaseResult<BaseMessageBean> goes to
        // showLoginAliAuthSucceed, and the presenter does not itself continue on to loginAli.
        RetrofitHelper.getInstance().getServer()
                .loginAliAuth()
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                               @Override
                               public void accept(BaseResult<BaseMessageBean> authSuc) throws Exception {
                                   if (BaseResultUtils.isChecked(authSuc))
                                       mView.showLoginAliAuthSucceed(authSuc);
                                   else BaseResultUtils.showErrMsg(authSuc);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   BaseResultUtils.showErrMsg(null);
                               }
                           }
                );

    }

    @Override
    public void loginAli(String authSucStr) {
        // authSucStr is sent as the single request argument; an accepted result ends in
        // showLoginStatus.
        RetrofitHelper.getInstance().getServer()
                .loginAli(authSucStr)
                .compose(RxSchedulers.<BaseResult<LoginBean>>applySchedulers())
                .compose(mView.<BaseResult<LoginBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<LoginBean>>() {
                               @Override
                               public void accept(BaseResult<LoginBean> loginBeanBaseResult) throws Exception {
                                   if (BaseResultUtils.isChecked(loginBeanBaseResult))
                                       mView.showLoginStatus(loginBeanBaseResult);
                                   else BaseResultUtils.showErrMsg(loginBeanBaseResult);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   BaseResultUtils.showErrMsg(null);
                               }
                           }
                );
    }

    @Override
    public void checkImgCode(String phone, String code) {
        // Submits the phone together with the image code; only an accepted result reaches
        // showCheckImgCode, so on a rejected check the View gets no callback of its own and the
        // result goes to showErrMsg.
        RetrofitHelper.getInstance().getServer()
                .checkImgCode(phone, code)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                               @Override
                               public void accept(BaseResult<BaseMessageBean> messageBeanBaseResult) throws Exception {
                                   if (BaseResultUtils.isChecked(messageBeanBaseResult))
                                       mView.showCheckImgCode(messageBeanBaseResult);
                                   else BaseResultUtils.showErrMsg(messageBeanBaseResult);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   BaseResultUtils.showErrMsg(null);
                               }
                           }
                );
    }

    @Override
    public void yzmLogin(String phone, String yzmCode) {
        // Logs in with the phone and the received yzmCode; a result that passes isChecked goes to
        // showLoginStatus, so the View handles it the same way as a password login.
        RetrofitHelper.getInstance().getServer()
                .yzmLogin(phone, yzmCode)
                .compose(RxSchedulers.<BaseResult<LoginBean>>applySchedulers())
                .compose(mView.<BaseResult<LoginBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<LoginBean>>() {
                               @Override
                               public void accept(BaseResult<LoginBean> loginBeanBaseResult) throws Exception {
                                   if (BaseResultUtils.isChecked(loginBeanBaseResult))
                                       mView.showLoginStatus(loginBeanBaseResult);
                                   else BaseResultUtils.showErrMsg(loginBeanBaseResult);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   BaseResultUtils.showErrMsg(null);
                               }
                           }
                );

    }

    @Override
    public void getJYAPI2(String account_no, String channel_no, String sign) {
        // Unlike the other BaseResult calls, no isChecked test is made here: the whole result,
        // accepted or not, is serialized and passed on.
        RetrofitHelper.getInstance().getServer()
                .getJYAPI2(account_no, channel_no, sign)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                               @Override
                               public void accept(BaseResult<BaseMessageBean> m) throws Exception {
                                   // A new Gson is built for each response, and toJson of the full
                                   // BaseResult hands the View every field as one JSON string,
                                   // which the View must parse back if it needs them.
                                   Gson gson = new Gson();
                                   mView.showJYAPI2(gson.toJson(m));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // On a stream error the View is still called, but with an empty
                                   // string instead of JSON, so showJYAPI2 must cope with an
                                   // argument that cannot be parsed.
                                   mView.showJYAPI2("");
                               }
                           }
                );

    }

    @Override
    public void getJYAPI1() {
        // Takes no arguments and expects a bare JYApi1Bean, which is serialized with Gson and
        // passed to showJYAPI1 without any check.
        RetrofitHelper.getInstance().getServer()
                .getJYAPI1()
                .compose(RxSchedulers.<JYApi1Bean>applySchedulers())
                .compose(mView.<JYApi1Bean>bindToLife())
                .subscribe(new Consumer<JYApi1Bean>() {
                               @Override
                               public void accept(JYApi1Bean m) throws Exception {
                                   Gson gson = new Gson();
                                   mView.showJYAPI1(gson.toJson(m));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // This handler only logs the throwable under the tag api1;
                                   // showJYAPI1 is not called, so the View receives no callback at
                                   // all when this request fails.
                                   LogUtil.e("api1",throwable.toString());
                               }
                           }
                );
    }


}
