/*
 * Runs a four-page account cancellation screen. Page 1 needs a ticked acknowledgement, page 2
 * chooses the phone route, page 3 collects a code and a reason and submits them, and page 4
 * confirms and sends the user to login. The four LinearLayouts in pagerList are shown one at a
 * time, pagerIndex tracks the visible one, and only currentNextIndex and currentBackIndex change
 * it. ShowCancellationWay supplies phone, which later requests use. A code is requested only after
 * the GT3 captcha custom flow finishes: api1 through the presenter, then the dialog, then api2
 * validation, then onSuccess. A "1026" status switches to an image-code dialog instead.
 */
package com.raltenia.cakell.ui.activity.user.cancellation;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.JYApi2Bean;
import com.raltenia.cakell.bean.UserCancellationWayBean;
import com.raltenia.cakell.bean.YzmMessageBean;
import com.raltenia.cakell.interfaces.CheckVerificationListener;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.dialog.ImageVerificationDialog;
import com.raltenia.cakell.util.AnimationUtil;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.CountDownTimerUtils;
import com.raltenia.cakell.util.EditTextWithClear;
import com.raltenia.cakell.util.EmojiFilterMax;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.EditTextWithScrollView;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mPresenter comes from initPresenter and sends every request; results come back through the
 * UserCancellationContract.View callbacks implemented below.
 */
public class UserCancellationActivity extends BaseActivity<UserCancellationPresenter> implements UserCancellationContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.ll_step1)
    LinearLayout llStpe1;
    @BindView(R.id.ll_step2)
    LinearLayout llStpe2;
    @BindView(R.id.ll_step3)
    LinearLayout llStpe3;
    @BindView(R.id.ll_step4)
    LinearLayout llStpe4;
    @BindView(R.id.cb_step1_check)
    CheckBox cbStep1Check;
    @BindView(R.id.tv_step1_submit)
    TextView tvStep1Submit;
    @BindView(R.id.tv_step2_mobile)
    TextView tvStep2Mobile;
    @BindView(R.id.tv_step3_content)
    TextView tvStep3Content;
    @BindView(R.id.tv_get_yzm)
    TextView tvGetYZM;
    @BindView(R.id.et_yzm)
    EditText etYZM;
    @BindView(R.id.tv_step3_submit)
    TextView tvStep3Submit;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rl_reson)
    RelativeLayout rlReson;
    @BindView(R.id.tv_step4_sure)
    TextView tvStep4Sure;
    @BindView(R.id.et_reson)
    EditTextWithScrollView etReson;
    @BindView(R.id.tv_number)
    TextView tvResonNum;

    /**
     * Index into pagerList of the visible page, 0 to 3; index 3 is the confirmation page, which
     * currentBackIndex treats as an exit.
     */
    private int pagerIndex = 0;//当前第几页
    /**
     * Filled in initView in step order; both navigation methods move by one position in this list,
     * so the add order must match the step order.
     */
    private List<LinearLayout> pagerList = new ArrayList<>();
    private GT3GeetestUtils gt3GeetestUtils;
    private GT3ConfigBean gt3ConfigBean;
    private ImageVerificationDialog imgDialog;
    /**
     * Set by ShowCancellationWay only when phone verification is allowed; used in the step 3
     * prompt and in the code, api1 and cancellation requests.
     */
    private String phone;

    /**
     * Written by both the radio group listener and the reason text watcher, whichever ran last;
     * starts as an empty string and is what requestSubmit sends.
     */
    private String reason = "";

    @Override
    protected UserCancellationPresenter initPresenter() {
        return new UserCancellationPresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_user_cancellation;
    }

    @Override
    protected void initView() {
        tvHead.setText("账号注销");

        // Order here defines page order: index 0 is step 1 and index 3 is step 4.
        pagerList.add(llStpe1);
        pagerList.add(llStpe2);
        pagerList.add(llStpe3);
        pagerList.add(llStpe4);

        //初始化复选框事件
        initCheck();

        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYZM);

        initRadioGroup();

        initEtReson();

        /**
         *1，初始化极验证管理类
         */
        gt3GeetestUtils = new GT3GeetestUtils(this);

        // The answer arrives in ShowCancellationWay, which decides whether step 2's phone button
        // shows and sets phone.
        mPresenter.getCancellationWay();
    }

    @OnClick({R.id.iv_back, R.id.tv_get_yzm, R.id.tv_step1_submit, R.id.tv_step2_mobile, R.id.tv_step3_submit, R.id.tv_step4_sure})
    public void onViewClicked(View view) {
        // One handler for the six views wired in the binding class; each case is one step's
        // action.
        switch (view.getId()) {
            case R.id.iv_back:
                currentBackIndex();
                break;
            case R.id.tv_get_yzm:   //获取验证码

                // Starts the captcha rather than requesting a code directly; the code request is
                // made only from the captcha's onSuccess callback.
                initJY();
                break;
            case R.id.tv_step1_submit:  //我知道了
                // Unchecked, the button does nothing; initCheck's listener only changes its
                // background.
                if (cbStep1Check.isChecked()) {
                    currentNextIndex();
                }
                break;
            case R.id.tv_step2_mobile:  //手机收到的验证码
                // phone is read at click time and built into the step 3 prompt before the page
                // advances.
                tvStep3Content.setText("请输入绑定该账号的手机号" + phone + "收到的验证码");
                currentNextIndex();
                break;
            case R.id.tv_step3_submit:   //提交申请注销
                // isCanSubmit shows its own toast when it refuses, so nothing else happens here on
                // failure.
                if (isCanSubmit()) requestSubmit();
                break;
            case R.id.tv_step4_sure:    //确定
                // Marks the user logged out, reopens MainActivity, selects the mine tab, then
                // opens LoginActivity on top.
                UserConfig.getInstantce().setIsLogin(false);
                startActivity(MainActivity.class, true);
                MainActivity.SelecteBottoma(MainActivity.FRAGMENT_TYPE_MY);
                startActivity(LoginActivity.class, false);
                break;
        }
    }

    //提交
    private void requestSubmit() {
        // Sends the trimmed code and the current reason; the outcome arrives in
        // showUserCancellation.
        mPresenter.getUserCancellation(phone, etYZM.getText().toString().trim(), reason);
    }

    private void initEtReson() {
        // setFilters replaces any filters from the layout, so EmojiFilterMax(200) is the only one;
        // 200 matches the counter suffix below.
        etReson.setFilters(new InputFilter[]{new EmojiFilterMax(200)});
        etReson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // For example, 37 characters typed shows "37/200".
                    tvResonNum.setText(String.valueOf(s.length()) + "/200");
                    // Every edit overwrites reason, so while rb_04 is checked the submitted reason
                    // tracks the typed text.
                    reason = s.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRadioGroup() {
        // Presets 1–3 hide the free-text box. rb_04 takes reason from the box and shows it, so
        // the user has to type one.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_01:
                    reason = "以后不想用蛋糕来了了";
                    rlReson.setVisibility(View.GONE);
                    break;
                case R.id.rb_02:
                    reason = "隐私考虑";
                    rlReson.setVisibility(View.GONE);
                    break;
                case R.id.rb_03:
                    reason = "不想接受营销短信";
                    rlReson.setVisibility(View.GONE);
                    break;
                case R.id.rb_04:
                    // Takes whatever was typed before rb_04 was checked; later edits keep reason
                    // current through the watcher in initEtReson.
                    reason = etReson.getText().toString();
                    rlReson.setVisibility(View.VISIBLE);

                    break;
            }
        });
    }

    /**
     * 是否能提交
     */
    private boolean isCanSubmit() {
        // The code is checked first, so an empty code is reported even when the reason is also
        // missing.
        if (StringUtils.isBlank(etYZM.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入验证码");
            return false;
        }
        if (StringUtils.isBlank(reason)) {
            // With a blank reason, a visible box means the typed reason is empty and a hidden box
            // means no preset was picked, so the toast differs.
            if (rlReson.getVisibility() == View.VISIBLE) {
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请填写原因");
                return false;
            } else if (rlReson.getVisibility() == View.GONE) {
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请选择原因");
                return false;
            }
        }
        // Reached with a non-blank code and reason, or with a blank reason while the box is
        // INVISIBLE, since only VISIBLE and GONE are tested.
        return true;
    }

    /**
     * Builds a new config and listener on every press and restarts the custom flow on the same
     * gt3GeetestUtils; showJYAPI1 relies on gt3ConfigBean being this new config.
     */
    private void initJY() {
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置语言
        gt3ConfigBean.setLang(null);
        // 设置加载webview超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        // 设置webview请求超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        // 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {
            // 第一步：验证初始化
            @Override
            public void onDialogReady(String s) {
                Log.e("JY", "GT3BaseListener-->onDialogReady-->" + s);
            }

            @Override
            public void onReceiveCaptchaCode(int i) {

            }

            // 第五步：拿到二次验证所需数据，进行二次验证
            @Override
            public void onDialogResult(String s) {
                // Non-blank dialog output is parsed into JYApi2Bean and sent to api2; blank output
                // skips api2.
                Log.e("JY", "GT3BaseListener-->onDialogResult-->" + s);
                if (!StringUtils.isBlank(s)) {
                    Gson json = new Gson();
                    JYApi2Bean jyApi2Bean = json.fromJson(s, JYApi2Bean.class);
                    requestJYAPI2(jyApi2Bean);
                }
            }

            // 统计信息
            @Override
            public void onStatistics(String s) {
                Log.e("JY", "GT3BaseListener-->onStatistics-->" + s);
            }

            // 验证码关闭，返回关闭状态码
            @Override
            public void onClosed(int i) {
                Log.e("JY", "GT3BaseListener-->onClosed-->" + i);
            }

            // 验证成功调用，参数为验证成功返回信息
            @Override
            public void onSuccess(String s) {
                // No image challenge has appeared at this point, so the code is requested with an
                // empty image code.
                Log.e("JY", "GT3BaseListener-->onSuccess-->" + s);
                //验证成功，调后台获取验证码接口
                requestYZM("");   //第六步：验证成功调后台。json信息
            }

            // 验证出错调用，参数为出错信息
            @Override
            public void onFailed(GT3ErrorBean gt3ErrorBean) {
                Log.e("JY", "GT3BaseListener-->onFailed-->" + gt3ErrorBean.toString());

            }

            // 第二步：点击后，进行api1接口
            @Override
            public void onButtonClick() {
                // api1 goes out through the presenter, and showJYAPI1 must then call getGeetest
                // for the captcha to continue.
                requestJYAPI1();
            }
        });

        // 第三步：传入配置并设置之
        gt3GeetestUtils.init(gt3ConfigBean);
        // 第四步：开启验证
        gt3GeetestUtils.startCustomFlow();
    }

    //获取验证码
    private void requestYZM(String imgCode) {
        // imgCode is empty on the captcha path and holds the typed image code on the dialog path.
        mPresenter.getYzm(phone, imgCode);
    }

    //调取极验证第一个接口
    private void requestJYAPI1() {
        mPresenter.getJYAPI1(phone);
    }

    //调取极验证第二个接口
    private void requestJYAPI2(JYApi2Bean jyApi2Bean) {
        if (jyApi2Bean != null) {
            // Sends the three fields from the dialog result; a null bean sends nothing.
            mPresenter.getJYAPI2(jyApi2Bean.getGeetest_challenge(),
                    jyApi2Bean.getGeetest_validate(),
                    jyApi2Bean.getGeetest_seccode());
        }
    }

    /**
     * 复选框改变事件
     */
    private void initCheck() {
        //监听check是否带单击。
        cbStep1Check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) { //选中底色为橙色，否则为灰色
                tvStep1Submit.setBackgroundResource(R.drawable.shape_jianbian_orange_left_to_right);
            } else {
                tvStep1Submit.setBackgroundResource(R.drawable.shape_gray_50);
            }
        });
    }

    /**
     * 下一页加载出来
     */
    private void currentNextIndex() {
        LogUtil.e("cancellation", "当前：" + String.valueOf(pagerIndex) + "-长度：" + String.valueOf(pagerList.size()));
        // Moves forward while a next page exists. At index 2 with 4 pages, 2 < 3, so index 2
        // hides, index 3 shows and pagerIndex becomes 3; at index 3 the activity finishes instead.
        if (pagerIndex < pagerList.size() - 1) {
            pagerList.get(pagerIndex).setVisibility(View.GONE);
            pagerList.get(pagerIndex + 1).setVisibility(View.VISIBLE);
            // The old page slides out to the left and the new one comes in from the right.
            pagerList.get(pagerIndex).setAnimation(AnimationUtil.leftOutAnimo());
            pagerList.get(pagerIndex + 1).setAnimation(AnimationUtil.rightInAnimo());
            pagerIndex++;
        } else {
            finish();
        }
    }

    /**
     * 上一页出现
     */
    private void currentBackIndex() {
        // Index 0 has no earlier page and index 3 is the confirmation page, so both close the
        // screen instead of stepping back.
        if (pagerIndex == 0 || pagerIndex == 3) {
            if (pagerIndex == 3) {
                // Result code 88 is set only when leaving from the confirmation page, which tells
                // it apart from leaving page 1.
                setResult(88);
            }
            finish();
        } else {
            pagerList.get(pagerIndex).setVisibility(View.GONE);
            pagerList.get(pagerIndex - 1).setVisibility(View.VISIBLE);
            pagerList.get(pagerIndex).setAnimation(AnimationUtil.rightOutAnimo());
            pagerList.get(pagerIndex - 1).setAnimation(AnimationUtil.leftInAnimo());
            pagerIndex--;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key consumes the system default handling. Back navigation
        // therefore goes only through currentBackIndex.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            currentBackIndex();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 第六步：后台接口处理
     */
    @Override
    public void showYzm(BaseResult<YzmMessageBean> yzmBean) {
        // A null result shows nothing here, unlike showCheckImgCode, which toasts an error.
        if (yzmBean != null) {
            // On success starts a countdown on the code button: 60000 ms in total, ticking every
            // 1000 ms, so 60 ticks.
            if (BaseResultUtils.checkData(yzmBean.getDataStatus())) {
                new CountDownTimerUtils(tvGetYZM, 60000, 1000).start();//倒计时
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, yzmBean.getData().getMessage());
            } else if ("1026".equals(yzmBean.getDataStatus())) {   //弹图片验证码
                imgDialog = new ImageVerificationDialog(this, new CheckVerificationListener() {
                    @Override
                    public void checkResult(String code) {
                        requestYZM(code);
                    }
                });
                imgDialog.show();
            } else {
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, yzmBean.getData().getMessage());
            }
        }
    }

    /**
     * 是否展示手机验证码按钮
     */
    @Override
    public void ShowCancellationWay(UserCancellationWayBean userCancellationWayBean) {
        // When phone verification is not allowed, the step 2 button is hidden and phone stays
        // unset.
        if (userCancellationWayBean.getDatas().isCanMobileVaild()) {   //展示
            tvStep2Mobile.setVisibility(View.VISIBLE);
            phone = userCancellationWayBean.getDatas().getMobile();
        } else {
            tvStep2Mobile.setVisibility(View.GONE);
        }
    }

    /**
     * 图形验证码校验结果
     */
    @Override
    public void showCheckImgCode(BaseResult<BaseMessageBean> beanBaseResult) {
        if (beanBaseResult != null) {
            if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {   //验证成功
                // Dismissed only on success, so after a wrong code the dialog stays open and the
                // user can enter another.
                imgDialog.dismiss();
                new CountDownTimerUtils(tvGetYZM, 60000, 1000).start();//倒计时
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, beanBaseResult.getData().getMessage());
            } else {    //验证失败
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, beanBaseResult.getData().getMessage());
            }
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, getResources().getString(R.string.error_data));
        }
    }


    /**
     * 第二步：请求极验证接口，返回结果，成功or失败
     */
    @Override
    public void showJYAPI1(String result) {
        try {
            LogUtil.e("api1result", result.toString());
            JSONObject jsonObject = new JSONObject(result);
            // The api1 data is expected under Datas.Data. A missing key throws JSONException,
            // which shows the failure dialog, so the captcha does not continue.
            JSONObject json = jsonObject.getJSONObject("Datas").getJSONObject("Data");
            //json格式，让用户按照个人需求格式化api-1返回的数据
            gt3ConfigBean.setApi1Json(json);
            // 继续验证
            gt3GeetestUtils.getGeetest();
        } catch (JSONException e) {
            // Also reached when the result text is not valid JSON.
            gt3GeetestUtils.showFailedDialog();
            e.printStackTrace();
        }
    }

    /**
     * 第二个接口返回数据
     */
    @Override
    public void showJYAPI2(String result) {
        // Only a Status of "0" counts as passed; any other value, a missing key, bad JSON or an
        // empty result shows the failure dialog.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject apiData = new JSONObject(result);
                String string = apiData.getString("Status");
                if ("0".equals(string)) {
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
     * 提交成功后，进入下一页
     */
    @Override
    public void showUserCancellation(BaseResult<BaseMessageBean> bean) {
        // On success, moves from step 3 to the step 4 confirmation page.
        if (bean != null && BaseResultUtils.checkData(bean.getDataStatus())) {
            currentNextIndex();
        } else if (bean != null) {
            // A non-success result shows its own message, and a null result shows the generic
            // error string.
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, bean.getData().getMessage());
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, getResources().getString(R.string.error_data));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha helper created in initView after the base teardown.
        gt3GeetestUtils.destory();
    }
}
