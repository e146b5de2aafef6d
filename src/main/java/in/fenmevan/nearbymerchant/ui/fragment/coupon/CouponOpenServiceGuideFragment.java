/*
 * Shows a guide screen with a free-use button, an open-now button and a link to other shops'
 * examples, and passes each press to an injected presenter. newInstance packs a free-day count and
 * a server time into the arguments. onAttach injects the presenter and registers this fragment as
 * its view, and onActivityCreated then hands the arguments to it, relying on attach having run
 * first. The presenter calls back through setUseBtnText and showConfirmFreeUseDialog to change the
 * screen.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.app.Activity;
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
import in.fenmevan.nearbymerchant.presenter.coupon.CouponOpenServiceGuidePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.MemberServiceIntroDialog;
import in.fenmevan.nearbymerchant.view.coupon.CouponOpenServiceGuideView;

public class CouponOpenServiceGuideFragment extends BaseFragment<CouponOpenServiceGuidePresenter> implements CouponOpenServiceGuideView {
    /**
     * Keys under which newInstance stores its two values in the bundle that iniParams receives.
     */
    public static final String ARG_FREE_DAYS = "free_days";
    public static final String ARG_SERVER_TIME = "server_time";

    /**
     * Bound in onCreateView. It is also the view whose click fires onClickFreeUse, and the
     * presenter sets its label.
     */
    @BindView(R.id.tv_free_use)
    public TextView tvUse;

    /**
     * The values travel in the arguments, not in constructor fields, so they survive when the
     * framework recreates the fragment through its no-argument constructor.
     */
    public static CouponOpenServiceGuideFragment newInstance(int freeDays, String serverTime) {
        CouponOpenServiceGuideFragment fragment = new CouponOpenServiceGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FREE_DAYS, freeDays);
        bundle.putString(ARG_SERVER_TIME, serverTime);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach, so by now the presenter is injected and attached to this view.
        presenter.iniParams(getArguments());
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        getComponent(MemberComponent.class).inject(this);
        presenter.setView(this);
    }

    @OnClick(R.id.tv_free_use)
    public void onClickFreeUse() {
        presenter.clickUseBtn();
    }

    @OnClick(R.id.tv_open_now)
    public void onClickOpenNow() {
        presenter.clickPayBtn();
    }

    @OnClick(R.id.check_other_shop)
    public void onClickCheckOtherShop() {
        presenter.clickCheckOtherShopExampleBtn();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Binding must follow inflation so that the ids exist.
        View view = inflater.inflate(R.layout.fragment_coupon_open_service, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.title_coupon_manager));
        appBar.setTitleColor(getResources().getColor(R.color.palette_white));
        // The back arrow hands off to the host activity's back handling and pops nothing itself.
        appBar.setLeftNavigation(R.drawable.btn_back_white, view -> onBackClicked(view));
        appBar.setBaseDividerVisible(false);
        appBar.setBackgroundResourceX(R.color.coupon_service_title_bg);
    }

    @Override
    public void setUseBtnText(String text) {
        tvUse.setText(text);
    }

    @Override
    public void showConfirmFreeUseDialog(MemberServiceIntroDialog.MemberServiceIntroDialogClickListener listener) {
        // A new dialog is built on each call, and the listener passed in decides what confirming
        // does.
        DialogFactory.getMemberServiceIntroDialogBuilder()
                .setClickListener(listener)
                .build(getContext())
                .show();
    }
}
