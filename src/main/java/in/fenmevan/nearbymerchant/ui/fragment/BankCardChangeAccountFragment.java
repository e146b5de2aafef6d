/*
 * Collects the first part of a settlement account change: account type, holder name and account
 * number. The presenter is injected in onAttach and started in onActivityCreated, and reports back
 * through initAccountType and onAccountTypeChanged, which fill the type label, the number hint and
 * the name. Tapping the type asks the presenter to change it; the wheel dialog it uses has the
 * presenter as its listener. The next button hands the trimmed name and number to the presenter,
 * and showValidateErrorDialog shows a message in a one-button dialog.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeAccountPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.BankCardChangeAccountView;

import java.util.Arrays;

/**
 * First step of a settlement account change: the account type (public or private), the account
 * holder's name and the account number.
 */
public class BankCardChangeAccountFragment extends BaseFragment<BankCardChangeAccountPresenter> implements BankCardChangeAccountView {

    public TextView tvAccountType;
    public EditText etAccountName;
    public EditText etAccountNumber;

    public static BankCardChangeAccountFragment getInstance() {
        return new BankCardChangeAccountFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection fills the presenter field before setView uses it.
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bank_card_change_account, container, false);
        tvAccountType = root.findViewById(R.id.tv_bank_card_account_type);
        etAccountName = root.findViewById(R.id.et_bank_card_account_name);
        etAccountNumber = root.findViewById(R.id.et_bank_card_account_number);
        tvAccountType.setOnClickListener(v -> presenter.changeAccountType());
        root.findViewById(R.id.btn_bank_card_account_next).setOnClickListener(v ->
                presenter.next(etAccountName.getText().toString().trim(), etAccountNumber.getText().toString().trim()));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views the presenter's callbacks write to already exist.
        presenter.init();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setVisibility(View.VISIBLE);
        appBar.setTitle(R.string.bank_card_change_account_title);
        appBar.setShowLeft(true);
        appBar.setShowRight(false);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
    }

    @Override
    public void initAccountType(int accountType, String name) {
        // Sets the presenter's type directly so its state matches what is shown before the views
        // are filled.
        presenter.accountType = accountType;
        onAccountTypeChanged(accountType, name);
    }

    @Override
    public void onAccountTypeChanged(int accountType, String name) {
        // Any value other than ACCOUNT_TYPE_TO_PRIVATE is shown as a public account, with the
        // company account hint.
        tvAccountType.setText(accountType == BankCardChangeAccountPresenter.ACCOUNT_TYPE_TO_PRIVATE
                ? R.string.bank_card_account_private : R.string.bank_card_account_public);
        etAccountNumber.setHint(accountType == BankCardChangeAccountPresenter.ACCOUNT_TYPE_TO_PRIVATE
                ? R.string.bank_card_please_input_bank_num : R.string.bank_card_please_input_company_account);
        // The name field is overwritten on every type change, so text typed into it is replaced; a
        // null name gives an empty field.
        etAccountName.setText(name == null ? "" : name);
    }

    @Override
    public void showChooseAccountTypeDialog(int position) {
        // The list order sets the indexes: public is 0 and private is 1, and position picks the
        // row shown first; the choice goes to the presenter as listener.
        DialogFactory.getSingleSampleWheelDialogBuilder()
                .setMsg(getString(R.string.bank_card_choose_account_type))
                .setData(Arrays.asList(getString(R.string.bank_card_account_public), getString(R.string.bank_card_account_private)))
                .setSelectedIndex(position)
                .setListener(presenter)
                .build(getActivity())
                .show();
    }

    @Override
    public void showValidateErrorDialog(String msg) {
        // A single confirm button that only closes the dialog; the form stays as it was.
        DialogFactory.getSingleBtnDialogBuilder()
                .setMsg(msg)
                .setConfirmBtnText(getString(R.string.i_know_it))
                .build(getActivity())
                .show();
    }
}
