/*
 * Shows a guide screen that offers a free trial or a purchase, and passes each user action to
 * NotifyCreateGuidePresenter while showing what the presenter sends back. The free-day count goes
 * from createFragment through the argument bundle to presenter.init once the activity exists.
 * Before that, onAttach must inject the presenter and attach this view to it. Bound clicks, the
 * system back key and the trial dialog's confirm each end in a presenter call, and the presenter
 * updates the screen through initRender and showFreeTryIntroDialog.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCreateGuidePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.notify.NotifyCreateGuideView;

public class NotifyCreateGuideFragment extends BaseFragment<NotifyCreateGuidePresenter> implements NotifyCreateGuideView {

    /**
     * Bundle key under which createFragment stores the free-day count, which reaches the presenter
     * inside the bundle passed to presenter.init.
     */
    public static final String ARG_FREE_DAYS = "free_days";

    @BindView(R.id.guide_tv_free_try) public TextView tvTry;

    public static NotifyCreateGuideFragment createFragment(int freeDay) {
        Bundle args = new Bundle();
        args.putInt(ARG_FREE_DAYS, freeDay);
        NotifyCreateGuideFragment fragment = new NotifyCreateGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach, so by now the presenter is injected and has this view set.
        presenter.init(getArguments());
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result can arrive while presenter is null; the user then sees a toast and the result
        // is not dispatched.
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        } else {
            showToast(getString(R.string.page_has_destroyed));
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            // Injection fills presenter, so it must run before setView; with a null activity both
            // steps are skipped and presenter stays unset.
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notify_create_guide, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Returns true after handing back handling to presenter.handleBack, the same path as the
        // on-screen back control.
        return true;
    }

    @Override public void onInitAppBar(AppBar mAppBar) {
        super.onInitAppBar(mAppBar);
        // Hidden because the layout has its own back control, guide_ll_back.
        mAppBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.guide_tv_free_try) public void clickFreeTry() {
        presenter.clickFreeTry();
    }

    @OnClick(R.id.guide_tv_purchase) public void clickPurchase() {
        presenter.clickPurchase();
    }

    @OnClick(R.id.guide_tv_other_case) public void clickOtherCase() {
        presenter.clickOtherCase();
    }

    @OnClick(R.id.guide_ll_back) public void clickBack() {
        presenter.handleBack();
    }

    @Override public void initRender(String freeTry) {
        // freeTry comes from the presenter already formatted and becomes the label of the view
        // that also triggers clickFreeTry.
        tvTry.setText(freeTry);
    }

    @Override public void showFreeTryIntroDialog() {
        // Confirming in the intro dialog calls confirmFreeTry, which the presenter receives
        // separately from the first clickFreeTry tap.
        DialogFactory.getMemberServiceIntroDialogBuilder().setClickListener(
            this::confirmFreeTry).build(getActivity())
            .show();
    }

    private void confirmFreeTry() {
        presenter.clickConfirmFreeTry();
    }
}
