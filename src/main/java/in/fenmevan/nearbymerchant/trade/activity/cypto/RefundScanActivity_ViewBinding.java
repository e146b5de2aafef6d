/*
 * Connects RefundScanActivity's fields and click handlers to views in its layout, and undoes that
 * on unbind. The constructor looks up each required view by id, assigns four fields on the
 * activity and attaches debounced listeners to the guide image and the user-guide text. unbind
 * nulls those fields and removes both listeners, and may run only once.
 */
package in.fenmevan.nearbymerchant.trade.activity.cypto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.scancode.CodeRecognitionSurfaceView;

public class RefundScanActivity_ViewBinding implements Unbinder {
  public RefundScanActivity target;

  public View refundGuideView;

  public View userGuideView;

  @UiThread
  public RefundScanActivity_ViewBinding(RefundScanActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundScanActivity_ViewBinding(final RefundScanActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.scan_surface, "field 'surfaceView'", CodeRecognitionSurfaceView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_scan_hint, "field 'tvHint'", TextView.class);
    target.ivScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'ivScanLine'", ImageView.class);
    // iv_refund_guide is both a field and a click target, so it is found once, cast to ImageView
    // and kept in refundGuideView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_refund_guide, "field 'ivRefundGuide' and method 'onClickRefundGuide'");
    target.ivRefundGuide = Utils.castView(view, R.id.iv_refund_guide, "field 'ivRefundGuide'", ImageView.class);
    refundGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefundGuide();
      }
    });
    // tv_user_guide is only a click target; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.tv_user_guide, "method 'onClickUserGuide'");
    userGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserGuide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundScanActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.tvHint = null;
    target.ivScanLine = null;
    target.ivRefundGuide = null;

    refundGuideView.setOnClickListener(null);
    refundGuideView = null;
    userGuideView.setOnClickListener(null);
    userGuideView = null;
  }
}
