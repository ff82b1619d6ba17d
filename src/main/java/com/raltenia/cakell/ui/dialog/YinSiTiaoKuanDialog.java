/*
 * Shows a consent text whose two bracketed titles are turned into ShuoMClickableSpan links
 * carrying the yhxy and yszc string resources, plus confirm and cancel buttons. Confirm calls
 * OnYSTKlistener.onYSTKClick and then dismisses; cancel ends the whole process with
 * System.exit(0). Views are bound in initView after onCreate sets the layout, and outside touches
 * do not close the dialog, so one of the two buttons has to be pressed.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;
import com.raltenia.cakell.util.ShuoMClickableSpan;

public class YinSiTiaoKuanDialog extends Dialog implements View.OnClickListener {

    private TextView tvContent, tvSure, tvCancel;
    private OnYSTKlistener onYSTKlistener;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yinsitiaokuan);

        initView();
    }


    public YinSiTiaoKuanDialog(Context context, OnYSTKlistener onYSTKlistener) {

        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onYSTKlistener=onYSTKlistener;
    }



    private void initView() {
        tvContent = findViewById(R.id.tv_content);
        SpannableString spannableString=new SpannableString("感谢您对蛋糕来了一直以来的信任,为了加强对您个人信息的保护，根据最新的法律法规要求，我们更新了用户协议与隐私政策，请您仔细阅读并确认《用户协议》和《隐私政策》。请您充分了解在使用本软件过程中我们可能收集、使用或共享您个人信息的情形,希望您着重关注:\n" +
                "1.基于您的明示授权，我们可能会获取您的位置（为您提供附近优质商品）、设备号信息（以保障您账号及交易安全）等信息，您有权拒绝或取消授权;\n" +
                "2.为了完成您订单的支付、配送或售后,我们可能会收集您订单中的信息；\n" +
                "3.您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。");
       // Each span's range is found by indexOf on the same text; if the bracketed title is edited
       // in the text but not here, indexOf returns -1 and setSpan throws.
       ClickableSpan clickableSpan=new ShuoMClickableSpan(context,"《用户协议》","#FF734C",context.getResources().getString(R.string.yhxy),true);
        // Example: "《用户协议》".length() is 6, so the span covers the six characters from its first
        // occurrence; later occurrences stay plain.
        spannableString.setSpan(clickableSpan, spannableString.toString().indexOf("《用户协议》"),
                spannableString.toString().indexOf("《用户协议》") + "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
       ClickableSpan clickableSpan2=new ShuoMClickableSpan(context,"《隐私政策》","#FF734C",context.getResources().getString(R.string.yszc),true);
        spannableString.setSpan(clickableSpan2, spannableString.toString().indexOf("《隐私政策》"),
                spannableString.toString().indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A translucent highlight keeps the tapped link from flashing the default selection color.
        tvContent.setHighlightColor(context.getResources().getColor(R.color.translucent));
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);
        tvSure=findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvCancel=findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_content:
                Intent intent = new Intent(context, WebBaseActivity.class);
                intent.putExtra("url", "https://app.example/help/private.htm");
                context.startActivity(intent);
                break;
            case R.id.tv_sure:
             // The listener runs before dismiss, while the dialog is still showing.
             onYSTKlistener.onYSTKClick();
                dismiss();
                break;
            case R.id.tv_cancel:
                // Terminates the entire app process, not just this dialog.
                System.exit(0);
                break;
            default:
                break;

        }
    }
    public interface OnYSTKlistener {
        void onYSTKClick();

    }


}
