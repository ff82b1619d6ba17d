/*
 * Connects InvoiceActivity's annotated fields to the views of its layout and routes the back,
 * submit and cancel views to onViewClicked. The constructor looks up each id in the source view,
 * casts it to the field's type and stores it in the activity; for the three clickable views it
 * also keeps the view and installs a DebouncingOnClickListener. unbind clears every field, removes
 * the three listeners and drops its own references, so it may run only once per binding.
 */
package com.raltenia.cakell.ui.activity.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFR;

public class InvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private InvoiceActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View ivBackView;
  private View tvInvoiceSubmitView;
  private View tvInvoiceCancleView;

  /**
   * Uses the window's decor view as the root, so the content view has to be set before this
   * constructor runs or the lookups will not find the layout's ids.
   */
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id fails with a message
    // pointing at both; the view is found once and then cast, because it serves as both the field
    // and the click target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after one it has just
    // delivered, so a rapid double tap on back, submit or cancel reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'etPersonName'", EditText.class);
    target.etPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_person_phone, "field 'etPersonPhone'", EditText.class);
    target.etPersonAddress = Utils.findRequiredViewAsType(source, R.id.et_person_address, "field 'etPersonAddress'", EditText.class);
    target.etCompanyTitle = Utils.findRequiredViewAsType(source, R.id.et_company_title, "field 'etCompanyTitle'", EditText.class);
    target.etCompanyNumber = Utils.findRequiredViewAsType(source, R.id.et_company_number, "field 'etCompanyNumber'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etCompanyEmail = Utils.findRequiredViewAsType(source, R.id.et_company_email, "field 'etCompanyEmail'", EditText.class);
    target.etPersonEmail = Utils.findRequiredViewAsType(source, R.id.et_person_email, "field 'etPersonEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice_submit, "field 'tvInvoiceSubmit' and method 'onViewClicked'");
    target.tvInvoiceSubmit = Utils.castView(view, R.id.tv_invoice_submit, "field 'tvInvoiceSubmit'", TextViewSFR.class);
    tvInvoiceSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.linearPersonal = Utils.findRequiredViewAsType(source, R.id.linear_personal, "field 'linearPersonal'", LinearLayout.class);
    target.linearCompany = Utils.findRequiredViewAsType(source, R.id.linear_company, "field 'linearCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice_cancle, "field 'tvInvoiceCancle' and method 'onViewClicked'");
    target.tvInvoiceCancle = Utils.castView(view, R.id.tv_invoice_cancle, "field 'tvInvoiceCancle'", TextViewSFR.class);
    tvInvoiceCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.rbPersonal = null;
    target.rbCompany = null;
    target.etPersonName = null;
    target.etPersonPhone = null;
    target.etPersonAddress = null;
    target.etCompanyTitle = null;
    target.etCompanyNumber = null;
    target.etCompanyName = null;
    target.etCompanyPhone = null;
    target.etCompanyAddress = null;
    target.etCompanyEmail = null;
    target.etPersonEmail = null;
    target.tvInvoiceSubmit = null;
    target.radioGroup = null;
    target.linearPersonal = null;
    target.linearCompany = null;
    target.tvInvoiceCancle = null;

    // Listeners are removed before the stored views are dropped, so the views no longer hold the
    // anonymous listeners that reference target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvInvoiceSubmitView.setOnClickListener(null);
    tvInvoiceSubmitView = null;
    tvInvoiceCancleView.setOnClickListener(null);
    tvInvoiceCancleView = null;
  }
}
