/*
 * Asks the user to confirm closing; back and outside touches cannot dismiss it, and both buttons
 * report through OnCloseHeKaClick before dismissing.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.cakell.R;

public class CloseHeKaDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View view;
    private TextView tvCancle;
    private TextView tvSure;
    private int position;
    private onCloseHeKaListener onCloseHeKaListener;

    public CloseHeKaDialog(Context context, onCloseHeKaListener onCloseHeKaListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onCloseHeKaListener = onCloseHeKaListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_close_heka);
        tvCancle = findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        // Since every way of closing goes through a button, the listener is called once each time
        // the dialog is closed.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                // The cancel button passes true and the confirm button passes false, so callers
                // must read the flag this way round.
                onCloseHeKaListener.OnCloseHeKaClick(true);
                dismiss();
                break;
            case R.id.tv_sure:
                onCloseHeKaListener.OnCloseHeKaClick(false);
                dismiss();
                break;
        }
    }

    public interface onCloseHeKaListener {
        void OnCloseHeKaClick(boolean cancelHeka);
    }
}
