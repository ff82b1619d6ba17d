/*
 * Lists common questions in a vertical RecyclerView filled by QuestionAdapter, which receives this
 * activity as its context. KEY_QUESTION names the extra that QuestionDetailActivity reads its
 * question from. The presenter has no behavior, and the back arrow closes the screen.
 */
package com.raltenia.cakell.ui.activity.question.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.ui.adapter.QuestionAdapter;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

/**
 * 描述: 常见问题
 */
public class QuestionActivity extends BaseActivity<QuestionPresenter> implements QuestionContract.View {


    /**
     * Shared with QuestionDetailActivity; sender and reader must use the same key.
     */
    public static final String KEY_QUESTION = "question";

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
    @BindView(R.id.recycle_question)
    RecyclerView recycleQuestion;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView() {
        tvHead.setText("常见问题");
        // The layout manager is set before the adapter, so items can be laid out once they arrive.
        initRecycler(recycleQuestion);
        recycleQuestion.setAdapter(new QuestionAdapter(this));
    }

    /**
     * @param recycleQuestion recycleview
     *                        初始化recyclerview
     */
    private void initRecycler(RecyclerView recycleQuestion) {


        recycleQuestion.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout on updates.
        recycleQuestion.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass its scrolling to an enclosing
        // scrolling parent.
        recycleQuestion.setNestedScrollingEnabled(false);
    }

    @Override
    protected QuestionPresenter initPresenter() {
        return new QuestionPresenter();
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
