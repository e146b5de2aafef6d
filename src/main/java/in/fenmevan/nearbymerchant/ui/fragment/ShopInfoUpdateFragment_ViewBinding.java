/*
 * Connects ShopInfoUpdateFragment to its inflated layout. Required views are looked up and
 * assigned to the fragment's fields. Five rows get debounced click listeners that call the
 * fragment's handlers: shop type, region, detail address, commit and shop name. Four of those
 * views are also stored as fields, while the shop name row is click-only. unbind clears the
 * target, nulls every field and detaches all five listeners, and throws if the bindings were
 * already cleared.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;

public class ShopInfoUpdateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null after unbind, which marks the bindings as cleared.
   */
  public ShopInfoUpdateFragment target;

  /**
   * These five views are kept only so unbind can detach the listeners attached in the constructor.
   */
  public View viewSetShopType;

  public View viewRegionChoose;

  public View viewShopDetailAddress;

  public View viewCommit;

  public View viewSetShopName;

  @UiThread
  public ShopInfoUpdateFragment_ViewBinding(final ShopInfoUpdateFragment target, View source) {
    this.target = target;

    View view;
    target.tvAdditionalInfoHint = Utils.findRequiredViewAsType(source, R.id.tv_additional_info_hint, "field 'tvAdditionalInfoHint'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    // Found once and then cast, because the same view is stored as a field and used as a click
    // source. The description names both uses so a failure message reports them.
    view = Utils.findRequiredView(source, R.id.rl_set_shop_type, "field 'rlSetShopType' and method 'onSetShopTypeClicked'");
    target.rlSetShopType = Utils.castView(view, R.id.rl_set_shop_type, "field 'rlSetShopType'", RelativeLayout.class);
    viewSetShopType = view;
    // Debounced, so a quick second tap arriving before the first click is handled does not call
    // the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetShopTypeClicked();
      }
    });
    target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tv_region_name, "field 'tvRegionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_region_choose, "field 'rlRegionChoose' and method 'onRegionChoose'");
    target.rlRegionChoose = Utils.castView(view, R.id.rl_region_choose, "field 'rlRegionChoose'", RelativeLayout.class);
    viewRegionChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegionChoose();
      }
    });
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_detail_address, "field 'rlShopDetailAddress' and method 'onShopDetailAddressClick'");
    target.rlShopDetailAddress = Utils.castView(view, R.id.rl_shop_detail_address, "field 'rlShopDetailAddress'", RelativeLayout.class);
    viewShopDetailAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShopDetailAddressClick();
      }
    });
    target.llPartAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.ll_part_additional_info, "field 'llPartAdditionalInfo'", LinearLayout.class);
    target.tvDetailAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_detail_address_hint, "field 'tvDetailAddressHint'", TextView.class);
    target.tvTitleLogo = Utils.findRequiredViewAsType(source, R.id.tv_title_logo, "field 'tvTitleLogo'", TextView.class);
    // Must be a CommonUploadImageView, since the fragment passes it to the presenter as the photo
    // upload view.
    target.uploadIvShopPhoto = Utils.findRequiredViewAsType(source, R.id.uploadIv_shop_photo, "field 'uploadIvShopPhoto'", CommonUploadImageView.class);
    target.rlShopPhoto = Utils.findRequiredViewAsType(source, R.id.rl_shop_photo, "field 'rlShopPhoto'", RelativeLayout.class);
    target.llPartShopPhoto = Utils.findRequiredViewAsType(source, R.id.ll_part_shop_photo, "field 'llPartShopPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onCommitClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommitClicked();
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // Only a click source, with no field in the fragment, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.rl_set_shop_name, "method 'onSetShopName'");
    viewSetShopName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetShopName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoUpdateFragment target = this.target;
    // A second unbind throws; the target is read once and cleared before the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's render methods guard against after
    // onDestroyView.
    target.tvAdditionalInfoHint = null;
    target.tvShopType = null;
    target.rlSetShopType = null;
    target.tvRegionName = null;
    target.rlRegionChoose = null;
    target.tvDetailAddress = null;
    target.rlShopDetailAddress = null;
    target.llPartAdditionalInfo = null;
    target.tvDetailAddressHint = null;
    target.tvTitleLogo = null;
    target.uploadIvShopPhoto = null;
    target.rlShopPhoto = null;
    target.llPartShopPhoto = null;
    target.tvCommit = null;
    target.tvShopName = null;

    // Removing each listener drops the reference each anonymous listener holds to the fragment.
    viewSetShopType.setOnClickListener(null);
    viewSetShopType = null;
    viewRegionChoose.setOnClickListener(null);
    viewRegionChoose = null;
    viewShopDetailAddress.setOnClickListener(null);
    viewShopDetailAddress = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewSetShopName.setOnClickListener(null);
    viewSetShopName = null;
  }
}
