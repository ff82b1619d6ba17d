/*
 * Lets the user edit the name and phone of the ordering contact and send them to the server. On
 * start it reads an optional mobile extra and asks the presenter for the stored buyer info, which
 * showBuyerInfo copies into the two fields. On submit it first checks that both fields are filled.
 * If the entered phone equals the order's mobile, a BuyerMobileSureDialog opens, and
 * onMobileSureClick sends only for type 2. A successful send closes the activity.
 */
package com.raltenia.cakell.ui.activity.buyerinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.BuyerInfoBean;
import com.raltenia.cakell.ui.dialog.BuyerMobileSureDialog;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

public class BuyerInfoActivity extends BaseActivity<BuyerInfoPresenter> implements BuyerInfoContract.View, BuyerMobileSureDialog.OnMobileSureListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_card_submit)
    TextViewSFB tvCardSubmit;

    /**
     * Stays empty when no mobile extra is passed, which lets canSubmit send without showing the
     * dialog.
     */
    private String mobile = "";//下单时的手机号

    @Override
    protected void initView() {


        tvHead.setText("订购人联系信息");
        initIntent();
        mPresenter.getBuyerInfo();
    }

    @Override
    protected BuyerInfoPresenter initPresenter() {
        return new BuyerInfoPresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.actitvity_buyer_info;
    }

    private void initIntent() {

        if (getIntent() != null && getIntent().getExtras() != null) {

            // A missing extra leaves the default empty string rather than null, so the later
            // StringUtils and equals checks always get a non-null string.
            if (getIntent().getExtras().getString("mobile") != null) {
                mobile = getIntent().getExtras().getString("mobile");
            }

        }

    }

    @OnClick({R.id.iv_back, R.id.tv_card_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_card_submit:
                // When canSubmit returns false it has either shown a toast or opened the dialog,
                // and the dialog's callback may send instead.
                if (canSubmit()) {
                    mPresenter.sendBuyerInfo(etName.getText().toString().trim(), etPhone.getText().toString().trim());
                }
                break;
        }
    }

    private boolean canSubmit() {


        if (etName.getText().toString().trim().equals("")) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入您的姓名");
            return false;
        }

        if (etPhone.getText().toString().trim().equals("")) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入您的手机号");
            return false;
        }

        //判断输入的联系人电话与下单电话是否一致
        if (StringUtils.isBlank(mobile) || !etPhone.getText().toString().trim().equals(mobile)) {

            return true;
        } else {
            //弹出dialog
            new BuyerMobileSureDialog(this, this).show();

            return false;
        }


    }

    @Override
    public void showBuyerInfo(BaseResult<BuyerInfoBean> baseResult) {

        // The fields are filled only when dataStatus is "0"; other results show errMsg as a toast.
        if (baseResult.getDataStatus().equals("0")) {

            if (baseResult.getData().getPurchaser().getRealName() != null) {
                etName.setText(baseResult.getData().getPurchaser().getRealName());
                // The cursor is placed after the prefilled name. A null name leaves the field as
                // it was.
                etName.setSelection(baseResult.getData().getPurchaser().getRealName().length());
            }

            if (baseResult.getData().getPurchaser().getMobile() != null) {
                etPhone.setText(baseResult.getData().getPurchaser().getMobile());

                etPhone.setSelection(baseResult.getData().getPurchaser().getMobile().length());
            }

        } else {

            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, baseResult.getErrMsg());
        }

    }

    @Override
    public void showSendBuyerInfo(BaseResult<BaseMessageBean> beanBaseResult) {
        // Only a "0" status closes the screen. Otherwise the message inside data is shown, not
        // errMsg.
        if (beanBaseResult.getDataStatus().equals("0")) {

            finish();
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, beanBaseResult.getData().getMessage());
        }

    }

    @Override
    public void onMobileSureClick(int type) {

        // Any other type value leaves the form unsent and the screen open.
        if (type == 2) {
            mPresenter.sendBuyerInfo(etName.getText().toString().trim(), etPhone.getText().toString().trim());
        }
    }
}
