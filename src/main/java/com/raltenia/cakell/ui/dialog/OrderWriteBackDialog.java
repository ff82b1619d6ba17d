/*
 * Two-button back confirmation: cancel finishes the host Activity and closes the dialog, confirm
 * only closes it. The layout is set and both buttons are bound in onCreate. The two constructors
 * differ only in whether a position and an OrderDeleteOnItemClickListener are stored as well.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.raltenia.cakell.R;
import com.raltenia.cakell.interfaces.OrderDeleteOnItemClickListener;
import com.raltenia.cakell.widget.TextViewSFB;

/**
 *  返回
 *  */
public class OrderWriteBackDialog extends Dialog implements View.OnClickListener {
    private TextViewSFB tvCancle;
    private TextViewSFB tvSure;
    private Activity context;
    private View view;
    private int position;
    private OrderDeleteOnItemClickListener orderDeleteOnItemClickListener;

    /**
     * Leaves position at 0 and the listener null.
     */
    public OrderWriteBackDialog(Activity context) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
    }

    public OrderWriteBackDialog(Activity context, int position, OrderDeleteOnItemClickListener orderDeleteOnItemClickListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.position = position;
        this.orderDeleteOnItemClickListener = orderDeleteOnItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_back_order);
        tvCancle = findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // finish is called before dismiss, and the dialog's window belongs to the Activity
            // being finished.
            case R.id.tv_cancle:
                context.finish();
                dismiss();
                break;
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }
}
