/*
 * Shows one common question's title and content, taken from a QuestionBean in the launching
 * intent's extras under QuestionActivity.KEY_QUESTION. initView sets a fixed header and then fills
 * the two text views. No presenter is created, and the back arrow closes the screen.
 */
package com.raltenia.cakell.ui.activity.question.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.bean.QuestionBean;
import com.raltenia.cakell.ui.activity.question.list.QuestionActivity;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

/**
 * 描述: 问题详情
 */
public class QuestionDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_title)
    TextViewSFR tvTitle;
    @BindView(R.id.tv_content)
    TextViewSFR tvContent;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected void initView() {
        // Set before reading the intent, so the header shows even when no question was passed.
        tvHead.setText("常见问题");
        initIntent();
    }

    private void initIntent() {


        // Each level is checked, so a missing intent, missing extras or missing key leaves the
        // title and content at their layout defaults.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get(QuestionActivity.KEY_QUESTION) != null) {

            // The stored value must be a QuestionBean, or this cast throws ClassCastException.
            QuestionBean questionBean = (QuestionBean) getIntent().getExtras().get(QuestionActivity.KEY_QUESTION);
            tvTitle.setText(questionBean.getTitle());
            tvContent.setText(questionBean.getContent());
        }

    }

    @Override
    protected BaseContract.BasePresenter initPresenter() {
        // This screen works without a presenter.
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head:
                break;
        }
    }
}
