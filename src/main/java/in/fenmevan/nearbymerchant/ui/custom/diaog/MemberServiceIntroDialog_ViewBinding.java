/*
 * Connects two clickable views of a MemberServiceIntroDialog to its onClickIKnown and onClickClose
 * methods. It holds the target dialog and both views until unbind clears them. ButterKnife's
 * findRequiredView throws when a view is missing, so binding has to happen after the dialog's
 * content is set.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MemberServiceIntroDialog_ViewBinding implements Unbinder {
  public MemberServiceIntroDialog target;

  public View viewIKnown;

  public View viewClose;

  @UiThread
  public MemberServiceIntroDialog_ViewBinding(MemberServiceIntroDialog target) {
    // Searches from the dialog window's decor view, so the window and its content must already
    // exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberServiceIntroDialog_ViewBinding(final MemberServiceIntroDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_i_known, "method 'onClickIKnown'");
    viewIKnown = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onClickIKnown once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIKnown();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind sets target to null, so a second call throws here instead of detaching
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes, which keep a reference to the dialog.
    viewIKnown.setOnClickListener(null);
    viewIKnown = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
