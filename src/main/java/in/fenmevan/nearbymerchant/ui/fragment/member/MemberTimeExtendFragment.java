/*
 * Shows the merchant's member service and its expiry, with a confirm button for renewing or
 * buying. The presenter is injected and given this view and the host activity as interaction
 * listener in onAttach, then started in onActivityCreated; it fills the screen through initRender
 * and the show and hide methods for the expiry and free trial parts. Confirm, the app bar's
 * purchase history button, the back arrow and the system back key all go to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberTimeExtendPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.member.MemberTimeExtendView;

/**
 * My member service: the service bought, until when it runs, and the button to renew or buy it.
 */
public class MemberTimeExtendFragment extends BaseFragment<MemberTimeExtendPresenter> implements MemberTimeExtendView {

    public TextView tvServiceTitle;
    public TextView tvExpireTime;
    public View llExpire;
    public View llFreeTrail;
    public TextView tvConfirm;

    public static MemberTimeExtendFragment createFragment() {
        return new MemberTimeExtendFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection fills the presenter; the host activity is the interaction listener.
        getComponent(MemberComponent.class).inject(this);
        presenter.setView(this);
        // The host activity must implement InteractionListener; otherwise this cast throws
        // ClassCastException when the fragment is attached.
        presenter.setListener((InteractionListener) activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_time_extend, container, false);
        tvServiceTitle = (TextView) view.findViewById(R.id.tv_member_time_extend_title);
        tvExpireTime = (TextView) view.findViewById(R.id.tv_member_time_extend_expire_time);
        llExpire = view.findViewById(R.id.ll_member_time_extend_expire);
        llFreeTrail = view.findViewById(R.id.ll_member_time_extend_free_trail);
        tvConfirm = (TextView) view.findViewById(R.id.tv_member_time_extend_confirm);
        tvConfirm.setOnClickListener(v -> presenter.clickConfirm());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started after the views exist, since the presenter's callbacks write to them.
        presenter.init();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.member_time_extend_title));
        // The back arrow and the system back key both take presenter.handleBack, so back works the
        // same from either.
        appBar.setLeftNavigation(R.drawable.btn_back_purple, view -> presenter.handleBack());
        appBar.setRightNavigation(getString(R.string.member_time_extend_purchase_history), view -> presenter.clickAppBarRight());
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Back is always reported as handled here; where to go is left to presenter.handleBack.
        return true;
    }

    @Override
    public void initRender(MemberTimeExtendModel model) {
        // Title and expiry are shown as the model's strings, with no formatting here.
        tvServiceTitle.setText(model.getServiceTitle());
        tvExpireTime.setText(model.getServiceExpireTime());
    }

    @Override
    public void showExpireLayout() {
        // The expiry and free trial parts are toggled apart from each other; which ones show is up
        // to the presenter.
        llExpire.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideExpireLayout() {
        llExpire.setVisibility(View.GONE);
    }

    @Override
    public void showFreeTrailLayout() {
        llFreeTrail.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFreeTrailLayout() {
        llFreeTrail.setVisibility(View.GONE);
    }
}
