/*
 * Shows a two-tab screen where the user picks a crypto coin. The view is a TabViewpagerGroup built
 * in code rather than inflated from a layout. onViewCreated styles the tabs, injects dependencies
 * and passes the fragment arguments to the presenter. The presenter calls back setData with two
 * coin lists, and each list becomes a RecyclerView page under its own tab. A tap on any coin is
 * forwarded to the presenter's chooseCoin.
 */
package in.fenmevan.nearbymerchant.trade.fragment.crypto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.adapter.CryptoCoinListAdapter;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.model.CryptoAcqPayModel;
import in.fenmevan.nearbymerchant.trade.presenter.crypto.CryptoCoinListPresenter;
import in.fenmevan.nearbymerchant.trade.view.crypto.CryptoCoinListView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.BaseRvAdapter;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.widget.TabViewpagerGroup;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CryptoChooseCoinFragment extends BaseFragment<CryptoCoinListPresenter> implements CryptoCoinListView, BaseRvAdapter.OnItemChooseListener<CryptoAcqPayModel.CryptoCoin> {
    public TabViewpagerGroup tabGroup;

    /**
     * Back closes the whole hosting activity instead of popping this fragment. The null check
     * covers the case where the fragment is no longer attached.
     */
    private void onBackClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The keys "arg_acq_model" and "arg_amount" must match what the presenter reads, because init
     * receives the whole bundle.
     */
    public static CryptoChooseCoinFragment newInstance(AcquirePayModel acquirePayModel, String amount) {
        CryptoChooseCoinFragment fragment = new CryptoChooseCoinFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_acq_model", acquirePayModel);
        args.putString("arg_amount", amount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds one tab page. This fragment is the item listener for every page, so a tap on either
     * list arrives at onClick.
     */
    public final View createCoinList(List<CryptoAcqPayModel.CryptoCoin> list) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        CryptoCoinListAdapter adapter = new CryptoCoinListAdapter(getContext());
        adapter.setOnItemClickListener(this);
        adapter.setData(list);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // tabGroup is only assigned here. onViewCreated and setData dereference it, so they depend
        // on onCreateView having run first.
        tabGroup = new TabViewpagerGroup(inflater.getContext());
        return tabGroup;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        appBar.setTitle(R.string.crypto_choose_coin_title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, tab styling, injection and presenter init are all skipped, so the tab
        // group stays empty.
        if (getArguments() == null) {
            Timber.e("no parameters.");
        } else {
            // 40dp tab height and 10dp middle margin are converted to pixels for the current
            // screen density.
            tabGroup.setTabHeight(ScreenUtil.dip2px(getContext(), 40.0F));
            tabGroup.setTabColor(ResourceUtil.getColor(getResources(), R.color.palette_black_light),
                    ResourceUtil.getColor(getResources(), R.color.primary));
            tabGroup.setMidMargin(ScreenUtil.dip2px(getContext(), 10.0F));
            // On this path the presenter is used only after inject(this).
            PayComponent component = getComponent(PayComponent.class);
            component.inject(this);
            presenter.setView(this);
            presenter.init(getArguments());
        }
    }

    @Override
    public void setData(List<CryptoAcqPayModel.CryptoCoin> dataList1, List<CryptoAcqPayModel.CryptoCoin> dataList2) {
        // Pages and titles are added in matching order: the first list goes under the block_chain
        // title and the second under block_chain_lightning.
        List<View> pagers = new ArrayList<>(2);
        pagers.add(createCoinList(dataList1));
        pagers.add(createCoinList(dataList2));
        List<String> titles = new ArrayList<>(2);
        titles.add(getString(R.string.block_chain));
        titles.add(getString(R.string.block_chain_lightning));
        tabGroup.addPager(pagers, titles);
    }

    /**
     * The item position is ignored; only the chosen coin object reaches the presenter.
     */
    @Override
    public void onClick(int position, CryptoAcqPayModel.CryptoCoin data) {
        presenter.chooseCoin(data);
    }
}
