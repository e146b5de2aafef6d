/*
 * Drives a monthly crypto trade list. Each request is built from the cached operator id, the
 * current query month and the id of the last row held. Each response is mapped into group headers
 * and rows that are kept across pages, so the view always redraws the whole list. refresh resets
 * the cursor to the current month and reloads; onRefreshLoad replaces the held data while
 * onLoadMore appends to it, and both move the cursor to the last row's month and id. Row taps and
 * scan results open the detail page, and a refund reported back from that page triggers a refresh.
 */
package in.fenmevan.nearbymerchant.trade.presenter.crypto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentRequestCode;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeListEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.trade.activity.cypto.CryptoTradeDetailActivity;
import in.fenmevan.nearbymerchant.trade.model.TradeGroupModel;
import in.fenmevan.nearbymerchant.trade.model.TradeListItemViewModel;
import in.fenmevan.nearbymerchant.trade.model.TradeListModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeListViewModelWrapper;
import in.fenmevan.nearbymerchant.trade.view.crypto.CryptoTradeListView;
import in.fenmevan.nearbymerchant.ui.activity.secretconfig.ScanActivity;
import in.fenmevan.nearbymerchant.utils.TradeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class CryptoTradeListPresenter extends BaseListPresenter<CryptoTradeListView, TradeListViewModelWrapper>{

    /**
     * Assigned only through setView, not by the injected constructor, so it is null until setView
     * runs; every method that reaches the view needs that call first.
     */
    public CryptoTradeListView view;
    public PayDataRepository payDataRepository;
    public Context context;
    public TradeListModelMapper tradeListMapper;
    public UserCache userCache;

    /**
     * Month the next request is limited to. Refresh sets it from the current-month lookup; after
     * each load it becomes the yyyyMM month of the last row held.
     */
    public String queryMonth;
    /**
     * Id of the last row held, sent with each request as the paging cursor; refresh resets it to
     * null so the next request starts without one.
     */
    public String lastItemId;

    /**
     * Group headers merged from every page loaded since the last refresh, keyed by Long and handed
     * to the view whole, together with itemViewModelList.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Long, TradeGroupModel> groupModelMap = new HashMap<>();
    /**
     * Rows from every page since the last refresh, in load order; clickItem indexes into it by
     * position.
     */
    public List<TradeListItemViewModel> itemViewModelList = new ArrayList<>();

    @Inject
    public CryptoTradeListPresenter(PayDataRepository payDataRepository, Context context,
                                    TradeListModelMapper tradeListMapper, UserCache userCache) {
        super(context);
        this.payDataRepository = payDataRepository;
        this.context = context;
        this.tradeListMapper = tradeListMapper;
        this.userCache = userCache;
    }

    /**
     * Turns one response into the view wrapper by passing the entity's stat items and trade items
     * to the mapper; used as the map step of every request.
     */
    private TradeListViewModelWrapper wrapTradeList(TradeListEntity entity) {
        return tradeListMapper.transferTradeList(context,
                entity.getStatItems(),
                entity.getTradeItems());
    }

    public void clickItem(int position) {
        Timber.d("click position is %s", position);
        // A position past the end of the held rows shows a parameter-error toast instead of
        // opening a page.
        if (position >= itemViewModelList.size()) {
            view.showToast(context.getString(R.string.param_error));
            return;
        }
        goTradeDetail(itemViewModelList.get(position).getOrderId(), itemViewModelList.get(position).isRefund());
    }

    @Override
    public Observable<TradeListViewModelWrapper> generateRequestObservable(int countPerPage, int page) {
        // The page argument is not forwarded: paging is carried by queryMonth and lastItemId,
        // while countPerPage sets the page size.
        String opId = userCache.getOpId();
        // An empty cached operator id is sent to the repository as null rather than as a blank
        // string.
        if ("".equalsIgnoreCase(opId)) {
            opId = null;
        }
        return payDataRepository.getCryptoTradeList(queryMonth, countPerPage, lastItemId, opId)
                .map(this::wrapTradeList);
    }

    /**
     * Shared by row taps and scan results; a null or empty number only shows a toast and opens
     * nothing.
     */
    public void goTradeDetail(String tradeNumOrOrderNum, boolean isRefund) {
        if (TextUtils.isEmpty(tradeNumOrOrderNum)) {
            view.showToast("The order num entered cannot be empty");
            return;
        }
        // request code 5: trade detail page
        interaction.startNearActivityForResult(
                CryptoTradeDetailActivity.getCallingIntent(context, tradeNumOrOrderNum, isRefund),
                IntentRequestCode.REQUEST_PAY_DETAIL);
    }

    /**
     * The host passes its activity results through here; results with any other request code are
     * ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IntentRequestCode.REQUEST_SCAN) {
            if (resultCode == IntentResultCode.SCAN_RESULT) {
                if (data != null) {
                    // The scanned string is used as the trade or order number and is always opened
                    // as a non-refund detail; a null Intent is skipped.
                    goTradeDetail(data.getStringExtra("scan_result"), false);
                }
            }
        } else if (requestCode == IntentRequestCode.REQUEST_PAY_DETAIL) {
            // Only a finished or pending refund reloads the list from the current month; other
            // results from the detail page leave it as it is.
            if (resultCode == IntentResultCode.REFUND_RESULT_SUCCESS
                    || resultCode == IntentResultCode.REFUND_RESULT_WAIT) {
                refresh();
            }
        }
    }

    public void init() {
        refresh();
    }

    @Override
    public int provideListDataSize() {
        return itemViewModelList.size();
    }

    @Override
    public void refresh() {
        // Takes the third element of the array TradeUtil returns for the current-month label, so
        // every refresh restarts at the current month even after paging into older ones.
        queryMonth = TradeUtil.getStartAndEndTimeOfMonth(context, context.getString(R.string.curr_month))[2];
        lastItemId = null;
        view.startRefresh();
        refresh(1);
    }

    public void scanBarcode() {
        // request code 7: barcode scan page
        interaction.startNearActivityForResult(
                ScanActivity.getCallingIntent(context, context.getString(R.string.qr_code),
                        context.getString(R.string.scan_preauth_order)),
                IntentRequestCode.REQUEST_SCAN);
    }

    @Override
    public CryptoTradeListView onGetLogicView() {
        return view;
    }

    @Override
    public void onLoadMore(TradeListViewModelWrapper data) {
        // Appends the new page to the held data so the view redraws the full list; a group key
        // repeated across pages keeps the later page's header, because putAll overwrites it.
        groupModelMap.putAll(data.getGroupModelMap());
        itemViewModelList.addAll(data.getItemViewModelList());

        view.refreshView(groupModelMap, itemViewModelList);
        // The cursor advances to the last held row: its yyyy-MM-dd date becomes a yyyyMM month, so
        // the next request continues from the month that row belongs to.
        queryMonth = DateUtil.transferFormat(itemViewModelList.get(itemViewModelList.size() - 1).getDate(), "yyyy-MM-dd", "yyyyMM");
        lastItemId = itemViewModelList.get(itemViewModelList.size() - 1).getId();
    }

    @Override
    public void onRefreshLoad(TradeListViewModelWrapper data) {
        // Clearing first makes a refresh replace, not extend, what the view shows.
        groupModelMap.clear();
        itemViewModelList.clear();

        groupModelMap.putAll(data.getGroupModelMap());
        itemViewModelList.addAll(data.getItemViewModelList());

        view.refreshView(groupModelMap, itemViewModelList);
        // A month without crypto trades leaves no last item to page on from.
        if (itemViewModelList.isEmpty()) {
            return;
        }
        queryMonth = DateUtil.transferFormat(itemViewModelList.get(itemViewModelList.size() - 1).getDate(), "yyyy-MM-dd", "yyyyMM");
        lastItemId = itemViewModelList.get(itemViewModelList.size() - 1).getId();
    }

    @Override
    public void setView(CryptoTradeListView uiLogicView) {
        view = uiLogicView;
    }
}
