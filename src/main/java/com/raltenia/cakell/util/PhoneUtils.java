/*
 * Phone helpers: one hands a number to the system dialer, the other copies a TextView's text to
 * the clipboard and confirms with a toast.
 */
package com.raltenia.cakell.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.raltenia.cakell.widget.MyToastView;

public class PhoneUtils {
    public static void callPhone(String url,Context context) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in. No call is placed and
            // no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data;
            if (url != null) {
                // The string is parsed as a full URI, so it must carry its own "tel:" scheme.
                // Dashes are removed, e.g. "tel:400-123" becomes "tel:400123".
                data = Uri.parse(url.replace("-", ""));
            } else {
                data = Uri.parse("tel:400-000-0000");
            }
            intent.setData(data);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app able to handle the intent, is printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }

    /**
     * 复制内容到剪切板
     */
    public static void copyText(Context context, TextView textView) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        // The text is trimmed before copying, so leading and trailing whitespace never reaches the
        // clipboard.
        ClipData mClipData = ClipData.newPlainText("Label", textView.getText().toString().trim());
        cm.setPrimaryClip(mClipData);
        MyToastView.MakeMyToast(context, MyToastView.MY_TOAST_GOU, "已复制到粘贴板");
    }
}
