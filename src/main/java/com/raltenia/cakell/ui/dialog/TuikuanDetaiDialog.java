/*
 * Displays the fixed dialog_detail_tuikuan layout in the MyCommonDialogStyle theme and closes when
 * the iv_close icon is tapped.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.raltenia.cakell.R;

public class TuikuanDetaiDialog extends Dialog implements View.OnClickListener {

    private ImageView ivClose;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detail_tuikuan);

        // initView looks up iv_close, so it must come after setContentView.
        initView();
    }


    public TuikuanDetaiDialog(Context context) {

        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
    }



    private void initView() {

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // The close icon is the only view wired to this handler, so other ids fall through to
        // default.
        switch (view.getId()) {
            case R.id.iv_close:

                dismiss();
                break;

            default:
                break;

        }
    }

    public interface OnCouponDetailListener {

        void OnCouponDetailNextClick();
    }

}
