/*
 * A clickable text span that can recolour and underline its text and, when tapped, opens the
 * in-app web page for its URL. Styling happens in updateDrawState each time the text is drawn.
 * Navigation happens in onClick, which needs a context able to start WebBaseActivity.
 */
package com.raltenia.cakell.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.raltenia.cakell.ui.activity.web.WebBaseActivity;

public class ShuoMClickableSpan extends ClickableSpan {
    private String string;
    private String color;
    private Context context;
    private String url;
    private boolean hasLine;//是否有下划线

    public ShuoMClickableSpan(Context context, String string, String color, String url, boolean hasLine) {
        this.string = string;
        this.context = context;
        this.color = color;
        this.url = url;
        this.hasLine = hasLine;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        try {
            if (!StringUtils.isBlank(color)) {
                // A colour written without "#" gets it added, e.g. "ff6600" becomes "#ff6600". The
                // field itself is updated, so later draws don't add it again.
                if (!color.contains("#"))
                    this.color = "#" + color;
                // parseColor throws on a malformed colour. The catch below then leaves the paint
                // as it was.
                textPaint.setColor(Color.parseColor(color));
            }
            if (hasLine) {
                // setFlags replaces every paint flag with underline alone, which is why
                // anti-aliasing is switched back on right after.
                textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                textPaint.setAntiAlias(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(final View widget) {
        // A blank URL makes the span tap do nothing.
        if (!StringUtils.isBlank(url)) {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.setClass(context, WebBaseActivity.class);
            context.startActivity(intent);
        }
    }
}
