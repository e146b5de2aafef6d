/*
 * Shows the outcome of a member payment: a success or failure icon and headline, the paid amount,
 * the goods name and an expiry line. The factory stores arguments built by the presenter from a
 * pcl object; onAttach injects the presenter and gives it this view and the host activity,
 * onCreateView binds the views, and onActivityCreated passes the arguments to presenter.init.
 * initRender and renderExpireTime put the results on screen, and back presses go to the presenter.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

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
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayResultPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayResultView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

public class OldMemberPayResultFragment extends BaseFragment<OldMemberPayResultPresenter> implements OldMemberPayResultView {

    @BindView(R.id.tv_member_pay_result)
    public BoldTextView tvMemberPayResult;

    @BindView(R.id.tv_member_pay_result_money)
    public BoldTextView tvMemberPayResultMoney;

    @BindView(R.id.tv_member_pay_result_goods_name)
    public TextView tvMemberPayResultGoodsName;

    @BindView(R.id.ll_pay_result_actual)
    public LinearLayout llPayResultActual;

    @BindView(R.id.iv_member_pay_result_logo)
    public ImageView ivMemberPayResultLogo;

    @BindView(R.id.tv_member_pay_result_expire_time)
    public TextView tvMemberPayResultExpireTime;

    private Unbinder unbinder;

    public static OldMemberPayResultFragment createFragment(OldMemberPayPcl pcl) {
        OldMemberPayResultFragment fragment = new OldMemberPayResultFragment();
        // The presenter's own static helper builds the arguments, so init reads the layout it
        // wrote; as fragment arguments they are kept when the fragment is recreated.
        fragment.setArguments(OldMemberPayResultPresenter.getArguments(pcl));
        return fragment;
    }

    @Override
    public void initRender(boolean isSuccess, String goodsName, String money) {

        // isSuccess picks only the icon and headline; money and goods name are shown as given in
        // both cases.
        if (isSuccess) {
            ivMemberPayResultLogo.setImageResource(R.drawable.ic_success_big);
            tvMemberPayResult.setText(getString(R.string.member_pay_success));
        } else {
            ivMemberPayResultLogo.setImageResource(R.drawable.ic_fail_big);
            tvMemberPayResult.setText(getString(R.string.member_pay_failed));
        }

        tvMemberPayResultMoney.setText(money);
        tvMemberPayResultGoodsName.setText(goodsName);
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
            // The host activity must implement OldMemberPayResultView.InteractionListener or this
            // cast throws ClassCastException.
            presenter.setInteractionListener((OldMemberPayResultView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout_ attributes on the layout's root are not applied from
        // container.
        View fragmentView = inflater.inflate(R.layout.fragment_member_pay_result, null);
        // The binder is kept so onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting to null after unbinding keeps a later onDestroyView from calling unbind twice,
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

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The left navigation is a text label here, and it leads to the same handleBack as the
        // back key.
        appBar.setLeftNavigation(getString(R.string.member_pay_result_appbar_left), this::onBackNavClicked);
        appBar.setTitle(getString(R.string.member_service_pay_pay_result_page_nav_title));
        appBar.setShowRight(false);
    }

    private void onBackNavClicked(View view) {
        presenter.handleBack();
    }

    @Override
    public void renderExpireTime(String timeStr) {
        // No null check: call only while the view is bound.
        tvMemberPayResultExpireTime.setText(timeStr);
    }
}
