// Generated code from Butter Knife. Do not modify!
package com.raltenia.cakell.ui.activity.messagecard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raltenia.cakell.R;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of MessageCardActivity and sends clicks on three of them (back icon, message
 * field, send text) to the activity's one onViewClicked method. The three view fields below keep
 * those clickable views so unbind can detach their listeners after the activity's fields are
 * cleared.
 */
public class MessageCardActivity_ViewBinding implements Unbinder {
  private MessageCardActivity target;

  /**
   * Holds the same view as target.ivBack. unbind nulls the activity's fields first and still needs
   * this reference to remove the listener.
   */
  private View view7f080176;

  private View view7f080510;

  private View view7f080511;

  @UiThread
  public MessageCardActivity_ViewBinding(MessageCardActivity target) {
    // The whole window hierarchy is searched, so this constructor only works once the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCardActivity_ViewBinding(final MessageCardActivity target, View source) {
    // Kept only so unbind can reach the activity's fields and detect a repeated unbind.
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description if the id is
    // missing. castView then checks the class. Because of this, a layout that drops or retypes the
    // view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080176 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a rapid double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method with the clicked view, so
        // onViewClicked must tell the three sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextViewSFR.class);
    // The edit field also gets a click listener, so taps on the message input reach onViewClicked
    // just like the back and send views.
    view = Utils.findRequiredView(source, R.id.et_message, "field 'etMessage' and method 'onViewClicked'");
    target.etMessage = Utils.castView(view, R.id.et_message, "field 'etMessage'", EditText.class);
    view7f080510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextViewSFR.class);
    view = Utils.findRequiredView(source, R.id.tv_send_message_card, "field 'tvSendMC' and method 'onViewClicked'");
    target.tvSendMC = Utils.castView(view, R.id.tv_send_message_card, "field 'tvSendMC'", TextViewSFB.class);
    view7f080511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCardActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHead = null;
    target.etMessage = null;
    target.tvNumber = null;
    target.tvSendMC = null;

    // Listeners are removed after the fields are cleared. This drops each view's reference to the
    // anonymous listener, which captures the activity.
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f080510.setOnClickListener(null);
    view7f080510 = null;
    view7f080511.setOnClickListener(null);
    view7f080511 = null;
  }
}
