/*
 * Builds an update prompt whose view is inflated in the constructor and attached in onCreate. type
 * selects whether the updata or the updata_wifi button is visible, and isEnforce hides the cancel
 * button. Every click on cancle, updata or updataWifi is handed to the UpDataAppDialogListener,
 * which decides what happens. The two buttons are held in static fields so the static Updataing
 * and UpdataFailed methods can change the update button's state from elsewhere while a download
 * runs.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.util.LogUtil;

public class UpDataAppDialog extends Dialog implements View.OnClickListener {

    private View view;
    private Context context;
    private ImageView cancle;
    private TextView content;
    private Boolean isEnforce;
    private String tvContent;
    private Boolean openAutoClose;
    private UpDataAppDialogListener upDataAppDialogListener;
    /**
     * Static, so each new dialog overwrites these and the static methods always act on the most
     * recently constructed dialog's buttons.
     */
    public static TextView updata;
    public static TextView updataWifi;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    public UpDataAppDialog(Context context, int type, String tvContent, Boolean openAutoClose, Boolean isEnforce,
                           UpDataAppDialogListener upDataAppDialogListener) {

        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.isEnforce = isEnforce;
        this.tvContent = tvContent;
        this.openAutoClose = openAutoClose;
        this.upDataAppDialogListener = upDataAppDialogListener;
        this.type = type;
        initView();

    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.activity_updata_show, null);
        updata = view.findViewById(R.id.updata);
        updataWifi = view.findViewById(R.id.updata_wifi);
        updataWifi.setOnClickListener(this);

        // 0 shows only updata, 1 shows only updataWifi; any other value leaves both as the layout
        // defines them.
        switch (type) {
            case 0:
                updata.setVisibility(View.VISIBLE);
                updataWifi.setVisibility(View.GONE);
                break;
            case 1:
                updata.setVisibility(View.GONE);
                updataWifi.setVisibility(View.VISIBLE);
                break;
        }

        cancle = view.findViewById(R.id.cancle);
        content = view.findViewById(R.id.content);
        if (tvContent != null) {
            content.setText(tvContent);
        }

        LogUtil.e("openAutoClose", openAutoClose + "");
        LogUtil.e("isEnforce", isEnforce + "");

        // With isEnforce true, cancel is hidden, leaving only the update buttons as exits inside
        // the dialog.
        if (isEnforce) {
            cancle.setVisibility(View.GONE);
        }
        //更新按钮
        updata.setOnClickListener(this);
        cancle.setOnClickListener(this);

        // Outside touches no longer close the dialog; setCancelable is not changed here.
        this.setCanceledOnTouchOutside(false);


    }

    @Override
    public void onClick(View v) {
        // The dialog never dismisses itself; the listener must tell the buttons apart by v.getId()
        // and dismiss when it wants.
        upDataAppDialogListener.onClick(v);

    }

    public interface UpDataAppDialogListener {

        void onClick(View v);
    }

    /**
     * Shows the in-progress text and blocks further taps; the try/catch swallows failures such as
     * updata still being null when no dialog has been built.
     */
    public static void Updataing() {
        try {
            updata.setText("升级中");
            updata.setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Restores a clickable button with retry text after a failed update.
     */
    public static void UpdataFailed() {
        try {
            updata.setText("重试");
            updata.setClickable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
