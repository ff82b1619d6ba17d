/*
 * Lets the user pick or type a server base URL and store it through UserConfig, showing the
 * currently stored address; the toast asks for an app restart after saving.
 */
package com.raltenia.cakell.ui.activity.test;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.widget.MyToastView;

import java.util.ArrayList;

public class BaseUrlChangeActivity extends FragmentActivity {
    private EditText etUrl;
    /**
     * Preset addresses; the four buttons fill the field with entries 0 to 3 in the order they were
     * added.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_url_change);
        initView();

    }

    protected void initView() {
        etUrl = findViewById(R.id.et_url);
        urlList.add("https://appok.shop.example");
        urlList.add("http://dev01.devhost.example:1683");
        urlList.add("http://dev01.devhost.example:2003");
        urlList.add("http://dev01.devhost.example:2041/");
        TextView tvNow= findViewById(R.id.tv_now);
        tvNow.setText("当前地址："+ UserConfig.getInstantce().getBaseUrl());
        findViewById(R.id.bt_xs).setOnClickListener(v -> etUrl.setText(urlList.get(0)));
        findViewById(R.id.btn_sun).setOnClickListener(v -> etUrl.setText(urlList.get(1)));
        findViewById(R.id.bt_deng).setOnClickListener(v -> etUrl.setText(urlList.get(2)));
        findViewById(R.id.bt_meng).setOnClickListener(v -> etUrl.setText(urlList.get(3)));
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            // The field text is trimmed and stored without any format check; the preset buttons
            // only fill the field, so nothing is saved until this button is pressed.
            UserConfig.getInstantce().setBaseUrl(etUrl.getText().toString().trim());
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, "设置成功，请重启app");
        });
    }

}
