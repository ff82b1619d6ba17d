/*
 * Confirmation dialog for clearing the shopping cart: cancel only dismisses, and confirm calls
 * OnDeleteClick and then dismisses. The buttons are looked up and wired in onCreate, so clicks are
 * handled only once the dialog has been shown.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFB;

public class ClearShopcarDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View view;
    private TextViewSFB tvCancle;
    private TextViewSFB tvSure;
    private int position;
    private ClearShopcarItemClickListener clearShopcarItemClickListener;

    public ClearShopcarDialog(Context context, ClearShopcarItemClickListener clearShopcarItemClickListener) {

        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.clearShopcarItemClickListener = clearShopcarItemClickListener;
    }

    /**
     * Also stores a position, but the confirm callback takes no arguments, so the position never
     * reaches the listener.
     */
    public ClearShopcarDialog(Context context, int position, ClearShopcarItemClickListener clearShopcarItemClickListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.position = position;
        this.clearShopcarItemClickListener = clearShopcarItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_shopcar);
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
                // The listener runs before dismiss and gets no arguments, so the caller must
                // already know what to clear.
                clearShopcarItemClickListener.OnDeleteClick();
                dismiss();
                break;
        }
    }

    /**
     * Single-method callback fired only from the confirm button.
     */
    public interface ClearShopcarItemClickListener {
        void OnDeleteClick();
    }
}
