/*
 * Shows a list of goods types for the user to pick one from. onAttach injects the presenter and
 * gives it this view plus the host activity as listener, and onActivityCreated asks it to refresh,
 * which should end in renderTypeList. Each render installs a new adapter with no choice marked.
 * Item taps and both back paths (the app bar icon and the system back) go to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypeChoosePresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsTypeChooseListAdapter;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeChooseView;

import java.util.List;

public class GoodsTypeChooseFragment extends BaseListFragment<GoodsTypeChoosePresenter> implements GoodsTypeChooseView {

    public static GoodsTypeChooseFragment createFragment() {
        return new GoodsTypeChooseFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.goods_type_list_fragment_title);
        // The app bar back icon goes to the same presenter.handleBack as the system back button,
        // so both exits follow one path.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (view) -> {
            onBackClick(view);
        });
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host activity must implement GoodsTypeChooseView.InteractionListener, or this cast
        // throws ClassCastException when the fragment attaches.
        if (context != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
            presenter.setListener((GoodsTypeChooseView.InteractionListener) context);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter already has its view from onAttach, which runs before onActivityCreated,
        // so refresh can render into this fragment.
        presenter.refresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // The presenter is told first; the return value still comes from the base class, so
        // whether back is consumed is decided there.
        presenter.handleBack();
        return super.onFragmentBackPressed();
    }

    @Override
    public void renderTypeList(List<GoodsTypeModel> typeItemModelList) {
        // Each render builds a fresh adapter, so nothing from an earlier list, such as a chosen
        // position, carries over.
        GoodsTypeChooseListAdapter mAdapter = new GoodsTypeChooseListAdapter(getContext());
        mAdapter.setData(typeItemModelList);
        // Passes -1 as the chosen position on every render, so a refreshed list starts with the
        // same choice state each time.
        mAdapter.setCurrentChoosedPositon(-1);

        mAdapter.setGoodsTypeListener(this::onItemClick);
        rvBaseListFragment.setAdapter(mAdapter);
    }

    /**
     * The position comes from the adapter and is passed unchanged to presenter.clickItem, which
     * must map it into its own list.
     */
    private void onItemClick(View view, int position) {
        presenter.clickItem(position);
    }

    private void onBackClick(View view) {
        presenter.handleBack();
    }
}
