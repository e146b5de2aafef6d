/*
 * Shows the merchant's crypto trades in a list grouped under sticky headers, with a search box
 * that takes a typed or scanned barcode. Views are bound in onCreateView and injection runs in
 * onViewCreated. Then onActivityCreated builds the adapter and header decoration before handing
 * the fragment to the presenter and calling init, so data the presenter pushes through refreshView
 * finds the adapter in place. Item taps, scan requests, search results and activity results are
 * all passed on to the presenter.
 */
package in.fenmevan.nearbymerchant.trade.fragment.crypto;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.adapter.CommonTradeListAdapter;
import in.fenmevan.nearbymerchant.trade.model.TradeGroupModel;
import in.fenmevan.nearbymerchant.trade.model.TradeListItemViewModel;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoTradeListPresenter;
import in.fenmevan.nearbymerchant.trade.view.crypto.CryptoTradeListView;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.BaseRvAdapter;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.widget.OrderSearchView;
import in.fenmevan.nearbymerchant.widget.TradeItemAnimator;

import java.util.List;
import java.util.Map;

public class CryptoTradeListFragment extends BaseListFragment<CryptoTradeListPresenter> implements CryptoTradeListView, BaseRvAdapter.OnItemClickListener {

    @BindView(R.id.order_search_view)
    public OrderSearchView orderSearchView;
    /**
     * Created in initView; null until onActivityCreated has run, so refreshView depends on that
     * order.
     */
    public CommonTradeListAdapter adapter;
    /**
     * Caches header views drawn for the groups, which is why it is cleared whenever new data
     * arrives.
     */
    public StickyHeaderDecoration headerDecoration;

    public static CryptoTradeListFragment newInstance() {
        return new CryptoTradeListFragment();
    }

    public CryptoTradeListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_crypto_trade_list, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection here happens before onActivityCreated, which is the first place the presenter
        // is used.
        getComponent(PayComponent.class).inject(this);
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.crypto_trade_list_title);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> finishActivity(v));
    }

    private void finishActivity(View view) {
        // getActivity returns null once the fragment is detached, so the back tap then does
        // nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must precede setView and init, otherwise a refresh triggered by init would hit
        // a null adapter.
        initView();
        presenter.setView(this);
        presenter.init();
    }

    @Override
    public void refreshView(Map<Long, TradeGroupModel> tradeInfo, List<TradeListItemViewModel> dataList) {
        // The adapter gets both the group map and the flat item list; clearing the header cache
        // afterwards stops stale group headers from being drawn.
        adapter.setData(tradeInfo, dataList);
        clearHeader();
    }

    public void clearHeader() {
        if (headerDecoration != null) {
            headerDecoration.clearHeaderCache();
        }
    }

    public final void initView() {
        adapter = new CommonTradeListAdapter(getActivity());
        adapter.setItemClickListener(this);
        headerDecoration = new StickyHeaderDecoration(adapter);
        rvBaseListFragment.setItemAnimator(new TradeItemAnimator());
        rvBaseListFragment.setAdapter(adapter);
        // Index 0 puts the header decoration first among the list's decorations.
        rvBaseListFragment.addItemDecoration(headerDecoration, 0);

        orderSearchView.setSearchResultListener(new OrderSearchView.SearchResultListener() {

            @Override
            public void onStartScan(int requestCode) {
                // The request code from the search view is not passed on; the presenter starts the
                // scan itself.
                presenter.scanBarcode();
            }

            @Override
            public void onResult(String barCode) {
                // A barcode typed or returned by the search view opens that trade's detail, with
                // the flag passed as false.
                presenter.goTradeDetail(barCode, false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results, including any from a scan the presenter started, go to the presenter after the
        // base handling.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(int position) {
        // Position is the adapter position of the tapped row, resolved to a trade by the
        // presenter.
        presenter.clickItem(position);
    }
}
