/*
 * Shows the shop's take-out offers for one state tab in a list and passes each row action (put on,
 * put down, delete, edit) to the presenter. onAttach injects the presenter and makes sure an
 * arguments bundle exists; onCreateView binds the tabs, the adapter and a scroll listener;
 * onActivityCreated then picks the saved tab. The fragment's arguments hold the chosen tab, so it
 * comes back when the fragment is recreated. The presenter loads pages and calls back through the
 * view methods, which redraw the list or swap it for the empty layout.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.ActivityManagePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ActivityManageListAdapter;
import in.fenmevan.nearbymerchant.view.ActivityManageView;

import java.util.List;

/**
 * Take-out offers of the shop, by state tab (on sale, sold out); each offer can be edited, put on,
 * put down or deleted. More load when the list is scrolled to its end.
 */
public class ActivityManageFragment extends BaseFragment<ActivityManagePresenter>
        implements ActivityManageView<ActivityInfo.Info>, ActivityManageListAdapter.OnRecycleViewListener {

    /**
     * Key under which the chosen tab is kept in the fragment's arguments; onTabChoose writes it
     * and onActivityCreated reads it back.
     */
    public static final String ARG_TAB_CHOICE = "TabChoice";
    /**
     * Tab values handed to presenter.initialLoad; initialRenderList adds 1 to them to get the
     * adapter's list type.
     */
    public static final int TAB_ON_SALE = 1;
    public static final int TAB_SOLD_OUT = 2;

    public RecyclerView rvActivities;
    public View emptyLayout;
    public TextView tvTabOnSale;
    public TextView tvTabSoldOut;
    public ActivityManageListAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection fills the presenter field, so it has to run before setView is called on it.
        getComponent(ManageComponent.class).inject(this);
        presenter.setView(this);
        // An empty bundle is put in place so that onActivityCreated and onTabChoose can read and
        // write the tab without a null check.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_activity_manage, container, false);
        rvActivities = root.findViewById(R.id.rv_activity_manage_list);
        emptyLayout = root.findViewById(R.id.ll_activity_manage_empty);
        tvTabOnSale = root.findViewById(R.id.tv_activity_manage_tab_on_sale);
        tvTabSoldOut = root.findViewById(R.id.tv_activity_manage_tab_sold_out);
        tvTabOnSale.setOnClickListener(v -> onTabChoose(TAB_ON_SALE));
        tvTabSoldOut.setOnClickListener(v -> onTabChoose(TAB_SOLD_OUT));
        rvActivities.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ActivityManageListAdapter(getContext());
        adapter.setOnRecycleViewListener(this);
        rvActivities.setAdapter(adapter);
        rvActivities.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count (dy > 0), and canScrollVertically(1) is false once
                // the last row is fully shown, so the next page is asked for at the list's end.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    presenter.loadMore();
                }
            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With nothing saved, the on sale tab is opened; by this point the views bound in
        // onCreateView exist, which onTabChoose needs.
        onTabChoose(getArguments().getInt(ARG_TAB_CHOICE, TAB_ON_SALE));
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setVisibility(View.VISIBLE);
        appBar.setTitle(R.string.take_out_manage_title);
        appBar.setShowLeft(true);
        appBar.setShowRight(false);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edited offer comes back from the edit screen: load the tab again.
        if (requestCode == 10) {
            // Reloads the tab the presenter last loaded; unlike onTabChoose it neither resets
            // presenter.offset nor touches the tab highlights.
            presenter.initialLoad(presenter.initialTab);
        }
    }

    @Override
    public void initialRenderList(List<ActivityInfo.Info> initList) {
        // The adapter numbers its lists from 2: on sale (its menu takes an offer off sale) is 2,
        // sold out (its menu puts it on sale) is 3.
        adapter.setDataType(presenter.initialTab + 1);
        // The list is replaced as a whole and every row redrawn.
        adapter.setData(initList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTabChoose(int position) {
        // Saved before loading, so the same tab is shown if the fragment is recreated.
        getArguments().putInt(ARG_TAB_CHOICE, position);
        tvTabOnSale.setSelected(position == TAB_ON_SALE);
        tvTabSoldOut.setSelected(position == TAB_SOLD_OUT);
        // A zero offset makes the first page start at the beginning; loadMore continues from
        // whatever offset the presenter keeps.
        presenter.offset = 0;
        presenter.initialLoad(position);
    }

    @Override
    public void onMoreDataRender() {
        // Redraws every row; no per-item change is signalled.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataChangeRender() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyLayout() {
        // The empty layout and the list are shown in turn: one is always gone while the other is
        // visible.
        emptyLayout.setVisibility(View.VISIBLE);
        rvActivities.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyLayout() {
        emptyLayout.setVisibility(View.GONE);
        rvActivities.setVisibility(View.VISIBLE);
    }

    @Override
    public Fragment getFragment() {
        // Gives the presenter, which only knows the view interface, the fragment itself.
        return this;
    }

    @Override
    public void onItemClicked(int position, View view) {
        // The adapter opens the row's menu; its Edit leads to the edit form.
    }

    @Override
    public void onPutOnClicked(int position, View v) {
        // The adapter's row position is passed on as is; the presenter finds the offer behind it.
        presenter.clickPutOn(position);
    }

    @Override
    public void onPutDownClicked(int position, View view) {
        presenter.clickPutDown(position);
    }

    @Override
    public void onDeleteClicked(int position, View view) {
        presenter.clickDelete(position);
    }

    @Override
    public void onEditClicked(int position, View view) {
        presenter.navigateToActivityEditFragment(position);
    }
}
