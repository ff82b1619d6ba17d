/*
 * Screen that resets a password from a phone number, an SMS code and a new password. Tapping the
 * get-code button stores the phone number, then runs a Geetest captcha: the SDK asks for API1 data
 * through the presenter, showJYAPI1 feeds it back, the user's answer goes to API2, and showJYAPI2
 * tells the SDK whether it passed. The SDK's onSuccess then requests the SMS code; if the server
 * answers status 1026, an image-code dialog asks for a code and requests the SMS again. Tapping
 * next validates the three fields and resets the password. On success the user is logged out
 * locally and the result screen opens.
 */
package com.raltenia.cakell.ui.activity.password.reback;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.google.gson.Gson;
import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.JYApi2Bean;
import com.raltenia.cakell.bean.ResetPwResultBean;
import com.raltenia.cakell.bean.YzmMessageBean;
import com.raltenia.cakell.interfaces.CheckVerificationListener;
import com.raltenia.cakell.ui.activity.password.result.reset.ResetPwResultActivity;
import com.raltenia.cakell.ui.dialog.ImageVerificationDialog;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.EditTextWithClear;
import com.raltenia.cakell.util.EdittextAllCheckUtil;
import com.raltenia.cakell.util.InputUtils;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.util.TimeCount;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机找回密码
 */
public class RebackPassWordActivity extends BaseActivity<RebackPassWordPresenter> implements RebackPassWordContract.View{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;
    @BindView(R.id.tv_right)
    TextViewSFR tvRight;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_phone_clear)
    ImageView ivNameClear;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.iv_yzm_clear)
    ImageView ivYzmClear;
    @BindView(R.id.tv_get_yzm)
    TextViewSFR tvGetYzm;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.iv_pw_clear)
    ImageView ivPwClear;
    @BindView(R.id.tv_next)
    TextViewSFB tvNext;

    private ImageVerificationDialog imgDialog;
    private EdittextAllCheckUtil.textChangeListener textChangeListener = null;
    /**
     * mobile is set only by checkMobile; requestYZM and the image-code dialog read it, so every
     * SMS request uses the number from the last get-code tap.
     */
    private String yzm, mobile;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_reback_password;
    }

    @Override
    public void setData() {
    }

    @Override
    protected void initView() {
        tvHead.setText("手机找回密码");
        // Each clear icon is tied to its own input field.
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_phone_clear), etPhone);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYzm);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_pw_clear), etPw);

        // The SDK helper is created once per screen and released in onDestroy, so initView must
        // have run before the screen is destroyed.
        gt3GeetestUtils = new GT3GeetestUtils(this);
    }

    @Override
    protected void onDestroy() {
        gt3GeetestUtils.destory();
        super.onDestroy();
    }


    @Override
    protected RebackPassWordPresenter initPresenter() {
        return new RebackPassWordPresenter();
    }


    @OnClick({R.id.iv_back, R.id.tv_get_yzm, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                InputUtils.HideKeyboard(etPhone);
                break;
            case R.id.tv_get_yzm:
                // checkMobile stores mobile as a side effect, which the captcha flow later needs
                // for the SMS request.
                if (checkMobile()) {
                    isJY();
                }
                break;
            case R.id.tv_next:
                // Values are trimmed before sending, matching the blank checks in canSumbit.
                if (canSumbit())
                    mPresenter.rebackPw(etPhone.getText().toString().trim(), etYzm.getText().toString().trim(), etPw.getText().toString().trim());
                break;
        }
    }

    /**
     * The helper lives as long as the screen, while the config is rebuilt on every get-code tap.
     */
    private GT3GeetestUtils gt3GeetestUtils;
    private GT3ConfigBean gt3ConfigBean;


    /**
     * 进行极验验证
     */
    private void isJY() {
        initJY();
    }

    private void initJY() {
        // A fresh config and listener are built on each tap; showJYAPI1 later writes the API1 data
        // into whichever config was built last.
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 设置点击外部区域是否关闭
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置语言
        gt3ConfigBean.setLang(null);
        // 设置超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        // 设置webview请求超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        // 设置gt3GeetestUtils监听
        gt3ConfigBean.setListener(new GT3Listener() {

            @Override
            public void onDialogReady(String s) {
                Log.e("JY", "GT3BaseListener-->onDialogReady-->" + s);
            }

            @Override
            public void onReceiveCaptchaCode(int i) {

            }

            // Only a non-blank result is parsed into JYApi2Bean and sent for API2 checking; a
            // blank result ends the flow silently.
            @Override
            public void onDialogResult(String s) {
                Log.e("JY", "GT3BaseListener-->onDialogResult-->" + s);
                if (!StringUtils.isBlank(s)) {
                    Gson gson = new Gson();
                    JYApi2Bean jyApi2Bean = gson.fromJson(s, JYApi2Bean.class);
                    requestJYAPI2(jyApi2Bean);
                }
            }

            @Override
            public void onStatistics(String s) {
                Log.e("JY", "GT3BaseListener-->onStatistics-->" + s);
            }

            @Override
            public void onClosed(int i) {
                Log.e("JY", "GT3BaseListener-->onClosed-->" + i);
            }


            @Override
            public void onSuccess(String s) {
                // The SMS code is requested with an empty second argument; a non-empty one is sent
                // only from the image-code dialog.
                Log.e("JY", "GT3BaseListener-->onSuccess-->" + s);
                requestYZM("");
            }

            @Override
            public void onFailed(GT3ErrorBean gt3ErrorBean) {
                // A failed captcha is only logged; the user has to tap get-code again.
                Log.e("JY", "GT3BaseListener-->onFailed-->" + gt3ErrorBean.toString());
            }

            // Tapping the captcha button starts the server round trip by requesting API1 data.
            @Override
            public void onButtonClick() {
                //请求API1
                requestJYAPI1();
            }
        });
        //调用初始化
        gt3GeetestUtils.init(gt3ConfigBean);
        //开启验证
        gt3GeetestUtils.startCustomFlow();
    }


    private void requestJYAPI1() {
        mPresenter.getJYAPI1();
    }

    private void requestJYAPI2(JYApi2Bean jyApi2Bean) {
        // A null bean sends nothing to API2.
        if (jyApi2Bean != null) {
            String challenge = jyApi2Bean.getGeetest_challenge();
            String validate = jyApi2Bean.getGeetest_validate();
            String seccode = jyApi2Bean.getGeetest_seccode();
            mPresenter.getJYAPI2(challenge,validate,seccode);
        }
    }
    /**
     * 极验 api1
     */
    @Override
    public void showJYAPI1(String api1String) {
        try {
            LogUtil.e("api1result", api1String.toString());

            JSONObject jsonObject = new JSONObject(api1String);
            // The captcha is fed the object at Datas.Data of the API1 response. If parsing fails,
            // the captcha shows its failure and getGeetest is not called.
            JSONObject stringObject = jsonObject.getJSONObject("Datas").getJSONObject("Data");
            gt3ConfigBean.setApi1Json(stringObject);
            // The API1 data must be set on the config before getGeetest continues the captcha.
            gt3GeetestUtils.getGeetest();
        } catch (JSONException e) {
            gt3GeetestUtils.showFailedDialog();
            e.printStackTrace();
        }
    }
    @Override
    public void showJYAPI2(String result) {
        // Only a reply whose Status is the string "0" counts as passed. For example,
        // {"Status":"0"} shows success, while {"Status":"1"}, a reply without Status or an
        // unparsable reply shows failure.
        if (!TextUtils.isEmpty(result)) {
            try {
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


    @Override
    public void showLoginOut(BaseResult<BaseMessageBean> bean) {
        // The login flag and token are cleared before the result screen opens, so the reset
        // password must be used for the next login.
        UserConfig.getInstantce().setIsLogin(false);
        UserConfig.getInstantce().setloginToken("");
        startActivity(ResetPwResultActivity.class, true);
    }

    /*
   获取 短信 验证码
    */
    private void requestYZM(String jyAPI2String) {
        // The second argument carries either an empty string after the slider captcha or the code
        // typed into the image-code dialog.
        mPresenter.getYzm(mobile, jyAPI2String);
    }

    private boolean checkMobile() {
        // Only blankness is checked; the number's format is left to the server.
        if (StringUtils.isBlank(etPhone.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入手机号");
            return false;
        } else {
            mobile = etPhone.getText().toString().trim();
            return true;
        }
    }

    /**
     * Fields are checked in screen order, phone, SMS code and then password, and only the first
     * blank one gets a toast.
     */
    private boolean canSumbit() {
        if (StringUtils.isBlank(etPhone.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入手机号码");
            return false;
        } else if (StringUtils.isBlank(etYzm.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入短信验证码");
            return false;
        } else if (StringUtils.isBlank(etPw.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请设置新密码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 重制密码
     *
     * @param bean
     */
    @Override
    public void showReBackPw(BaseResult<ResetPwResultBean> bean) {
        // A successful reset triggers LoginOut, whose reply comes back through showLoginOut;
        // otherwise the server's message is shown.
        if (BaseResultUtils.checkData(bean.getDataStatus())) {
            mPresenter.LoginOut();
        } else
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, bean.getData().getMessage());
    }

    /**
     * 获取手机短信验证码
     *
     * @param bean
     */
    @Override
    public void showYzm(BaseResult<YzmMessageBean> bean) {
        if (bean != null) {
            if (BaseResultUtils.checkData(bean.getDataStatus())) {
                // 1000 * 60 * 1 = 60000 ms, so the get-code button counts down for one minute.
                TimeCount timeCount = new TimeCount(this, 1000 * 60 * 1, tvGetYzm);
                timeCount.start();
                // When the code was obtained through the image-code dialog, that dialog is closed
                // once the SMS is sent.
                if (imgDialog != null && imgDialog.isShowing())
                    imgDialog.dismiss();

                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, bean.getData().getMessage());
            } else if ("1026".equals(bean.getDataStatus())) {//显示图形验证代码
                imgDialog = new ImageVerificationDialog(this, new CheckVerificationListener() {
                    @Override
                    public void checkResult(String result) {
                        mPresenter.getYzm(mobile, result);
                    }
                });
                imgDialog.show();
            } else
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, bean.getData().getMessage());
        }
    }

    /**
     * 校验 图形验证代码
     *
     * @param bean
     */
    @Override
    public void showCheckImgCode(BaseResult<BaseMessageBean> bean) {
        // A null reply shows the generic error string; otherwise a passed check closes the
        // image-code dialog and shows the server's message.
        if (bean != null) {
            if (BaseResultUtils.checkData(bean.getDataStatus())) {
                imgDialog.dismiss();
                MyToastView.MakeMyToast(RebackPassWordActivity.this, MyToastView.MY_TOAST_GOU, bean.getData().getMessage());
            } else
                MyToastView.MakeMyToast(RebackPassWordActivity.this, MyToastView.MY_TOAST_GANTAN, bean.getData().getMessage());
        } else
            MyToastView.MakeMyToast(RebackPassWordActivity.this, MyToastView.MY_TOAST_CUO, getResources().getString(R.string.error_data));
    }


}
