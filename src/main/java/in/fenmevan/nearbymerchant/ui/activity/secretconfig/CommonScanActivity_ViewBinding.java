/*
 * Connects CommonScanActivity's annotated fields and album click handler to views in its layout.
 * The constructor looks up each required view by id, casts it into the activity's fields, and
 * wires the album view to onClickOpenAlbum. unbind reverses this by clearing the fields and the
 * listener.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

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

public class CommonScanActivity_ViewBinding implements Unbinder {
  public CommonScanActivity target;

  public View viewOpenAlbum;

  @UiThread
  public CommonScanActivity_ViewBinding(CommonScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonScanActivity_ViewBinding(final CommonScanActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.scan_surface, "field 'surfaceView'", CodeRecognitionSurfaceView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_scan_hint, "field 'tvHint'", TextView.class);
    target.ivScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'ivScanLine'", ImageView.class);
    // The album view is kept in a field so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.tv_open_album, "method 'onClickOpenAlbum'");
    viewOpenAlbum = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens the gallery once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOpenAlbum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonScanActivity target = this.target;
    // The target is cleared first, so a second unbind finds null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.tvHint = null;
    target.ivScanLine = null;

    viewOpenAlbum.setOnClickListener(null);
    viewOpenAlbum = null;
  }
}
