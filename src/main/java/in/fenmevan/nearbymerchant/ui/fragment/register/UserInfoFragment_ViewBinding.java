/*
 * Connects UserInfoFragment's fields to views found by id under the source view. It routes edits
 * on four text fields and clicks on five views to the fragment's handler methods. Four of the
 * clickable views have a handler but no target field, so only this binding holds them. The
 * constructor keeps each view that got a listener and each TextWatcher, because unbind needs those
 * same objects to detach them. unbind clears the target reference first, so a second call throws;
 * it then nulls every field and removes every listener.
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
import in.fenmevan.nearbymerchant.widget.BoldEditText;

/**
 * Binds UserInfoFragment's views by id and attaches its click and text-change handlers. unbind() removes
 * them again, and a second call throws.
 */
public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the only guard against unbinding twice.
   */
  public UserInfoFragment target;

  /**
   * Held with its watcher so unbind can remove exactly that watcher instance from exactly this
   * view.
   */
  public View viewEtShopOwnerName;

  public TextWatcher viewEtShopOwnerNameTextWatcher;

  public View viewEtIdCardNum;

  public TextWatcher viewEtIdCardNumTextWatcher;

  public View viewEtBankAccountNum;

  public TextWatcher viewEtBankAccountNumTextWatcher;

  public View viewEtBankBindPhone;

  public TextWatcher viewEtBankBindPhoneTextWatcher;

  /**
   * Kept so unbind can clear the confirm click listener after target.tvConfirm has been nulled.
   */
  public View viewTvConfirm;

  /**
   * This and the next three views exist only here, since the fragment has no field for them. These
   * references are the only way unbind can reach their listeners.
   */
  public View viewRlUserInfoBankArea;

  public View viewRlUserInfoBankChoose;

  public View viewTvUserInfoBranchBankDial;

  public View viewRlUserInfoIdCardUpload;

  /**
   * Must be called on the UI thread with the layout root as source; every lookup is a search by id
   * among its descendants.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // Plain views use findRequiredViewAsType, which throws IllegalStateException naming the field
    // if the id is missing or the type differs.
    target.tvShopOwnerNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_owner_name_label, "field 'tvShopOwnerNameLabel'", TextView.class);
    target.ivShopOwnerNameErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_owner_name_error_icon, "field 'ivShopOwnerNameErrorIcon'", ImageView.class);
    // The name field is found as a View, stored, and then cast, so the watcher can later be
    // detached through this stored reference.
    view = Utils.findRequiredView(source, R.id.et_shop_owner_name, "field 'etShopOwnerName' and method 'onShopOwnerNameFocus'");
    target.etShopOwnerName = Utils.castView(view, R.id.et_shop_owner_name, "field 'etShopOwnerName'", EditText.class);
    viewEtShopOwnerName = view;
    // onTextChanged passes the whole current text to onShopOwnerNameFocus; beforeTextChanged and
    // afterTextChanged are empty, so only the post-change text reaches the fragment.
    viewEtShopOwnerNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onShopOwnerNameFocus(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtShopOwnerNameTextWatcher);
    target.tvShopOwnerIdLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_owner_id_label, "field 'tvShopOwnerIdLabel'", TextView.class);
    target.ivShopOwnerIdErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_owner_id_error_icon, "field 'ivShopOwnerIdErrorIcon'", ImageView.class);
    // The ID-card number field follows the same pattern, reporting every edit to
    // textChangeIdCardNum.
    view = Utils.findRequiredView(source, R.id.et_id_card_num, "field 'etIdCardNum' and method 'textChangeIdCardNum'");
    target.etIdCardNum = Utils.castView(view, R.id.et_id_card_num, "field 'etIdCardNum'", EditText.class);
    viewEtIdCardNum = view;
    viewEtIdCardNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChangeIdCardNum(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtIdCardNumTextWatcher);
    target.tvShopOwnerIdCardPic = Utils.findRequiredViewAsType(source, R.id.tv_shop_owner_id_card_pic, "field 'tvShopOwnerIdCardPic'", TextView.class);
    target.tvShopOwnerIdCardPicLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_owner_id_card_pic_label, "field 'tvShopOwnerIdCardPicLabel'", TextView.class);
    target.ivShopOwnerIdCardPicErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_owner_id_card_pic_error_icon, "field 'ivShopOwnerIdCardPicErrorIcon'", ImageView.class);
    target.rlShopOwnerIdCardPic = Utils.findRequiredViewAsType(source, R.id.rl_shop_owner_id_card_pic, "field 'rlShopOwnerIdCardPic'", RelativeLayout.class);
    target.tvBankcardOpenBankLabel = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_open_bank_label, "field 'tvBankcardOpenBankLabel'", TextView.class);
    target.ivBankcardOpenBankLabelErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_bankcard_open_bank_label_error_icon, "field 'ivBankcardOpenBankLabelErrorIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankcardAreaLabel = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_area_label, "field 'tvBankcardAreaLabel'", TextView.class);
    target.ivBankcardAreaLabelErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_bankcard_area_label_error_icon, "field 'ivBankcardAreaLabelErrorIcon'", ImageView.class);
    target.tvBankcardArea = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_area, "field 'tvBankcardArea'", TextView.class);
    target.tvBankAccountUserName = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_user_name, "field 'tvBankAccountUserName'", TextView.class);
    target.ivBankAccountUserNameErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_account_user_name_error_icon, "field 'ivBankAccountUserNameErrorIcon'", ImageView.class);
    target.tvBankUserName = Utils.findRequiredViewAsType(source, R.id.tv_bank_user_name, "field 'tvBankUserName'", TextView.class);
    target.tvBankAccountNumLabel = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_num_label, "field 'tvBankAccountNumLabel'", TextView.class);
    target.ivBankAccountNumLabelErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_account_num_label_error_icon, "field 'ivBankAccountNumLabelErrorIcon'", ImageView.class);
    // Edits to the bank-account number go to onBankCardNumTextChange with the full current text.
    view = Utils.findRequiredView(source, R.id.et_bank_account_num, "field 'etBankAccountNum' and method 'onBankCardNumTextChange'");
    target.etBankAccountNum = Utils.castView(view, R.id.et_bank_account_num, "field 'etBankAccountNum'", EditText.class);
    viewEtBankAccountNum = view;
    viewEtBankAccountNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onBankCardNumTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtBankAccountNumTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_bank_bind_phone, "field 'etBankBindPhone' and method 'textChangeBankBindPhone'");
    // This field is cast to BoldEditText, so the layout view must be that class or castView
    // throws; the watcher is still added through a TextView cast.
    target.etBankBindPhone = Utils.castView(view, R.id.et_bank_bind_phone, "field 'etBankBindPhone'", BoldEditText.class);
    viewEtBankBindPhone = view;
    viewEtBankBindPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChangeBankBindPhone(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtBankBindPhoneTextWatcher);
    target.ivEtBankBindPhoneLabelErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_et_bank_bind_phone_label_error_icon, "field 'ivEtBankBindPhoneLabelErrorIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    // Confirm clicks are debounced: further clicks are ignored until the listener's posted
    // re-enable runs, so a burst of rapid taps does not keep re-running onConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirm();
      }
    });
    // These views are bound to fields only and carry no listeners, so unbind simply nulls them.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_, "field 'rl'", RelativeLayout.class);
    target.rlSetFoodType = Utils.findRequiredViewAsType(source, R.id.rl_set_food_type, "field 'rlSetFoodType'", RelativeLayout.class);
    target.llPartBankcardInfo = Utils.findRequiredViewAsType(source, R.id.ll_part_bankcard_info, "field 'llPartBankcardInfo'", LinearLayout.class);
    target.rlBankOpenChoose = Utils.findRequiredViewAsType(source, R.id.rl_bank_open_choose, "field 'rlBankOpenChoose'", RelativeLayout.class);
    target.llRegionchooseCurrentLocation = Utils.findRequiredViewAsType(source, R.id.ll_regionchoose_current_location, "field 'llRegionchooseCurrentLocation'", LinearLayout.class);
    target.tvRegionchooseCurrentLocaiton = Utils.findRequiredViewAsType(source, R.id.tv_regionchoose_current_locaiton, "field 'tvRegionchooseCurrentLocaiton'", TextView.class);
    target.tvRegionchooseAllRegion = Utils.findRequiredViewAsType(source, R.id.tv_regionchoose_all_region, "field 'tvRegionchooseAllRegion'", TextView.class);
    target.rlBankcardArea = Utils.findRequiredViewAsType(source, R.id.rl_bankcard_area, "field 'rlBankcardArea'", RelativeLayout.class);
    target.llBranchBankPhone = Utils.findRequiredViewAsType(source, R.id.ll_branch_bank_phone, "field 'llBranchBankPhone'", LinearLayout.class);
    target.tvBranchBankPhone = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank_phone, "field 'tvBranchBankPhone'", TextView.class);
    target.tvBankAdvicePhone = Utils.findRequiredViewAsType(source, R.id.tv_bank_advice_phone, "field 'tvBankAdvicePhone'", TextView.class);
    // Looked up with a method-only description because no field receives this view; it is stored
    // solely so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_user_info_bank_area, "method 'onBankAreaClick'");
    viewRlUserInfoBankArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBankAreaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info_bank_choose, "method 'onBankChooseClick'");
    viewRlUserInfoBankChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBankChooseClick();
      }
    });
    // Dial taps go to onBranchBankDial through the same debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_user_info_branch_bank_dial, "method 'onBranchBankDial'");
    viewTvUserInfoBranchBankDial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBranchBankDial();
      }
    });
    // ID-card upload taps call onClickIdCardUpload, also debounced.
    view = Utils.findRequiredView(source, R.id.rl_user_info_id_card_upload, "method 'onClickIdCardUpload'");
    viewRlUserInfoIdCardUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickIdCardUpload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // this.target is nulled before the cleanup, so calling unbind again throws here rather than
    // failing on view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local target copy so the fragment keeps no view after this
    // returns.
    target.tvShopOwnerNameLabel = null;
    target.ivShopOwnerNameErrorIcon = null;
    // The watcher is removed through the kept View reference, because target.etShopOwnerName is
    // already null at this point; it is cast to TextView as when it was added.
    target.etShopOwnerName = null;
    ((TextView) viewEtShopOwnerName).removeTextChangedListener(viewEtShopOwnerNameTextWatcher);
    viewEtShopOwnerNameTextWatcher = null;
    viewEtShopOwnerName = null;
    target.tvShopOwnerIdLabel = null;
    target.ivShopOwnerIdErrorIcon = null;
    target.etIdCardNum = null;
    ((TextView) viewEtIdCardNum).removeTextChangedListener(viewEtIdCardNumTextWatcher);
    viewEtIdCardNumTextWatcher = null;
    viewEtIdCardNum = null;
    target.tvShopOwnerIdCardPic = null;
    target.tvShopOwnerIdCardPicLabel = null;
    target.ivShopOwnerIdCardPicErrorIcon = null;
    target.rlShopOwnerIdCardPic = null;
    target.tvBankcardOpenBankLabel = null;
    target.ivBankcardOpenBankLabelErrorIcon = null;
    target.tvBankName = null;
    target.tvBankcardAreaLabel = null;
    target.ivBankcardAreaLabelErrorIcon = null;
    target.tvBankcardArea = null;
    target.tvBankAccountUserName = null;
    target.ivBankAccountUserNameErrorIcon = null;
    target.tvBankUserName = null;
    target.tvBankAccountNumLabel = null;
    target.ivBankAccountNumLabelErrorIcon = null;
    target.etBankAccountNum = null;
    ((TextView) viewEtBankAccountNum).removeTextChangedListener(viewEtBankAccountNumTextWatcher);
    viewEtBankAccountNumTextWatcher = null;
    viewEtBankAccountNum = null;
    target.etBankBindPhone = null;
    ((TextView) viewEtBankBindPhone).removeTextChangedListener(viewEtBankBindPhoneTextWatcher);
    viewEtBankBindPhoneTextWatcher = null;
    viewEtBankBindPhone = null;
    target.ivEtBankBindPhoneLabelErrorIcon = null;
    target.tvConfirm = null;
    // Removing the listener matters because the anonymous listener captures target and would
    // otherwise keep the fragment reachable from the view.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    target.rl = null;
    target.rlSetFoodType = null;
    target.llPartBankcardInfo = null;
    target.rlBankOpenChoose = null;
    target.llRegionchooseCurrentLocation = null;
    target.tvRegionchooseCurrentLocaiton = null;
    target.tvRegionchooseAllRegion = null;
    target.rlBankcardArea = null;
    target.llBranchBankPhone = null;
    target.tvBranchBankPhone = null;
    target.tvBankAdvicePhone = null;
    // The four field-less clickable views are detached last, and only through the references this
    // class kept.
    viewRlUserInfoBankArea.setOnClickListener(null);
    viewRlUserInfoBankArea = null;
    viewRlUserInfoBankChoose.setOnClickListener(null);
    viewRlUserInfoBankChoose = null;
    viewTvUserInfoBranchBankDial.setOnClickListener(null);
    viewTvUserInfoBranchBankDial = null;
    viewRlUserInfoIdCardUpload.setOnClickListener(null);
    viewRlUserInfoIdCardUpload = null;
  }
}
