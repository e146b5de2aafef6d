/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes the three
 * clickable views to its handlers. unbind undoes all of this. Each lookup is required, so a
 * missing id throws an exception naming the quoted field and method. The extra View fields here
 * keep the clickable views reachable after the fragment's own fields are cleared, so unbind can
 * still detach their listeners.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.upload.CommonUploadImageView;

public class BankCardChangeInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that as the marker that bindings are already
   * cleared.
   */
  public BankCardChangeInfoFragment target;

  public View layoutBankCardAreaView;

  public View layoutBankCardChooseView;

  public View tvNextView;

  @UiThread
  public BankCardChangeInfoFragment_ViewBinding(final BankCardChangeInfoFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_bankcard_area, "field 'layoutBankCardArea' and method 'onLayoutAreaClick'");
    target.layoutBankCardArea = view;
    layoutBankCardAreaView = view;
    // The debouncing listener ignores further clicks until a posted reset runs, so a fast double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutAreaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_open_choose, "field 'layoutBankCardChoose' and method 'onLayoutBankChooseClick'");
    target.layoutBankCardChoose = view;
    layoutBankCardChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutBankChooseClick();
      }
    });
    target.layoutUploadImage = Utils.findRequiredView(source, R.id.layout_upload_image, "field 'layoutUploadImage'");
    target.tvBankCardArea = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_area, "field 'tvBankCardArea'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvUplaodImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_image_title, "field 'tvUplaodImageTitle'", TextView.class);
    target.cuivUploadImageView = Utils.findRequiredViewAsType(source, R.id.upload_image_bank_card, "field 'cuivUploadImageView'", CommonUploadImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'tvNext' and method 'onNextClick'");
    // castView checks that the found view is a TextView; tvNextView keeps the uncast reference for
    // unbind.
    target.tvNext = Utils.castView(view, R.id.btn_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardChangeInfoFragment target = this.target;
    // Copying target to a local and nulling the field first makes every later unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBankCardArea = null;
    target.layoutBankCardChoose = null;
    target.layoutUploadImage = null;
    target.tvBankCardArea = null;
    target.tvBankName = null;
    target.tvUplaodImageTitle = null;
    target.cuivUploadImageView = null;
    target.tvNext = null;

    // Detaching the listeners stops released views from calling back into the fragment.
    layoutBankCardAreaView.setOnClickListener(null);
    layoutBankCardAreaView = null;
    layoutBankCardChooseView.setOnClickListener(null);
    layoutBankCardChooseView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
