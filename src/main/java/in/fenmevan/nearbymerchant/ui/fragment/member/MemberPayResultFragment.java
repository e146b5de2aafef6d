/*
 * Shows the outcome of a member payment: a success or failure icon and caption, the paid amount,
 * the goods name and an expiry time. createFragment packs the MemberPayPcl into arguments through
 * the presenter's static helper. onAttach injects the presenter and gives it this view, with the
 * host activity as listener. onCreateView inflates and binds the layout, and onActivityCreated
 * then hands the arguments to presenter.init. The presenter fills the screen through initRender
 * and renderExpireTime, and both the system back key and the app bar's left item lead to
 * presenter.handleBack.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayResultPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.member.MemberPayResultView;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

public class MemberPayResultFragment extends BaseFragment<MemberPayResultPresenter> implements MemberPayResultView {

    @BindView(R.id.tv_member_pay_result) public BoldTextView tvMemberPayResult;
    @BindView(R.id.tv_member_pay_result_money) public BoldTextView tvMemberPayResultMoney;
    @BindView(R.id.tv_member_pay_result_goods_name) public TextView tvMemberPayResultGoodsName;
    @BindView(R.id.ll_pay_result_actual) public LinearLayout llPayResultActual;
    @BindView(R.id.iv_member_pay_result_logo) public ImageView ivMemberPayResultLogo;
    @BindView(R.id.tv_member_pay_result_expire_time) public TextView tvMemberPayResultExpireTime;

    private Unbinder unbinder;

    /**
     * Use this factory rather than the constructor, since onActivityCreated passes getArguments()
     * to the presenter and a plain instance carries no arguments.
     */
    public static MemberPayResultFragment createFragment(MemberPayPcl memberPayPcl) {
        MemberPayResultFragment fragment = new MemberPayResultFragment();
        Bundle arguments = MemberPayResultPresenter.getArguments(memberPayPcl);

        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Returning true marks the back press as consumed here; leaving the page is left entirely to
     * presenter.handleBack.
     */
    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void onInitAppBar(final AppBar appBar) {
        super.onInitAppBar(appBar);
        // The left item is a text label rather than an icon, and tapping it takes the same route
        // as the system back key.
        appBar.setLeftNavigation(getString(R.string.member_pay_result_appbar_left), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackNavClick(view);
            }
        });
        appBar.setTitle(getString(R.string.member_service_pay_pay_result_page_nav_title));
        appBar.setShowRight(false);
    }

    @Override
    public void initRender(boolean isSuccess, String goodsName, String payMoney) {
        if (isSuccess) {
            ivMemberPayResultLogo.setImageResource(R.drawable.ic_success_big);
            tvMemberPayResult.setText(getString(R.string.member_pay_success));
        } else {
            ivMemberPayResultLogo.setImageResource(R.drawable.ic_fail_big);
            tvMemberPayResult.setText(getString(R.string.member_pay_failed));
        }

        tvMemberPayResultMoney.setText(payMoney);
        tvMemberPayResultGoodsName.setText(goodsName);
    }

    private void onBackNavClick(View view) {
        presenter.handleBack();
    }

    @Override
    public void renderExpireTime(String expireTime) {
        tvMemberPayResultExpireTime.setText(expireTime);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init(getArguments());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement InteractionListener or the cast throws
        // ClassCastException; injection comes first because it is what supplies presenter.
        if (activity != null) {
            MemberComponent memberComponent = getComponent(MemberComponent.class);
            memberComponent.inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_pay_result, null);
        // The Unbinder is kept so onDestroyView can clear the bound fields again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so a view method called later would find
        // no views to write to.
        unbinder.unbind();
    }
}
