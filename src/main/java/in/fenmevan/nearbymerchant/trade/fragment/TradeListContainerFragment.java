/*
 * Hosts trade lists in a ViewPager with tabs. When the device supports swiping cards and a card
 * pay type is stored, the card trade list is page 0 and the QR code list page 1. Otherwise the QR
 * code list is the only page and the tab strip is hidden. The header swaps between a settle layout
 * for the card page and a filter/search layout for the QR page as pages change. The presenter sets
 * the title and back button through initTitle and setTitle. Activity results, hidden-state changes
 * and refreshes are passed on to whichever child fragments exist.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.trade.fragment.card.CardTradeListFragment;
import in.fenmevan.nearbymerchant.trade.presenter.TradeListContainerPresenter;
import in.fenmevan.nearbymerchant.trade.view.TradeListContainerView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.BaseFragmentPagerAdapter;

public class TradeListContainerFragment extends BaseFragment<TradeListContainerPresenter> implements TradeListContainerView {
    /**
     * Argument key written by createFragment and passed to the presenter in intData.
     */
    public static final String ARG_PARAM_HAS_BACK = "hasBack";
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_statistic)
    public ImageView ivStatistic;
    @BindView(R.id.tl_trade_list)
    public TabLayout tlTradeManager;
    @BindView(R.id.vp_trade_list_container)
    public ViewPager vpTradeManager;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_filter)
    public TextView tvFilter;
    @BindView(R.id.tv_settle)
    public TextView tvSettle;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tv_back_word)
    public TextView tvBackWord;
    public TradeListFragment tradeListFragment;
    public CardTradeListFragment cardTradeListFragment;
    public BaseFragmentPagerAdapter pagerAdapter;
    private Unbinder unbinder;

    public static TradeListContainerFragment createFragment(boolean hasBack) {
        TradeListContainerFragment fragment = new TradeListContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_PARAM_HAS_BACK, hasBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onBackArrowClicked(View v) {
        presenter.clickBack();
    }

    private void onSearchClicked(View v) {
        if (tradeListFragment != null) {
            tradeListFragment.search();
        }
    }

    /**
     * Wired to tvBack only while the settle layout is showing.
     */
    private void onAdjustClicked(View v) {
        if (cardTradeListFragment != null) {
            cardTradeListFragment.onClickCardTradeAdjustBtn();
        }
    }

    private void onQrcodeSearchClicked(View v) {
        if (tradeListFragment != null) {
            tradeListFragment.search();
        }
    }

    @OnClick(R.id.iv_back)
    public void clickBack() {
        presenter.clickBack();
    }

    @OnClick(R.id.tv_filter)
    public void clickFilter() {
        presenter.clickFilter();
    }

    @OnClick(R.id.tv_settle)
    public void clickSettle() {
        if (cardTradeListFragment != null) {
            cardTradeListFragment.onClickSettlementBtn();
        }
    }

    @OnClick(R.id.iv_statistic)
    public void clickStatistic() {
        presenter.clickStatistic();
    }

    @Override
    public void initTitle(boolean hasStatisticBtn, boolean hasRedBack) {
        ivStatistic.setVisibility(hasStatisticBtn ? View.VISIBLE : View.GONE);
        if (hasRedBack) {
            ivBack.setImageResource(R.drawable.btn_back_orange);
            tvBackWord.setText(R.string.store_back);
            ivBack.setOnClickListener(this::onBackArrowClicked);
        } else {
            ivBack.setImageResource(R.drawable.icon_search_black);
            tvBackWord.setText(R.string.order_search_search);
            ivBack.setOnClickListener(this::onSearchClicked);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter receives the raw arguments, including the hasBack flag.
        presenter.intData(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // presenter is null when the fragment was attached without an activity. Each child also
        // receives every result whatever its request code.
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
        if (tradeListFragment != null) {
            tradeListFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (cardTradeListFragment != null) {
            cardTradeListFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            ((MainComponent) getComponent(MainComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trade_list_container, container, false);
        // The unbinder is kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        // This fragment draws its own header, so the shared app bar is hidden again each time the
        // fragment is shown.
        if (!hide) {
            setHasAppBar(false);
        }
        if (cardTradeListFragment != null) {
            cardTradeListFragment.onHiddenChanged(hide);
        }
        if (tradeListFragment != null) {
            tradeListFragment.onHiddenChanged(hide);
        }
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(false);
    }

    public void onQrcodeTradeListRefresh() {
        // A count of 2 means the card page exists, which puts the QR list at index 1. With only
        // one page the pager is left where it is.
        if (pagerAdapter != null && pagerAdapter.getCount() == 2) {
            vpTradeManager.setCurrentItem(1, true);
        }
        if (tradeListFragment != null) {
            tradeListFragment.refreshData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        // The card fragment is added before the QR fragment, so when it exists it is page 0.
        tradeListFragment = TradeListFragment.createFragment();
        if (DeviceUtil.isSupportSwipeCard() && SpManager.getInstance(getContext()).hasValue("string_card_pay_type")) {
            cardTradeListFragment = CardTradeListFragment.newInstance();
            pagerAdapter.addFragment(cardTradeListFragment, getString(R.string.credit_card_trade_type));
            showSettleLayout();
        } else {
            tlTradeManager.setVisibility(View.GONE);
            showFilterLayout();
        }

        // The QR list is always added last, so it is page 1 with two pages and page 0 with one.
        pagerAdapter.addFragment(tradeListFragment, getString(R.string.qrcode_trade_type));
        vpTradeManager.setAdapter(pagerAdapter);
        tlTradeManager.setupWithViewPager(vpTradeManager);
        // The listener is added after the adapter is set, so the starting header comes from the
        // layout calls above and not from this listener.
        vpTradeManager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 1 is the QR list when both pages exist and gets the filter layout. Index 0
                // gets the settle layout.
                if (i == 1) {
                    switchToFilterLayout(TradeListContainerFragment.this);
                } else if (i == 0) {
                    switchToSettleLayout(TradeListContainerFragment.this);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    public final void showSettleLayout() {
        tvSettle.setVisibility(View.VISIBLE);
        tvFilter.setVisibility(View.GONE);
        ((View) ivBack.getParent()).setVisibility(View.GONE);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText(R.string.adjust);
        tvBack.setOnClickListener(this::onAdjustClicked);
    }

    public final void showFilterLayout() {
        tvFilter.setVisibility(View.VISIBLE);
        tvSettle.setVisibility(View.GONE);
        tvBack.setVisibility(View.GONE);
        ((View) ivBack.getParent()).setVisibility(View.VISIBLE);
        // Replaces whatever image and listener initTitle gave ivBack with the search action.
        ivBack.setImageResource(R.drawable.icon_search_black);
        tvBackWord.setText(R.string.order_search_search);
        ivBack.setOnClickListener(this::onQrcodeSearchClicked);
    }

    public static void switchToFilterLayout(TradeListContainerFragment fragment) {
        fragment.showFilterLayout();
    }

    public static void switchToSettleLayout(TradeListContainerFragment fragment) {
        fragment.showSettleLayout();
    }

    public void refreshData() {
        // Refreshes only the child the user is looking at, checking the card list first. If
        // neither child is user-visible, nothing is refreshed.
        if (cardTradeListFragment != null && cardTradeListFragment.getUserVisibleHint()) {
            cardTradeListFragment.refreshData();
        } else if (tradeListFragment != null && tradeListFragment.getUserVisibleHint()) {
            tradeListFragment.refreshData();
        }
    }

    @Override
    public void setTitle(String title) {
        // The title must not be null. A title containing "-" gets the typography_f13 size and any
        // other title gets typography_f17, both applied in pixels.
        if (title.contains("-")) {
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.typography_f13));
        } else {
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.typography_f17));
        }
        tvDate.setText(title);
    }
}
