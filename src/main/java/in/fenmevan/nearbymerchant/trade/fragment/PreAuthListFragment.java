/*
 * Lists pre-authorization trades in a RecyclerView with sticky section headers and passes every
 * user action to PreAuthListPresenter. onAttach injects the presenter and registers this fragment
 * as its view. onCreateView builds the adapter and header decoration, and onActivityCreated asks
 * the presenter to set its parameters. The presenter pushes whole lists through initialRenderList,
 * while refresh, load-more, item-click and scan requests from the base list or the adapter go back
 * to the presenter.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.trade.adapter.PreAuthListAdapter;
import in.fenmevan.nearbymerchant.trade.model.TradeListModel;
import in.fenmevan.nearbymerchant.trade.presenter.PreAuthListPresenter;
import in.fenmevan.nearbymerchant.trade.view.PreAuthListView;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.widget.TradeItemAnimator;

import java.util.List;

import timber.log.Timber;

public class PreAuthListFragment extends BaseListFragment<PreAuthListPresenter> implements PreAuthListView<TradeListModel>, PreAuthListAdapter.PreAuthListListener {
    /**
     * Created in onCreateView and set to null in onDestroyView, so it exists only while the view
     * does.
     */
    public PreAuthListAdapter     adapter;

    /**
     * Wraps the adapter and caches drawn headers; that cache must be cleared whenever the list is
     * replaced.
     */
    public StickyHeaderDecoration headerDecoration;

    public static PreAuthListFragment createFragment() {
        return new PreAuthListFragment();
    }

    private void onBackButtonClick(View view) {
        presenter.clickBack();
    }

    /**
     * Does nothing before onCreateView has created the decoration.
     */
    public void clearHeader() {
        if (headerDecoration != null) {
            headerDecoration.clearHeaderCache();
        }
    }

    @Override
    public void clickExchange(String orderId) {
        // A null or empty order id shows an error toast instead of opening the detail screen.
        if (!TextUtils.isEmpty(orderId)) {
            presenter.gotoPreAuthDetail(orderId);
        } else {
            showToast(getString(R.string.preauth_orderid_error));
        }
    }

    @Override
    public void clickScan() {
        presenter.gotoScanPreAuthOrder();
    }

    @Override
    public void initialRenderList(List<TradeListModel> list) {
        Timber.d("------initialRenderList");

        // Clears cached headers before swapping the data, so headers drawn for the old list are
        // not reused.
        clearHeader();
        adapter.initData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData() {
        presenter.loadMore();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.initParams();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and view registration happen only while an activity is available.
        if (getActivity() != null) {
            getComponent(MainComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onChildClick(int position, View childView) {
        presenter.onChildClick(position);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preauth_list, container, false);
        ButterKnife.bind(this, view);

        // The adapter reports item, exchange and scan clicks back to this fragment through
        // PreAuthListListener.
        adapter = new PreAuthListAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        headerDecoration = new StickyHeaderDecoration(adapter);

        rvBaseListFragment.setItemAnimator(new TradeItemAnimator());
        rvBaseListFragment.setAdapter(adapter);
        // Index 0 puts the sticky header first among the list's item decorations.
        rvBaseListFragment.addItemDecoration(headerDecoration, 0);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view; the next onCreateView builds a new one.
        adapter = null;
    }

    @Override
    public void onInitAppBar(AppBar bar) {
        super.onInitAppBar(bar);
        setHasAppBar(true);
        bar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackButtonClick);
        bar.setShowRight(false);
        bar.setTitle(getString(R.string.preauth_list_title));
    }

    @Override
    public void refreshData() {
        // Skips the refresh when no presenter has been injected.
        if (presenter != null) {
            presenter.refresh();
        }
    }
}
