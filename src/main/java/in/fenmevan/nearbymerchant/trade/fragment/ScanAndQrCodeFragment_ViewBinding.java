/*
 * Binds the fragment's two ViewStub fields from the inflated layout and clears them again on
 * unbind; each binding can be unbound only once, as a second call throws.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ScanAndQrCodeFragment_ViewBinding implements Unbinder {
  public ScanAndQrCodeFragment target;

  @UiThread
  public ScanAndQrCodeFragment_ViewBinding(ScanAndQrCodeFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id, so both stubs must exist
    // in the inflated view.
    target.vs_scan_pay = Utils.findRequiredViewAsType(source, R.id.vs_scan_pay, "field 'vs_scan_pay'", ViewStub.class);
    target.vs_qrcode_pay = Utils.findRequiredViewAsType(source, R.id.vs_qrcode_pay, "field 'vs_qrcode_pay'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanAndQrCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vs_scan_pay = null;
    target.vs_qrcode_pay = null;
  }
}
