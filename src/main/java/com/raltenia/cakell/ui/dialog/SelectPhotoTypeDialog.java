/*
 * Shows a bottom-anchored, full-width sheet offering camera, album or cancel, and reports the
 * first two to the PhotoOnListener as the strings "camera" and "album". The constructor configures
 * the window through init before any content exists, and onCreate then sets the layout and
 * attaches the click handlers. Only cancel dismisses the dialog here; after a camera or album
 * choice it stays open unless the listener closes it.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.raltenia.cakell.R;
import com.raltenia.cakell.interfaces.PhotoOnListener;
import com.raltenia.cakell.widget.TextViewSFR;

public class SelectPhotoTypeDialog extends Dialog implements View.OnClickListener {

    private TextViewSFR tvCamera;
    private TextViewSFR tvAlbum;
    private TextViewSFR tvCancel;
    private PhotoOnListener photoOnListener;

    public SelectPhotoTypeDialog(Context context, PhotoOnListener photoOnListener) {
        super(context);
        this.photoOnListener = photoOnListener;
        init();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_choose_dialog);

        tvCamera = findViewById(R.id.tv_camera);
        tvCamera.setOnClickListener(this);
        tvAlbum = findViewById(R.id.tv_album);
        tvAlbum.setOnClickListener(this);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);

    }

    protected void init() {
        Window win = getWindow();
        // Android requires requestFeature before content is added, which is why init runs from the
        // constructor rather than from onCreate.
        win.requestFeature(Window.FEATURE_NO_TITLE);
        // Zero decor padding and MATCH_PARENT width let the sheet reach both screen edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        // Anchors the sheet to the bottom; windowAnimations above gives it the BottomInAndOutStyle
        // enter and exit animation.
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        // A transparent window background leaves only the layout's own drawing visible.
        win.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_camera:
                // Does not dismiss; the listener receives the choice while the dialog remains
                // shown.
                photoOnListener.OnPhotoListener("camera");
                break;
            case R.id.tv_album:
                photoOnListener.OnPhotoListener("album");
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;

        }
    }


}
