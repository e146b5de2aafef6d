/*
 * Shows the guide screen for starting a member card, where the merchant can begin a free trial,
 * buy the service or open another option. createFragment packs the server time, day limits and pay
 * status into the arguments. onAttach injects the presenter and registers this fragment as its
 * view. onActivityCreated then hands those arguments to presenter.init, and the presenter drives
 * the screen back through the MemberCardCreateGuideView callbacks. Taps record a statistics event
 * where relevant and go to the presenter, and dialog confirmations route back to it the same way.
 * The bound TextView fields are usable only between binding in onCreateView and unbinding in
 * onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.AccountPayState;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreateGuidePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.OpenServiceDialog;
import in.fenmevan.nearbymerchant.view.member.MemberCardCreateGuideView;

public class MemberCardCreateGuideFragment extends BaseFragment<MemberCardCreateGuidePresenter> implements MemberCardCreateGuideView {

    /**
     * Keys under which createFragment stores its values in the argument bundle that
     * onActivityCreated passes to presenter.init.
     */
    public static final String ARG_CURRENT_SERVER_TIME = "current_server_time";
    public static final String ARG_FREE_TRAIL_DAYS = "free_trail_days";
    public static final String ARG_START_DAYS_LIMIT = "start_days_limit";
    public static final String ARG_MAX_ACTIVITY_DAYS = "max_activity_days";
    public static final String ARG_USER_STATUS = "user_status";

    @BindView(R.id.tv_member_card_create_guide_free_try)
    public TextView tvMemberCardCreateGuideFreeTry;
    @BindView(R.id.tv_member_card_create_guide_know_detail)
    public TextView tvMemberCardCreateGuideKnowDetail;
    @BindView(R.id.tv_member_card_create_guide_other_case)
    public TextView tvOtherCase;

    private Unbinder unbinder;

    /**
     * The three day counts are all ints, so the compiler cannot catch callers that swap
     * maxActivityDays, startDaysLimit and freeTrailDays; pass them in this declared order.
     */
    public static MemberCardCreateGuideFragment createFragment(long currentServerTime,
                                                               int maxActivityDays,
                                                               int startDaysLimit,
                                                               int freeTrailDays,
                                                               @AccountPayState.AccountPayStateDef String userPayStatus) {
        Bundle args = new Bundle();
        args.putLong(ARG_CURRENT_SERVER_TIME, currentServerTime);
        args.putInt(ARG_MAX_ACTIVITY_DAYS, maxActivityDays);
        args.putInt(ARG_START_DAYS_LIMIT, startDaysLimit);
        args.putInt(ARG_FREE_TRAIL_DAYS, freeTrailDays);
        args.putString(ARG_USER_STATUS, userPayStatus);
        MemberCardCreateGuideFragment fragment = new MemberCardCreateGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_card_create_guide, container, false);
        // The Unbinder is kept so onDestroyView can clear the view fields and click listeners it
        // set.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.palette_purple_royal));
        }
        // Relies on onAttach having already injected the presenter and set this fragment as its
        // view.
        presenter.init(getArguments());
        // The other-case link shows only when ApkUtil reports the main package; otherwise GONE
        // removes it from the layout.
        if (ApkUtil.isPackageMain(getContext())) {
            tvOtherCase.setVisibility(View.VISIBLE);
        } else {
            tvOtherCase.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and setView run only when a host activity exists, and every later presenter
        // call depends on them having run here.
        if (getActivity() != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The shared app bar is hidden because this layout supplies its own back row, which
        // clickBack handles.
        appBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after use keeps a repeated onDestroyView from unbinding twice,
        // which would throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @OnClick(R.id.ll_member_create_guide_form_back)
    public void clickBack() {
        presenter.handleBack();
    }

    @OnClick(R.id.tv_member_card_create_guide_free_try)
    public void clickFreeTry() {
        // Logs the trial-button tap as a statistics event before handing off to the presenter.
        NearStatistic.onSdkEvent(getContext(), "MEMBER_EXPERIENCE_CLICK");
        presenter.clickConfirm();
    }

    @OnClick(R.id.tv_member_card_create_guide_know_detail)
    public void clickKnowDetail() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_OPEN_REMIND_GUIDE_CLICK");
        presenter.clickPurchase();
    }


    @OnClick(R.id.tv_member_card_create_guide_other_case)
    public void clickOtherCase() {
        presenter.clickOtherCase();
    }

    @Override
    public void showFreeTryIntroDialog() {
        // The intro dialog's click listener calls confirmFreeTry, which forwards the confirmed
        // trial to presenter.clickConfirmFreeTry.
        DialogFactory.getMemberServiceIntroDialogBuilder().setClickListener(
                this::confirmFreeTry
        ).build(getActivity()).show();
    }

    @Override
    public void initRender(String buttonStr) {
        tvMemberCardCreateGuideFreeTry.setText(buttonStr);
    }

    @Override
    public void onPayBtnVisible(boolean visible) {
        // GONE, rather than INVISIBLE, lets the layout close the gap left by the hidden purchase
        // button.
        if (visible) {
            tvMemberCardCreateGuideKnowDetail.setVisibility(View.VISIBLE);
        } else {
            tvMemberCardCreateGuideKnowDetail.setVisibility(View.GONE);
        }
    }

    private void confirmFreeTry() {
        presenter.clickConfirmFreeTry();
    }

    @Override
    public void showPaySuccessDialog() {
        // Only confirming this dialog tells the presenter the purchase succeeded; cancelling does
        // nothing.
        DialogFactory.getOpenServiceDialogBuilder().setTitle(getString(R.string.member_card_create_guide_pay_hint))
                .setContent(getString(R.string.member_card_create_guide_pay_content))
                .setClickListener(new OpenServiceDialog.Builder.OpenServiceDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.clickConfirmPurchaseSuccess();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).build(getActivity()).show();
    }
}
