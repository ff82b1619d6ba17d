// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.main;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the single TextView that MainActivity reads as tvCartCount. No click listeners are
 * attached here, so unbind only has to clear that one field.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set. Otherwise the required lookup below cannot find the view and throws an
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_shopcar, "field 'tvCartCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The first unbind nulls target, so a second call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCartCount = null;
  }
}
