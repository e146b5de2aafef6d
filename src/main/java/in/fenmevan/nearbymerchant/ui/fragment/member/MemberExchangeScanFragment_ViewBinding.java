/*
 * Binds MemberExchangeScanFragment's scanSurface field to the ScanSurfaceView with id
 * scan_surface, and sets it back to null in unbind.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

public class MemberExchangeScanFragment_ViewBinding implements Unbinder {
  public MemberExchangeScanFragment target;

  @UiThread
  public MemberExchangeScanFragment_ViewBinding(MemberExchangeScanFragment target, View source) {
    this.target = target;

    target.scanSurface = Utils.findRequiredViewAsType(source, R.id.scan_surface, "field 'scanSurface'", ScanSurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberExchangeScanFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanSurface = null;
  }
}
