/*
 * Connects the five views of a message-list content row to MessageListAdapter.ViewHolder by id,
 * and nulls them all again on unbind. The constructor must run before unbind. unbind works only
 * once: after it, target is null and a repeat call throws IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MessageListAdapter.ViewHolder target;

  @UiThread
  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type than the
    // one named.
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.message_iv_icon, "field 'ivMsg'", SimpleDraweeView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.message_tv_content, "field 'tvContent'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.message_tv_action, "field 'tvAction'", TextView.class);
    // The divider must be an ImageView here; the adapter later casts its layout params to
    // RelativeLayout.LayoutParams.
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.message_iv_line, "field 'ivLine'", ImageView.class);
    target.tvNewMsgTag = Utils.findRequiredViewAsType(source, R.id.iv_new_msg_tag, "field 'tvNewMsgTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMsg = null;
    target.tvContent = null;
    target.tvAction = null;
    target.ivLine = null;
    target.tvNewMsgTag = null;
  }
}
