/*
 * Shows an update description taken from the "description" extra with two buttons: cancel closes
 * the screen, and install opens InstallActivity in a new task with a "type" of 2 plus the incoming
 * "filePath" when one exists, then closes this screen. No presenter is created; the layout and
 * views come from the BaseActivity hooks.
 */
package com.raltenia.cakell.ui.activity.Install;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseContract;

public class WifiUpDataActivity extends BaseActivity implements View.OnClickListener{


    /**
     * Sent as the "type" extra to InstallActivity.
     */
    private static final int TYPE_DOWNLOAD_SUCCESS=2;
    private TextView content;
    private TextView cancle;
    private TextView install;
    @Override
    protected void initView() {
        content=findViewById(R.id.content);
        content.setText(getIntent().getStringExtra("description"));
        cancle=findViewById(R.id.cancle);
        cancle.setOnClickListener(this);
        install=findViewById(R.id.install);
        install.setOnClickListener(this);
    }
    @Override
    protected BaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_wifi_updata_show;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancle:
                finish();
                break;
            case R.id.install:
                Intent intentInstall=new Intent(this,InstallActivity.class);
                intentInstall.putExtra("type",TYPE_DOWNLOAD_SUCCESS);
                // The path is copied only when the incoming intent has one, so InstallActivity may
                // get no "filePath" extra at all.
                if(getIntent().getStringExtra("filePath")!=null){
                    intentInstall.putExtra("filePath",getIntent().getStringExtra("filePath"));
                }
                intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentInstall);
                finish();
                break;
        }
    }
}
