/*
 * Registration screen that collects a shop owner's name, ID number, ID card picture, bank, bank
 * area, bank account number and bank-bound phone, acting as a passive view for UserInfoPresenter.
 * onAttach injects the presenter and registers this view, onCreateView inflates and binds the
 * widgets, and onActivityCreated installs input filters, the account-number formatter and the
 * shared uiHelper before calling presenter.init. From then on, clicks and text changes are
 * forwarded to the presenter, which answers through the render and show methods. Both the app-bar
 * arrow and the hardware back key route through saveFormState, so the typed values reach the
 * presenter before leaving.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.UserInfoPresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.WheelDialog;
import in.fenmevan.nearbymerchant.view.UserInfoView;
import in.fenmevan.nearbymerchant.widget.BoldEditText;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Holds no form values of its own; the bound widgets are the only copy of what the user typed
 * until they are handed to the presenter.
 */
public class UserInfoFragment extends BaseSoftKeyBoardFragment<UserInfoPresenter> implements UserInfoView {

    @BindView(R.id.tv_shop_owner_name_label)
    public TextView tvShopOwnerNameLabel;

    @BindView(R.id.iv_shop_owner_name_error_icon)
    public ImageView ivShopOwnerNameErrorIcon;

    @BindView(R.id.et_shop_owner_name)
    public EditText etShopOwnerName;

    @BindView(R.id.tv_shop_owner_id_label)
    public TextView tvShopOwnerIdLabel;

    @BindView(R.id.iv_shop_owner_id_error_icon)
    public ImageView ivShopOwnerIdErrorIcon;

    @BindView(R.id.et_id_card_num)
    public EditText etIdCardNum;

    @BindView(R.id.tv_shop_owner_id_card_pic)
    public TextView tvShopOwnerIdCardPic;

    @BindView(R.id.tv_shop_owner_id_card_pic_label)
    public TextView tvShopOwnerIdCardPicLabel;

    @BindView(R.id.iv_shop_owner_id_card_pic_error_icon)
    public ImageView ivShopOwnerIdCardPicErrorIcon;

    @BindView(R.id.rl_shop_owner_id_card_pic)
    public RelativeLayout rlShopOwnerIdCardPic;

    @BindView(R.id.tv_bankcard_open_bank_label)
    public TextView tvBankcardOpenBankLabel;

    @BindView(R.id.iv_bankcard_open_bank_label_error_icon)
    public ImageView ivBankcardOpenBankLabelErrorIcon;

    @BindView(R.id.tv_bank_name)
    public TextView tvBankName;

    @BindView(R.id.tv_bankcard_area_label)
    public TextView tvBankcardAreaLabel;

    @BindView(R.id.iv_bankcard_area_label_error_icon)
    public ImageView ivBankcardAreaLabelErrorIcon;

    @BindView(R.id.tv_bankcard_area)
    public TextView tvBankcardArea;

    @BindView(R.id.tv_bank_account_user_name)
    public TextView tvBankAccountUserName;

    @BindView(R.id.iv_bank_account_user_name_error_icon)
    public ImageView ivBankAccountUserNameErrorIcon;

    @BindView(R.id.tv_bank_user_name)
    public TextView tvBankUserName;

    @BindView(R.id.tv_bank_account_num_label)
    public TextView tvBankAccountNumLabel;

    @BindView(R.id.iv_bank_account_num_label_error_icon)
    public ImageView ivBankAccountNumLabelErrorIcon;

    @BindView(R.id.et_bank_account_num)
    public EditText etBankAccountNum;

    @BindView(R.id.et_bank_bind_phone)
    public BoldEditText etBankBindPhone;

    @BindView(R.id.iv_et_bank_bind_phone_label_error_icon)
    public ImageView ivEtBankBindPhoneLabelErrorIcon;

    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    @BindView(R.id.rl_)
    public RelativeLayout rl;

    @BindView(R.id.rl_set_food_type)
    public RelativeLayout rlSetFoodType;

    @BindView(R.id.ll_part_bankcard_info)
    public LinearLayout llPartBankcardInfo;

    @BindView(R.id.rl_bank_open_choose)
    public RelativeLayout rlBankOpenChoose;

    @BindView(R.id.ll_regionchoose_current_location)
    public LinearLayout llRegionchooseCurrentLocation;

    @BindView(R.id.tv_regionchoose_current_locaiton)
    public TextView tvRegionchooseCurrentLocaiton;

    @BindView(R.id.tv_regionchoose_all_region)
    public TextView tvRegionchooseAllRegion;

    @BindView(R.id.rl_bankcard_area)
    public RelativeLayout rlBankcardArea;

    @BindView(R.id.ll_branch_bank_phone)
    public LinearLayout llBranchBankPhone;

    @BindView(R.id.tv_branch_bank_phone)
    public TextView tvBranchBankPhone;

    @BindView(R.id.tv_bank_advice_phone)
    public TextView tvBankAdvicePhone;

    /**
     * Assigned in onActivityCreated, so every render*ErrorIcon call, including the ones made from
     * the click handlers below, needs that callback to have run first.
     */
    public RegisterUiHelper uiHelper;

    public UserInfoFragment() {

    }

    /**
     * Sets no arguments, so the later presenter.init(getArguments()) sees only what a caller
     * attaches before the fragment is shown.
     */
    public static UserInfoFragment createFragment() {
        return new UserInfoFragment();
    }

    @Override
    public View getNextView() {
        return tvConfirm;
    }

    //back navigation click
    private void onBackNavigationClick(View v) {
        saveFormState();
    }

    /**
     * Sends just the three free-text fields; the bound phone is not passed here, so it must be
     * kept elsewhere if it is to survive going back.
     */
    public final void saveFormState() {
        String shopOwnerName = etShopOwnerName.getText().toString();
        String idCardNum = etIdCardNum.getText().toString();
        String bankAccountNum = etBankAccountNum.getText().toString();

        presenter.handleBack(shopOwnerName, idCardNum, bankAccountNum);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rejects the whole inserted chunk if any of its characters is whitespace or a digit.
        // Returning "" discards the entire range from start to end, and returning null accepts it
        // unchanged, so pasting "Ann 2" inserts nothing at all rather than "Ann".
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(charSequence.charAt(i)) ||//不许输入空格
                            Character.isDigit(charSequence.charAt(i))) {//不许输入数字
                        return "";
                    }
                }
                return null;
            }
        };
        // Runs after the character filter, capping the owner name at 12 characters.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(12);
        etShopOwnerName.setFilters(new InputFilter[]{inputFilter, lengthFilter});

        // Builds the tip as an orange asterisk followed by the prefix text in grey, then parses
        // the combined HTML into styled text.
        tvBankAdvicePhone.setText(Html.fromHtml(FormatUtil.formatColorHtml(getContext(),
                "*", R.color.palette_orange)
                + FormatUtil.formatColorHtml(getContext(), getString(R.string.signup_module_dail_phone_preffix_tip),
                R.color.palette_aluminium)));

        // Uses the application context so the helper does not hold on to the activity.
        uiHelper = RegisterUiHelper.create(getContext().getApplicationContext());
        // Regroups the account number with spaces while its length, spaces included, is from 4 to
        // 24. Each setText re-enters this method with start 0, before equal to the old length and
        // count equal to the new one. None of the branches matches start 0 within that length
        // range, so the recursion stops after one pass. Deleting at position 0, or replacing more
        // than one character, is not reformatted.
        etBankAccountNum.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                Timber.v("on--s--" + s + "  start-" + start + "  count--" + count + "  before---" + before);
                if (s.length() < 25 && s.length() >= 4) {
                    // A single character appended at the end (nothing removed, and the change sits
                    // at the last index) is reformatted and the caret is placed after the last
                    // character.
                    if (before == 0 && start == s.length() - 1) {
                        String str = s.toString().replace(" ", "").trim();
                        String format = FormatUtil.formatBankCard(str);
                        etBankAccountNum.setText(format);
                        etBankAccountNum.setSelection(format.length());
                    } else if (start > 0 && before == 1) {
                        String str = s.toString().replace(" ", "").trim();
                        String format = FormatUtil.formatBankCard(str);
                        etBankAccountNum.setText(format);
                        if (start > format.length()) {
                            etBankAccountNum.setSelection(format.length());
                        } else
                            etBankAccountNum.setSelection(start);
                    } else if (start > 0 && before == 0) {
                        String str = s.toString().replace(" ", "").trim();
                        String format = FormatUtil.formatBankCard(str);
                        etBankAccountNum.setText(format);
                        if (start > format.length()) {
                            etBankAccountNum.setSelection(format.length());
                        } else
                            etBankAccountNum.setSelection(start + 1);
                    }
                }

            }
        });
        // Called last so the filters, the watcher and uiHelper exist before the presenter starts
        // rendering saved values.
        presenter.init(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and view registration are skipped when no activity is attached, which would
        // leave presenter unset for the later calls.
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            this.presenter.setView(this);
        }
    }

    @OnClick(R.id.rl_user_info_bank_area)
    public void onBankAreaClick() {
        // Clears the area error mark as soon as the user opens the chooser, before the presenter
        // acts.
        renderBankAreaErrorIcon(true);
        presenter.clickChooseBankArea();
    }

    /**
     * Runs alongside the formatting watcher, so the presenter also receives the spaced text
     * written back by its setText calls.
     */
    @OnTextChanged(R.id.et_bank_account_num)
    public void onBankCardNumTextChange(CharSequence s) {
        presenter.textChangeBankCardNum(s);
    }

    @OnClick(R.id.rl_user_info_bank_choose)
    public void onBankChooseClick() {
        renderBankChooseErrorIcon(true);
        presenter.clickChooseBank();
    }

    @OnClick(R.id.tv_user_info_branch_bank_dial)
    public void onBranchBankDial() {
        presenter.clickDialBankContacts();
    }

    @OnClick(R.id.rl_user_info_id_card_upload)
    public void onClickIdCardUpload() {
        renderIdCardImgErrorIcon(true);
        presenter.clickUploadIdCard();
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        String shopOwnerName = etShopOwnerName.getText().toString();
        String idCardNum = etIdCardNum.getText().toString();
        String bankAccountNum = etBankAccountNum.getText().toString();
        String bankBindPhone = etBankBindPhone.getText().toString();
        presenter.clickConfirm(shopOwnerName, idCardNum, bankAccountNum, bankBindPhone);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as the fragment manager adds it; the
        // binding fills every @BindView field.
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnTextChanged(R.id.et_shop_owner_name)
    public void onShopOwnerNameFocus(CharSequence s) {
        presenter.textChangeShopOwnerName(s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onFragmentBackPressed() {
        saveFormState();
        return true;
    }


    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The left arrow saves the form through onBackNavigationClick, and the right slot is
        // hidden.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> onBackNavigationClick(v));
        appBar.setTitle(getString(R.string.title_add_bankcard_detail_info));
        appBar.setShowRight(false);
    }

    @Override
    public void renderBankAccountNum(String rawBankAccountNum) {
        if (etBankAccountNum != null && !TextUtils.isEmpty(rawBankAccountNum)) {
            etBankAccountNum.setText(rawBankAccountNum);
        }
    }

    @Override
    public void renderBankArea(String rawBankArea) {
        if (tvBankcardArea != null && !TextUtils.isEmpty(rawBankArea)) {
            tvBankcardArea.setText(rawBankArea);
        }
    }

    @Override
    public void renderBankAreaErrorIcon(boolean isHide) {
        uiHelper.renderErrorView(isHide, ivBankcardAreaLabelErrorIcon, tvBankcardArea);
    }

    @Override
    public void renderBankBindPhone(String bankBindPhone) {
        if (etBankBindPhone != null) {
            etBankBindPhone.setText(bankBindPhone);
        }
    }

    @Override
    public void renderBankBindPhoneErrorIcon(boolean isHide) {
        uiHelper.renderErrorView(isHide, ivEtBankBindPhoneLabelErrorIcon, etBankBindPhone);
    }

    @Override
    public void renderBankCardNumErrorIcon(boolean isHide) {
        uiHelper.renderErrorView(isHide, ivBankAccountNumLabelErrorIcon, etBankAccountNum);
    }

    @Override
    public void renderBankChooseErrorIcon(boolean isHide) {
        uiHelper.renderErrorView(isHide, ivBankcardOpenBankLabelErrorIcon, tvBankName);
    }

    @Override
    public void renderBankContacts(String rawBankContacts) {
        if (TextUtils.isEmpty(rawBankContacts)) {
            llBranchBankPhone.setVisibility(View.GONE);
        } else {
            llBranchBankPhone.setVisibility(View.VISIBLE);
            tvBranchBankPhone.setText(rawBankContacts);
        }
    }

    @Override
    public void renderBankName(String rawBankName) {
        if (tvBankName != null && !TextUtils.isEmpty(rawBankName)) {
            tvBankName.setText(rawBankName);
        }
    }

    @Override
    public void renderBankUserName(String rawBankUserName) {
        if (tvBankUserName != null && !TextUtils.isEmpty(rawBankUserName)) {
            tvBankUserName.setText(rawBankUserName);
        }
    }

    @Override
    public void renderIdCardErrorIcon(boolean isHide) {
        uiHelper.renderErrorView(isHide, ivShopOwnerIdErrorIcon, etIdCardNum);
    }

    @Override
    public void renderIdCardImgByStatus(boolean isUpload) {
        if (isUpload) {
            tvShopOwnerIdCardPic.setText(R.string.upload_already);
        } else {
            tvShopOwnerIdCardPic.setText(R.string.upload_not_yet);
        }
    }

    @Override
    public void renderIdCardImgErrorIcon(boolean isHide) {
        uiHelper.renderErrorView(isHide, ivShopOwnerIdCardPicErrorIcon, tvShopOwnerIdCardPic);
    }

    @Override
    public void renderIdCardNum(String idCardNum) {
        if (etIdCardNum != null) {
            etIdCardNum.setText(idCardNum);
            etIdCardNum.setSelection(idCardNum.length());
        }
    }

    @Override
    public void renderShopOwnerName(String shopOwnerName) {
        if (etShopOwnerName != null) {
            etShopOwnerName.setText(shopOwnerName);
        }
    }

    @Override
    public void renderShopOwnerNameErrorIcon(boolean isHide) {
        uiHelper.renderErrorView(isHide, ivShopOwnerNameErrorIcon, etShopOwnerName);
    }

    @Override
    public void showFormFilterDialog(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage(message)
                .setPositiveButton(getString(R.string.text_ok), (dialog, which) -> dismissDialog(dialog, which))
                .create().show();

    }

    //dialog click
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void showWheelChooseDialog(Map<String, List<String>> parentChildRelationMap) {
        DialogFactory.getWheelDialogBuilder()
                .setListener(new WheelDialog.ClickListener() {
                    @Override
                    public void onCancel(View view) {
                    }

                    @Override
                    public void onConfirm(View view, int picked1, int picked2) {
                        Timber.v("onConfirm() called with: view = [" + view + "], groupPosition = [" + picked1 + "], childPosition = [" + picked2 + "]");
                        presenter.chooseArea(picked1, picked2);
                    }
                }).setData(parentChildRelationMap).setMsg(getString(R.string.user_info_wheel_hint))
                .build(getActivity()).show();
    }

    @OnTextChanged(R.id.et_bank_bind_phone)
    public void textChangeBankBindPhone(CharSequence s) {
        presenter.textChangeBankBindPhone(s);
    }

    @OnTextChanged(R.id.et_id_card_num)
    public void textChangeIdCardNum(CharSequence s) {
        presenter.textChangeIdCardNum(s);
    }
}
