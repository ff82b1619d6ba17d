/*
 * Checks each checkout editor screen against the server checkout made by checkout(). Opening loads
 * the current values, and submitting validates the fields with toasts, saves to the State.Checkout
 * and finishes the screen. The last test makes the remark and plaque endpoints fail and checks the
 * error toast on load and on save.
 */
package com.raltenia.cakell.ui.activity.order.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.raltenia.cakell.CheckoutTestBase;
import com.raltenia.cakell.R;
import com.raltenia.cakell.ui.activity.buyerinfo.BuyerInfoActivity;
import com.raltenia.cakell.ui.activity.chocolatecard.ChocolatesCardActivity;
import com.raltenia.cakell.ui.activity.invoice.InvoiceActivity;
import com.raltenia.cakell.ui.activity.messagecard.MessageCardActivity;
import com.raltenia.cakell.ui.activity.ramarks.RemarksActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cakeserver.State;

/** The checkout's editors: purchaser, greeting card, remark, invoice and chocolate plaque. */
public class CheckoutEditorsTest extends CheckoutTestBase {

    @Test
    public void purchaserIsSavedAfterConfirmingTheConsigneesMobile() {
        State.Checkout co = checkout("C1001");
        BuyerInfoActivity a = open(BuyerInfoActivity.class, new Intent().putExtra("mobile", "13900000002"));
        // The phone field is filled with MOBILE, not with the "mobile" extra; submitting without a
        // name is refused first.
        assertEquals(MOBILE, text(a, R.id.et_phone));
        click(a, R.id.tv_card_submit);
        assertEquals("请输入您的姓名", lastToast());

        type(a, R.id.et_name, "李四");
        type(a, R.id.et_phone, "13900000002");
        click(a, R.id.tv_card_submit);
        // Submitting opens a confirmation dialog, and nothing is stored until its tv_sure is
        // tapped.
        assertNull(co.purchaserName);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("李四", co.purchaserName);
        assertEquals("13900000002", co.purchaserMobile);
        assertTrue(a.isFinishing());
    }

    @Test
    public void cardTextIsCappedAtTheLimitWithoutEmojiAndSaved() {
        State.Checkout co = checkout("C1001");
        MessageCardActivity a = open(MessageCardActivity.class, null);
        assertEquals("0/50", text(a, R.id.tv_number));
        EditText message = a.findViewById(R.id.et_message);
        // Sixty copies of one character are cut to 50, and the counter reads 50/50.
        message.setText(new String(new char[60]).replace('\0', '祝'));
        assertEquals(50, message.getText().length());
        assertEquals("50/50", text(a, R.id.tv_number));

        message.setText("生日快乐\uD83C\uDF82 天天开心");
        // The surrogate pair is dropped while the rest of the text, including the space, is kept.
        assertEquals("生日快乐 天天开心", message.getText().toString());
        click(a, R.id.tv_send_message_card);
        assertEquals("生日快乐 天天开心", co.cardMsg);
        assertTrue(a.isFinishing());
    }

    @Test
    public void remarkIsLoadedCountedAndSaved() {
        State.Checkout co = checkout("C1001");
        co.remarks = "少放糖";
        RemarksActivity a = open(RemarksActivity.class, null);
        assertEquals("少放糖", text(a, R.id.et_remarks));
        // The counter shows the three loaded characters against a limit of 200.
        assertEquals("3/200", text(a, R.id.tv_number));
        type(a, R.id.et_remarks, " 请下午送达 ");
        click(a, R.id.tv_submit);
        // Leading and trailing spaces are trimmed before saving.
        assertEquals("请下午送达", co.remarks);
        assertTrue(a.isFinishing());
    }

    @Test
    public void companyInvoiceNeedsItsFieldsIsSavedAndCanBeDropped() {
        State.Checkout co = checkout("C1001");
        InvoiceActivity a = open(InvoiceActivity.class, null);
        type(a, R.id.et_person_phone, "13800000001");
        // The personal invoice type is checked first and stops at the missing e-mail.
        click(a, R.id.tv_invoice_submit);
        assertEquals("请输入接收发票的电子邮箱", lastToast());

        click(a, R.id.rb_company);
        click(a, R.id.tv_invoice_submit);
        // Switching to company changes the required fields, with the company name checked first.
        assertEquals("请输入单位名称", lastToast());
        type(a, R.id.et_company_title, "甜蜜科技有限公司");
        type(a, R.id.et_company_number, "91310000MA1K000000");
        type(a, R.id.et_company_phone, "13800000001");
        type(a, R.id.et_company_email, "fp@example.com");
        click(a, R.id.tv_invoice_submit);
        assertTrue(co.needInvoice);
        assertEquals("单位 甜蜜科技有限公司 91310000MA1K000000 fp@example.com",
                co.invoiceType + " " + co.invoiceHead + " " + co.invoiceTaxNo + " " + co.invoiceEmail);
        assertTrue(a.isFinishing());

        a = open(InvoiceActivity.class, null);
        // Reopening restores the saved company choice and fields, and tv_invoice_cancle turns the
        // invoice off.
        assertTrue(((android.widget.RadioButton) a.findViewById(R.id.rb_company)).isChecked());
        assertEquals("甜蜜科技有限公司", text(a, R.id.et_company_title));
        click(a, R.id.tv_invoice_cancle);
        assertFalse(co.needInvoice);
        assertTrue(a.isFinishing());
    }

    @Test
    public void checkoutPlaqueIsPickedFromTheTipsAndSaved() {
        State.Checkout co = checkout("C1001");
        ChocolatesCardActivity a = open(ChocolatesCardActivity.class, new Intent().putExtra("itemCode", "C1001"));
        // An empty submit is refused; tapping a tip in the flow layout copies its text into the
        // field, and that text is saved on the checkout's first line.
        assertEquals("请输入内容，12字以内", ((EditText) a.findViewById(R.id.ed_detail)).getHint().toString());
        click(a, R.id.tv_card_submit);
        assertEquals("说点什么吧~", lastToast());
        click(withText(a.findViewById(R.id.id_flowlayout), "永远爱你"));
        assertEquals("永远爱你", text(a, R.id.ed_detail));
        click(a, R.id.tv_card_submit);
        assertEquals("永远爱你", co.lines.get(0).chocolateCard);
        assertTrue(a.isFinishing());
    }

    /** A failed load or save of the remark or the plaque shows the error message and keeps the screen open. */
    @Test
    public void failedRequestsShowTheErrorMessage() {
        checkout("C1001");
        failing("appcake/TradeCake/GetRemarksV001", "appcake/TradeCake/SetRemarksV001",
                "appcake/TradeCake/GetChocolateBrandInfo", "appcake/TradeCake/SetOrderItemChocolateBrand");
        // Toasts are reset before each step so lastToast reports only that step; both the load on
        // open and the save fail, and a failed save keeps the screen open.
        ShadowToast.reset();
        RemarksActivity r = open(RemarksActivity.class, null);
        assertEquals(ERROR_DATA, lastToast());
        type(r, R.id.et_remarks, "请下午送达");
        ShadowToast.reset();
        click(r, R.id.tv_submit);
        assertEquals(ERROR_DATA, lastToast());
        assertFalse(r.isFinishing());

        ShadowToast.reset();
        ChocolatesCardActivity c = open(ChocolatesCardActivity.class, new Intent().putExtra("itemCode", "C1001"));
        assertEquals(ERROR_DATA, lastToast());
        type(c, R.id.ed_detail, "永远爱你");
        ShadowToast.reset();
        click(c, R.id.tv_card_submit);
        assertEquals(ERROR_DATA, lastToast());
        assertFalse(c.isFinishing());
    }
}
