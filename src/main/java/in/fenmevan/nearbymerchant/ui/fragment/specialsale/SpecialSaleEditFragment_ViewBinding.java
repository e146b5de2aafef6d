/*
 * Connects SpecialSaleEditFragment's annotated fields and its click handler to views in the
 * inflated layout. The constructor lets the parent binding fill the inherited create-form views
 * first, then looks up this fragment's views and hooks the error view to clickError. unbind clears
 * this fragment's references, detaches the listener, and then lets the parent clear its own.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SpecialSaleEditFragment_ViewBinding extends SpecialSaleCreateFragment_ViewBinding {
  public SpecialSaleEditFragment target;

  /**
   * Kept on the binding, not the fragment, so unbind can remove the click listener it set.
   */
  public View errorView;

  @UiThread
  public SpecialSaleEditFragment_ViewBinding(SpecialSaleEditFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each findRequired call throws if the id is missing from the layout or the view has the wrong
    // type, so layout changes must keep these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvOriginPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_origin_price_unit, "field 'tvOriginPriceUnit'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvDiscountPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_discount_price_unit, "field 'tvDiscountPriceUnit'", TextView.class);
    target.tvCheckError = Utils.findRequiredViewAsType(source, R.id.specialsale_tv_checkerror, "field 'tvCheckError'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.vProgress = Utils.findRequiredView(source, R.id.specialsale_v_progress, "field 'vProgress'");
    target.vContent = Utils.findRequiredView(source, R.id.common_v_content, "field 'vContent'");
    View view;
    view = Utils.findRequiredView(source, R.id.common_v_error, "method 'clickError'");
    errorView = view;
    // Butter Knife's debouncing listener ignores repeat taps that arrive too quickly, so a burst
    // of taps on the error view sends only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialSaleEditFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOriginPrice = null;
    target.tvOriginPriceUnit = null;
    target.tvDiscountPrice = null;
    target.tvDiscountPriceUnit = null;
    target.tvCheckError = null;
    target.tvQuantity = null;
    target.vProgress = null;
    target.vContent = null;

    errorView.setOnClickListener(null);
    errorView = null;

    // The parent binding is cleared last, after this class has dropped its own references.
    super.unbind();
  }
}
