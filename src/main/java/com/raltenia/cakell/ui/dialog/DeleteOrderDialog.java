/*
 * Confirms deleting an order at a list position, with a checkbox whose state is sent along.
 * Confirm calls OrderDeleteOnItemClickListener.OnDeleteClick(position, flag) and then dismisses;
 * cancel only dismisses.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.raltenia.cakell.R;
import com.raltenia.cakell.interfaces.OrderDeleteOnItemClickListener;
import com.raltenia.cakell.widget.TextViewSFB;

public class DeleteOrderDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View view;
    private TextViewSFB tvCancle;
    private TextViewSFB tvSure;
    /**
     * Row index handed back on confirm; it stays 0 when the two-argument constructor is used.
     */
    private int position;
    private OrderDeleteOnItemClickListener orderDeleteOnItemClickListener;
    private CheckBox cbDelete;

    public DeleteOrderDialog(Context context, OrderDeleteOnItemClickListener orderDeleteOnItemClickListener) {

        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.orderDeleteOnItemClickListener = orderDeleteOnItemClickListener;
    }

    public DeleteOrderDialog(Context context, int position, OrderDeleteOnItemClickListener orderDeleteOnItemClickListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.position = position;
        this.orderDeleteOnItemClickListener = orderDeleteOnItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_order);
        tvCancle = findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        cbDelete = findViewById(R.id.cb_delete_address);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // The checkbox maps to an int, 1 when checked and 0 otherwise; for example,
                // position 4 with the box ticked sends (4, 1).
                orderDeleteOnItemClickListener.OnDeleteClick(position, cbDelete.isChecked() ? 1 : 0);
                dismiss();
                break;
        }
    }

}
