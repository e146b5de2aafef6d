/*
 * Shows an account and takes a password entry, passing it to the presenter. onActivityCreated
 * gives the presenter this view and then calls init, which can fill the account label through
 * setAccount. Next reads the password field and hands the text to presenter.next. Back finishes
 * the host activity, and the question icon opens the help page in WebActivity.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeValidateUserPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.BankCardChangeValidateUserView;

public class BankCardChangeValidateUserFragment
        extends BaseFragment<BankCardChangeValidateUserPresenter>
        implements BankCardChangeValidateUserView {

    /**
     * No arguments are stored; everything shown comes from the presenter.
     */
    public static BankCardChangeValidateUserFragment getInstance() {
        return new BankCardChangeValidateUserFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bank_card_change_validate_user, container,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view must be set before init, since init may call setAccount at once.
        presenter.setView(this);
        presenter.init();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(true);
        appBar.setLeftNavigation(
                R.drawable.btn_back_orange,
                v -> onBackClick(v)
        );

        appBar.setShowRight(true);

        appBar.setRightNavigation(
                R.drawable.ic_question_orange,
                v -> openHelpPage(v)
        );

        appBar.setTitle(R.string.bank_card_validate_account);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection in onAttach precedes the first presenter use in onActivityCreated.
        getComponent(UserComponent.class).inject(this);
    }

    @BindView(R.id.et_password)
    public EditText etPassword;

    @BindView(R.id.btn_next)
    public TextView btnNext;

    @BindView(R.id.tv_account)
    public TextView tvAccount;

    @OnClick(R.id.btn_next)
    public void next() {

        // The text is passed exactly as typed, including an empty string; any check is left to
        // presenter.next.
        String password = etPassword.getText().toString();
        presenter.next(password);
    }

    @Override
    public void setAccount(String account) {
        tvAccount.setText(account);
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    private void openHelpPage(View view) {
        // This screen starts WebActivity directly through the fragment, not through a
        // NearInteraction host, so it works with any host activity.
        startActivity(WebActivity.getIntent(getContext(), "https://help.example/bank-qa.html", "", false));
    }
}
