/*
 * Runs the launch screen by asking the presenter for a launch ad and starting a four-second
 * countdown at the same time. The countdown closes the screen unless a skip, an ad tap or an
 * unusable ad closes it first. An ad with an image is shown with a skip label that counts down,
 * and tapping it opens its link in WebBaseActivity. No ad, a blank image or a bad status closes
 * the screen at once. Closing goes through finish, which stops the countdown and sets the exit
 * animation.
 */
package com.raltenia.cakell.ui.activity.welcome;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.LaunchAdBean;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.TextViewSFR;

public class WelComeActivity extends BaseActivity<WelComePresenter> implements WelComeContract.View {


    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_skip)
    TextViewSFR tvSkip;
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    /**
     * Four seconds in one-second ticks; each tick shows whole seconds left, so 2500 ms left shows
     * 2.
     */
    private CountDownTimer cdTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onFinish() {
            toMainActivity();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                tvSkip.setText((millisUntilFinished / 1000) + "s 跳过");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void initView() {
        // Turns off the opening transition for the launch screen.
        overridePendingTransition(0, 0);
        mPresenter.getLaunchAD();
        cdTimer.start();

    }

    @Override
    protected WelComePresenter initPresenter() {
        return new WelComePresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_welcome;
    }


    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Cancelling here stops a later onFinish from calling finish again after a skip or ad tap.
        cdTimer.cancel();
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
    }

    @OnClick({R.id.iv_icon, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the skip label acts; a click on the icon matches no case.
            case R.id.tv_skip:
                toMainActivity();
                break;
        }
    }

    private void toMainActivity() {
        finish();
    }

    @Override
    public void showLaunchAd(final BaseResult<LaunchAdBean> result) {
        // Success with a non-blank image shows the ad and waits for the timer or a tap; every
        // other case closes the screen right away.
        if (BaseResultUtils.checkData(result.getDataStatus())) {
            if (!StringUtils.isBlank(result.getData().getImage())) {
                tvSkip.setVisibility(View.VISIBLE);
                Glide.with(this).load(result.getData().getImage()).into(ivAd);
                ivAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A blank link makes the tap do nothing, leaving the countdown to close
                        // the screen.
                        if (!StringUtils.isBlank(result.getData().getLinkTo())) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebBaseActivity.URL_WEB, result.getData().getLinkTo());
                            // The launch screen is finished before the web page is started.
                            toMainActivity();
                            startActivity(WebBaseActivity.class, bundle, true);
                        }
                    }
                });
            } else {
                toMainActivity();
            }
        } else {
            toMainActivity();

        }
    }
}
