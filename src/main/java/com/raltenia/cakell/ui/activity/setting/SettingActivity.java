/*
 * Settings screen that shows the app version, toggles account rows by login state and routes each
 * row tap to another screen, a web page, a cache clear or a logout request. Logout goes out
 * through SettingPresenter, which calls back showLoginOut; on success setLoginOut clears the
 * stored login flag and token and closes the screen. Long-pressing the about row copies the device
 * client id to the clipboard.
 */
package com.raltenia.cakell.ui.activity.setting;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.ui.activity.about.AboutUsActivity;
import com.raltenia.cakell.ui.activity.password.reset.ResetPwActivity;
import com.raltenia.cakell.ui.activity.user.cancellation.UserCancellationActivity;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;
import com.raltenia.cakell.util.ACache;
import com.raltenia.cakell.util.AppVersionHelper;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.rl_yhxy)
    RelativeLayout rlYHXY;
    @BindView(R.id.rl_ystk)
    RelativeLayout rlYSTK;
    @BindView(R.id.rl_zzxx)
    RelativeLayout rlZZXX;
    @BindView(R.id.tv_login_out)
    TextViewSFR tvLoginOut;
    @BindView(R.id.rl_reset_pw)
    RelativeLayout rlResetPw;
    @BindView(R.id.rl_user_cancellation)
    RelativeLayout rlUserCancellation;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void initView() {
        tvHead.setText("设置");
        // Returning true consumes the long press on the title, so it has no further effect.
        tvHead.setOnLongClickListener(v -> true);
        tvVersion.setText("版本号：V" + AppVersionHelper.getVersionName(this));
        rlAbout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CopyToClipboard(SettingActivity.this, UserConfig.getInstantce().getdeviceClientId());
                // Returning false leaves the long press unconsumed, so releasing the finger can
                // still fire the row's click and open AboutUsActivity after the copy.
                return false;
            }
        });
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once in initView, so coming back from another screen
        // shows the rows that match the current login state; logout, password reset and account
        // cancellation are visible only while logged in.
        if (UserConfig.getInstantce().getIsLogin()) {
            tvLoginOut.setVisibility(View.VISIBLE);
            rlResetPw.setVisibility(View.VISIBLE);
            rlUserCancellation.setVisibility(View.VISIBLE);
        } else {
            rlResetPw.setVisibility(View.GONE);
            tvLoginOut.setVisibility(View.GONE);
            rlUserCancellation.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_about, R.id.rl_clear_cache, R.id.rl_reset_pw, R.id.rl_user_cancellation, R.id.rl_yhxy, R.id.tv_login_out,
            R.id.rl_ystk, R.id.rl_zzxx, 2131231700})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_about:
                startActivity(AboutUsActivity.class, false);
                break;
            case R.id.rl_clear_cache:
                // Clears the ACache store for this context, and the success toast follows
                // unconditionally because no result of the clear is looked at.
                ACache.get(this).clear();
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, "清除缓存成功");
                break;
            case R.id.rl_reset_pw:
                startActivity(ResetPwActivity.class, false);
                break;
            case R.id.rl_user_cancellation:
                startActivity(UserCancellationActivity.class, false);
                break;
            case R.id.rl_yhxy:
                // The three web rows all open WebBaseActivity and differ only in the url extra:
                // two take it from string resources, the third uses a fixed address.
                Bundle bundleH = new Bundle();
                bundleH.putString("url", getResources().getString(R.string.yhxy));
                startActivity(WebBaseActivity.class, bundleH, false);
                break;
            case R.id.rl_ystk:
                Bundle bundleH5 = new Bundle();
                bundleH5.putString("url", getResources().getString(R.string.yszc));
                startActivity(WebBaseActivity.class, bundleH5, false);
                break;
            case R.id.rl_zzxx:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://img02.shop.example/_html/certificate.html");
                startActivity(WebBaseActivity.class, bundle, false);
                break;
            case R.id.tv_login_out:
                // Only starts the request; the screen stays open until the presenter reports back
                // through showLoginOut.
                mPresenter.LoginOut();
                break;
        }
    }

    @Override
    public void showLoginOut(BaseResult<BaseMessageBean> data) {
        // The presenter has already passed the result through isChecked; here its data status
        // decides between clearing the session and showing the server message as an error toast.
        if (BaseResultUtils.checkData(data.getDataStatus())) {
            setLoginOut();

        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, data.getData().getMessage());
        }
    }

    //复制内容到剪切板
    public static void CopyToClipboard(Context context, String text) {
        // Needs a Context only to look up the system clipboard service; the given text replaces
        // the current clipboard content.
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(text);
    }

    private void setLoginOut() {
        // Login state is cleared before finish, so any screen shown next reads the user as logged
        // out with an empty token.
        UserConfig.getInstantce().setIsLogin(false);
        UserConfig.getInstantce().setloginToken("");
        finish();
    }
}
