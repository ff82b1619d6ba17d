/*
 * Connects WelComeActivity's fields and clicks to its layout. The constructor looks up the icon,
 * skip label and ad image under the given root view and stores them in the activity's fields. It
 * routes clicks on the icon and the skip label to onViewClicked through debouncing listeners, and
 * unbind undoes all of this.
 */
package com.raltenia.cakell.ui.activity.welcome;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFR;

public class WelComeActivity_ViewBinding implements Unbinder {
    private WelComeActivity target;

    private View ivIconView;
    private View tvSkipView;


    public WelComeActivity_ViewBinding(WelComeActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public WelComeActivity_ViewBinding(final WelComeActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
        target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        ivIconView = view;
        // DebouncingOnClickListener drops extra clicks that come right after one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
        target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextViewSFR.class);
        tvSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    }

    @Override
    public void unbind() {
        WelComeActivity target = this.target;
        // Nulling target makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvSkip = null;
        target.ivAd = null;

        // Removing the listeners means the views no longer hold the activity.
        ivIconView.setOnClickListener(null);
        ivIconView = null;
        tvSkipView.setOnClickListener(null);
        tvSkipView = null;
    }
}
