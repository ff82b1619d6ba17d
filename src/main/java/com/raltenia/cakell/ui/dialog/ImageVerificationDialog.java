/*
 * Modal dialog that shows an image captcha and passes the code the user types to a
 * CheckVerificationListener. The constructor inflates the layout, loads the image and wires the
 * refresh, input and close handlers; onCreate only sets the prebuilt view. The image URL is built
 * from UserConfig's base URL and session id, and the Glide options turn off both disk and memory
 * caching, so each load fetches a new image rather than reusing a cached one.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.raltenia.cakell.Contacts;
import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.interfaces.CheckVerificationListener;
import com.raltenia.cakell.widget.VerificationCodeView;

/**
 * 图形验证码弹框
 */
public class ImageVerificationDialog extends Dialog {

    private Context context;
    private View view;
    private ImageView imgCode,imgRefresh,imgClose;
    private VerificationCodeView verificationcodeview;
    private RequestOptions requestOptions;
    private CheckVerificationListener checkVerificationListener;

    public ImageVerificationDialog(Context context, CheckVerificationListener checkVerificationListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.checkVerificationListener = checkVerificationListener;
        initView();
    }

    private void initView() {

        requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);

        view = LayoutInflater.from(context).inflate(R.layout.dialog_image_verification, null);

        imgCode = view.findViewById(R.id.img_code);
        verificationcodeview = view.findViewById(R.id.verificationcodeview);
        loadCode();

        imgRefresh = view.findViewById(R.id.img_refresh);
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spins the icon, clears the typed code and loads a new image in one step.
                imgRefresh.startAnimation(getRotateAnimation(0, 360, 500));
                verificationcodeview.initView();
                loadCode();
            }
        });

        // Fires when the code view reports its input as complete; the dialog does not close itself
        // here, so closing after a check is up to the listener or the user.
        verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                checkVerificationListener.checkResult(content);

            }
        });

        imgClose = view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageVerificationDialog.this.dismiss();
            }
        });

        // Taps outside do not cancel, so among touches only the close icon dismisses it.
        setCanceledOnTouchOutside(false);

        // Posted so it runs after the view is attached; the cast means the context must be an
        // Activity, or a ClassCastException follows. toggleSoftInput flips the soft keyboard's
        // current state.
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) ((Activity)context).getSystemService(Context.INPUT_METHOD_SERVICE);//得到InputMethodManager的实例
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * Reads the base URL and the session id afresh on each call.
     */
    public void loadCode() {
        Glide.with(context).load(UserConfig.getInstantce().getBaseUrl() + "PassportCake/ValidCode/?huaSessionId=" + UserConfig.getInstantce().gethuaSessionId()).apply(requestOptions).into(imgCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    /**
     * Pivots at the view's centre (0.5 of its width and height); fillAfter holds the end angle,
     * which for 0 to 360 matches the start.
     */
    public static Animation getRotateAnimation(float fromDegrees, float toDegrees, int durationMillis) {
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(durationMillis);
        rotate.setFillAfter(true);
        return rotate;
    }
}
