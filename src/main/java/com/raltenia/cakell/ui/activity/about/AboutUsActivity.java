/*
 * Static about screen: initView sets the header title and shows the app version name with a "V"
 * prefix, and the back icon closes the activity. ButterKnife binds the views and no presenter is
 * created.
 */
package com.raltenia.cakell.ui.activity.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.util.AppVersionHelper;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

public class AboutUsActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.tv_content)
    TextViewSFR tvContent;
    @BindView(R.id.tv_version)
    TextViewSFR tvVersion;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        tvHead.setText("关于");
        // For a version name of 1.2.0 the label reads 版本号：V1.2.0.
        tvVersion.setText("版本号：V"+ AppVersionHelper.getVersionName(this));
    }

    @Override
    protected BaseContract.BasePresenter initPresenter() {
        return null;
    }

    /**
     * The header title is also wired to this handler, but only the back icon has a case, so
     * tapping the title does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
