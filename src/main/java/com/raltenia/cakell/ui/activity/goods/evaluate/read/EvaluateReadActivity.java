/*
 * Shows one review as read-only text. On start it reads an EvaluateBean from the launching intent
 * and asks the presenter to load the review for that order id and item code. The presenter owns
 * the network call and calls showEvaluate back with the result, which this screen unpacks into
 * labelled text views. Timestamps are shown with each "T" replaced by a space.
 */
package com.raltenia.cakell.ui.activity.goods.evaluate.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.EvaluateBean;
import com.raltenia.cakell.bean.EvaluateReadBean;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

public class EvaluateReadActivity extends BaseActivity<EvaluateReadPresenter> implements EvaluateReadContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.tv_order_id)
    TextViewSFR tvOrderId;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_reply_date)
    TextView tvReplyDate;


    //订单id
    private String orderId;
    /**
     * Item code from the intent bean; together with orderId it picks which review to fetch.
     */
    private String itemCode;


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_evaluate_read;
    }

    @Override
    protected void initView() {
        // The title is set before initIntent, so it shows even when the intent carries no bean and
        // nothing loads.
        tvHead.setText("查看评价");

        initIntent();

    }


    private void initIntent() {
        // The request is made only when the intent holds a serializable "evaluate" extra;
        // otherwise no call happens, and the views keep their layout text.
        if (getIntent() != null && getIntent().getSerializableExtra("evaluate") != null) {
            EvaluateBean bean = (EvaluateBean) getIntent().getSerializableExtra("evaluate");
            orderId = bean.getOrderId();
            itemCode = bean.getItemCode();
            mPresenter.getEvaluate(orderId, itemCode);// 查看评价
        }


    }

    @Override
    protected EvaluateReadPresenter initPresenter() {
        return new EvaluateReadPresenter();
    }


    @OnClick({R.id.iv_back, R.id.tv_head})
    public void onViewClicked(View view) {
        // Only the back arrow acts: it closes the screen. The header title is registered for
        // clicks, but its case has no statements.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head:
                break;
        }
    }

    @Override
    public void showEvaluate(BaseResult<EvaluateReadBean> beanBaseResult) {
        // Views are filled only when checkData accepts the data status. Each label is set on its
        // own, so a null part leaves just that view at its layout text.
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {

            if (beanBaseResult.getData().getReviewInfo().getOrderId() != null)
                tvOrderId.setText("订单号：" + beanBaseResult.getData().getReviewInfo().getOrderId());


            if (beanBaseResult.getData().getReviewInfo().getReview().getContent() != null)
                tvContent.setText("评价内容：" + beanBaseResult.getData().getReviewInfo().getReview().getContent());

            // The detail block is written only when content, review time and order time are all
            // non-null. Each "T" in a time value becomes a space, so a date and time joined by "T"
            // read as two words.
            if (beanBaseResult.getData().getReviewInfo().getReview().getContent() != null && beanBaseResult.getData().getReviewInfo().getRegTime() != null && beanBaseResult.getData().getReviewInfo().getReview().getDatetime() != null)
                tvDetail.setText(beanBaseResult.getData().getReviewInfo().getReview().getContent()+"\n评价时间："  +beanBaseResult.getData().getReviewInfo().getReview().getDatetime().replace("T", " ") + "\n订购时间：" + beanBaseResult.getData().getReviewInfo().getRegTime().replace("T", " "));

            if (beanBaseResult.getData().getReviewInfo().getReview().getRemarks() != null)
                tvRemarks.setText("评价回复：" + beanBaseResult.getData().getReviewInfo().getReview().getRemarks());

            // The reply date gets the same "T" to space change as the detail block.
            if (beanBaseResult.getData().getReviewInfo().getReview().getReplyDate() != null)
                tvReplyDate.setText("回复时间：" + beanBaseResult.getData().getReviewInfo().getReview().getReplyDate().replace("T", " "));
        }


    }


}
