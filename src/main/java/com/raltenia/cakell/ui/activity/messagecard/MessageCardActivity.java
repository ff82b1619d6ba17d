/*
 * Lets the user view and edit a greeting-card message. initView sets the header and asks the
 * presenter for the saved message. showMessageCardData then fills the field, caps its length and
 * starts a live character counter. Tapping the send view passes the trimmed text to the presenter.
 * showSetMessageCard closes the screen when dataStatus is "0" and otherwise shows the returned
 * message in a toast.
 */
package com.raltenia.cakell.ui.activity.messagecard;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.MessageCardBean;
import com.raltenia.cakell.util.EmojiFilterMax;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

public class MessageCardActivity extends BaseActivity<MessageCardPresenter>implements MessageCardContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_number)
    TextViewSFR tvNumber;
    @BindView(R.id.tv_send_message_card)
    TextViewSFB tvSendMC;

    @Override
    protected void initView() {
        tvHead.setText("贺卡留言");
        // The result arrives later in showMessageCardData, and until then the field has no length
        // filter and the counter has no listener.
        mPresenter.getMessageCardData();


    }

    /**
     * Attaches a watcher that rewrites the counter as current length over num after every edit;
     * num is the limit from the server, so with 12 characters typed and a limit of 50 it shows
     * "12/50".
     */
    private void initetMessage(final int num){
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
               tvNumber.setText(String.valueOf(editable.length())+"/"+num);
            }
        });
    }

    @Override
    protected MessageCardPresenter initPresenter() {
        return new MessageCardPresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_message_card;
    }

    @OnClick({R.id.iv_back, R.id.et_message, R.id.tv_send_message_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_message:
                break;
            case R.id.tv_send_message_card:
                // Trimmed, so leading and trailing spaces are not sent; a blank field still
                // submits an empty string.
                mPresenter.sendMessageCard(etMessage.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showMessageCardData(BaseResult<MessageCardBean> baseResult) {
        // Only a dataStatus of "0" updates the view; any other value leaves the screen as laid
        // out.
        if(baseResult.getDataStatus().equals("0")){
            //更新视图
            tvNumber.setText((StringUtils.isBlank(baseResult.getData().getCardMsg()) ?
                    0 : baseResult.getData().getCardMsg().length())+"/"+baseResult.getData().getCardMsgNumber());
            // The watcher is added before the setText below, so that setText call also refreshes
            // the counter.
            initetMessage(baseResult.getData().getCardMsgNumber());
            // The filter is set before the text, so a saved message passes through EmojiFilterMax
            // with the same limit as typed input.
            etMessage.setFilters(new InputFilter[]{new EmojiFilterMax(baseResult.getData().getCardMsgNumber())});
            etMessage.setText(StringUtils.isBlank(baseResult.getData().getCardMsg()) ?
                    "" : baseResult.getData().getCardMsg());
            // Puts the cursor at the end of a loaded message, or at 0 when there is none.
            etMessage.setSelection(StringUtils.isBlank(baseResult.getData().getCardMsg()) ?
                    0 : etMessage.getText().length());
        }
    }

    @Override
    public void showSetMessageCard(BaseResult<BaseMessageBean> beanBaseResult) {
        // Success closes the screen without a toast; on failure the screen stays open so the text
        // can be sent again.
        if(beanBaseResult.getDataStatus().equals("0")){
            finish();
        }else{
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, beanBaseResult.getData().getMessage());
            //异常
        }
    }
}
