/*
 * Extends the base list binding so it also binds MemberExchangeFragment's exchange button and
 * input. It routes three clicks to the fragment through DebouncingOnClickListener, which ignores a
 * click that follows another too quickly. The views that hold listeners are kept in fields so that
 * unbind can detach them. The ll_exchange view has no fragment field; only its click handler is
 * wired.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;

public class MemberExchangeFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public MemberExchangeFragment target;

  public View tvExchangeView;
  public View etExchangeView;
  public View scanExchangeView;

  @UiThread
  public MemberExchangeFragment_ViewBinding(final MemberExchangeFragment target, View source) {
    // The superclass binds the base list fragment's views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field cast and the click listener for the same view.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onExchangeClick'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_exchange, "field 'etExchange' and method 'onExchangeInputClick'");
    target.etExchange = Utils.castView(view, R.id.et_exchange, "field 'etExchange'", EditText.class);
    etExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeInputClick();
      }
    });
    // Looked up only to attach onScanExchangeClick; nothing is assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.ll_exchange, "method 'onScanExchangeClick'");
    scanExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanExchangeClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberExchangeFragment target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExchange = null;
    target.etExchange = null;

    // Detaching the listeners stops these views from calling into the fragment after unbind.
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    etExchangeView.setOnClickListener(null);
    etExchangeView = null;
    scanExchangeView.setOnClickListener(null);
    scanExchangeView = null;

    // The base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
