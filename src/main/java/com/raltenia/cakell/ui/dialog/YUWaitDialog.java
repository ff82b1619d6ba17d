/*
 * Shows the dialog_loading layout in LoadingDialogStyle; the view is inflated in the constructor
 * and attached in onCreate. onStop also calls dismiss, so the dialog ends up dismissed whenever it
 * is stopped.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.raltenia.cakell.R;

public class YUWaitDialog extends Dialog {

    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    public YUWaitDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);

    }

    @Override
    protected void onStop() {
        super.onStop();
        dismiss();
    }

}
