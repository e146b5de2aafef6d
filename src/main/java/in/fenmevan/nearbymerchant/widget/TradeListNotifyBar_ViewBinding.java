/*
 * Binds TradeListNotifyBar's two view fields from a source view and wires their clicks to the
 * bar's handlers; unbind undoes both. The one-argument constructor uses the bar itself as the
 * source.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class TradeListNotifyBar_ViewBinding implements Unbinder {
  public TradeListNotifyBar target;

  public View viewNotifyClose;

  public View viewNotifyText;

  @UiThread
  public TradeListNotifyBar_ViewBinding(TradeListNotifyBar target) {
    this(target, target);
  }

  @UiThread
  public TradeListNotifyBar_ViewBinding(final TradeListNotifyBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and the method in its message.
    // The same view backs both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_notify_close, "field 'ivNotifyClose' and method 'onClickClose'");
    target.ivNotifyClose = Utils.castView(view, R.id.iv_notify_close, "field 'ivNotifyClose'", ImageView.class);
    viewNotifyClose = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onClickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notify, "field 'tvNotify' and method 'onClickNotifyText'");
    target.tvNotify = Utils.castView(view, R.id.tv_notify, "field 'tvNotify'", MarqueeTextView.class);
    viewNotifyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNotifyText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeListNotifyBar target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotifyClose = null;
    target.tvNotify = null;

    // Clearing the listeners stops the kept views from calling back into the bar.
    viewNotifyClose.setOnClickListener(null);
    viewNotifyClose = null;
    viewNotifyText.setOnClickListener(null);
    viewNotifyText = null;
  }
}
