/*
 * Confirms deleting a shopping-cart item and reuses the order-delete listener interface: confirm
 * reports the stored position with a fixed second argument and dismisses, and cancel just
 * dismisses.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.raltenia.cakell.R;
import com.raltenia.cakell.interfaces.OrderDeleteOnItemClickListener;
import com.raltenia.cakell.widget.TextViewSFB;

/**
 * 删除购物车弹框
 */
public class DeleteShopCarDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View view;
    private TextViewSFB tvCancle;
    private TextViewSFB tvSure;
    /**
     * Row index handed back on confirm; it stays 0 when the two-argument constructor is used.
     */
    private int position;
    private OrderDeleteOnItemClickListener orderDeleteOnItemClickListener;

    public DeleteShopCarDialog(Context context, OrderDeleteOnItemClickListener orderDeleteOnItemClickListener) {

        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.orderDeleteOnItemClickListener = orderDeleteOnItemClickListener;
    }

    public DeleteShopCarDialog(Context context, int position, OrderDeleteOnItemClickListener orderDeleteOnItemClickListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.position = position;
        this.orderDeleteOnItemClickListener = orderDeleteOnItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_shopcar);
        tvCancle = findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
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
                // The second argument is always 0, because this dialog has no checkbox, so a
                // listener shared with DeleteOrderDialog sees the unchecked value.
                orderDeleteOnItemClickListener.OnDeleteClick(position, 0);
                dismiss();
                break;
        }
    }
}
