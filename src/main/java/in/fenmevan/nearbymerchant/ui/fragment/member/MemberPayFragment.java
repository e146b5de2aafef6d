/*
 * Shows the merchant's current membership service: an icon with title and description, the list of
 * included service groups, an optional renew row with end time, and zero, one or two level-up
 * buttons. The MemberComponent injects MemberPayPresenter on attach, and the presenter receives
 * this view and the host activity as its listener. onActivityCreated hides the shared app bar in
 * favour of the layout's own header, then calls presenter.init with the arguments. The presenter
 * then calls the MemberPayView render and show/hide methods. Taps, back presses and the VIP
 * upgrade confirmation dialog are all routed back to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.member.MemberPayView;
import in.fenmevan.nearbymerchant.widget.ServiceGroupView;

import java.util.List;

public class MemberPayFragment extends BaseFragment<MemberPayPresenter> implements MemberPayView {

    @BindView(R.id.tv_navigation_header_right)
    public TextView tvNavigationHeaderRight;
    @BindView(R.id.rl_navigation_right)
    public RelativeLayout rlNavigationRight;
    @BindView(R.id.layout_navigation_header)
    public RelativeLayout layoutNavigationHeader;
    @BindView(R.id.sdv_service_icon)
    public SimpleDraweeView sdvServiceIcon;
    @BindView(R.id.tv_service_title)
    public TextView tvServiceTitle;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.ll_service_head)
    public LinearLayout llServiceHead;
    @BindView(R.id.ll_service_group_container)
    public LinearLayout llServiceGroupContainer;
    @BindView(R.id.tv_service_end_time)
    public TextView tvServiceEndTime;
    @BindView(R.id.tv_renew)
    public TextView tvRenew;
    @BindView(R.id.ll_service_renew)
    public LinearLayout llServiceRenew;
    @BindView(R.id.tv_level_up_to_basic)
    public TextView tvLevelUpToBasic;
    @BindView(R.id.tv_level_up_to_vip)
    public TextView tvLevelUpToVip;
    @BindView(R.id.ll_level_up_btn)
    public LinearLayout llLevelUpBtn;
    @BindView(R.id.divider_level_up)
    public View dividerLevelUp;

    private Unbinder unbinder;

    /**
     * The only argument is the boolean stored under "is_maintain_activity". It reaches the
     * presenter unchanged as part of the bundle passed to presenter.init.
     */
    public static MemberPayFragment createFragment(boolean isMaintainActivity) {
        Bundle memberPayArguments = new Bundle();
        memberPayArguments.putBoolean("is_maintain_activity", isMaintainActivity);
        MemberPayFragment memberPayFragment = new MemberPayFragment();
        memberPayFragment.setArguments(memberPayArguments);
        return memberPayFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // As in the detail fragment, inject must come first, and the cast fails if the activity
        // does not implement MemberPayView.InteractionListener.
        if (null != activity) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((MemberPayView.InteractionListener) activity);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the status bar transparent with llServiceHead as the top of the layout. Because
        // the shared app bar is turned off on the next line, the layout's own navigation header
        // (rl_navigation_left and rl_navigation_right) takes its place.
        ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(), llServiceHead);
        setHasAppBar(false);
        presenter.init(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws if it is called twice, so the null check and reset keep a
        // repeated onDestroyView from failing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        // true consumes the back press; navigation is decided by presenter.handleBack, the same
        // path as the header's left button.
        return true;
    }

    @OnClick(R.id.rl_navigation_left)
    public void onClickHeaderBack() {
        presenter.handleBack();
    }

    @OnClick(R.id.tv_level_up_to_basic)
    public void onClickLevelUpToBasic() {
        presenter.clickLevelUpToBasic();
    }

    @OnClick(R.id.tv_level_up_to_vip)
    public void onClickLevelUpToVip() {
        presenter.clickLevelUpToVip();
    }

    @OnClick(R.id.tv_renew)
    public void onClickRenew() {
        presenter.clickRenew();
    }

    @OnClick(R.id.rl_navigation_right)
    public void onClickPurchaseHistory() {
        presenter.clickPurchaseHistory();
    }


    @Override
    public void renderCurrentStatusInfo(String serviceIcon, String title, String description) {
        sdvServiceIcon.setImageURI(Uri.parse(serviceIcon));
        tvServiceTitle.setText(title);
        tvShopName.setText(description);
    }

    @Override
    public void renderServices(List<ServiceGroupModel> aService) {
        // The container is made visible and emptied first, so a repeated render replaces the
        // previous groups instead of appending to them. For three groups the children end up as
        // group, divider, group, divider, group. An empty list leaves the container visible but
        // empty.
        llServiceGroupContainer.setVisibility(View.VISIBLE);
        llServiceGroupContainer.removeAllViews();
        for (int i = 0; i < aService.size(); i++) {
            ServiceGroupModel serviceGroupModel = aService.get(i);
            ServiceGroupView serviceGroupView = new ServiceGroupView(getContext());
            // The listener body is empty, so tapping a service inside these groups has no effect
            // on this screen.
            serviceGroupView.setOnServiceClickListener(new ServiceGroupView.OnServiceClickListener() {
                @Override
                public void onClickService(MchtServiceModel service) {

                }
            });
            serviceGroupView.setData(serviceGroupModel);
            serviceGroupView.setHasGroupLine(false);
            serviceGroupView.setBackgroundColor(getResources().getColor(R.color.palette_white));
            llServiceGroupContainer.addView(serviceGroupView);
            if (isNotLastService(aService, i)) {
                addDividerView();
            }
        }

    }

    /**
     * Adds a full-width spacer 10 dp tall, converted to pixels for the screen density, in the
     * common background colour. renderServices calls it only between groups, never after the last
     * one.
     */
    public final void addDividerView() {
        View dividerView = new View(getContext());
        dividerView.setBackgroundResource(R.color.common_background_color);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(getContext(), 10.0F));
        dividerView.setLayoutParams(layoutParams);
        llServiceGroupContainer.addView(dividerView);
    }

    @Override
    public void renderBasicLayoutColor() {
        tvServiceTitle.setTextColor(getResources().getColor(R.color.my_service_basic_color));
        tvShopName.setTextColor(getResources().getColor(R.color.my_service_basic_color));
    }

    @Override
    public void renderFreeLayoutColor() {
        tvServiceTitle.setTextColor(getResources().getColor(R.color.my_service_free_color));
        tvShopName.setTextColor(getResources().getColor(R.color.my_service_free_color));
    }

    @Override
    public void renderVipLayoutColor() {
        tvServiceTitle.setTextColor(getResources().getColor(R.color.my_service_vip_color));
        tvShopName.setTextColor(getResources().getColor(R.color.my_service_vip_color));
    }


    @Override
    public void hideRenewLayout() {
        llServiceRenew.setVisibility(View.GONE);
    }

    @Override
    public void showRenewLayout(String formatEndTime) {
        llServiceRenew.setVisibility(View.VISIBLE);
        tvServiceEndTime.setText(formatEndTime);
    }

    @Override
    public void hideLevelUpBtn() {
        llLevelUpBtn.setVisibility(View.GONE);
    }

    @Override
    public void showSingleLevelUpBtn() {
        // The single-button mode shows only the VIP upgrade and hides the basic button and the
        // divider between them; the double mode below shows all three.
        llLevelUpBtn.setVisibility(View.VISIBLE);
        tvLevelUpToBasic.setVisibility(View.GONE);
        tvLevelUpToVip.setVisibility(View.VISIBLE);
        dividerLevelUp.setVisibility(View.GONE);
    }

    @Override
    public void showDoubleLevelUpBtn() {
        llLevelUpBtn.setVisibility(View.VISIBLE);
        tvLevelUpToBasic.setVisibility(View.VISIBLE);
        tvLevelUpToVip.setVisibility(View.VISIBLE);
        dividerLevelUp.setVisibility(View.VISIBLE);
    }

    public final boolean isNotLastService(List<ServiceGroupModel> aService, int i) {
        // True for every index except the last. With three groups, i = 0 and 1 give true and i = 2
        // gives false. With an empty list the caller's loop never runs, so the size - 1 value of
        // -1 is never compared.
        return i != aService.size() - 1;
    }

    @Override
    public void showLevelUpToVipAlert() {
        // Only the confirm button's listener reaches presenter.confirmLevelUpToVip. The dialog is
        // also set to close on an outside touch, and that path calls nothing.
        DialogFactory.getSingleBtnDialogBuilder()
                .setMsg(getString(R.string.member_pay_level_up_vip_alert))
                .setTitle(getString(R.string.service_level_up_alert))
                .setConfirmBtnText(getString(R.string.i_know_and_proceed))
                .setTouchOutDismiss(true)
                .setConfirmClickListener(() -> onConfirmLevelUpToVip())
                .build(getActivity())
                .show();
    }

    private void onConfirmLevelUpToVip() {
        presenter.confirmLevelUpToVip();
    }


}
