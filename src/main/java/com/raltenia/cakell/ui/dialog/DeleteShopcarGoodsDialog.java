/*
 * Confirms deleting a number of kinds of goods, showing that count in its question, and calls
 * OnDeleteClick before dismissing on confirm; cancel only dismisses. The two constructors take the
 * count as text or as an int, and both store it in the same int field.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFB;

public class DeleteShopcarGoodsDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View view;
    private TextViewSFB tvCancle;
    private TextViewSFB tvSure;
    private int num;
    private DeleteShopcarGoodsItemClickListener deleteShopcarGoodsItemClickListener;
    private TextView tvNum;

    public DeleteShopcarGoodsDialog(Context context, String num, DeleteShopcarGoodsItemClickListener deleteShopcarGoodsItemClickListener) {

        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        // num must be a decimal integer string; Integer.parseInt throws NumberFormatException for
        // null, empty or non-numeric text such as "3 items", and the dialog is then never
        // constructed.
        this.num = Integer.parseInt(num);
        this.deleteShopcarGoodsItemClickListener = deleteShopcarGoodsItemClickListener;
    }

    /**
     * Same as the text constructor, but the count needs no parsing.
     */
    public DeleteShopcarGoodsDialog(Context context, int num, DeleteShopcarGoodsItemClickListener clearShopcarItemClickListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.num = num;
        this.deleteShopcarGoodsItemClickListener = clearShopcarItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_shopcar_goods);
        tvCancle = findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvNum = findViewById(R.id.tv_num);
        // The count is inserted into the fixed question text, so a num of 3 shows 3 in the middle
        // of the sentence.
        tvNum.setText("确定要删除这" + num + "种商品吗？");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                deleteShopcarGoodsItemClickListener.OnDeleteClick();
                dismiss();
                break;
        }
    }

    /**
     * Callback without arguments; the caller must already know which goods to delete.
     */
    public interface DeleteShopcarGoodsItemClickListener {
        void OnDeleteClick();
    }
}
