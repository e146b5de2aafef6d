/*
 * Connects ShopInfoFragment's fields to views found by id under the source view, and forwards
 * clicks and text changes on some of them to the fragment's handler methods. The constructor fills
 * the target fields. It also keeps its own reference to each view that got a listener, and to each
 * TextWatcher, because unbind needs exactly those objects to detach them. unbind clears the target
 * reference first, so a second call throws; it then nulls every bound field and removes every
 * listener. Each lookup throws if the id is missing or the view has the wrong type.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

/**
 * Binds ShopInfoFragment's views by id and attaches its click and text-change handlers. unbind() removes
 * them again, and a second call throws.
 */
public class ShopInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  public ShopInfoFragment target;

  /**
   * Kept together with its watcher so unbind can remove that same watcher instance, since removal
   * needs the identical object.
   */
  public View viewEtShopName;

  public TextWatcher viewEtShopNameTextWatcher;

  public View viewRlSetFoodType;

  public View viewRlAddressChoose;

  public View viewEtShopDetailAddress;

  public TextWatcher viewEtShopDetailAddressTextWatcher;

  public View viewTvShopinfoNextStep;

  public View viewRlShopImgUpload;

  /**
   * Must run on the UI thread; source is the root view whose descendants are looked up by id.
   */
  @UiThread
  public ShopInfoFragment_ViewBinding(final ShopInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, if the
    // id is absent or the view is of another type.
    target.tvShopNameErrorIcon = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_error_icon, "field 'tvShopNameErrorIcon'", ImageView.class);
    target.tvShopTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_type_label, "field 'tvShopTypeLabel'", TextView.class);
    target.tvShopNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_label, "field 'tvShopNameLabel'", TextView.class);
    target.tvShopContactsLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_contacts_label, "field 'tvShopContactsLabel'", TextView.class);
    target.tvShopAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_address_label, "field 'tvShopAddressLabel'", TextView.class);
    // Views with a handler are first found as a plain View and kept in a binding field, then cast
    // for the target field. This lets the listener be detached later even after the target field
    // is cleared.
    view = Utils.findRequiredView(source, R.id.et_shop_name, "field 'etShopName' and method 'onTextChangeShopName'");
    target.etShopName = Utils.castView(view, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    viewEtShopName = view;
    // Only onTextChanged forwards anything, passing the whole current text; the before and after
    // callbacks do nothing.
    viewEtShopNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangeShopName(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtShopNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.rl_set_food_type, "field 'rlSetFoodType' and method 'onSetFoodTypeClick'");
    target.rlSetFoodType = Utils.castView(view, R.id.rl_set_food_type, "field 'rlSetFoodType'", RelativeLayout.class);
    viewRlSetFoodType = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, which
    // damps rapid repeated taps on the food-type row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSetFoodTypeClick();
      }
    });
    // etShopinfoContacts has no handler, so it goes straight into the target field and no extra
    // reference is kept here.
    target.etShopinfoContacts = Utils.findRequiredViewAsType(source, R.id.et_shopinfo_contacts, "field 'etShopinfoContacts'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_address_choose, "field 'rlAddressChoose' and method 'onAddressChoose'");
    target.rlAddressChoose = Utils.castView(view, R.id.rl_address_choose, "field 'rlAddressChoose'", RelativeLayout.class);
    viewRlAddressChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddressChoose();
      }
    });
    target.tvDetailAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_detail_address_hint, "field 'tvDetailAddressHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_shop_detail_address, "field 'etShopDetailAddress' and method 'onTextChangeDetailAddress'");
    target.etShopDetailAddress = Utils.castView(view, R.id.et_shop_detail_address, "field 'etShopDetailAddress'", EditText.class);
    viewEtShopDetailAddress = view;
    // Same pattern as the shop-name watcher: onTextChangeDetailAddress receives the full text
    // after each edit.
    viewEtShopDetailAddressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangeDetailAddress(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtShopDetailAddressTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_shopinfo_next_step, "field 'tvShopinfoNextStep' and method 'onNextStepClick'");
    target.tvShopinfoNextStep = Utils.castView(view, R.id.tv_shopinfo_next_step, "field 'tvShopinfoNextStep'", TextView.class);
    viewTvShopinfoNextStep = view;
    // The next-step click is debounced like the other clickable rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextStepClick();
      }
    });
    // The remaining plain views only fill target fields and get no listener, so unbind just nulls
    // them.
    target.llPartFood = Utils.findRequiredViewAsType(source, R.id.ll_part_food, "field 'llPartFood'", LinearLayout.class);
    target.tvShopTypeName = Utils.findRequiredViewAsType(source, R.id.tv_shop_type_name, "field 'tvShopTypeName'", TextView.class);
    target.ivShopTypeErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_type_error_icon, "field 'ivShopTypeErrorIcon'", ImageView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.ivShopAddressErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_address_error_icon, "field 'ivShopAddressErrorIcon'", ImageView.class);
    target.rlShopDetailAddressClick = Utils.findRequiredViewAsType(source, R.id.rl_shop_detail_address_click, "field 'rlShopDetailAddressClick'", RelativeLayout.class);
    target.ivShopDetaiAddressErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_detai_address_error_icon, "field 'ivShopDetaiAddressErrorIcon'", ImageView.class);
    target.tvShopImgUpload = Utils.findRequiredViewAsType(source, R.id.tv_shop_img_upload, "field 'tvShopImgUpload'", TextView.class);
    target.tvShopImgLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_img_label, "field 'tvShopImgLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_img_upload, "field 'rlShopImgUpload' and method 'onClickUploadShopImg'");
    target.rlShopImgUpload = Utils.castView(view, R.id.rl_shop_img_upload, "field 'rlShopImgUpload'", RelativeLayout.class);
    viewRlShopImgUpload = view;
    // Upload taps reach onClickUploadShopImg through the same debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickUploadShopImg();
      }
    });
    target.ivShopImgErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_img_error_icon, "field 'ivShopImgErrorIcon'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoFragment target = this.target;
    // Clearing this.target before any cleanup makes a second unbind throw here instead of failing
    // on the view references nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy of target so the fragment holds no view after
    // unbind returns.
    target.tvShopNameErrorIcon = null;
    target.tvShopTypeLabel = null;
    target.tvShopNameLabel = null;
    target.tvShopContactsLabel = null;
    target.tvShopAddressLabel = null;
    // The watcher is removed through the kept view, not through target.etShopName, which was just
    // nulled; the cast back to TextView matches how it was added.
    target.etShopName = null;
    ((TextView) viewEtShopName).removeTextChangedListener(viewEtShopNameTextWatcher);
    viewEtShopNameTextWatcher = null;
    viewEtShopName = null;
    target.rlSetFoodType = null;
    // Clearing the click listener drops the anonymous listener, which captures the fragment and
    // would otherwise keep it reachable from the view.
    viewRlSetFoodType.setOnClickListener(null);
    viewRlSetFoodType = null;
    target.etShopinfoContacts = null;
    target.rlAddressChoose = null;
    viewRlAddressChoose.setOnClickListener(null);
    viewRlAddressChoose = null;
    target.tvDetailAddressHint = null;
    target.etShopDetailAddress = null;
    ((TextView) viewEtShopDetailAddress).removeTextChangedListener(viewEtShopDetailAddressTextWatcher);
    viewEtShopDetailAddressTextWatcher = null;
    viewEtShopDetailAddress = null;
    target.tvShopinfoNextStep = null;
    viewTvShopinfoNextStep.setOnClickListener(null);
    viewTvShopinfoNextStep = null;
    target.llPartFood = null;
    target.tvShopTypeName = null;
    target.ivShopTypeErrorIcon = null;
    target.tvShopAddress = null;
    target.ivShopAddressErrorIcon = null;
    target.rlShopDetailAddressClick = null;
    target.ivShopDetaiAddressErrorIcon = null;
    target.tvShopImgUpload = null;
    target.tvShopImgLabel = null;
    target.rlShopImgUpload = null;
    viewRlShopImgUpload.setOnClickListener(null);
    viewRlShopImgUpload = null;
    target.ivShopImgErrorIcon = null;
    target.linearLayout = null;
  }
}
