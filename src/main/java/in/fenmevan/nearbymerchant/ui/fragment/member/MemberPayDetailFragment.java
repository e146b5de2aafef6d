/*
 * Shows the detail of one member payment (service name, expiry time, original, discount and actual
 * price, service group and icon) and forwards the user's actions to MemberPayDetailPresenter. When
 * the fragment attaches, the presenter is injected through MemberComponent and given this fragment
 * as its view and the host activity as its interaction listener. onCreateView binds the layout
 * fields, and onActivityCreated sets up pull-to-refresh and starts the first load by passing the
 * fragment arguments to presenter.init. From then on the presenter drives the screen through the
 * MemberPayDetailView methods implemented here, until onDestroyView releases the bound views.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModel;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayDetailPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.member.MemberPayDetailView;
import in.fenmevan.nearbymerchant.widget.BoldTextView;
import in.fenmevan.nearbymerchant.widget.ServiceGroupView;

public class MemberPayDetailFragment extends BaseFragment<MemberPayDetailPresenter> implements MemberPayDetailView {

    @BindView(R.id.tv_member_pay_service_name)
    public TextView tvMemberPayServiceName;
    @BindView(R.id.tv_member_pay_detail_time)
    public TextView tvMemberPayDetailTime;
    @BindView(R.id.tv_member_pay_detail_origin_price)
    public TextView tvMemberPayDetailOriginPrice;
    @BindView(R.id.tv_member_pay_detail_cheap_money)
    public TextView tvMemberPayDetailCheapMoney;
    @BindView(R.id.tv_member_pay_detail_actual)
    public BoldTextView tvMemberPayDetailActualPrice;
    @BindView(R.id.view_service_group)
    public ServiceGroupView viewServiceGroup;
    @BindView(R.id.sdv_member_pay_detail_icon)
    public SimpleDraweeView sdvMemberPayDetailIcon;
    @BindView(R.id.srl_member_pay_detail)
    public SwipeRefreshLayout srlMemberPayDetail;
    @BindView(R.id.tv_member_pay_detail_confirm)
    public TextView tvMemberPayDetailConfirm;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it is what nulls
     * the bound view fields.
     */
    private Unbinder unbinder;

    /**
     * The presenter builds the argument bundle from the parcelable, so the bundle that
     * presenter.init later receives through getArguments is in the layout the presenter itself
     * wrote.
     */
    public static MemberPayDetailFragment createFragment(MemberPayDetailPcl memberPayDetailPcl) {
        Bundle memberPayDetailArguments = MemberPayDetailPresenter.getArguments(memberPayDetailPcl);
        MemberPayDetailFragment memberPayDetailFragment = new MemberPayDetailFragment();
        memberPayDetailFragment.setArguments(memberPayDetailArguments);
        return memberPayDetailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_pay_detail, container, false);
        // Binding must happen here, before onActivityCreated, because that callback uses
        // srlMemberPayDetail right away and would hit a null field otherwise.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Injection has to come before setView and setInteractionListener, since presenter is only
        // assigned by inject. The cast throws ClassCastException if the host activity does not
        // implement MemberPayDetailView.InteractionListener.
        if (null != activity) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((MemberPayDetailView.InteractionListener) activity);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        srlMemberPayDetail.setColorSchemeResources(R.color.palette_orange);
        // A pull gesture re-runs the same init with the same arguments, so a refresh reloads the
        // whole screen rather than one part of it.
        srlMemberPayDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.init(getArguments());
            }
        });
        // Starts the first load. The presenter can then toggle the spinner through
        // showSwipeRefresh and hideSwipeRefresh.
        presenter.init(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound view field is null until onCreateView binds a new view, so
        // render callbacks must not arrive in between.
        unbinder.unbind();
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Returning true marks the back press as consumed here; what happens next is left to
        // presenter.handleBack.
        return true;
    }

    /**
     * Reached only through the app bar's left navigation lambda set in onInitAppBar; it goes to
     * the same presenter.handleBack as the system back key.
     */
    private void onClickBack(View view) {
        presenter.handleBack();
    }

    @OnClick(R.id.rl_member_pay_detail_cheap_code)
    public void clickCheapCode() {
        presenter.clickCheapCode();
    }

    @OnClick(R.id.tv_member_pay_detail_confirm)
    public void clickConfirm() {
        presenter.clickConfirm();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (v)->this.onClickBack(v));
        appBar.setTitle(getString(R.string.member_pay_detail_title));
        appBar.setShowRight(false);
    }

    @Override
    public void initRender(MemberPayDetailModel model) {
        tvMemberPayServiceName.setText(model.getGoodsName());
        tvMemberPayDetailTime.setText(model.getExpireTime());
        tvMemberPayDetailOriginPrice.setText(model.getOriginMoney());
        tvMemberPayDetailCheapMoney.setText(model.getCheapMoney());
        tvMemberPayDetailActualPrice.setText(model.getActualMoney());
        // The group line is switched off before the data is set, so the embedded group renders
        // without its separator line.
        viewServiceGroup.setHasGroupLine(false);
        viewServiceGroup.setData(model.getServiceGroupModel());
        sdvMemberPayDetailIcon.setImageURI(Uri.parse(model.getServiceIconUrl()));

    }

    @Override
    public void hideSwipeRefresh() {
        srlMemberPayDetail.setRefreshing(false);
    }

    @Override
    public void showSwipeRefresh() {
        srlMemberPayDetail.setRefreshing(true);
    }

    @Override
    public void renderCheapMoney(String cheapMoney) {
        // Unlike initRender, which shows getCheapMoney unchanged, this formats the amount through
        // the minus_money string resource with cheapMoney as its argument.
        tvMemberPayDetailCheapMoney.setText(getString(R.string.minus_money, cheapMoney));
    }

    @Override
    public void hideConfirmBtn() {
        // GONE also removes the confirm button from the layout, so nothing is left in its place.
        tvMemberPayDetailConfirm.setVisibility(View.GONE);
    }

    @Override
    public void showConfirmBtn() {
        tvMemberPayDetailConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderTitle(String title) {
        // The app bar is read once into a local; when it is null the title update is skipped
        // rather than failing.
        AppBar appBar = this.appBar;
        if (null != appBar) {
            appBar.setTitle(title);
        }

    }

}
