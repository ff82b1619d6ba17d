/*
 * Lets the user pick a reason for cancelling an order from a radio group, with a free-text field
 * for one option, and hands the resulting string to CancelOrderOnListener on confirm. The radio
 * listener keeps cancelcontent equal to the checked button's label. The confirm handler reads it,
 * appends typed text for the free-text reason, calls the listener and dismisses. If the selection
 * is never changed, the preset default reason is sent.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.interfaces.CancelOrderOnListener;

/**
 * 取消订单的dialog
 */
public class CancelOrderDialog extends Dialog {
    private TextView tvcancle;
    private TextView tvsure;
    private RadioGroup radioGroup;
    private RadioButton radioButton;
    /**
     * Reason sent on confirm; it starts with a default value, so confirming without touching the
     * radio group still sends a non-empty reason.
     */
    private String cancelcontent = "不想买了";
    private EditText etElse;

    private CancelOrderOnListener cancelOrderOnListener;

    public CancelOrderDialog(Context context, CancelOrderOnListener cancelOrderOnListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.cancelOrderOnListener = cancelOrderOnListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_order);
        initDialogView();
    }

    private void initDialogView() {
        etElse = this.findViewById(R.id.et_else);
        tvcancle = this.findViewById(R.id.cancle);

        tvcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelOrderDialog.this.dismiss();
            }
        });
        tvsure = this.findViewById(R.id.sure);
        tvsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match is on the label text, so typed input is appended only when the checked
                // button's label equals this literal; the result is label, a full-width colon and
                // the trimmed input, and an empty input leaves the label followed by the colon.
                if (cancelcontent.equals("其它原因")) {
                    cancelcontent = cancelcontent + "：" + etElse.getText().toString().trim();
                }
                cancelOrderOnListener.OnCancelOrderListener(cancelcontent);
                CancelOrderDialog.this.dismiss();
            }
        });

        radioGroup = this.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's visible label becomes the reason string, so the labels in
                // the layout are exactly what the listener receives.
                int radioButtonId = group.getCheckedRadioButtonId();
                radioButton = findViewById(radioButtonId);
                cancelcontent = radioButton.getText().toString();
                // Only rb_07 reveals the free-text field; any other choice hides it again without
                // clearing what was typed.
                if (checkedId == R.id.rb_07) {
                    etElse.setVisibility(View.VISIBLE);
                } else {
                    etElse.setVisibility(View.GONE);
                }

            }
        });

    }
}
