/*
 * Connects a SpecialSaleCreate2Fragment to its inflated layout. The constructor looks up six views
 * by id, stores them in the fragment's public fields, and sends taps on the preview button to the
 * fragment's clickPreview. unbind reverses this by clearing those fields and the button's
 * listener, and it may run only once per binding.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.SeekBarCustom;

public class SpecialSaleCreate2Fragment_ViewBinding implements Unbinder {
  public SpecialSaleCreate2Fragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  public View previewView;

  @UiThread
  public SpecialSaleCreate2Fragment_ViewBinding(final SpecialSaleCreate2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time; the quoted text names the field in that error.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_redeem_days, "field 'seekBar'", SeekBarCustom.class);
    target.tvRedeemDays = Utils.findRequiredViewAsType(source, R.id.tv_redeem_days, "field 'tvRedeemDays'", TextView.class);
    target.tvRedeemDuration = Utils.findRequiredViewAsType(source, R.id.tv_redeem_duration, "field 'tvRedeemDuration'", TextView.class);
    target.tvMaxDays = Utils.findRequiredViewAsType(source, R.id.tv_max_days, "field 'tvMaxDays'", TextView.class);
    target.tvRedeemTime = Utils.findRequiredViewAsType(source, R.id.tv_redeem_time, "field 'tvRedeemTime'", TextView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_special_sale_rules, "field 'tvRules'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_special_sale_preview, "method 'clickPreview'");
    previewView = view;
    // DebouncingOnClickListener drops a tap that comes right after one it has already passed on,
    // so a double tap doesn't open the preview twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPreview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSaleCreate2Fragment target = this.target;
    // A second unbind fails here rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.tvRedeemDays = null;
    target.tvRedeemDuration = null;
    target.tvMaxDays = null;
    target.tvRedeemTime = null;
    target.tvRules = null;

    // Removing the listener drops the anonymous class's reference to the target fragment.
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
