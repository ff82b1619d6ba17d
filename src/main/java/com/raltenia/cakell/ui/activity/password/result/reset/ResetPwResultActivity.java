/*
 * Confirms a finished password change by showing a fixed title and message, with a back button and
 * a login button. It also implements the contract's login callback. When its presenter reports a
 * successful login, the result is stored in the shared UserConfig singleton, announced on the
 * default EventBus, and the screen closes.
 */
package com.raltenia.cakell.ui.activity.password.result.reset;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.LoginBean;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

import org.greenrobot.eventbus.EventBus;

public class ResetPwResultActivity extends BaseActivity<ResetPwResultPresenter> implements ResetPwResultContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_right)
    TextViewSFR tvRight;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.tv_content)
    TextViewSFR tvContent;
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;
    @BindView(R.id.tv_login)
    TextViewSFB tvLogin;
    private String mobile = "";
    private String pw = "";
    public static final String KEY_NAME = "name";
    public static final String KEY_PW = "password";

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_reset_pw_result;
    }

    @Override
    protected void initView() {
        tvHead.setText("修改密码");
        initIntent();
    }

    private void initIntent() {
        // The confirmation text is fixed; nothing is read from the launching intent here.
        tvContent.setText("密码修改成功，请重新登录。");
    }

    @Override
    protected ResetPwResultPresenter initPresenter() {
        return new ResetPwResultPresenter();
    }


    @OnClick({R.id.iv_back, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                // Starts MainActivity and then LoginActivity, in that order, so the login screen
                // is the last one launched.
                startActivity(MainActivity.class,false);
                startActivity(LoginActivity.class,true);
                break;
        }
    }

    @Override
    public void showLoginStatus(BaseResult<LoginBean> loginBeanBaseResult) {
        // A null result shows the generic error_data string from resources; a non-null one is
        // split by checkData on its data status.
        if (loginBeanBaseResult != null) {
            if (BaseResultUtils.checkData(loginBeanBaseResult.getDataStatus())) {
                // On success the login data is saved before the logged-in flag is set. A
                // check-mark toast then shows the server message with duration argument 800, and
                // the string "succeed" is posted to EventBus subscribers before the screen
                // finishes.
                UserConfig.getInstantce().loginConfig(loginBeanBaseResult.getData());
                UserConfig.getInstantce().setIsLogin(true);
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, loginBeanBaseResult.getData().getMessage(), 800);
                EventBus.getDefault().post("succeed");
                finish();
            } else {
                // A failed status still reads getData().getMessage(), so the text comes from the
                // data object rather than the result wrapper.
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, loginBeanBaseResult.getData().getMessage());
            }
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, getResources().getString(R.string.error_data));
        }
    }
}
