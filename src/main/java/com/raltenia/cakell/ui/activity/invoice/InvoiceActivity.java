/*
 * Invoice settings screen: it loads the saved invoice details, lets the user pick the personal or
 * company type, validates the matching inputs and sends them, or sends a request flagged "0" from
 * the cancel button. initView registers the radio-group listener and then asks the presenter for
 * the stored invoice; showInvoice copies the reply into the string fields and, through
 * initEditData, into the edit boxes. The type field is shared state that the radio listener, the
 * server reply, canSubmit and invoiceCancle all read or write, and it picks which panel is shown
 * and which inputs are read.
 */
package com.raltenia.cakell.ui.activity.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.InvoiceBean;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFR;

public class InvoiceActivity extends BaseActivity<InvoicePresenter > implements InvoiceContract.View{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.et_person_name)
    EditText etPersonName;
    @BindView(R.id.et_person_phone)
    EditText etPersonPhone;
    @BindView(R.id.et_person_address)
    EditText etPersonAddress;
    @BindView(R.id.et_company_title)
    EditText etCompanyTitle;
    @BindView(R.id.et_company_number)
    EditText etCompanyNumber;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_phone)
    EditText etCompanyPhone;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_company_email)
    EditText etCompanyEmail;
    @BindView(R.id.et_person_email)
    EditText etPersonEmail;
    @BindView(R.id.tv_invoice_submit)
    TextViewSFR tvInvoiceSubmit;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.linear_personal)
    LinearLayout linearPersonal;
    @BindView(R.id.linear_company)
    LinearLayout linearCompany;
    @BindView(R.id.tv_invoice_cancle)
    TextViewSFR tvInvoiceCancle;
    /**
     * Holds the selected type as one of the two literal values the radio listener writes; it
     * starts as the personal value, so the personal inputs are read until a selection or the
     * server reply changes it.
     */
    private String type="个人";
    /**
     * These values are loaded by showInvoice and refreshed by canSubmit or invoiceCancle;
     * sendInvoice sends them as they stand, so a field that canSubmit does not touch keeps its
     * last loaded value.
     */
    private String address;
    private String head;
    private String receicePenson;
    private String taxNo;
    private String tel;
    private String email;

    @Override
    protected void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true,0.1f).init();
        tvHead.setText("发票");
        // The listener is registered before the request so that the radioGroup.check in
        // initEditData, which runs when the reply arrives, also switches the visible panel and the
        // type.
        initRadioGroup();
        mPresenter.getInvoice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known ids are handled; each writes type and shows one panel while
                // hiding the other, so one input block is visible after a change.
                switch (checkedId){
                    case R.id.rb_company:
                        type = "单位";
                        linearCompany.setVisibility(View.VISIBLE);
                        linearPersonal.setVisibility(View.GONE);
                        break;
                    case R.id.rb_personal:
                        type = "个人";
                        linearPersonal.setVisibility(View.VISIBLE);
                        linearCompany.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    protected InvoicePresenter initPresenter() {
        return new InvoicePresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_invoice;
    }

    @Override
    public void showInvoice(BaseResult<InvoiceBean> baseResult) {
        // The presenter has already passed isChecked; this second test on getDataStatus decides
        // whether the reply carries invoice data, and without it nothing is copied or shown.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())){
            address = baseResult.getData().getInvoice().getAddress();
            head = baseResult.getData().getInvoice().getBillHead();
            type = baseResult.getData().getInvoice().getType();
            receicePenson = baseResult.getData().getInvoice().getReceivePerson();
            taxNo = baseResult.getData().getInvoice().getTaxNumber();
            tel = baseResult.getData().getInvoice().getTel();
            email = baseResult.getData().getInvoice().getFpEmail();
            initEditData(baseResult);
        }
    }

    private void initEditData(BaseResult<InvoiceBean> baseResult) {
        // The person and company boxes both get the same phone and email, and the company name box
        // is filled from the receive-person value; the person name and both address boxes are left
        // as they are.
        etPersonPhone.setText(baseResult.getData().getInvoice().getTel());
        etPersonEmail.setText(baseResult.getData().getInvoice().getFpEmail());

        etCompanyTitle.setText(baseResult.getData().getInvoice().getBillHead());
        etCompanyNumber.setText(baseResult.getData().getInvoice().getTaxNumber());
        etCompanyName.setText(baseResult.getData().getInvoice().getReceivePerson());
        etCompanyPhone.setText(baseResult.getData().getInvoice().getTel());
        etCompanyEmail.setText(baseResult.getData().getInvoice().getFpEmail());

        // Any type other than the company value, including one the server sends that matches
        // neither, checks the personal button.
        if (type.equals("个人")){
            radioGroup.check(R.id.rb_personal);
        }else if (type.equals("单位")){
            radioGroup.check(R.id.rb_company);
        }else {
            radioGroup.check(R.id.rb_personal);
        }
    }

    @Override
    public void showSendInvoice(BaseResult<BaseMessageBean> baseResult) {
        // A reply whose data status fails checkData keeps the screen open and shows the server's
        // message as an error toast.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())){
            finish();
        }else {
            MyToastView.MakeMyToast(this,MyToastView.MY_TOAST_CUO,baseResult.getData().getMessage());
        }
    }

    @Override
    public void showSendInvoiceNeed(BaseResult<BaseMessageBean> baseResult) {
        if (BaseResultUtils.checkData(baseResult.getDataStatus())){
            finish();
        }else {
            MyToastView.MakeMyToast(this,MyToastView.MY_TOAST_CUO,baseResult.getData().getMessage());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_invoice_submit,R.id.tv_invoice_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invoice_submit:
                // canSubmit both validates and copies the inputs into the fields, so it must run
                // before sendInvoice reads head, type, taxNo, tel and email.
                if (canSubmit()){
                    LogUtil.e("submit","可以提交");
                    mPresenter.sendInvoice(head, type, taxNo, tel, email);
                }
                break;
            case R.id.tv_invoice_cancle:
                    invoiceCancle();
                break;
        }
    }

    private void invoiceCancle() {
        // Only tel and email depend on the type; a type matching neither case leaves them at their
        // previous values.
        switch (type) {
            case "个人":
                tel = etPersonPhone.getText().toString().trim();
                email = etPersonEmail.getText().toString().trim();
                break;
            case "单位":
                tel = etCompanyPhone.getText().toString().trim();
                email = etCompanyEmail.getText().toString().trim();
                break;
        }
        // The title and tax number come from the company boxes whatever the type, and the request
        // carries "0" as its last argument.
        mPresenter.sendInvoiceNeed(etCompanyTitle.getText().toString().trim(), type, etCompanyNumber.getText().toString().trim(), tel,email,"0");

    }

    /**
     * Checks the current type's inputs in a fixed order and stops at the first blank one with a
     * warning toast, returning false. Each value is stored as soon as it passes, so a failure can
     * leave earlier fields updated. For the personal type only tel and email are set, so head and
     * taxNo keep whatever showInvoice loaded. A type matching neither case checks nothing and
     * returns true.
     */
    private Boolean canSubmit(){
        switch (type){
            case "个人":
                if (StringUtils.isBlank(etPersonPhone.getText().toString().trim())){
                    MyToastView.MakeMyToast(this,MyToastView.MY_TOAST_GANTAN,"请输入接收发票的手机号");
                    return false;
                }
                tel = etPersonPhone.getText().toString().trim();
                if (StringUtils.isBlank(etPersonEmail.getText().toString().trim())){
                    MyToastView.MakeMyToast(this,MyToastView.MY_TOAST_GANTAN,"请输入接收发票的电子邮箱");
                    return false;
                }
                email = etPersonEmail.getText().toString().trim();
                break;
            case "单位":
                if (StringUtils.isBlank(etCompanyTitle.getText().toString().trim())){
                    MyToastView.MakeMyToast(this,MyToastView.MY_TOAST_GANTAN,"请输入单位名称");
                    return false;
                }
                head = etCompanyTitle.getText().toString().trim();
                if (StringUtils.isBlank(etCompanyNumber.getText().toString().trim())){
                    MyToastView.MakeMyToast(this,MyToastView.MY_TOAST_GANTAN,"请输入纳税人识别号");
                    return false;
                }
                taxNo = etCompanyNumber.getText().toString().trim();
                if (StringUtils.isBlank(etCompanyPhone.getText().toString().trim())){
                    MyToastView.MakeMyToast(this,MyToastView.MY_TOAST_GANTAN,"请输入接收发票的手机号");
                    return false;
                }
                tel = etCompanyPhone.getText().toString().trim();
                if (StringUtils.isBlank(etCompanyEmail.getText().toString().trim())){
                    MyToastView.MakeMyToast(this,MyToastView.MY_TOAST_GANTAN,"请输入接收发票的电子邮箱");
                    return false;
                }
                email = etCompanyEmail.getText().toString().trim();
                break;
        }
        return true;
    }

}
