/*
 * Asks the user whether to leave the host Activity, with a message that depends on the discount
 * fields of an OrderWriteFinishBean. The layout is set and views are bound in onCreate, so they
 * exist only once the dialog is created. Cancel finishes the Activity and closes the dialog,
 * confirm only closes it, and the optional tv_100 link opens the newcomer page URL in
 * WebBaseActivity.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.OrderWriteFinishBean;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;

/*
 *   订单取消
 * */
public class OrderCancelDialog extends Dialog implements View.OnClickListener {
    private TextView tvCancel;
    private TextView tvSure;
    private Activity context;
    private View view;
    private TextView tvContent,tv100;
    private TextView tvTitle;
    private OrderWriteFinishBean orderWriteFinishBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_cancel);
        initView();
    }


    public OrderCancelDialog(Activity context,OrderWriteFinishBean orderWriteFinishBean) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.orderWriteFinishBean = orderWriteFinishBean;
    }


    private void initView() {
        tvCancel = findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);

        tvContent = findViewById(R.id.tv_content);
        tvTitle = findViewById(R.id.tv_title);
        tv100 = findViewById(R.id.tv_100);
        // Branches in order: null bean, newcomer with coupon taken, newcomer without coupon (which
        // also shows and wires tv_100), then non-newcomer; any discount of 0 falls to the plain
        // message with no title. For example, newcomer true, coupon false and discount 20 shows
        // the link and the expected-discount text with 20 in it.
        if (orderWriteFinishBean==null){
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("您已花心思挑选了商品，是否确定离开？");
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            if (orderWriteFinishBean.isIsNewComer() && orderWriteFinishBean.isIsReceiveCoupon() && orderWriteFinishBean.getDiscountPrice()!=0) {
                tvContent.setText(Html.fromHtml("您已领取<font color='#FF734C'>新人优惠券，</font>本单可减<font color='#FF734C'>"+orderWriteFinishBean.getDiscountPrice()+"</font>元"));
            } else if (orderWriteFinishBean.isIsNewComer() && !orderWriteFinishBean.isIsReceiveCoupon() && orderWriteFinishBean.getDiscountPrice()!=0) {
                tv100.setVisibility(View.VISIBLE);
                tv100.setOnClickListener(this);
                tvContent.setText(Html.fromHtml("您可享受<font color='#FF734C'>新人优惠，</font>本单预计可减<font color='#FF734C'>"+orderWriteFinishBean.getDiscountPrice()+"</font>元"));
            } else if(!orderWriteFinishBean.isIsNewComer() && orderWriteFinishBean.getDiscountPrice()!=0){
                tvContent.setText(Html.fromHtml("您已领取优惠券，本单可减<font color='#FF734C'>"+orderWriteFinishBean.getDiscountPrice()+"</font>元"));
            }else {
                tvTitle.setVisibility(View.GONE);
                tvContent.setText("您已花心思挑选了商品，是否确定离开？");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The tv_100 listener is set only in the branch where the bean is non-null, so the
            // bean can be read here.
            case R.id.tv_100:
                Intent intent = new Intent(context, WebBaseActivity.class);
                intent.putExtra("url",orderWriteFinishBean.getNewComerH5Url());
                context.startActivity(intent);
                break;
            // Finishes the Activity first, then dismisses the dialog.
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
