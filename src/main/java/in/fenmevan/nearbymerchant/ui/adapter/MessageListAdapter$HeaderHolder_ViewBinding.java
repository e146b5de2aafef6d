/*
 * Looks up the message_tv_header text view in a header row and stores it in
 * MessageListAdapter.HeaderHolder.header, then clears that field on unbind. A second unbind
 * throws, because the first one nulls the target.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MessageListAdapter$HeaderHolder_ViewBinding implements Unbinder {
  public MessageListAdapter.HeaderHolder target;

  @UiThread
  public MessageListAdapter$HeaderHolder_ViewBinding(MessageListAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Throws if the header row has no view with this id or the view is not a TextView.
    target.header = Utils.findRequiredViewAsType(source, R.id.message_tv_header, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
