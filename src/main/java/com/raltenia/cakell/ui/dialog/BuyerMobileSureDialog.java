/*
 * Modal confirmation dialog that back or an outside touch cannot close: cancel dismisses silently,
 * and confirm calls onMobileSureClick(2) and then dismisses.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.cakell.R;

public class BuyerMobileSureDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private TextView tvCancel;
    private OnMobileSureListener onMobileSureListener;
    private TextView tvSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buyer_mobile_sure);
        initView();
    }

    public BuyerMobileSureDialog(Activity context, OnMobileSureListener onMobileSureListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onMobileSureListener = onMobileSureListener;
    }

    private void initView() {
        // Together these block the back key and outside touches, so the dialog closes only through
        // one of its two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvCancel = findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // The type is always 2; the listener receives no other value from this dialog.
                onMobileSureListener.onMobileSureClick(2);
                dismiss();
                break;
        }
    }

    public interface OnMobileSureListener {
        void onMobileSureClick(int type);
    }
}
