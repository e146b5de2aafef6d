/*
 * Binds the activity's tab strip, pager and two buttons to their layout views, and routes button
 * clicks to the activity's save and share handlers. unbind undoes this: it clears the fields,
 * removes both listeners and drops the target.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import in.fenmevan.nearbymerchant.R;

public class MerchantQrcodeScanActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is null after unbind, which marks the binding as cleared.
   */
  public MerchantQrcodeScanActivity target;

  /**
   * Kept only so unbind can detach the listener from the save button.
   */
  public View viewSaveToGallery;

  public View viewShare;

  @UiThread
  public MerchantQrcodeScanActivity_ViewBinding(MerchantQrcodeScanActivity target) {
    // Uses the window's decor view as the root, so all ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantQrcodeScanActivity_ViewBinding(final MerchantQrcodeScanActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing or the view has the wrong type, so
    // the layout must contain all four views.
    target.tabPayType = Utils.findRequiredViewAsType(source, R.id.tab_pay_type, "field 'tabPayType'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_merchant_qrcode_save_to_gallery, "method 'onSave2GalleryBtnClick'");
    viewSaveToGallery = view;
    // The debouncing listener drops rapid repeated taps, so a double tap triggers save only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave2GalleryBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merchant_qrcode_share, "method 'onShareMerchantQrcodeClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareMerchantQrcodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantQrcodeScanActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabPayType = null;
    target.vpContent = null;

    viewSaveToGallery.setOnClickListener(null);
    viewSaveToGallery = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
