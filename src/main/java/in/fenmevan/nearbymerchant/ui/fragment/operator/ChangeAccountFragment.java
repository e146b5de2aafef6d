/*
 * Shows the current account and a list of accounts to switch to, driven by an injected
 * ChangeAccountPresenter. Injection happens in onAttach and view binding in onViewCreated.
 * onActivityCreated then puts a ChangeAccountListAdapter on the base class's rvBaseListFragment
 * and starts the presenter with the arguments. Item taps go to presenter.clickAccount by position.
 * The presenter answers through the ChangeAccountView methods, which fill the header, replace or
 * extend the list, and show or hide a password dialog and a loading dialog; both dialogs are built
 * lazily and reused.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.ChangeAccountPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ChangeAccountListAdapter;
import in.fenmevan.nearbymerchant.view.operator.ChangeAccountView;
import in.fenmevan.nearbymerchant.widget.CaInputPasswdDialog;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

import java.util.List;

public class ChangeAccountFragment extends BaseListFragment<ChangeAccountPresenter> implements ChangeAccountView {

    @BindView(R.id.tv_account_name)
    public BoldTextView tvAccountName;
    @BindView(R.id.ltv_account_type)
    public LabelTextView ltvAccountType;
    @BindView(R.id.ltv_login_account)
    public LabelTextView ltvLoginAccount;
    @BindView(R.id.ltv_op_id)
    public LabelTextView ltvOpId;

    public ChangeAccountListAdapter accountAdapter;
    /**
     * Null until the first showInputPasswdDialog builds it, and reused after that;
     * hideInputPasswdDialog checks for the null.
     */
    public CaInputPasswdDialog passwdDialog = null;
    /**
     * Built on the first showAccountChangeLoading and reused; null before that, which
     * hideAccountChangeLoading checks.
     */
    public Dialog loadingDialog = null;

    public static ChangeAccountFragment newInstance() {
        return new ChangeAccountFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ManageComponent component = getComponent(ManageComponent.class);
        component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_account, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding happens here because onCreateView only inflates; it comes before
        // BaseListFragment.onViewCreated, which gives the bound list its layout manager.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is attached before presenter.init, so list data the presenter delivers has
        // somewhere to go. refreshList and loadMore depend on this field.
        accountAdapter = new ChangeAccountListAdapter(getContext());
        accountAdapter.setOnItemClickListener(this::onAccountClick);
        rvBaseListFragment.setAdapter(accountAdapter);

        // setView comes before init so the presenter can call back into this view while it
        // initialises.
        presenter.setView(this);
        presenter.init(getArguments());
    }

    private void onAccountClick(int position) {
        presenter.clickAccount(position);
    }

    @Override
    public void refreshList(List<OperatorModel> accountList) {
        accountAdapter.onDataSetChanged(accountList);
    }

    @Override
    public void setCurAccountInfo(OperatorModel userInfo) {
        String name = userInfo.getName();
        String mobile = userInfo.getBelongAccountMobile();
        String uid = userInfo.getId();
        // name and mobile are written only when non-null, so a null keeps whatever text the view
        // already shows.
        if (name != null) {
            tvAccountName.setText(name);
        }
        // An empty or null id marks the main account, shown with the store type, the shop-account
        // label and no op id. Any other id is an operator, and the id is displayed.
        if (TextUtils.isEmpty(uid)) {
            // this is main account, show no op_id, switch account_type text
            ltvAccountType.setText(getString(R.string.common_store));
            ltvLoginAccount.setLabel(getString(R.string.shop_account_with_colon));
            ltvOpId.setText(getString(R.string.nothing));
        } else {
            // this is op account
            ltvAccountType.setText(getString(R.string.common_cashier));
            // This placeholder is replaced by the mobile below whenever mobile is non-null.
            ltvLoginAccount.setText(getString(R.string.common_cashier));
            ltvLoginAccount.setLabel(getString(R.string.operator_main_account_with_colon));
            ltvOpId.setText(uid);
        }
        if (mobile != null) {
            ltvLoginAccount.setText(mobile);
        }
    }

    @Override
    public void showInputPasswdDialog(String sourceMobile, String destMobile,
                                      CaInputPasswdDialog.Builder.OnBtnClickListener listener) {
        // The first call builds the dialog with every text and the listener. Later calls clear the
        // entered text and swap only the source, destination and listener, so a previous password
        // does not stay in the field.
        if (passwdDialog == null) {
            passwdDialog = CaInputPasswdDialog.builder()
                    .setEditHint(getString(R.string.common_please_input_login_password))
                    .setContent(getString(R.string.change_account_verify_passwd_tip))
                    .setSourrceName(sourceMobile)
                    .setDestName(destMobile)
                    .setRightBtnText(getString(R.string.text_ok))
                    .setLeftBtnText(getString(R.string.text_cancel))
                    .setConfirmClickListener(listener)
                    .build(getContext());
        } else {
            passwdDialog.setEditMsg("");
            passwdDialog.setSourceName(sourceMobile);
            passwdDialog.setDestName(destMobile);
            passwdDialog.setOnBtnClickListener(listener);
        }
        passwdDialog.show();

    }

    @Override
    public void hideInputPasswdDialog() {
        if (passwdDialog != null) {
            passwdDialog.dismiss();
        }

    }

    @Override
    public void showAccountChangeLoading() {
        if (loadingDialog == null) {
            // Uses the theme_dialog style and the dialog_change_account_loading layout, and is
            // created once per fragment instance.
            loadingDialog = new Dialog(getContext(), R.style.theme_dialog);
            loadingDialog.setContentView(R.layout.dialog_change_account_loading);
        }
        loadingDialog.show();
    }

    @Override
    public void hideAccountChangeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void loadMore(List<OperatorModel> accountList) {
        // Paged results go to onDataInsert, while refreshList passes a full list to
        // onDataSetChanged.
        accountAdapter.onDataInsert(accountList);
    }

    
}
