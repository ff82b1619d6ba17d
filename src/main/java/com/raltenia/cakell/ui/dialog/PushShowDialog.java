/*
 * Shows a title and message passed to the constructor, with a cancel button that only dismisses
 * and a search button that opens WebBaseActivity with the url as the "url" extra before
 * dismissing. The layout is inflated and filled in the constructor, so onCreate only has to attach
 * the prepared view. Both buttons route through the single onClick switch.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;

public class PushShowDialog extends Dialog implements View.OnClickListener {

    private TextView tvsearch, tvcancle;
    private TextView tvtitle, tvcontent;
    private Context context;
    private String title, content, url = null;
    private View view;

    public PushShowDialog(Context context, String title, String content, String url) {
        super(context);

        this.context = context;
        this.title = title;
        this.content = content;
        this.url = url;

        // Called from the constructor after the fields are set, since it copies title and content
        // into the text views and onCreate needs the inflated view.
        initView();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    private void initView() {

            // Inflated with no parent; setContentView in onCreate attaches it later.
            view = LayoutInflater.from(context).inflate(R.layout.activity_getui_show, null);

            tvcancle = view.findViewById(R.id.cancle);
            tvcancle.setOnClickListener(this);

            tvsearch = view.findViewById(R.id.search);
            tvsearch.setOnClickListener(this);
            tvtitle = view.findViewById(R.id.title);
            tvtitle.setText(title);
            tvcontent = view.findViewById(R.id.content);
            tvcontent.setText(content);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.cancle:

                this.dismiss();
                break;
            case R.id.search:

                // A null url just dismisses; any non-null value, even an empty one, still launches
                // WebBaseActivity.
                if (url != null) {
                    Intent intent = new Intent(context, WebBaseActivity.class);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                    this.dismiss();
                } else {
                    this.dismiss();
                }

                break;

            default:
                break;


        }

    }
}
