/*
 * Shows one trade statistics page: a header with the filter's time, payment method and status plus
 * the total amount and count, above a list of per-shop or per-cashier subtotals. The filter
 * condition travels in the fragment arguments. onActivityCreated hands it to the presenter, which
 * loads data and calls back showLoading, hideLoading, renderView and setAppBarTitle. onCreateView
 * must run first, since it inflates and binds both the page and the separate header view that
 * initView gives to the adapter. Tapping a list row clones the condition, narrows it to that shop
 * or cashier, and pushes a new instance of this fragment.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.StringUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.trade.adapter.TradeStatisticsAdapter;
import in.fenmevan.nearbymerchant.trade.model.FilterShopModel;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterCondition;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterResultModel;
import in.fenmevan.nearbymerchant.trade.model.TradeTypeModel;
import in.fenmevan.nearbymerchant.trade.presenter.TradeStatisticsPresenter;
import in.fenmevan.nearbymerchant.trade.view.TradeStatisticsView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

import java.util.List;

public class TradeStatisticsFragment extends BaseFragment<TradeStatisticsPresenter> implements TradeStatisticsView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.appbar)
    public AppBar appBar;
    @BindView(R.id.rv_base_list_fragment)
    public RecyclerView recyclerView;
    @BindView(R.id.srl_base_list_fragment)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_naviation_title)
    public TextView title;
    public View headerView;
    /**
     * Created together with the fragment, but its view fields stay null until onCreateView binds
     * the header, so renderView depends on that having happened.
     */
    public HeadViewHolder headViewHolder = new HeadViewHolder();
    public TradeStatisticsAdapter adapter;

    /**
     * Stores the condition under "filter_condition", the key onActivityCreated reads back;
     * fragment arguments are kept across recreation, so the condition survives with them.
     */
    public static TradeStatisticsFragment getInstance(TradeFilterCondition tradeFilterCondition) {
        TradeStatisticsFragment fragment = new TradeStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("filter_condition", tradeFilterCondition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Returning false leaves the back press to the host activity; the app bar's back arrow
        // goes through onBackClick instead.
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trade_stattistics_list, container, false);
        ButterKnife.bind(this, view);
        // The header is inflated with container only for layout params (not attached), because the
        // adapter, not this layout, places it in the list.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.include_trade_statistics_header, container, false);
        // Binds into headViewHolder rather than the fragment, since the header ids live in the
        // separate header layout.
        ButterKnife.bind(headViewHolder, headerView);
        initView();
        return view;
    }

    /**
     * 初始化界面view
     */
    public final void initView() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TradeStatisticsAdapter(getActivity());
        adapter.setHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        // Converts 10 dp to pixels once; the decoration captures the value and puts that gap below
        // each list item, with no offset on other sides.
        final int offset = ScreenUtil.dip2px(getContext(), 10f);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = offset;
            }
        });
        // Long titles are shortened in the middle and kept to one line.
        title.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        title.setMaxLines(1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setColorSchemeResources(R.color.palette_orange);
        refreshLayout.setOnRefreshListener(this);
        // Without arguments the presenter never receives the view or a condition, so nothing
        // loads.
        if (getArguments() != null) {
            TradeFilterCondition tradeFilterCondition = getArguments().getParcelable("filter_condition");
            // setView comes before init so the presenter already has a view to call back when
            // loading starts.
            presenter.setView(this);
            presenter.init(tradeFilterCondition);
            if (tradeFilterCondition != null) {
                // The event depends on which IDs the shop model carries: a shop ID only means a
                // shop drill-down, a shop ID plus an operator ID means a cashier drill-down, and
                // anything else, such as an empty shop ID, counts as the top-level page.
                if (!TextUtils.isEmpty(tradeFilterCondition.getShopModel().getShopId()) && TextUtils.isEmpty(tradeFilterCondition.getShopModel().getOpUid())) {
                    //按门店进入
                    NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_STATISTICS_SHOP_PAGE");
                } else if (!TextUtils.isEmpty(tradeFilterCondition.getShopModel().getShopId()) && !TextUtils.isEmpty(tradeFilterCondition.getShopModel().getOpUid())) {
                    //按门店-收银员 统计
                    NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_STATISTICS_CASHIER_PAGE");
                }else {
                    //正常进入统计
                    NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_STATISTICS_PAGE");
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Fills every header field from the condition and the result, then gives the per-item list to
     * the adapter.
     */
    @Override
    public void renderView(TradeFilterCondition tradeFilterCondition, TradeFilterResultModel tradeFilterResultModel) {
        String time = tradeFilterCondition.getFilterTimeModel().getTimeUiShow();
        headViewHolder.tvTime.setLabel(StringUtil.addColon(getString(R.string.common_time)));
        headViewHolder.tvTime.setText(time);
        headViewHolder.tvDeal.setText(getString(R.string.trade_deal_money_with_payment_unit, MoneyUtil.getCurrencySymbolNoBlank(getContext())));
        headViewHolder.tvDealMoney.setText(MoneyUtil.formatUnitPriceWithComma(getContext(),tradeFilterResultModel.getTotalAmt()));
        headViewHolder.tvTradeCount.setText(String.valueOf(tradeFilterResultModel.getTotalNum()));
        TradeTypeModel tradeTypeModel = tradeFilterCondition.getTradeTypeModel();
        headViewHolder.tvPayTypeName.setLabel(StringUtil.addColon(getString(R.string.trade_method)));
        headViewHolder.tvPayTypeName.setText(tradeTypeModel.getTradeTypeName());
        headViewHolder.tvStatus.setLabel(StringUtil.addColon(getString(R.string.trade_type_new)));
        headViewHolder.tvStatus.setText(tradeFilterCondition.getStatusModel().getStatusName());
        headViewHolder.tvTrade.setText(getString(R.string.trade_count));
        // The print button is shown and wired only when printing is supported; it is never hidden
        // here, so otherwise its visibility comes from the header layout.
        if (SettingConfigUtils.isSupportPrint(getContext())) {
            headViewHolder.btnPrint.setVisibility(View.VISIBLE);
            headViewHolder.btnPrint.setOnClickListener(this::onPrintClick);
        }
        headViewHolder.llDetail.setOnClickListener(this::onDetailClick);
        List<TradeFilterResultModel.SingleTypeStat> statList = tradeFilterResultModel.getSingleTypeStatList();
        adapter.setData(statList, tradeFilterCondition.getStatusModel().getStatusType());
        // The listener is set only for a non-null list because the lambda indexes into statList;
        // with a null list, any listener from an earlier render stays in place.
        if (statList != null) {
            adapter.setOnItemClickListener((View view, int position) -> onStatItemClick(statList, tradeFilterCondition, view, position));
        }
    }

    @Override
    public void setAppBarTitle(String title) {
        // Ignores empty titles and calls made after the views were unbound, when appBar is null.
        if (!TextUtils.isEmpty(title) && appBar != null) {
            appBar.setTitle(title);
        }
    }

    private void onBackClick(View v) {
        presenter.clickBack();
    }

    /**
     * 打印客户端统计.
     */
    private void onPrintClick(View v) {
        onClickPrint();
    }

    /**
     * 到交易列表详情
     *
     * @param v view
     */
    private void onDetailClick(View v) {
        goToTradeList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Dependencies are injected here, ahead of onActivityCreated; with no activity attached,
        // injection is skipped.
        if (getActivity() != null) {
            ((UserComponent) getComponent(UserComponent.class)).inject(this);
        }
    }

    @Override
    public void showLoading() {
        // Posting runs setRefreshing on a later turn of the UI thread's queue, after pending
        // layout; the check skips it when the spinner is already showing, for example after a user
        // pull.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.post(this::startRefreshing);
        }
    }

    private void startRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the presenter's no-argument init rather than passing the
        // condition again.
        presenter.init();
    }

    /**
     * 到交易明细列表
     */
    public final void goToTradeList() {
        presenter.goToTradeList();
    }

    /**
     * 点击某个按照门店/收银员进行统计
     *
     * @param statList          list
     * @param tradeFilterCondition tradeFilterCondition
     */
    private void onStatItemClick(List<TradeFilterResultModel.SingleTypeStat> statList, TradeFilterCondition tradeFilterCondition, View view, int position) {
        // position indexes statList directly, so it must line up with the adapter's data order; a
        // null entry makes the tap do nothing.
        TradeFilterResultModel.SingleTypeStat singleTypeStat = statList.get(position);
        if (singleTypeStat != null) {
            // The new page's condition starts as a clone of this page's condition.
            TradeFilterCondition tradeFilterCondition1 = tradeFilterCondition.clone();
            FilterShopModel filterShopModel = tradeFilterCondition1.getShopModel();
            // Item type 0 narrows to a shop: a row with ID s1 sets shopId to s1, so the new page
            // logs the shop event. Type 1 sets the operator ID instead, which yields a cashier
            // page. Any other type pushes a page with the condition unchanged.
            if (singleTypeStat.getItemType() == 0) {
                filterShopModel.setShopId(singleTypeStat.getItemId());
                filterShopModel.setShopName(singleTypeStat.getName());
                NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_STATISTICS_SHOP");
            } else if (singleTypeStat.getItemType() == 1) {
                filterShopModel.setOpUid(singleTypeStat.getItemId());
                filterShopModel.setOpName(singleTypeStat.getName());
                NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_STATISTICS_CASHIER");
            }
            // Only an activity that implements Interaction can push the new fragment; otherwise
            // the tap ends after the analytics event.
            if (getActivity() instanceof Interaction) {
                NearInteraction interaction = (Interaction) getActivity();
                tradeFilterCondition1.setShopModel(filterShopModel);
                interaction.addFragment(getInstance(tradeFilterCondition1), true);
            }
        }
    }

    /**
     * 打印统计，不支持打印时检测小票模板.
     */
    public final void onClickPrint() {
        // The print event is logged on every call, whether it prints directly or falls back to the
        // template check.
        NearStatistic.onSdkEvent(getContext(), "ORDERLIST_FILTER_PRINT");
        if (SettingConfigUtils.isSupportPrint(getContext())) {
            presenter.printDirect();
        } else {
            checkPrintPlan();
        }
    }

    /**
     * 检测是否设置了小票模板.
     */
    public final void checkPrintPlan() {
        CommonUtils.hasSetPrintPlan(getContext());
    }

    /**
     * Inner class holding the header's views; its fields are null until onCreateView binds them,
     * and null again after unbind.
     */
    public class HeadViewHolder {
        @BindView(R.id.statistic_tv_time)
        public LabelTextView tvTime;  //筛选时间
        @BindView(R.id.statistic_tv_trade_type)
        public LabelTextView tvPayTypeName;//交易方式
        @BindView(R.id.statistic_tv_deal)
        public TextView tvDeal;//交易金额
        @BindView(R.id.statistic_tv_deal_money)
        public TextView tvDealMoney;
        @BindView(R.id.statistic_tv_trade)
        public TextView tvTrade;//交易笔数
        @BindView(R.id.statistic_tv_trade_count)
        public TextView tvTradeCount;
        @BindView(R.id.statistic_tv_trade_status)
        public LabelTextView tvStatus;//交易状态
        @BindView(R.id.btn_print)
        public Button btnPrint;//打印按钮
        @BindView(R.id.statistic_ll_detail)
        public LinearLayout llDetail;//交易明细
    }


}
