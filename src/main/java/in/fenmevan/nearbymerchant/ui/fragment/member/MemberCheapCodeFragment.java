/*
 * Screen for entering a cheap code: it binds a single input field and, on confirm, passes the
 * typed text to MemberCheapCodePresenter. The arguments come from the presenter's own
 * getArguments, so init reads back the keys the presenter wrote. onAttach injects the presenter
 * and hands it this view and the host activity before onActivityCreated calls init. The host
 * activity must implement MemberCheapCodeView.InteractionListener.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodePresenter;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodeView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class MemberCheapCodeFragment extends BaseFragment<MemberCheapCodePresenter> implements MemberCheapCodeView {
    @BindView(R.id.et_member_cheap_code_input)
    public EditText etMemberCheapCodeInput;

    /**
     * Overload that sets passModify to true.
     */
    public static MemberCheapCodeFragment createFragment(String goodCode, String passInit) {
        return createFragment(goodCode, passInit, true);
    }

    public static MemberCheapCodeFragment createFragment(String goodCode, String passInit, boolean passModify) {
        MemberCheapCodeFragment fragment = new MemberCheapCodeFragment();
        // Argument keys belong to the presenter, so this class never depends on their names.
        Bundle bundle = MemberCheapCodePresenter.getArguments(goodCode, passInit, passModify);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.init(getArguments());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((MemberCheapCodeView.InteractionListener) activity);
        }
    }

    @OnClick(R.id.tv_member_pay_cheap_code_confirm)
    public void onClickConfirm() {
        // Does nothing when the input is unbound or has no text object, so the presenter never
        // receives null.
        if (etMemberCheapCodeInput != null && etMemberCheapCodeInput.getText() != null) {
            presenter.clickConfirm(etMemberCheapCodeInput.getText().toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cheap_code, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Only delegates, since no listeners are registered on the bound views.
        super.onDestroyView();
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        // handleBack always runs, and the superclass result then decides whether the press counts
        // as handled.
        return super.onFragmentBackPressed();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        appBar.setTitle(R.string.member_pay_detail_use_cheap_code);
        appBar.setShowRight(false);
    }

    private void onBackClick(View v) {
        presenter.handleBack();
    }
}
