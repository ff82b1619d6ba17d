/*
 * Shows an editable remarks field with a live character counter, loads the current remarks from
 * the server when the screen opens, and submits the trimmed text when submit is tapped. Both
 * network calls go through the presenter, which calls showRemarks or showSendRemarks only after
 * BaseResultUtils.isChecked accepts the result. A successful save closes the screen, and a failed
 * data status shows an error toast with the response message.
 */
package com.raltenia.cakell.ui.activity.ramarks;

import android.text.Editable;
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
import com.raltenia.cakell.bean.RemarksBean;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

public class RemarksActivity extends BaseActivity<RemarksPresenter> implements RemarksContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_number)
    TextViewSFR tvNumber;
    @BindView(R.id.tv_submit)
    TextViewSFB tvSubmit;

    @Override
    protected void initView() {
        tvHead.setText("备注");
        // The watcher is attached before the load is requested, so the setText in showRemarks also
        // updates the counter.
        initetRemark();
        mPresenter.getRemarks();
    }

    private void initetRemark() {
        etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 200, so 37 characters display as
                // "37/200".
                tvNumber.setText(String.valueOf(s.length()) + "/200");
            }
        });
    }

    @Override
    protected RemarksPresenter initPresenter() {
        return new RemarksPresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_remarks;
    }

    @Override
    public void showRemarks(BaseResult<RemarksBean> beanBaseResult) {
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            etRemarks.setText(beanBaseResult.getData().getRemarks());
            // Puts the cursor after the loaded text. The text length is the last valid selection
            // index.
            etRemarks.setSelection(beanBaseResult.getData().getRemarks().length());
        }
    }

    @Override
    public void showSendRemarks(BaseResult<BaseMessageBean> beanBaseResult) {
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            // A successful save closes the screen. The failure branch takes its toast text from
            // the message in the result's data.
            finish();
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, beanBaseResult.getData().getMessage());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Leading and trailing whitespace is trimmed first, so a field holding only spaces
                // is sent as an empty string.
                mPresenter.sendRemaks(etRemarks.getText().toString().trim());
                break;
        }
    }
}
