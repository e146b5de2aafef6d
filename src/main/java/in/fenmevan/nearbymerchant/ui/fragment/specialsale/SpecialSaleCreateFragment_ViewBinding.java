/*
 * Connects SpecialSaleCreateFragment's annotated fields and handlers to the views of an inflated
 * layout, and later undoes the connection. The constructor looks up each id in source, casts the
 * view and stores it in the fragment's public field. Where a handler exists, it attaches a
 * listener that calls the matching fragment method. Every view that carries a listener is also
 * kept in its own field, so unbind can detach exactly those listeners. unbind nulls the fragment's
 * fields, removes the listeners and may run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.widget.edit.NumInputFilterEditText;

public class SpecialSaleCreateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public SpecialSaleCreateFragment target;

  public View previewView;

  /**
   * The exact watcher instance is kept because removeTextChangedListener needs the same object
   * that was added.
   */
  public TextWatcher descTextWatcher;

  public View descView;

  public View originPriceView;

  public View discountPriceView;

  public View checkExampleView;

  public View validateDaysView;

  public View redeemDurationView;

  @UiThread
  public SpecialSaleCreateFragment_ViewBinding(final SpecialSaleCreateFragment target,
      View source) {
    this.target = target;

    View view;
    TextWatcher TextWatcher;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClickPreviewBtn'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    previewView = view;
    // The debouncing listener lets a quick double tap run onClickPreviewBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreviewBtn();
      }
    });
    target.ivCapture = Utils.findRequiredViewAsType(source, R.id.iv_capture, "field 'ivCapture'", CommonUploadImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'onDescTextChanged'");
    target.etDesc = Utils.castView(view, R.id.et_desc, "field 'etDesc'", EditText.class);
    descView = view;
    // Only onTextChanged forwards to the fragment, passing the current text; the other two
    // callbacks do nothing.
    TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDescTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(TextWatcher);
    descTextWatcher = TextWatcher;
    view = Utils.findRequiredView(source, R.id.et_origin_price, "field 'etOriginPrice' and method 'onOriginPriceFocusChange'");
    target.etOriginPrice = Utils.castView(view, R.id.et_origin_price, "field 'etOriginPrice'", NumInputFilterEditText.class);
    originPriceView = view;
    // Forwards the hasFocus flag, so the fragment acts only when focus is lost.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onOriginPriceFocusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_discount_price, "field 'etDiscountPrice' and method 'onDiscountPriceFocusChange'");
    target.etDiscountPrice = Utils.castView(view, R.id.et_discount_price, "field 'etDiscountPrice'", NumInputFilterEditText.class);
    discountPriceView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onDiscountPriceFocusChange(p1);
      }
    });
    // The quantity, date, redeem, note, counter and phone views are only looked up and cast; no
    // listener is attached to them.
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", NumInputFilterEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_validate_days, "field 'tvValidateDays' and method 'onClickValidateDays'");
    target.tvValidateDays = Utils.castView(view, R.id.tv_validate_days, "field 'tvValidateDays'", TextView.class);
    validateDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickValidateDays();
      }
    });
    target.tvValidateDate = Utils.findRequiredViewAsType(source, R.id.tv_validate_date, "field 'tvValidateDate'", TextView.class);
    target.tvRedeem = Utils.findRequiredViewAsType(source, R.id.tv_redeem, "field 'tvRedeem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_redeem_duration, "field 'tvRedeemDuration' and method 'onClickRedeemDuration'");
    target.tvRedeemDuration = Utils.castView(view, R.id.tv_redeem_duration, "field 'tvRedeemDuration'", TextView.class);
    redeemDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedeemDuration();
      }
    });
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    target.tvLastInputCount = Utils.findRequiredViewAsType(source, R.id.tv_last_input_count, "field 'tvLastInputCount'", TextView.class);
    target.etShopPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'etShopPhone'", EditText.class);
    // This id has a click handler but no field, so the view is kept only in checkExampleView.
    view = Utils.findRequiredView(source, R.id.tv_check_example, "method 'onClickCheckExampleBtn'");
    checkExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckExampleBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSaleCreateFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreview = null;
    target.ivCapture = null;
    target.etTitle = null;
    target.etDesc = null;
    target.etOriginPrice = null;
    target.etDiscountPrice = null;
    target.etQuantity = null;
    target.tvValidateDays = null;
    target.tvValidateDate = null;
    target.tvRedeem = null;
    target.tvRedeemDuration = null;
    target.llNote = null;
    target.tvLastInputCount = null;
    target.etShopPhone = null;

    // Listeners are detached so the bound views stop calling into the fragment, and the view
    // references are dropped.
    previewView.setOnClickListener(null);
    previewView = null;
    ((TextView) descView).removeTextChangedListener(descTextWatcher);
    descTextWatcher = null;
    descView = null;
    originPriceView.setOnFocusChangeListener(null);
    originPriceView = null;
    discountPriceView.setOnFocusChangeListener(null);
    discountPriceView = null;
    validateDaysView.setOnClickListener(null);
    validateDaysView = null;
    redeemDurationView.setOnClickListener(null);
    redeemDurationView = null;
    checkExampleView.setOnClickListener(null);
    checkExampleView = null;
  }
}
