/*
 * Shows the outcome of a buy-again request held in a BaseResult<BuyAgainBean>: its error message
 * as text, plus either a single confirm button or a horizontal list of products that cannot be
 * bought, with left and right buttons. initView runs from onCreate and picks the layout, so the
 * result must be passed to the constructor before the dialog is shown. Only the right button
 * reports back, calling OnBuyAgainClick with "true" before dismissing; the close, left and confirm
 * buttons just dismiss.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BuyAgainBean;
import com.raltenia.cakell.ui.adapter.BuyAgainAdapter;

public class BuyAgainListDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private View view;
    private ImageView ivClose;
    private TextView tvLeft;
    private TextView tvRight;
    private LinearLayout llBottom;
    private TextView tvContent;
    private LinearLayout llList;
    private TextView tvOneName;
    private TextView tvSure;
    private RecyclerView rv;
    private String areaCode;
    /**
     * Its errMsg, dataStatus and data.getCannotBuy() decide the layout; data and its cannot-buy
     * list must be non-null unless the first branch in initView is taken.
     */
    private BaseResult<BuyAgainBean> beans;
    private OnBuyAgainListener onBuyAgainListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_again_list);
        initView();
    }

    public BuyAgainListDialog(Activity context, BaseResult<BuyAgainBean> beans,
                              OnBuyAgainListener onBuyAgainListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.beans = beans;
        this.onBuyAgainListener = onBuyAgainListener;
    }

    private void initView() {
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        tvLeft = findViewById(R.id.tv_left);
        tvLeft.setOnClickListener(this);
        tvRight = findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        llBottom = findViewById(R.id.ll_bottom);
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(beans.getErrMsg());
        llList = findViewById(R.id.ll_list);
        tvOneName = findViewById(R.id.tv_one_name);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        rv = findViewById(R.id.rv_list);
        // An errMsg of "-1" or a dataStatus of "-102" hides the product list and the two-button
        // bar and shows only the confirm button; getDataStatus must not return null, since equals
        // is called on it.
        if ("-1".equals(beans.getErrMsg()) || beans.getDataStatus().equals("-102")) {
            llList.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
        } else {
            llList.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
            // The cannot-buy products scroll sideways; nested scrolling is turned off and the
            // RecyclerView is told that adapter changes do not alter its size.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rv.setLayoutManager(linearLayoutManager);
            rv.setNestedScrollingEnabled(false);
            rv.setHasFixedSize(true);
            rv.setAdapter(new BuyAgainAdapter(context, beans.getData().getCannotBuy()));
            int cannotBuy = beans.getData().getCannotBuy().size();

            // The number of cannot-buy products refines the layout: with 1, that product's name is
            // also shown in tvOneName; with 0, the list is collapsed and the dialog falls back to
            // the confirm-only layout; with 3, the default branch shows the list without the
            // single-name line.
            switch (cannotBuy) {
                case 1:
                    tvOneName.setVisibility(View.VISIBLE);
                    tvOneName.setText(beans.getData().getCannotBuy().get(0).getProductName());
                    tvSure.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    llList.setVisibility(View.GONE);
                    tvOneName.setVisibility(View.GONE);
                    tvSure.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                    rv.setVisibility(View.GONE);
                    break;
                default:
                    tvOneName.setVisibility(View.GONE);
                    tvSure.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.VISIBLE);
                    break;
            }
        }
        initData();
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The listener gets the string "true", not a boolean, and runs before dismiss,
                // while the dialog is still showing.
                onBuyAgainListener.OnBuyAgainClick("true");
                this.dismiss();
                break;
            case R.id.iv_close:
            case R.id.tv_left:
            case R.id.tv_sure:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Callback for the right-button choice; this dialog only ever passes "true".
     */
    public interface OnBuyAgainListener {
        void OnBuyAgainClick(String result);
    }
}
