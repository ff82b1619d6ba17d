/*
 * Lets the user write the text for a chocolate card on an item, either typed in or picked from
 * recommended tips, and submits it. initIntent needs an itemCode extra. When it is present, an
 * orderid extra decides whether the presenter's order-based or item-only overloads are used, for
 * both loading and sending. showChocoCardData fills in the saved text, the length hint and the tip
 * tags, and a successful send closes the screen.
 */
package com.raltenia.cakell.ui.activity.chocolatecard;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ChocolateCardBean;
import com.raltenia.cakell.util.EmojiFilter;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.ClearEditText;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChocolatesCardActivity extends BaseActivity<ChocolatesCardPresenter> implements ChocolatesCardContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.ed_detail)
    ClearEditText edDetail;
    @BindView(R.id.tv_card_submit)
    TextViewSFB tvCardSubmit;

    /**
     * Stays null when no itemCode extra arrives, and in that case no data is loaded.
     */
    private String itemCode;
    private String payType = "";
    public static final String ITEMCODE = "itemCode";
    public static final String PAY_TYPE = "payType";

    /**
     * A blank value selects the item-only presenter calls; a non-blank one selects the order-based
     * calls.
     */
    private String orderId = "";

    @Override
    protected void initView() {


        tvHead.setText("巧克力牌");
        // setFilters replaces the field's whole filter array, so EmojiFilter becomes its only
        // input filter.
        edDetail.setFilters(new InputFilter[]{new EmojiFilter()});
        initIntent();


    }

    @Override
    protected ChocolatesCardPresenter initPresenter() {
        return new ChocolatesCardPresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_chocolates_card;
    }


    private void initIntent() {
        // Without an itemCode extra, nothing else is read and no request is made.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getString(ITEMCODE) != null) {
            itemCode = getIntent().getExtras().getString(ITEMCODE);
            if (getIntent().getExtras().getString(PAY_TYPE) != null) {
                payType = getIntent().getExtras().getString(PAY_TYPE);
            }
            LogUtil.e("ORDER_IDORDER_ID", getIntent().getExtras().getString("orderid"));
            if (getIntent().getExtras().getString("orderid") != null) {
                orderId = getIntent().getExtras().getString("orderid");
            }
            // Example: orderid "A1" calls getChocoCardData("A1", itemCode, payType), while a
            // missing orderid calls getChocoCardData(itemCode).
            if (StringUtils.isBlank(orderId)) {
                mPresenter.getChocoCardData(itemCode);
            } else {
                mPresenter.getChocoCardData(orderId, itemCode, payType);
            }


        }
    }


    @Override
    public void showChocoCardData(BaseResult<ChocolateCardBean> baseResult) {
        final LayoutInflater mInflater = LayoutInflater.from(this);

        // A null or empty saved text leaves the field empty; otherwise the cursor goes after the
        // restored text.
        if (baseResult.getData().getChocolateCard() != null && !baseResult.getData().getChocolateCard().equals("")) {

            edDetail.setText(baseResult.getData().getChocolateCard());
            edDetail.setSelection(baseResult.getData().getChocolateCard().length());
        }

        int max;
        // A writeable number of 0 falls back to the maximum brand count. For example,
        // writeableNumber 0 with maxChocolateBrandNum 20 gives a hint showing 20, while
        // writeableNumber 12 gives 12. The number is used only in the hint.
        if (baseResult.getData().getWriteableNumber() == 0) {
            max = baseResult.getData().getMaxChocolateBrandNum();
        } else {
            max = baseResult.getData().getWriteableNumber();
        }
        edDetail.setHint("请输入内容，" + max + "字以内");


        // The text and hint above are applied whatever the status; the tags are built only for
        // status "0".
        if (baseResult.getDataStatus().equals("0")) {

            // Each tag inflates item_chocolate_card_tv and shows the tip at its position in the
            // same recommendTips list passed to the adapter.
            tagFlowLayout.setAdapter(new TagAdapter(baseResult.getData().getRecommendTips()) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {

                    // 根据 item_chocolate_card_tv.xml 实例化TextView
                    TextViewSFR tv = (TextViewSFR) mInflater.inflate(R.layout.item_chocolate_card_tv, tagFlowLayout, false);
                    tv.setText(baseResult.getData().getRecommendTips().get(position));
                    return tv;
                }
            });

            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    // Picking a tag replaces the whole field with that tip and puts the cursor at
                    // its end. Returning true marks the click as handled.
                    edDetail.setText("");
                    edDetail.setText(baseResult.getData().getRecommendTips().get(position));

                    edDetail.setSelection(baseResult.getData().getRecommendTips().get(position).length());
                    return true;
                }
            });
        }
    }

    @Override
    public void showChocoCardSend(BaseResult<BaseMessageBean> beanBaseResult) {
        if (beanBaseResult.getDataStatus().equals("0")) {


            finish();


        } else {
            // A failed send keeps the screen open and shows the message inside data.
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, beanBaseResult.getData().getMessage());
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_card_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;
            case R.id.tv_card_submit:

                // Only the trimmed text is checked, so input made only of spaces counts as empty
                // and is never sent.
                if (edDetail.getText().toString().trim().equals("") || edDetail.getText().toString().trim() == null) {

                    MyToastView.MakeMyToast(ChocolatesCardActivity.this, MyToastView.MY_TOAST_GANTAN, "说点什么吧~");

                } else {


                    // The same orderId test used in initIntent picks the send overload, so a
                    // screen loaded by order id also sends by order id.
                    if (StringUtils.isBlank(orderId)) {
                        mPresenter.sendChocoCard(itemCode, payType, edDetail.getText().toString().trim());
                    } else {
                        mPresenter.sendChocoCard(orderId, itemCode, payType, edDetail.getText().toString().trim());
                    }
                }


                break;
        }
    }
}
