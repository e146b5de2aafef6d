/*
 * Runs the paged list of pre-authorization trades. generateRequestObservable fetches a page and
 * maps it to TradeListModel items, and results reach onRefreshLoad or onLoadMore, both of which go
 * through renderList into the shared items list. initParams must run first, because it fixes
 * userId and opId from the cached merchant role before triggering the first load. month and lastId
 * form a cursor: renderList stores the last item's values and the next request sends them. Row
 * taps and scan results open the detail screen for a result, and a reported refund reloads from
 * the current month.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentRequestCode;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeListEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.trade.activity.PreAuthDetailActivity;
import in.fenmevan.nearbymerchant.trade.model.TradeListModel;
import in.fenmevan.nearbymerchant.trade.model.TradeListModelMapper;
import in.fenmevan.nearbymerchant.trade.view.PreAuthListView;
import in.fenmevan.nearbymerchant.ui.activity.secretconfig.ScanActivity;
import in.fenmevan.nearbymerchant.utils.TradeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PreAuthListPresenter extends BaseListPresenter<PreAuthListView<TradeListModel>, List<TradeListModel>> {

  private Context context;
  private PayDataRepository payDataRepository;
  private TradeListModelMapper tradeListModelMapper;
  private ExecutorTransformer executorTransformer;
  private PreAuthListView<TradeListModel> view;
  private UserCache userCache;

  /**
   * This is the backing list for the view; after a refresh, index 0 holds a header placeholder, so
   * trade rows start at index 1.
   */
  private List<TradeListModel> items = new ArrayList<>();

  private String userId;
  private String opId;
  /**
   * refreshCurrentMonth fills month before each refresh, while lastId stays null until a page has
   * arrived.
   */
  private String month;
  private String lastId;

  @Inject
  public PreAuthListPresenter(Context context,
                              PayDataRepository payDataRepository,
                              TradeListModelMapper tradeListModelMapper,
                              ExecutorTransformer executorTransformer) {
    super(context);
    this.context = context;
    this.payDataRepository = payDataRepository;
    this.tradeListModelMapper = tradeListModelMapper;
    this.executorTransformer = executorTransformer;
    this.userCache = UserCache.getInstance(context);
    setLoadType(1);
    setPageSize(20);
  }

  public void clickBack() {
    interaction.finishActivity();
  }

  private void renderList(List<TradeListModel> tradeListModels, boolean isRefresh) {
    // A refresh discards every earlier row and re-adds the header, whereas load-more appends after
    // the existing rows.
    if (isRefresh) {
      items.clear();
      // placeholder header item at the top of the list
      TradeListModel headerModel = new TradeListModel();
      headerModel.setHeaderId(88888888);
      items.add(0, headerModel);
    }

    // An empty page leaves the cursor as it was. Example: a page whose last item has id X in month
    // M makes the next load-more send M and X.
    if (tradeListModels.size() > 0) {
      month = tradeListModels.get(tradeListModels.size() - 1).getMonth();
      lastId = tradeListModels.get(tradeListModels.size() - 1).getId();
    }

    items.addAll(tradeListModels);
    view.initialRenderList(items);
  }

  @Override
  public PreAuthListView<TradeListModel> onGetLogicView() {
    return view;
  }

  @Override
  public int provideListDataSize() {
    return items.size();
  }

  @Override
  public Observable<List<TradeListModel>> generateRequestObservable(int page, int pageSize) {
    Observable<TradeListEntity> tradeListObservable;
    // With no month, the request carries only paging, the fixed type string and the user filters;
    // with a month, it also sends lastId from the previous page.
    if (TextUtils.isEmpty(month)) {
      tradeListObservable = payDataRepository.getPreAuthList(pageSize,
          page, "alipaypreauth", userId, opId);
    } else {
      tradeListObservable = payDataRepository.getPreAuthList(month, lastId,
          pageSize, page, "alipaypreauth", userId, opId);
    }

    return tradeListObservable
        .map(this::toTradeListModels)
        .compose(executorTransformer.transformer());
  }

  private List<TradeListModel> toTradeListModels(TradeListEntity tradeListEntity) {
    return tradeListModelMapper.transferTradeList(context, tradeListEntity, true);
  }

  @Override
  public void setView(PreAuthListView<TradeListModel> view) {
    this.view = view;
  }

  @Override
  public void onRefreshLoad(List<TradeListModel> responseObjs) {
    renderList(responseObjs, true);
  }

  @Override
  public void onLoadMore(List<TradeListModel> responseObjs) {
    renderList(responseObjs, false);
  }

  public void gotoPreAuthDetail(String tradeCode) {
    interaction.startNearActivityForResult(PreAuthDetailActivity.getIntent(context, tradeCode),
        IntentRequestCode.REQUEST_PREAUTH_DETAIL);
  }

  public void gotoScanPreAuthOrder() {
    interaction.startNearActivityForResult(
        ScanActivity.getCallingIntent(context, context.getString(R.string.qr_code), context.getString(R.string.scan_preauth_order)),
        IntentRequestCode.REQUEST_SCAN);
  }

  public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == IntentRequestCode.REQUEST_PREAUTH_DETAIL) {
      if (resultCode == IntentResultCode.PREAUTH_REFUND_SUCCESS) {
        // A refund reported by the detail screen triggers a reload from the current month, so the
        // list shows the new status.
        loadData();
      }
    } else if (requestCode == IntentRequestCode.REQUEST_SCAN) {
      if (resultCode == IntentResultCode.SCAN_RESULT) {
        if (data != null) {
          // The scanned text is passed unchanged as the trade code for the detail screen.
          String code = data.getStringExtra("scan_result");
          gotoPreAuthDetail(code);
        }
      }
    }
  }

  public void initParams() {
    String merchantRole = userCache.getMerchantRole();
    // bigmerchant clears userId. merchant and submerchant take the cached user id and replace opId
    // only when the cached one is non-empty. Any other role leaves both unchanged.
    switch (merchantRole) {
      case "bigmerchant":
        userId = null;
        break;
      case "merchant":
      case "submerchant":
        userId = userCache.getUserId();

        if (!TextUtils.isEmpty(userCache.getOpId())) {
          opId = userCache.getOpId();
        }
        break;
      default:
        break;
    }

    loadData();
  }

  private void refreshCurrentMonth() {
    String curMonth = context.getString(R.string.curr_month);
    String[] months = TradeUtil.getStartAndEndTimeOfMonth(context, curMonth);
    // The third element from getStartAndEndTimeOfMonth becomes the month cursor; refresh(1) then
    // restarts from page 1 and the view enters its refresh state.
    month = months[2];
    refresh(1);
    view.startRefresh();
  }

  public void loadData() {
    refreshCurrentMonth();
  }

  @Override
  public void refresh() {
    refreshCurrentMonth();
  }

  public void onChildClick(int position) {
    // position indexes items directly, header included, and a position at or past the end gets a
    // toast instead of opening a detail.
    if (items == null || items.size() <= position) {
      view.showToast(context.getString(R.string.data_error_please_retry));

      return;
    }

    gotoPreAuthDetail(items.get(position).getOrderId());
  }
}
