/*
 * A shop picker for a trade filter host. It shows shops in a letter-indexed list plus an all-shops
 * option, and forwards back, item and all-shops clicks to the presenter. onAttach injects the
 * presenter and gives it the host activity as the filter interaction, refusing any host that does
 * not implement it. Once the views are bound, onActivityCreated wires the listeners and lets the
 * presenter read the fragment arguments. The presenter drives the screen through setData,
 * setAllShopViewSelected and notifyListDataChanged.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.trade.presenter.ShopChoosePresenter;
import in.fenmevan.nearbymerchant.trade.view.ShopChooseView;
import in.fenmevan.nearbymerchant.trade.view.TradeFilterView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ShopChooseListAdapter;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

import java.util.List;

import timber.log.Timber;

public class ShopChooseFragment extends BaseFragment<ShopChoosePresenter> implements ShopChooseView{

  @BindView(R.id.appbar) public AppBar appBar;

  @BindView(R.id.tv_all_shop) public TextView tvAllShop;

  @BindView(R.id.view_shop_list) public LetterClassifyAndIndexGroupView viewShopList;

  public ShopChooseListAdapter shopListAdapter;

  public static ShopChooseFragment getInstance() {
    return new ShopChooseFragment();
  }

  private void onBackClicked(View view) {
    presenter.clickBackBtn();
  }

  /**
   * The raw list position is passed on; the fragment keeps no mapping of its own.
   */
  private void onShopItemClick(AdapterView<?> parent, View view, int position, long id) {
    Timber.d("选择门店点击位置 %s", position);
    presenter.clickShopListItem(position);
  }

  /**
   * setView comes before init, so any callback made during init has a view to reach.
   */
  public final void initView() {
    appBar.setTitle(getString(R.string.common_choose_shop));
    appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> onBackClicked(v));

    viewShopList.setOnItemClickListener((parent, view, position, id) -> onShopItemClick(parent, view, position, id));
    presenter.setView(this);
    presenter.init(getArguments());
  }

  /**
   * shopListAdapter exists only after setData, so this must not be called before the first data
   * set.
   */
  @Override
  public void notifyListDataChanged() {
    shopListAdapter.notifyDataSetChanged();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initView();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ((UserComponent) getComponent(UserComponent.class)).inject(this);
    if(getActivity() instanceof TradeFilterView.TradeFilterInteraction) {
      presenter.setInteraction((TradeFilterView.TradeFilterInteraction) getActivity());
    } else {
      // Failing here stops the fragment from attaching to any host without the interaction.
      throw new IllegalArgumentException("the host activity must be implement TradeFilterView.TradeFilterInteraction interface!");
    }
  }

  @OnClick(R.id.tv_all_shop)
  public void onClickAllShop() {
    presenter.clickAllShop();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_shop_choose, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void setAllShopViewSelected(boolean isSelected) {
    tvAllShop.setSelected(isSelected);
  }

  @Override
  public void setData(List<ShopModel> shopModels) {
    // A fresh adapter replaces the old one on every call, and the same list goes to both the
    // adapter and the letter index view.
    shopListAdapter = new ShopChooseListAdapter(getContext(), shopModels);
    viewShopList.setAdapter(shopListAdapter);
    viewShopList.setData(shopModels);
  }
}
