/*
 * Shows the merchant's shop notices as a list under a summary header, with a button to create a
 * new notice. The presenter loads the data and answers through the render callbacks. The fragment
 * forwards back, create and adapter delete clicks to it, and state-change events trigger reloads.
 * onAttach injects, sets the presenter's view and casts the host activity to Interaction, so a
 * host that does not implement it fails there. onActivityCreated builds the adapter, starts the
 * first load and registers for state changes, and onDestroyView unregisters.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeItemModel;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeSummaryModel;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ShopNoticeListAdapter;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticeListView;
import in.fenmevan.nearbymerchant.widget.NotifyListHeaderView;

import java.util.List;

import javax.inject.Inject;

public class ShopNoticeListFragment extends BaseListFragment<ShopNoticeListPresenter>
        implements ShopNoticeListView
        , ShopNoticeListAdapter.OnItemClickListener, StateChangeListenerManager.StateChangeListener {
    @Inject
    public StateChangeListenerManager changeListenerManager;
    @BindView(R.id.market_tv_create)
    public TextView tvCreate;

    @BindView(R.id.market_v_header)
    public NotifyListHeaderView headerView;

    /**
     * Created in onActivityCreated; renderList and addItemAndScroll depend on it existing by then.
     */
    public ShopNoticeListAdapter adapter;

    public static ShopNoticeListFragment newInstance() {
        return new ShopNoticeListFragment();
    }

    private void addItemAndScroll(ShopNoticeItemModel shopNoticeItemModel) {
        // The list view may already be gone when the delayed post runs, so the insert is skipped
        // rather than touching a destroyed view.
        if (rvBaseListFragment == null) {
            return;
        }
        adapter.addData(shopNoticeItemModel);
        rvBaseListFragment.scrollToPosition(0);
    }

    @Override
    public void addSingleMarketModel(ShopNoticeItemModel shopNoticeItemModel) {
        // The insert runs 500 ms later on the calling thread's looper; the null check in
        // addItemAndScroll covers the view being torn down in that gap.
        new Handler().postDelayed(() -> addItemAndScroll(shopNoticeItemModel), 500);
    }



    @OnClick(R.id.iv_back)
    public void clickBack() {
        presenter.handleBack();
    }

    @OnClick(R.id.market_tv_create)
    public void clickCreate() {
        presenter.createNotifyMarket();
    }

    /**
     * The int from the adapter is passed through unchanged to the presenter's delete confirmation.
     */
    @Override
    public void clickDelete(int shopNoticeItemModel) {
        showDeleteConfirm(shopNoticeItemModel);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ShopNoticeListAdapter(getContext());
        adapter.setListener(this);
        rvBaseListFragment.setAdapter(adapter);
        // 0: initial load
        reloadList(0);
        changeListenerManager.registerChangeListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive without a presenter are dropped after the base class has seen them.
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without an activity nothing is injected, so presenter and changeListenerManager stay
        // unset.
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
            presenter.setListener((Interaction) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_notice_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        changeListenerManager.unregisterChangeListener(this);
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(false);
    }

    @Override
    public void onMarketCreated() {
        // 1: reload after a notice was created
        reloadList(1);
    }

    @Override
    public void onMarketDeleted() {
        // 2: reload after a notice was deleted
        reloadList(2);
    }

    @Override
    public void onMarketModified() {

    }

    /**
     * The presenter interprets the type code; this fragment passes 0, 1 and 2 as the comments at
     * the callers describe.
     */
    public final void reloadList(int type) {
        presenter.reloadListData(type);
    }


    public final void showDeleteConfirm(int entity) {
        presenter.showDelConfirmDialog(entity);
    }


    @Override
    public void renderCreateBtnState(boolean canCreate) {
        // Only the background colour changes with canCreate; the click still goes to the presenter
        // either way.
        if (canCreate) {
            tvCreate.setBackgroundColor(getResources().getColor(R.color.palette_orange));
        } else {
            tvCreate.setBackgroundColor(getResources().getColor(R.color.palette_gray));
        }
    }

    @Override
    public void renderList(List<ShopNoticeItemModel> shopNoticeItemModelList) {
        adapter.setData(shopNoticeItemModelList);
    }

    @Override
    public void renderSummary(ShopNoticeSummaryModel summary) {
        headerView.setLeftText(summary.getMemberCount());
        headerView.setRightText(summary.getPayCount());
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        super.setErrorPageVisible(visible);
        // The create button is hidden while the error page is shown and returns when it is hidden.
        if (visible) {
            tvCreate.setVisibility(View.GONE);
        } else {
            tvCreate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTipDialog(String toastTip) {
        // The dialog itself is shown by the presenter, not here.
        presenter.showTipDialog(toastTip);
    }

}
