package com.raltenia.cakell.ui.activity.Install;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands the downloaded APK ("filePath" extra, "type" 2 = download finished) to the system
 * installer and finishes. From Android 7 on the file is shared through the app's FileProvider
 * (authority <package>.fileprovider, paths in res/xml/file_paths.xml).
 */
public class InstallActivity extends Activity {

    private static final int TYPE_DOWNLOAD_SUCCESS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String filePath = getIntent().getStringExtra("filePath");
        if (getIntent().getIntExtra("type", 0) == TYPE_DOWNLOAD_SUCCESS && filePath != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filePath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(filePath));
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }
}
