/*
 * Runs the screen that binds or changes the account's phone number in two steps: getting an SMS
 * code, then submitting the phone number and that code. Tapping the code button starts a Geetest
 * captcha in custom flow. The SDK's button callback asks the presenter for first-stage parameters,
 * showJYAPI1 feeds them to the SDK, the solved captcha goes back through getJYAPI2, and the SDK's
 * success callback finally requests the SMS code. The presenter answers every request through the
 * show methods of this View, and those callbacks share gt3ConfigBean and gt3GeetestUtils, so
 * initJY must have run before showJYAPI1 or showJYAPI2 use them. A successful bind posts a
 * MessageEvent and closes the screen.
 */
package com.raltenia.cakell.ui.activity.user.bind;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.google.gson.Gson;
import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.JYApi2Bean;
import com.raltenia.cakell.bean.MessageEvent;
import com.raltenia.cakell.bean.YzmMessageBean;
import com.raltenia.cakell.interfaces.CheckVerificationListener;
import com.raltenia.cakell.ui.dialog.ImageVerificationDialog;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.EditTextWithClear;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.util.TimeCount;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.PhoneEditText;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BindMobileActivity extends BaseActivity<BindMobilePresenter> implements BindMobileContract.View {

    /**
     * Intent extra key. When it is present, its value pre-fills the phone field and the header
     * switches to the verify title, as done in initIntent.
     */
    public static final String BIND_MOBILE = "mobile";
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
    PhoneEditText etPhone;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.iv_yzm_clear)
    ImageView ivYzmClear;
    @BindView(R.id.tv_phone_yzm)
    TextView tvPhoneYzm;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    /**
     * A new instance is built on each tap of the code button by initJY, and showJYAPI1 writes the
     * server parameters into whichever instance was created last.
     */
    private GT3ConfigBean gt3ConfigBean;
    /**
     * Created once in initView and released in onDestroy; every captcha step runs through this one
     * instance, while initJY may configure it many times.
     */
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Set only when showYzm receives status "1026". showCheckImgCode dismisses it, so that method
     * relies on the dialog having been created by showYzm first.
     */
    private ImageVerificationDialog imgDialog;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BindMobilePresenter initPresenter() {
        return new BindMobilePresenter();
    }

    @Override
    protected void initView() {
        tvHead.setText("更换/绑定手机");
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_phone_clear), etPhone);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYzm);
        initIntent();
        gt3GeetestUtils = new GT3GeetestUtils(this);
    }

    @Override
    protected void onDestroy() {
        // The SDK helper is released before the base class tears down the activity.
        gt3GeetestUtils.destory();
        super.onDestroy();
    }

    private void initIntent() {
        // A missing intent, missing extras or missing key each leave the default title and an
        // empty phone field.
        if (getIntent() == null) return;
        if (getIntent().getExtras() == null) return;
        if (getIntent().getExtras().getString(BIND_MOBILE) != null) {
            etPhone.setText(getIntent().getExtras().getString(BIND_MOBILE));
            tvHead.setText("验证手机");
        }
    }

    /**
     * Called on each tap of the code button once the phone check passes. It configures the captcha
     * and registers the listener that drives the rest of the chain. startCustomFlow then hands
     * control to the SDK, which calls onButtonClick to begin the server requests.
     */
    private void initJY() {
        gt3ConfigBean = new GT3ConfigBean();
        //设置验证模式
        gt3ConfigBean.setPattern(1);
        //设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        //设置语言
        gt3ConfigBean.setLang(null);
        //设置超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        //设置webview请求超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        //设置验证监听
        gt3ConfigBean.setListener(new GT3Listener() {

            /**
             * 验证码加载完成
             * @param duration 加载信息
             */
            @Override
            public void onDialogReady(String duration) {
                Log.e("JY", "GT3BaseListener-->onDialogReady-->" + duration);
            }

            @Override
            public void onReceiveCaptchaCode(int code) {
            }

            /**
             * 验证结果
             * @param result 验证结果，为json格式
             */
            @Override
            public void onDialogResult(String result) {
                Log.e("JY", "GT3BaseListener-->onDialogResult-->" + result);
                // A blank result skips the second-stage request, so showJYAPI2 is never reached
                // for it.
                if (StringUtils.isBlank(result)) {
                    return;
                }
                Gson gson = new Gson();
                // The JSON is expected to carry the challenge, validate and seccode values that
                // requestJYAPI2 reads from the bean.
                JYApi2Bean jyApi2Bean = gson.fromJson(result, JYApi2Bean.class);
                requestJYAPI2(jyApi2Bean);
            }

            /**
             * 统计信息
             * @param result 为json格式
             */
            @Override
            public void onStatistics(String result) {
                Log.e("JY", "GT3BaseListener-->onStatistics-->" + result);
            }

            /**
             * 验证窗口关闭回调
             * @param num 关闭code
             */
            @Override
            public void onClosed(int num) {
                Log.e("JY", "GT3BaseListener-->onClosed-->" + num);
            }

            /**
             * 验证成功回调
             * @param result 为json格式
             */
            @Override
            public void onSuccess(String result) {
                Log.e("JY", "GT3BaseListener-->onSuccess-->" + result);
                // Reached once the SDK reports success. The SMS request goes out with an empty
                // image code, and if showYzm then gets status "1026" it retries with the code
                // typed into the image dialog.
                requestYZM("");
            }

            /**
             * 验证失败回调
             * @param errorBean 封装了失败的信息
             */
            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                Log.e("JY", "GT3BaseListener-->onFailed-->" + errorBean.toString());
            }

            /**
             * 自定义验证按钮回调
             */
            @Override
            public void onButtonClick() {
                // Starts the server side of the chain: getJYAPI1 ends in showJYAPI1 with the
                // parameters the SDK needs.
                requestJYAPI1();
            }
        });

        //配置bean文件
        gt3GeetestUtils.init(gt3ConfigBean);
        //自定义流程初始化
        gt3GeetestUtils.startCustomFlow();
    }

    private void requestJYAPI1() {
        mPresenter.getJYAPI1();
    }

    private void requestJYAPI2(JYApi2Bean jyApi2Bean) {
        // A null bean sends nothing, so no second-stage answer reaches the SDK.
        if (jyApi2Bean != null) {
            mPresenter.getJYAPI2(jyApi2Bean.getGeetest_challenge(), jyApi2Bean.getGeetest_validate(),
                    jyApi2Bean.getGeetest_seccode());
        }
    }

    @Override
    public void showCheckImgCode(BaseResult<BaseMessageBean> beanBaseResult) {
        if (beanBaseResult != null) {
            // On a good status the image dialog is dismissed and the countdown on the code button
            // starts, the same as a direct SMS success in showYzm.
            if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
                imgDialog.dismiss();
                // 60 * 1000L gives 60,000 ms, and the long literal keeps the product in long
                // arithmetic.
                TimeCount timeCount = new TimeCount(this, 60 * 1000L, tvPhoneYzm);
                timeCount.start();
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU,
                        beanBaseResult.getData().getMessage());
            } else {
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN,
                        beanBaseResult.getData().getMessage());
            }
        } else {
            // A null result falls back to the local error string because there is no server
            // message to show.
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO,
                    getResources().getString(R.string.error_data));
        }
    }

    @Override
    public void showYzm(BaseResult<YzmMessageBean> yzmBean) {
        if (yzmBean != null) {
            if (BaseResultUtils.checkData(yzmBean.getDataStatus())) {
                TimeCount timeCount = new TimeCount(this, 60 * 1000L, tvPhoneYzm);
                timeCount.start();
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU,
                        yzmBean.getData().getMessage());
            } else if ("1026".equals(yzmBean.getDataStatus())) {
                imgDialog = new ImageVerificationDialog(this, new CheckVerificationListener() {
                    @Override
                    public void checkResult(String code) {
                        requestYZM(code);
                    }
                });
                imgDialog.show();
            } else {
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO,
                        yzmBean.getData().getMessage());
            }
        }
    }

    @Override
    public void showJYAPI1(String result) {
        try {
            LogUtil.e("api1result", result.toString());
            // The parameters are expected under Datas then Data. A missing key throws
            // JSONException, which shows the failed dialog and an error message instead of
            // calling getGeetest.
            JSONObject object = new JSONObject(result);
            object = object.getJSONObject("Datas");
            object = object.getJSONObject("Data");
            // Only the inner Data object goes to the SDK, and getGeetest then continues the SDK
            // flow with it.
            gt3ConfigBean.setApi1Json(object);
            gt3GeetestUtils.getGeetest();
        } catch (JSONException e) {
            gt3GeetestUtils.showFailedDialog();
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO,
                    getResources().getString(R.string.error_data));
            e.printStackTrace();
        }
    }

    @Override
    public void showJYAPI2(String result) {
        // Every branch ends in exactly one SDK dialog call. A Status of "0" gives the success
        // dialog. Any other status, a parse error or an empty result (the presenter sends "" on
        // network failure) gives the failed dialog; for example {"Status":"1"} shows the failed
        // dialog.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String Status = jsonObject.getString("Status");
                if ("0".equals(Status)) {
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
    public void showBind(BaseResult<BaseMessageBean> baseResult) {
        // On success a "succeed" MessageEvent is posted on the default EventBus for its
        // subscribers, then the screen closes and shows the server message. On failure the message
        // comes from getErrMsg instead of the data.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            EventBus.getDefault().post(new MessageEvent("succeed"));
            finish();
            MyToastView.MakeMyToast(BindMobileActivity.this, MyToastView.MY_TOAST_GANTAN, baseResult.getData().getMessage());
        } else {
            MyToastView.MakeMyToast(BindMobileActivity.this, MyToastView.MY_TOAST_GANTAN, baseResult.getErrMsg());
        }

    }

    /**
     * The phone number is read from the field at call time, so it is whatever the field holds when
     * the captcha finishes.
     */
    private void requestYZM(String imgCode) {
        mPresenter.getYzm(etPhone.getPhoneNum(), imgCode);
    }

    @OnClick({R.id.iv_back, R.id.tv_phone_yzm, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone_yzm:
                // The captcha only starts for a phone number that passes checkMobile.
                if (!checkMobile()) {
                    break;
                }
                initJY();
                break;
            case R.id.tv_bind:
                // The phone is checked before the SMS code, so an empty phone shows only the phone
                // message; the code is trimmed before sending.
                if (!checkMobile()) {
                    break;
                }
                if (!checkYZM()) {
                    break;
                }
                mPresenter.setBind(etPhone.getPhoneNum(),etYzm.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    private boolean checkYZM() {
        if (StringUtils.isBlank(etYzm.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入短信验证码");
            return false;
        }
        return true;
    }

    private boolean checkMobile() {
        // Rejects a null or empty number first, then any number shorter than 11 characters; for
        // example, a 10-digit entry shows the must-be-11-digits message.
        if (etPhone.getPhoneNum() == null || etPhone.getPhoneNum().equals("")) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入11位手机号");
            return false;
        }
        if (etPhone.getPhoneNum().length() < 11) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "手机号必须为11位");
            return false;
        }
        return true;
    }
}
