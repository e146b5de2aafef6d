/*
 * Screen for redeeming special-sale orders, built on the recycler view that BaseListFragment
 * provides as rvBaseListFragment. onAttach injects SpecialSaleRedeemPresenter from
 * ManageComponent. onActivityCreated calls initView, which sets up the adapter, animator and
 * sticky-header decoration, and only then connects the presenter and calls initParam. The redeem
 * and scan buttons forward to the presenter. The presenter replies through renderList, insertItem
 * and showExplainDialog.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderViewModel;
import in.fenmevan.nearbymerchant.presenter.SpecialSaleRedeemPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.SsRedeemOrdersAdapter;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.view.SpecialSaleRedeemOrdersView;
import in.fenmevan.nearbymerchant.widget.SpecialSaleExplainDialog;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;

public class SpecialSaleRedeemFragment extends BaseListFragment<SpecialSaleRedeemPresenter> implements SpecialSaleRedeemOrdersView {

    @BindView(R.id.et_exchange)
    public EditText                etExchange;
    /**
     * Created in initView; renderList and insertItem depend on it already existing.
     */
    public SsRedeemOrdersAdapter redeemAdapter;
    private Unbinder unbinder;

    public static SpecialSaleRedeemFragment newInstance() {
        return new SpecialSaleRedeemFragment();
    }

    /**
     * The adapter is attached before presenter.setView and initParam, so callbacks that arrive
     * during initialisation find it ready.
     */
    public final void initView() {
        redeemAdapter = new SsRedeemOrdersAdapter(getContext());
        // The decoration is built on the adapter and draws the sticky headers from it.
        StickyHeaderDecoration decor = new StickyHeaderDecoration(redeemAdapter);
        rvBaseListFragment.setItemAnimator(new FadeInRightAnimator());
        rvBaseListFragment.setAdapter(redeemAdapter);
        rvBaseListFragment.addItemDecoration(decor);

        presenter.setView(this);
        presenter.initParam();
    }

    @Override
    public void insertItem(int start, int count) {
        // Notifies only the inserted range, so FadeInRightAnimator animates just those rows, then
        // scrolls to the top. With start 0 and count 3, rows 0 to 2 fade in and stay in view.
        redeemAdapter.notifyItemRangeInserted(start, count);
        rvBaseListFragment.scrollToPosition(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens here, but the presenter is only given this view later, in initView.
        getComponent(ManageComponent.class).inject(this);
    }

    @OnClick(R.id.btn_redeem)
    public void onClickRedeemBtn() {
        // The typed code is trimmed before it is sent; empty input reaches the presenter as an
        // empty string.
        presenter.clickRedeemBtn(etExchange.getText().toString().trim());
    }

    @OnClick(R.id.iv_exchange_qrcode)
    public void onClickScanQrcodeBtn() {
        presenter.clickScanQrcodeBtn();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_special_sale_exchange, container, false);

        // Keep the Unbinder; onDestroyView releases it once and then nulls it, which avoids a
        // second unbind.
        unbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Public entry point that forwards a successful redemption to the presenter.
     */
    public void redeemSuc() {
        presenter.redeemSuc();
    }

    @Override
    public void renderList(List<SsRedeemOrderViewModel> data) {
        redeemAdapter.setData(data);
    }

    @Override
    public void showExplainDialog(DialogInterface.OnCancelListener listener) {
        // A new dialog is created on each call; the given listener runs when the dialog is
        // cancelled.
        Dialog specialSaleExplainDialog = SpecialSaleExplainDialog.newInstance(getActivity());
        specialSaleExplainDialog.setOnCancelListener(listener);
        specialSaleExplainDialog.show();
    }
}
