/*
 * Verifies the account's current mobile number with an SMS code, then opens BindMobileActivity.
 * Tapping the code button builds a Geetest config and starts its custom flow. The SDK's button
 * callback fetches api1 through the presenter, showJYAPI1 hands that data to the SDK, the dialog
 * result goes to getJYAPI2, and showJYAPI2 shows success or failure. After SDK success the SMS
 * code is requested, and a 1026 status opens an image-code dialog whose code re-requests it.
 * Tapping next sends the shown number and typed code to setMobileYz. gt3GeetestUtils lives from
 * initView to onDestroy, while gt3ConfigBean is rebuilt on each code tap.
 */
package com.raltenia.cakell.ui.activity.user.verification;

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
import com.raltenia.cakell.bean.YzmMessageBean;
import com.raltenia.cakell.interfaces.CheckVerificationListener;
import com.raltenia.cakell.ui.activity.user.bind.BindMobileActivity;
import com.raltenia.cakell.ui.dialog.ImageVerificationDialog;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.EditTextWithClear;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.util.TimeCount;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

import org.json.JSONException;
import org.json.JSONObject;

/*
验证原手机号
 */
public class YzMobileActivity extends BaseActivity<YzMobilePresenter> implements YzMobileContract.View {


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
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_phone_yzm)
    TextView tvPhoneYzm;
    @BindView(R.id.iv_yzm_clear)
    ImageView ivYzmClear;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Created only in the 1026 branch of showYzm; showCheckImgCode dismisses it on a passing
     * status.
     */
    private ImageVerificationDialog imgDialog;
    /**
     * Replaced on every initJY call and read again in showJYAPI1, so the api1 data lands on the
     * config of the latest tap.
     */
    private GT3ConfigBean gt3ConfigBean;
    /**
     * Created once in initView and reused by every initJY call; the show methods call it without a
     * null check.
     */
    private GT3GeetestUtils gt3GeetestUtils;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_phone_yz;
    }

    @Override
    protected void initView() {
        tvHead.setText("手机验证");
        // Runs after view binding, because it writes into tvMobile.
        initIntent();
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYzm);
        // The SDK object is created here, but it is not configured until the user taps the code
        // button.
        gt3GeetestUtils = new GT3GeetestUtils(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the SDK before the base class tears down the activity.
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
        super.onDestroy();
    }

    @Override
    protected YzMobilePresenter initPresenter() {
        return new YzMobilePresenter();
    }

    private void initIntent() {
        // When the "mobile" extra is absent, tvMobile keeps its layout text. That text is what
        // requestYZM and the next button send.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("mobile") != null) {
            tvMobile.setText(getIntent().getExtras().getString("mobile"));
        }

    }

    private void initJY() {
        // A fresh config per tap means listeners and api1 data from an earlier attempt are not
        // reused.
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        gt3ConfigBean.setLang(null);
        //设置请求api1的超时时间，单位：毫秒
        gt3ConfigBean.setTimeout(10000);
        //设置请求gettype/get_type和ajax/ajax的超时时间，单位：毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        //设置验证监听
        gt3ConfigBean.setListener(new GT3Listener() {
            @Override
            public void onDialogReady(String duration) {
                Log.e("JY", "GT3BaseListener-->onDialogReady-->" + duration);
            }

            @Override
            public void onReceiveCaptchaCode(int code) {

            }

            /**
             * 验证结果
             */
            @Override
            public void onDialogResult(String result) {
                Log.e("JY", "GT3BaseListener-->onDialogResult-->" + result);
                // A blank result is dropped, so no api2 request is made and the dialog gets no
                // verdict from this screen.
                if (!StringUtils.isBlank(result)) {
                    Gson gson = new Gson();
                    // The SDK's JSON result is mapped by Gson onto JYApi2Bean, which carries the
                    // challenge, validate and seccode values.
                    JYApi2Bean jyApi2Bean = gson.fromJson(result, JYApi2Bean.class);
                    requestJYAPI2(jyApi2Bean);
                }
            }

            /**
             * 统计信息
             */
            @Override
            public void onStatistics(String result) {
                Log.e("JY", "GT3BaseListener-->onStatistics-->" + result);
            }

            /**
             * 验证码被关闭
             */
            @Override
            public void onClosed(int num) {
                Log.e("JY", "GT3BaseListener-->onClosed-->" + num);
            }

            /**
             * 验证成功回调
             */
            @Override
            public void onSuccess(String result) {
                Log.e("JY", "GT3BaseListener-->onSuccess-->" + result);
                // The first SMS request carries an empty image code. The server may answer with
                // status 1026, which makes showYzm open the image dialog.
                requestYZM("");
            }

            /**
             * 验证失败回调
             */
            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                Log.e("JY", "GT3BaseListener-->onFailed-->" + errorBean.toString());
            }

            /**
             * 自定义按钮的点击事件，请求api1
             */
            @Override
            public void onButtonClick() {
                // This is where the api1 request starts; its reply comes back through the
                // presenter to showJYAPI1.
                requestJYAPI1();
            }
        });
        // The config, listener included, must be complete before init, and init must precede
        // startCustomFlow.
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();
    }


    /*请求极验第一个接口*/
    private void requestJYAPI1() {
        mPresenter.getJYAPI1();
    }


    /*请求后台数据第二个接口*/
    private void requestJYAPI2(JYApi2Bean jyApi2Bean) {
        // Gson can return null, for example for a "null" body. In that case no request is sent.
        if (jyApi2Bean != null)
            mPresenter.getJYAPI2(jyApi2Bean.getGeetest_challenge(), jyApi2Bean.getGeetest_validate(), jyApi2Bean.getGeetest_seccode());
    }

    @Override
    public void showCheckImgCode(BaseResult<BaseMessageBean> beanBaseResult) {
        if (beanBaseResult != null) {
            // On a passing status the image dialog closes, a 60000 ms (60 s) TimeCount starts on
            // the code button, and the server message is shown as a success toast.
            if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
                imgDialog.dismiss();
                TimeCount timeCount = new TimeCount(YzMobileActivity.this, 60000L, tvPhoneYzm);
                timeCount.start();
                MyToastView.MakeMyToast(YzMobileActivity.this, MyToastView.MY_TOAST_GOU, beanBaseResult.getData().getMessage());
            } else {
                // A failing status leaves the image dialog open so the user can retry the code.
                MyToastView.MakeMyToast(YzMobileActivity.this, MyToastView.MY_TOAST_GANTAN, beanBaseResult.getData().getMessage());
            }
        } else {
            MyToastView.MakeMyToast(YzMobileActivity.this, MyToastView.MY_TOAST_CUO, getResources().getString(R.string.error_data));
        }
    }

    @Override
    public void showYzm(BaseResult<YzmMessageBean> yzmBean) {
        // A null reply shows nothing here, unlike showCheckImgCode, which shows the generic data
        // error.
        if (yzmBean != null) {
            if (BaseResultUtils.checkData(yzmBean.getDataStatus())) {
                // A successful send starts the same 60 s TimeCount on tvPhoneYzm as
                // showCheckImgCode.
                TimeCount timeCount = new TimeCount(YzMobileActivity.this, 60000L, tvPhoneYzm);
                timeCount.start();
                MyToastView.MakeMyToast(YzMobileActivity.this, MyToastView.MY_TOAST_GOU, yzmBean.getData().getMessage());
            } else if ("1026".equals(yzmBean.getDataStatus())) {
                // The dialog's checkResult sends the typed image code back through requestYZM, so
                // its reply arrives here again. A new dialog object replaces imgDialog on each
                // 1026 reply.
                imgDialog = new ImageVerificationDialog(YzMobileActivity.this, new CheckVerificationListener() {
                    @Override
                    public void checkResult(String code) {
                        requestYZM(code);
                    }
                });
                imgDialog.show();
            } else {
                MyToastView.MakeMyToast(YzMobileActivity.this, MyToastView.MY_TOAST_CUO, yzmBean.getData().getMessage());
            }
        }
    }

    /*请求验证码*/
    private void requestYZM(String imgCode) {
        // The number comes from the displayed text, trimmed, not from the intent extra directly.
        mPresenter.getYzm(tvMobile.getText().toString().trim(), imgCode);
    }

    /*处理极验api1返回数据*/
    @Override
    public void showJYAPI1(String result) {
        try {
            LogUtil.e("api1result",result.toString());
            // The reply is expected as {"Datas":{"Data":{...}}}, and only the inner Data object
            // goes to the SDK. On a JSONException the trace is printed, getGeetest is not
            // called, and the SDK shows its failure dialog instead of a captcha.
            JSONObject object = new JSONObject(result);
            JSONObject object2 = object.getJSONObject("Datas").getJSONObject("Data");
            gt3ConfigBean.setApi1Json(object2);
            gt3GeetestUtils.getGeetest();
        } catch (JSONException e) {
            e.printStackTrace();
            gt3GeetestUtils.showFailedDialog();
        }
    }

    @Override
    public void showJYAPI2(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                // The presenter passes a Gson string of the whole BaseResult. If Status is
                // missing, getString throws, and the catch below shows the failure dialog.
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.getString("Status");
                // Only the exact string "0" counts as success; any other value shows the failure
                // dialog.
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
            // An empty string is what the presenter sends when the api2 request errors.
            gt3GeetestUtils.showFailedDialog();
        }
    }

    @Override
    public void showMobileYz(BaseResult<BaseMessageBean> baseResult) {
        // A passing status toasts the data message and opens BindMobileActivity through the base
        // startActivity helper with true. A failing status toasts getErrMsg instead.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            MyToastView.MakeMyToast(YzMobileActivity.this, MyToastView.MY_TOAST_GOU, baseResult.getData().getMessage());
            startActivity(BindMobileActivity.class, true);
        } else {
            MyToastView.MakeMyToast(YzMobileActivity.this, MyToastView.MY_TOAST_GANTAN, baseResult.getErrMsg());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.tv_phone_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // The request goes out only when canNext accepts the typed code; the mobile is the
                // trimmed text of tvMobile.
                if (canNext())
                    mPresenter.setMobileYz(tvMobile.getText().toString().trim(), etYzm.getText().toString().trim());
                break;
            case R.id.tv_phone_yzm://获取验证码
                // The code button never requests the SMS directly. It first runs the captcha, and
                // the SMS request follows in onSuccess.
                initJY();
                break;
        }
    }

    private boolean canNext() {
        // Only blank input is rejected; length and format of the code are not checked here.
        if (StringUtils.isBlank(etYzm.getText().toString().trim())) {
            MyToastView.MakeMyToast(YzMobileActivity.this, MyToastView.MY_TOAST_GANTAN, "请输入短信验证码");
            return false;
        }
        return true;
    }
}
