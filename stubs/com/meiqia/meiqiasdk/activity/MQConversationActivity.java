/*
 * Stand-in for the Meiqia customer-chat SDK (com.meiqia:meiqiasdk, not served by any registry here):
 * the chat screen. There is no chat service here, so it only shows the title "在线客服" and the
 * client id it was opened for (extra CLIENT_ID), built in code without resources.
 */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MQConversationActivity extends Activity {

    public static final String CLIENT_ID = "clientId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("在线客服");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(title);

        String clientId = getIntent() != null ? getIntent().getStringExtra(CLIENT_ID) : null;
        TextView client = new TextView(this);
        client.setText("客户ID：" + (clientId != null ? clientId : ""));
        client.setPadding(0, pad, 0, 0);
        root.addView(client);

        setContentView(root);
    }
}
