/*
 * Binds PrinterSunmiFragment's @BindView fields to views in the inflated layout and wires taps on
 * the push switch row to clickPushSwitch. The fragment's ButterKnife.bind call creates this
 * object; unbind() later clears every field and removes the single listener, and throws if run
 * twice.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;

public class PrinterSunmiFragment_ViewBinding implements Unbinder {
  public PrinterSunmiFragment target;

  /**
   * Kept only so unbind() can detach the row's click listener; it is the one clickable view in
   * this layout.
   */
  public View viewLlPushSwitch;

  @UiThread
  public PrinterSunmiFragment_ViewBinding(final PrinterSunmiFragment target, View source) {
    this.target = target;

    target.switchPrinterSunmi = Utils.findRequiredViewAsType(source, R.id.switch_printer_sunmi, "field 'switchPrinterSunmi'", Switch.class);
    target.tvPushStatus = Utils.findRequiredViewAsType(source, R.id.tv_push_status, "field 'tvPushStatus'", TextView.class);
    View view;
    // Throws with this description if ll_push_switch is missing from the layout; castView then
    // requires it to be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_push_switch, "field 'llPushSwitch' and method 'clickPushSwitch'");
    target.llPushSwitch = Utils.castView(view, R.id.ll_push_switch, "field 'llPushSwitch'", LinearLayout.class);
    viewLlPushSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPushSwitch();
      }
    });
    // The remaining lookups set fields only, with no listeners, so unbind() just nulls them.
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    target.layoutBindSunmiView = Utils.findRequiredViewAsType(source, R.id.layout_bind_sunmi_view, "field 'layoutBindSunmiView'", LinearLayout.class);
    target.layoutSunmiSettingView = Utils.findRequiredViewAsType(source, R.id.layout_sunmi_setting_view, "field 'layoutSunmiSettingView'", LinearLayout.class);
    target.commonVError = Utils.findRequiredViewAsType(source, R.id.common_v_error, "field 'commonVError'", LinearLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterSunmiFragment target = this.target;
    // A null target means unbind() already ran; the check stops a second call from touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchPrinterSunmi = null;
    target.tvPushStatus = null;
    target.llPushSwitch = null;
    target.tvPrinterName = null;
    target.layoutBindSunmiView = null;
    target.layoutSunmiSettingView = null;
    target.commonVError = null;
    target.ivSetting = null;

    // The listener captures target, so it is detached before the reference is dropped.
    viewLlPushSwitch.setOnClickListener(null);
    viewLlPushSwitch = null;
  }
}
