/*
 * Fills the scan fragment's two view fields by id from the inflated layout and clears them on
 * unbind. Both lookups are required, so a layout that lacks either id fails at bind time.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

public class QrcodeScanFragment_ViewBinding implements Unbinder {
  public QrcodeScanFragment target;

  @UiThread
  public QrcodeScanFragment_ViewBinding(QrcodeScanFragment target, View source) {
    this.target = target;

    target.scanSurface = Utils.findRequiredViewAsType(source, R.id.scan_surface, "field 'scanSurface'", ScanSurfaceView.class);
    target.tvOpenAlbum = Utils.findRequiredViewAsType(source, R.id.tv_open_album, "field 'tvOpenAlbum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeScanFragment target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanSurface = null;
    target.tvOpenAlbum = null;
  }
}
