/*
 * Shows a list of shop types and a two-level breadcrumb header made of two "lever" labels and
 * three hint labels, all driven by ShopTypePresenter. onAttach injects the presenter from
 * UserComponent and registers this fragment as its view. onActivityCreated attaches the adapter
 * and the item-click listener, then calls presenter.init(). List taps, breadcrumb taps, the app
 * bar back arrow and the system back press are all forwarded to the presenter. The presenter
 * answers through renderList, renderFirstNav, renderSecondNav and the clearTo methods, which touch
 * bound views, so they only work between onCreateView and onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.ShopTypePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ShopTypeAdapter;
import in.fenmevan.nearbymerchant.view.ShopTypeView;

import java.util.List;

public class ShopTypeFragment extends BaseFragment<ShopTypePresenter> implements ShopTypeView {


    /**
     * The bound view fields are public because ShopTypeFragment_ViewBinding assigns them directly
     * and clears them to null on unbind.
     */
    @BindView(R.id.lv_shop_type_list)
    public ListView          lvShopTypeList;
    @BindView(R.id.tv_shop_type_first_hint)
    public TextView          tvShopTypeFirstHint;
    @BindView(R.id.tv_shop_type_second_hint)
    public TextView          tvShopTypeSecondHint;
    @BindView(R.id.tv_shop_type_third_hint)
    public TextView          tvShopTypeThirdHint;
    @BindView(R.id.tv_shop_type_first_lever)
    public TextView          tvShopTypeFirstLever;
    @BindView(R.id.tv_shop_type_second_lever)
    public TextView          tvShopTypeSecondLever;

    /**
     * Created in onActivityCreated and null before that, which is why renderList checks it.
     */
    public ShopTypeAdapter shopTypeAdapter;

    /**
     * Holds the ShopTypeFragment_ViewBinding returned by ButterKnife.bind; it is released once in
     * onDestroyView.
     */
    private Unbinder unbinder;

    public static ShopTypeFragment createFragment() {
        return new ShopTypeFragment();
    }

    /**
     * Only the row position reaches the presenter; parent, view and id are ignored.
     */
    private void onShopTypeItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.clickItem(position);
    }

    /**
     * The app bar back arrow and onFragmentBackPressed both call the same presenter.handleBack, so
     * both behave alike.
     */
    private void onClickBack(View v) {
        presenter.handleBack();
    }

    /**
     * Resets the header to the top level: only the first hint is visible, and both lever labels
     * and the other two hints are gone.
     */
    @Override
    public void clearToFirstNav() {
        tvShopTypeFirstHint.setVisibility(View.VISIBLE);
        tvShopTypeFirstLever.setVisibility(View.GONE);

        tvShopTypeSecondLever.setVisibility(View.GONE);

        tvShopTypeSecondHint.setVisibility(View.GONE);
        tvShopTypeThirdHint.setVisibility(View.GONE);

    }

    /**
     * Steps back to the second level: the first lever and the second hint are shown, and the
     * second lever and the third hint are hidden. The first hint is left untouched, so it keeps
     * the GONE state set by renderFirstNav.
     */
    @Override
    public void clearToSecondNav() {
        tvShopTypeSecondHint.setVisibility(View.VISIBLE);

        tvShopTypeFirstLever.setVisibility(View.VISIBLE);
        tvShopTypeSecondLever.setVisibility(View.GONE);

        tvShopTypeThirdHint.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        shopTypeAdapter = new ShopTypeAdapter(getActivity());
        lvShopTypeList.setAdapter(shopTypeAdapter);
        lvShopTypeList.setOnItemClickListener((parent, view, position, id) -> onShopTypeItemClick(parent, view, position, id));

        // init runs last, after the adapter is attached, so any renderList it triggers finds a
        // non-null adapter.
        presenter.init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is injected and given its view here, so both are ready before onCreateView
        // and onActivityCreated use them.
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
        }
    }


    @OnClick(R.id.tv_shop_type_first_lever)
    public void onClickFirstLevelNavigation() {
        presenter.navToFirstLevel();
    }

    @OnClick(R.id.tv_shop_type_second_lever)
    public void onClickSecondLevelNavigation() {
        presenter.navToSecondLevel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_shop_type, container, false);
        // Keep the Unbinder so that onDestroyView can clear the bound fields and click listeners.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException on a second call, so the null check and the reset
        // keep a repeated onDestroyView harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Returning true consumes the back press, so the host does not also handle it; the
        // presenter alone decides what back does.
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.shop_type_title));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onClickBack);
        appBar.setShowRight(false);
    }

    /**
     * A first-level entry was chosen: the first hint gives way to a lever showing its name, the
     * prompt moves to the second hint, and any old second lever is hidden.
     */
    @Override
    public void renderFirstNav(ShopTypeEntity.ShopTypesEntity data) {
        tvShopTypeFirstHint.setVisibility(View.GONE);
        tvShopTypeFirstLever.setVisibility(View.VISIBLE);
        tvShopTypeFirstLever.setText(data.getName());
        tvShopTypeSecondHint.setVisibility(View.VISIBLE);
        tvShopTypeSecondLever.setVisibility(View.GONE);
    }

    @Override
    public void renderList(List<ShopTypeEntity.ShopTypesEntity> data) {
        // Does nothing if called before onActivityCreated has created the adapter.
        if (shopTypeAdapter != null) {
            shopTypeAdapter.setData(data);
            shopTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A second-level entry was chosen: the second lever shows its name in place of the second
     * hint, and the third hint is revealed as the next prompt.
     */
    @Override
    public void renderSecondNav(ShopTypeEntity.ShopTypesEntity data) {
        tvShopTypeSecondHint.setVisibility(View.GONE);
        tvShopTypeSecondLever.setVisibility(View.VISIBLE);
        tvShopTypeSecondLever.setText(data.getName());
        tvShopTypeThirdHint.setVisibility(View.VISIBLE);
    }
}
