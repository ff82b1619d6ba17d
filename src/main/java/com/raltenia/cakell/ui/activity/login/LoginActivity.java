/*
 * Runs the login screen through five routes, and every route hands its input to LoginPresenter and
 * gets answers back through the LoginContract.View callbacks. Password and SMS-code login send the
 * typed fields directly. Requesting an SMS code first runs a Geetest captcha whose two server
 * steps pass through the presenter, and a "1026" reply adds an image-code dialog. WeChat waits for
 * its authorization on EventBus and then chains three presenter calls, while QQ chains two after
 * its SDK listener. Alipay runs the blocking SDK call on a worker thread and returns through a
 * handler. The fields mobile, qqOpenId and gt3ConfigBean carry values from one callback to the
 * next.
 */
package com.raltenia.cakell.ui.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.google.gson.Gson;
import com.raltenia.cakell.MyApplication;
import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.JYApi2Bean;
import com.raltenia.cakell.bean.LoginBean;
import com.raltenia.cakell.bean.QQLogin2Bean;
import com.raltenia.cakell.bean.WxLogin1Bean;
import com.raltenia.cakell.bean.WxLogin2Bean;
import com.raltenia.cakell.bean.YzmMessageBean;
import com.raltenia.cakell.interfaces.CheckVerificationListener;
import com.raltenia.cakell.ui.dialog.ImageVerificationDialog;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.util.TimeCount;
import com.raltenia.cakell.util.WeakRefHandler;
import com.raltenia.cakell.widget.MyToastView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 登录：密码登录、短信验证码登录（极验 + 图形验证码）、微信、QQ、支付宝登录。
 * Every way ends in showLoginStatus. A successful login is stored in UserConfig, the carts are told
 * to reload, and the screen closes with result code 200, which callers that started it for a
 * result take as "replay the action that needed a login".
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * 微信开放平台 AppSecret（占位，发布时替换）。loginWx1 sends it to WeChat's access_token API.
     */
    private static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * Marks the message carrying an Alipay authorization result so handleMessage can tell it from
     * any other message.
     */
    private static final int SDK_AUTH_FLAG = 1;

    private TextView tvPwLogin, tvYzmLogin, tvGetYzm;
    private LinearLayout llPwLogin, llYzmLogin;
    private EditText etName, etPw, etPhone, etYzm;

    /**
     * true: 密码登录；false: 验证码登录
     */
    private boolean isPwLogin = true;
    /**
     * The number taken when 获取验证码 was tapped; the SMS and image-code requests use it.
     */
    private String mobile;
    /**
     * openid from the QQ login, sent on with the QQ user info.
     */
    private String qqOpenId;

    /**
     * Created once in initView and released in onDestroy; each captcha run re-inits it with a new
     * config.
     */
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Rebuilt by each initJY. showJYAPI1 puts the server's API1 data into it, so it must exist
     * before API1 answers.
     */
    private GT3ConfigBean gt3ConfigBean;
    /**
     * Holds only the latest image-code dialog, so startTimeCount can close it once the SMS has
     * been sent.
     */
    private ImageVerificationDialog imgDialog;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        tvPwLogin = findViewById(R.id.tv_pw_login);
        tvYzmLogin = findViewById(R.id.tv_yzm_login);
        tvGetYzm = findViewById(R.id.tv_get_yzm);
        llPwLogin = findViewById(R.id.ll_pw_login);
        llYzmLogin = findViewById(R.id.ll_yzm_login);
        etName = findViewById(R.id.et_name);
        etPw = findViewById(R.id.et_pw);
        etPhone = findViewById(R.id.et_phone);
        etYzm = findViewById(R.id.et_yzm);

        // One listener forwards all eight clicks to onViewClicked, which dispatches on the view
        // id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(listener);
        tvPwLogin.setOnClickListener(listener);
        tvYzmLogin.setOnClickListener(listener);
        tvGetYzm.setOnClickListener(listener);
        findViewById(R.id.tv_login).setOnClickListener(listener);
        findViewById(R.id.tv_wx_login).setOnClickListener(listener);
        findViewById(R.id.tv_qq_login).setOnClickListener(listener);
        findViewById(R.id.tv_ali_login).setOnClickListener(listener);

        // Starts in password mode, which also sets isPwLogin, the flag that decides what tv_login
        // sends.
        showLoginType(true);
        // 极验：每次获取验证码都会 init + startCustomFlow
        gt3GeetestUtils = new GT3GeetestUtils(this);
        // 微信授权结果由 wxapi.WXEntryActivity 以 SendAuth.Resp 发到 EventBus
        EventBus.getDefault().register(this);
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pw_login:
                showLoginType(true);
                break;
            case R.id.tv_yzm_login:
                showLoginType(false);
                break;
            case R.id.tv_get_yzm:
                // A captcha is required before every SMS request.
                if (checkMobile()) {
                    initJY();
                }
                break;
            case R.id.tv_login:
                // Only the visible mode's fields are checked and sent; text left in the hidden
                // mode's fields is ignored.
                if (isPwLogin) {
                    if (canPwLogin())
                        mPresenter.userNameLogin(etName.getText().toString().trim(), etPw.getText().toString().trim());
                } else {
                    if (canYzmLogin())
                        mPresenter.yzmLogin(etPhone.getText().toString().trim(), etYzm.getText().toString().trim());
                }
                break;
            case R.id.tv_wx_login:
                loginWx();
                break;
            case R.id.tv_qq_login:
                // The same qqListener also receives the result that onActivityResult forwards to
                // the QQ SDK.
                MyApplication.tencent.login(this, "all", qqListener);
                break;
            case R.id.tv_ali_login:
                // Alipay starts at the server: the presenter fetches an authorization string,
                // which returns in showLoginAliAuthSucceed.
                mPresenter.loginAliAuth();
                break;
        }
    }

    /**
     * 切换 密码登录 / 验证码登录
     */
    private void showLoginType(boolean pwLogin) {
        isPwLogin = pwLogin;
        llPwLogin.setVisibility(pwLogin ? View.VISIBLE : View.GONE);
        llYzmLogin.setVisibility(pwLogin ? View.GONE : View.VISIBLE);
        tvPwLogin.setTextColor(getResources().getColor(pwLogin ? R.color.base_orange : R.color.color_71797f));
        tvYzmLogin.setTextColor(getResources().getColor(pwLogin ? R.color.color_71797f : R.color.base_orange));
    }

    private boolean canPwLogin() {
        // Values are trimmed before the blank check, so a field of only spaces counts as empty.
        // The first empty field stops the check, so only its toast appears.
        if (StringUtils.isBlank(etName.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入手机号");
            return false;
        } else if (StringUtils.isBlank(etPw.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入密码");
            return false;
        }
        return true;
    }

    private boolean canYzmLogin() {
        // This checks only that the phone and code are non-blank; it does not check their format.
        if (StringUtils.isBlank(etPhone.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入手机号");
            return false;
        } else if (StringUtils.isBlank(etYzm.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入短信验证码");
            return false;
        }
        return true;
    }

    private boolean checkMobile() {
        if (StringUtils.isBlank(etPhone.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入手机号");
            return false;
        }
        // The number is captured at the tap, so editing the phone field during the captcha does
        // not change the number the SMS and image-code requests use.
        mobile = etPhone.getText().toString().trim();
        return true;
    }

    /**
     * 极验验证：onButtonClick → API1 → getGeetest → onDialogResult → API2 → showSuccessDialog →
     * onSuccess → 获取短信验证码
     */
    private void initJY() {
        // Each tap builds a new config and listener, replacing the previous run's ones.
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置语言
        gt3ConfigBean.setLang(null);
        // 设置超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        // 设置webview请求超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        gt3ConfigBean.setListener(new GT3Listener() {

            @Override
            public void onDialogReady(String duration) {
                Log.e("JY", "GT3BaseListener-->onDialogReady-->" + duration);
            }

            @Override
            public void onReceiveCaptchaCode(int code) {
            }

            @Override
            public void onDialogResult(String result) {
                Log.e("JY", "GT3BaseListener-->onDialogResult-->" + result);
                // A blank result ends the flow with no server call and no message. Otherwise the
                // three geetest_ values go to the server for API2 validation, whose answer arrives
                // in showJYAPI2.
                if (!StringUtils.isBlank(result)) {
                    JYApi2Bean jyApi2Bean = new Gson().fromJson(result, JYApi2Bean.class);
                    if (jyApi2Bean != null) {
                        mPresenter.getJYAPI2(jyApi2Bean.getGeetest_challenge(), jyApi2Bean.getGeetest_validate(),
                                jyApi2Bean.getGeetest_seccode());
                    }
                }
            }

            @Override
            public void onStatistics(String result) {
                Log.e("JY", "GT3BaseListener-->onStatistics-->" + result);
            }

            @Override
            public void onClosed(int num) {
                Log.e("JY", "GT3BaseListener-->onClosed-->" + num);
            }

            @Override
            public void onSuccess(String result) {
                Log.e("JY", "GT3BaseListener-->onSuccess-->" + result);
                // 极验通过后获取短信验证码，图形验证码为空；"1026" 时再弹图形验证码
                mPresenter.getYzm(mobile, "");
            }

            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                Log.e("JY", "GT3BaseListener-->onFailed-->" + errorBean.toString());
            }

            @Override
            public void onButtonClick() {
                // 请求 API1
                mPresenter.getJYAPI1();
            }
        });
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();
    }

    /**
     * 极验 api1：Datas.Data 交给极验
     */
    @Override
    public void showJYAPI1(String result) {
        try {
            LogUtil.e("api1result", result);
            // Expects a body shaped like {"Datas":{"Data":{...}}}. Text that is not JSON, or a
            // missing level, throws JSONException, and Geetest shows its failure dialog.
            JSONObject object = new JSONObject(result).getJSONObject("Datas").getJSONObject("Data");
            gt3ConfigBean.setApi1Json(object);
            gt3GeetestUtils.getGeetest();
        } catch (JSONException e) {
            gt3GeetestUtils.showFailedDialog();
            e.printStackTrace();
        }
    }

    /**
     * 极验 api2：Status "0" 为验证通过
     */
    @Override
    public void showJYAPI2(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                // getString throws when Status is missing, and the catch turns that into the
                // failure dialog, the same as any value other than "0".
                String status = new JSONObject(result).getString("Status");
                if ("0".equals(status)) {
                    gt3GeetestUtils.showSuccessDialog();
                } else {
                    gt3GeetestUtils.showFailedDialog();
                }
            } catch (Exception e) {
                gt3GeetestUtils.showFailedDialog();
                e.printStackTrace();
            }
        } else {
            gt3GeetestUtils.showFailedDialog();
        }
    }

    /**
     * 获取短信验证码；"1026" 需先输入图形验证码
     */
    @Override
    public void showYzm(BaseResult<YzmMessageBean> bean) {
        if (bean != null) {
            // Success starts the 60-second countdown, "1026" opens the image-code dialog instead,
            // and any other status shows the server's message.
            if (BaseResultUtils.checkData(bean.getDataStatus())) {
                startTimeCount();
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, bean.getData().getMessage());
            } else if ("1026".equals(bean.getDataStatus())) {
                // 图形验证码校验通过后服务器直接发送短信
                imgDialog = new ImageVerificationDialog(this, new CheckVerificationListener() {
                    @Override
                    public void checkResult(String code) {
                        mPresenter.checkImgCode(mobile, code);
                    }
                });
                imgDialog.show();
            } else {
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, bean.getData().getMessage());
            }
        }
    }

    /**
     * 校验图形验证码（通过即已发送短信）
     */
    @Override
    public void showCheckImgCode(BaseResult<BaseMessageBean> bean) {
        if (bean != null) {
            // A passed image code starts the same countdown as a direct SMS success.
            if (BaseResultUtils.checkData(bean.getDataStatus())) {
                startTimeCount();
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, bean.getData().getMessage());
            } else {
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, bean.getData().getMessage());
            }
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, getResources().getString(R.string.error_data));
        }
    }

    /**
     * 短信已发送：关闭图形验证码，开始 60 秒倒计时
     */
    private void startTimeCount() {
        // On the direct SMS route, imgDialog is null or not showing, so only the image-code route
        // closes a dialog here.
        if (imgDialog != null && imgDialog.isShowing())
            imgDialog.dismiss();
        // 60 * 1000L is 60000 ms. Each successful send creates a new TimeCount bound to tvGetYzm.
        TimeCount timeCount = new TimeCount(this, 60 * 1000L, tvGetYzm);
        timeCount.start();
    }

    /**
     * 微信登录：拉起微信授权，结果见 onWxAuth
     */
    private void loginWx() {
        // When WeChat is not installed, no request is sent, so onWxAuth is never reached on that
        // path.
        if (!MyApplication.iwxapi.isWXAppInstalled()) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "cakell_login";
        MyApplication.iwxapi.sendReq(req);
    }

    /**
     * 微信授权结果（WXEntryActivity 发出）：code 换 access_token
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxAuth(SendAuth.Resp resp) {
        // Every errCode other than ERR_OK ends in the same cancelled toast, including errors that
        // are not cancels.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // loginWx1 exchanges the authorization code for an access token, sending the app id
            // and secret with grant type authorization_code; the reply returns in
            // showLoginWx1Message.
            mPresenter.loginWx1(MyApplication.WX_APP_ID, WX_APP_SECRET, resp.code, "authorization_code");
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "微信授权已取消");
        }
    }

    @Override
    public void showLoginWx1Message(WxLogin1Bean loginBean) {
        // Moving on needs both errcode 0 and a non-blank token; the openid from this reply is
        // passed along to fetch the WeChat user info.
        if (loginBean.getErrcode() == 0 && !StringUtils.isBlank(loginBean.getAccess_token())) {
            mPresenter.loginWx2(loginBean.getAccess_token(), loginBean.getOpenid());
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, loginBean.getErrmsg());
        }
    }

    @Override
    public void showLoginWx2Message(WxLogin2Bean loginBean) {
        if (loginBean.getErrcode() == 0) {
            // The final step sends openid, nickname, unionid and avatar URL to the presenter for
            // the account login.
            mPresenter.loginWx3(loginBean.getOpenid(), loginBean.getNickname(), loginBean.getUnionid(),
                    loginBean.getHeadimgurl());
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, loginBean.getErrmsg());
        }
    }

    /**
     * QQ 登录回调：拿到 access_token / openid 后取 QQ 用户信息
     */
    private IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            try {
                // A response that is not a JSONObject, or that lacks either key, throws, and the
                // catch shows the QQ failure toast.
                JSONObject jsonObject = (JSONObject) response;
                String accessToken = jsonObject.getString("access_token");
                // Kept in a field because showLoginQQMessage needs it after the user-info request
                // returns.
                qqOpenId = jsonObject.getString("openid");
                mPresenter.loginQQ2(accessToken, MyApplication.QQ_APP_ID, qqOpenId);
            } catch (Exception e) {
                e.printStackTrace();
                MyToastView.MakeMyToast(LoginActivity.this, MyToastView.MY_TOAST_CUO, "QQ登录失败");
            }
        }

        @Override
        public void onError(UiError uiError) {
            MyToastView.MakeMyToast(LoginActivity.this, MyToastView.MY_TOAST_CUO, "QQ登录失败");
        }

        @Override
        public void onCancel() {
            MyToastView.MakeMyToast(LoginActivity.this, MyToastView.MY_TOAST_GANTAN, "QQ登录已取消");
        }
    };

    @Override
    public void showLoginQQMessage(QQLogin2Bean qqBean) {
        // ret 0 means the user-info call succeeded; the user is identified by the openid saved in
        // qqListener, not by a value in qqBean.
        if (qqBean.getRet() == 0) {
            mPresenter.loginQQ3(qqOpenId, qqBean.getNickname(), qqBean.getFigureurl_qq_2());
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, qqBean.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ 登录结果
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }

    /**
     * 支付宝登录：服务器给出授权串（Message），authV2 会阻塞，放到子线程
     */
    @Override
    public void showLoginAliAuthSucceed(BaseResult<BaseMessageBean> authSuc) {
        // The server's Message field is the authorization string, passed unchanged to AuthTask.
        if (BaseResultUtils.checkData(authSuc.getDataStatus())) {
            final String authInfo = authSuc.getData().getMessage();
            Runnable authRunnable = new Runnable() {
                @Override
                public void run() {
                    AuthTask authTask = new AuthTask(LoginActivity.this);
                    // authV2 blocks until the user finishes in Alipay, and true asks the SDK to
                    // show its loading indicator.
                    Map<String, String> result = authTask.authV2(authInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_AUTH_FLAG;
                    msg.obj = result;
                    // The result map goes back through mHandler, so handleMessage, not this worker
                    // thread, calls the presenter and shows toasts.
                    mHandler.sendMessage(msg);
                }
            };
            new Thread(authRunnable).start();
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, authSuc.getData().getMessage());
        }
    }

    /**
     * Declared before mHandler: WeakRefHandler keeps it only weakly.
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == SDK_AUTH_FLAG) {
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                // resultStatus 为 9000 代表授权成功，授权结果交给服务器登录
                if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                    // On success, the SDK's result string is sent to the server to complete the
                    // account login.
                    mPresenter.loginAli(result.get("result"));
                } else {
                    MyToastView.MakeMyToast(LoginActivity.this, MyToastView.MY_TOAST_GANTAN, "支付宝授权已取消");
                }
                return true;
            }
            return false;
        }
    };
    /**
     * Field initializers run in source order, so callback is already assigned when this line
     * builds the handler.
     */
    private Handler mHandler = new WeakRefHandler(callback);

    /**
     * 所有登录方式的结果
     */
    @Override
    public void showLoginStatus(BaseResult<LoginBean> loginBeanBaseResult) {
        if (loginBeanBaseResult != null) {
            if (BaseResultUtils.checkData(loginBeanBaseResult.getDataStatus())) {
                // The returned LoginBean is stored before the login flag is raised.
                UserConfig.getInstantce().loginConfig(loginBeanBaseResult.getData());
                UserConfig.getInstantce().setIsLogin(true);
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, loginBeanBaseResult.getData().getMessage(), 800);
                // 购物车页面重新加载（粘性，之后创建的购物车页也会收到）
                EventBus.getDefault().postSticky("refresh");
                // 200：调用方重做需要登录的操作
                setResult(200);
                finish();
            } else {
                // A refused login keeps the screen open and shows the server's message, so the
                // user can try again.
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, loginBeanBaseResult.getData().getMessage());
            }
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, getResources().getString(R.string.error_data));
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration made in initView and releases the Geetest helper
        // created there.
        EventBus.getDefault().unregister(this);
        gt3GeetestUtils.destory();
        super.onDestroy();
    }
}
