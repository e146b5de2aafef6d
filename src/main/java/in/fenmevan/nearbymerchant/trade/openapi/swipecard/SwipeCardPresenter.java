/*
 * Serves card-payment requests from an outside app through ThirdApiManagerActivity: sale, void,
 * adjust, settlement, single-trade lookup and full trade listing. Each request fills a result
 * Bundle with a ret code and a JSON payload or error_msg. It runs the matching
 * SwipingCardInteractor Observable through the ExecutorTransformer, and every outcome ends in
 * setResultAndFinish, which closes the activity. setView must be called before any request,
 * because the callbacks use the view and the interactor calls cast it to ThirdApiManagerActivity.
 * Void and adjust ask for a password first unless the interactor is GpSwipingCardInteractor. Sales
 * and voids pass through handleSaleResult, which may print before finishWithTradeResult sends the
 * mapped trade.
 */
package in.fenmevan.nearbymerchant.trade.openapi.swipecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;
import com.cyrabex.fenmevan.model.SettleData;
import com.cyrabex.fenmevan.model.Transaction;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.model.BaseTradeModelMapper;
import in.fenmevan.nearbymerchant.trade.openapi.ThirdApiManagerActivity;
import in.fenmevan.nearbymerchant.trade.openapi.ThirdApiManagerView;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractor.SettleDataListEntity;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractorFactory;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.BeaSwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.presenter.card.globalpay.GpSwipingCardInteractor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class SwipeCardPresenter extends BasePresenter {

  public ExecutorTransformer transformer;
  public Context context;
  /**
   * May be null when the factory gives no implementation. Each request path checks for that before
   * calling it and answers with ret 115.
   */
  public SwipingCardInteractor interactor;
  /**
   * Set through setView, and it must be a ThirdApiManagerActivity because the interactor calls
   * cast it to that class.
   */
  public ThirdApiManagerView view;
  public final SwipeCardModelMapper modelMapper;

  @Inject
  public SwipeCardPresenter(ExecutorTransformer transformer,
                            Context context,
                            SwipingCardInteractorFactory
                                swipingCardInteractorFactory,
                            SwipeCardModelMapper modelMapper) {
    this.context = context;
    this.transformer = transformer;
    this.modelMapper = modelMapper;
    // The interactor is chosen once per presenter. The GpSwipingCardInteractor and
    // BeaSwipingCardInteractor checks below switch the flow by its concrete class.
    interactor = swipingCardInteractorFactory.getSwipeCardImpl();
  }

  /**
   * Adjusts the order named by qf_order_id and replies with func_type 8. A missing or empty id
   * ends at once with ret 201. Otherwise a password dialog runs first, unless the interactor is
   * the global-pay one: cancel gives ret 105, a wrong password gives ret 116, and the right one
   * starts adjustCardTrade.
   */
  public void dealCardAdjust(final Bundle result) {
    final String orderId = result.getString("qf_order_id");
    final Bundle resultBundle = new Bundle();
    resultBundle.putInt("func_type", 8);

    if (TextUtils.isEmpty(orderId)) {
      resultBundle.putInt("ret", 201);
      resultBundle.putString("error_msg", "the order id is empty.");
      setResultAndFinish(resultBundle);
      return;
    }

    if (interactor instanceof GpSwipingCardInteractor) {
      adjustCardTrade(orderId, resultBundle);
      return;
    }
    SimpleEditDialog.Builder.OnBtnClickListener onBtnClickListener =
      new SimpleEditDialog.Builder.OnBtnClickListener() {
        @Override
        public void onLeftBtnClick(SimpleEditDialog dialog, String content) {
          dialog.dismiss();
          resultBundle.putInt("ret", 105);
          resultBundle.putString("error_msg", "adjust refund.");
          setResultAndFinish(resultBundle);
        }

        @Override
        public void onRightBtnClick(SimpleEditDialog dialog, String content) {
          // A wrong password closes the activity with ret 116 at once instead of returning to the
          // dialog. checkPassword has already shown its toast by then.
          if (!checkPassword(content)) {
            resultBundle.putInt("ret", 116);
            resultBundle.putString("error_msg", "password error.");
            setResultAndFinish(resultBundle);
          } else {
            dialog.dismiss();
            adjustCardTrade(orderId, resultBundle);
          }
        }
      };
    view.showConfirmDialog(context.getString(R.string.adjust_dialog_confirm_adjust_title),
      context.getString(R.string.please_input_adjust_password), onBtnClickListener);
  }

  /**
   * Settles the current batch, prints the settlement, then returns one SettleData per acquirer as
   * JSON under settle_result with ret 0. A failure in settling, printing or mapping gives ret 113
   * with the throwable's message.
   */
  public void dealCardSettle(final Bundle result) {
    final Bundle resultBundle = new Bundle();
    resultBundle.putInt("func_type", 7);
    if (interactor == null) {
      resultBundle.putInt("ret", 115);
      resultBundle.putString("error_msg", "Your device doesn't support swiping");
      setResultAndFinish(resultBundle);
      return;
    }

    view.showLoading();

    // flatMap starts printing only after settlement emits. printSettle passes the settled entity
    // on, not the print result, so toSettleDataList still sees the settlement data.
    addSubscription(interactor.settle((ThirdApiManagerActivity) view)
      .flatMap(this::printSettle)
      .map(SwipeCardPresenter::toSettleDataList)
      .compose(transformer.transformer())
      .subscribe(new DefaultSubscriber<ArrayList<SettleData>>(context) {
        @Override
        public void onNext(ArrayList<SettleData> list) {
          super.onNext(list);
          resultBundle.putInt("ret", 0);
          resultBundle.putString("settle_result", new Gson().toJson(list));
          setResultAndFinish(resultBundle);
        }

        @Override
        public void onError(Throwable throwable) {
          super.onError(throwable);
          resultBundle.putInt("ret", 113);
          resultBundle.putString("error_msg", throwable.getMessage());
          setResultAndFinish(resultBundle);
        }

        @Override
        public void onFinally() {
          super.onFinally();
          view.hideLoading();
        }
      }));
  }

  /**
   * Runs a card sale for amount and replies with func_type 1. The other saleTrade arguments are
   * fixed at 0L and false. On success it broadcasts in.fenmevan.action.new_card_trade to local
   * listeners and passes the record to handleSaleResult, and ret is already 0 before any printing.
   * Any error gives ret 100.
   */
  public void dealCollectionReq(final long amount) {
    final Bundle result = new Bundle();
    result.putInt("func_type", 1);
    if (interactor == null) {
      result.putInt("ret", 115);
      result.putString("error_msg", "Your device doesn't support swiping");
      setResultAndFinish(result);
      return;
    }
    addSubscription(interactor.saleTrade((ThirdApiManagerActivity) view, amount, 0L, false)
      .compose(transformer.transformer())
      .subscribe(new DefaultSubscriber<CardTradeRecordEntity>(context) {
        @Override
        public void onNext(CardTradeRecordEntity record) {
          super.onNext(record);
          LocalBroadcastManager.getInstance(SwipeCardPresenter.this.context).sendBroadcast(new Intent("in.fenmevan.action.new_card_trade"));
          Timber.d("swipe card result is %s", record);
          result.putInt("ret", 0);
          handleSaleResult(record, result);
        }

        @Override
        public void onError(Throwable throwable) {
          super.onError(throwable);
          result.putInt("ret", 100);
          result.putString("error_msg", throwable.getMessage());
          setResultAndFinish(result);
        }
      }));
  }

  /**
   * Voids the order maybeOrderId and fills the caller's bundle, so func_type is whatever the
   * caller set. That value decides the key finishWithTradeResult uses. The password dialog and its
   * ret codes 105 and 116 match the adjust flow.
   */
  public void dealRefundReq(final String maybeOrderId, final Bundle result) {
    if (interactor instanceof GpSwipingCardInteractor) {
      voidCardTrade(maybeOrderId, result);
      return;
    }
    SimpleEditDialog.Builder.OnBtnClickListener onBtnClickListener =
      new SimpleEditDialog.Builder.OnBtnClickListener() {
        @Override
        public void onLeftBtnClick(SimpleEditDialog dialog, String content) {
          dialog.dismiss();
          result.putInt("ret", 105);
          result.putString("error_msg", "cancel refund.");
          setResultAndFinish(result);
        }

        @Override
        public void onRightBtnClick(SimpleEditDialog dialog, String content) {
          if (!checkPassword(content)) {
            result.putInt("ret", 116);
            result.putString("error_msg", "password error.");
            setResultAndFinish(result);
          } else {
            dialog.dismiss();
            voidCardTrade(maybeOrderId, result);
          }
        }
      };
    view.showConfirmDialog(context.getString(R.string.refund_dialog_confirm_void_title),
      context.getString(R.string.please_input_void_password), onBtnClickListener);
  }

  /**
   * Looks up one trade and returns it, mapped by SwipeCardModelMapper, as JSON under transaction.
   * An exception in the map step, such as an amount that will not parse, reaches onError the same
   * way a lookup error does and gives ret 100.
   */
  public void dealTransDetailReq(String originalOrderId, final Bundle result) {
    if (interactor == null) {
      result.putInt("ret", 115);
      result.putString("error_msg", "Your device doesn't support swiping");
      setResultAndFinish(result);
      return;
    }
    view.showLoading();
    addSubscription(interactor.getTransaction((ThirdApiManagerActivity) view, originalOrderId)
      .map(modelMapper::transform)
      .compose(transformer.transformer())
      .subscribe(new DefaultSubscriber<Transaction>(context) {
        @Override
        public void onNext(Transaction transaction) {
          super.onNext(transaction);
          result.putInt("ret", 0);
          result.putString("transaction", new Gson().toJson(transaction));
          setResultAndFinish(result);
        }

        @Override
        public void onError(Throwable throwable) {
          super.onError(throwable);
          result.putInt("ret", 100);
          result.putString("error_msg", throwable.getMessage());
          setResultAndFinish(result);
        }

        @Override
        public void onFinally() {
          super.onFinally();
          view.hideLoading();
        }
      }));
  }

  /**
   * Returns every stored card trade mapped to Transaction JSON under trans_list. An empty store
   * still gives ret 0 with the JSON text [] as the list.
   */
  public void dealTransListReq(final Bundle result) {
    if (interactor == null) {
      result.putInt("ret", 115);
      result.putString("error_msg", "Your device doesn't support swiping");
      setResultAndFinish(result);
      return;
    }
    view.showLoading();
    addSubscription(interactor.getAllTransaction((ThirdApiManagerActivity) view).map(this::toTransactionList)
      .compose(transformer.transformer())
      .subscribe(new DefaultSubscriber<ArrayList<Transaction>>(context) {
        @Override
        public void onNext(ArrayList<Transaction> list) {
          super.onNext(list);
          result.putInt("ret", 0);
          result.putString("trans_list", new Gson().toJson(list));
          setResultAndFinish(result);
        }

        @Override
        public void onError(Throwable throwable) {
          super.onError(throwable);
          result.putInt("ret", 100);
          result.putString("error_msg", throwable.getMessage());
          setResultAndFinish(result);
        }

        @Override
        public void onFinally() {
          super.onFinally();
          view.hideLoading();
        }
      }));

  }

  /**
   * Prints the settlement and then emits the original entity again, ignoring the Boolean from
   * settlePrint. The entity goes out once for each value settlePrint emits, and not at all if it
   * completes empty.
   */
  private Observable<SettleDataListEntity> printSettle(final SettleDataListEntity entity) {
    return interactor.settlePrint(context, entity).map(result -> entity);
  }

  /**
   * Builds one SettleData per acquirer entry. Batch, trace and sale, void and refund totals and
   * counts come from that entry, while merchant, terminal and time values repeat on every row. For
   * example, two acquirers give two rows with the same merchantId but their own batchNo. An empty
   * acquirer list gives an empty result, and a null one throws.
   */
  public static ArrayList<SettleData> toSettleDataList(final SettleDataListEntity entity) {
    final List<SettleDataListEntity.AcquireDataEntity> acquireDataEntityList =
      entity.getAcquireDataList();

    final ArrayList<SettleData> list = new ArrayList<>(acquireDataEntityList.size());
    for (SettleDataListEntity.AcquireDataEntity acqData : acquireDataEntityList) {
      final SettleData data = new SettleData();
      data.setAcquirerName(acqData.getAcquirer());
      data.setMerchantName(entity.getMerchantName());
      data.setMerchantId(entity.getMerchantId());
      data.setTerminalId(entity.getTerminalId());
      data.setTransTime(entity.getTransTime());
      data.setBatchNo(acqData.getBatchNo());
      data.setTraceNo(acqData.getTraceNo());
      data.setSaleAmt(acqData.getSaleMoney());
      data.setSaleCount(acqData.getSaleCount());
      data.setSaleVoidAmt(acqData.getVoidedSaleMoney());
      data.setSaleVoidCount(acqData.getVoidedSaleCount());
      data.setRefundAmt(acqData.getRefundMoney());
      data.setRefundCount(acqData.getRefundCount());
      data.setRefundVoidAmt(acqData.getVoidedRefundMoney());
      data.setRefundVoidCount(acqData.getVoidedRefundCount());
      list.add(data);
    }
    return list;
  }

  /**
   * Maps each record through modelMapper.transform and keeps the input order, so a voided record
   * comes out with status 2.
   */
  private ArrayList<Transaction> toTransactionList(List<CardTradeRecordEntity> list) {
    ArrayList<Transaction> transactions = new ArrayList<>(list.size());
    for (final CardTradeRecordEntity entity : list) {
      transactions.add(this.modelMapper.transform(entity));
    }
    return transactions;
  }

  // Adjust and void operations are guarded by the fixed password "0000".
  public final boolean checkPassword(String content) {
    if (!TextUtils.equals(content, "0000")) {
      view.showToast(context.getString(R.string.password_error_retry));
      return false;
    }
    return true;
  }

  public void setView(ThirdApiManagerView view) {
    this.view = view;
  }


  /**
   * Only BeaSwipingCardInteractor prints here, with a printing-in-progress loader. The trade
   * result is sent from onFinally, not onNext, and a print error only adds a toast, so ret stays
   * 0.
   */
  public final void handleSaleResult(final CardTradeRecordEntity record, final Bundle bundle) {
    if (interactor instanceof BeaSwipingCardInteractor) {
      view.showLoading(context.getString(R.string.printing_please_wait));
      addSubscription(interactor.salePrint(context, record)
        .compose(transformer.transformer())
        .subscribe(new DefaultSubscriber<Boolean>(context) {
          @Override
          public void onError(Throwable throwable) {
            super.onError(throwable);
            view.showToast(throwable.getMessage());
          }

          @Override
          public void onFinally() {
            super.onFinally();
            view.hideLoading();
            finishWithTradeResult(record, bundle);
          }
        }));
    } else {
      finishWithTradeResult(record, bundle);
    }
  }

  /**
   * Always reports RESULT_OK. Success or failure is carried only by the ret and error_msg extras,
   * so the calling app must read ret. Every bundle entry is copied into the Intent's extras.
   */
  public final void setResultAndFinish(Bundle bundle) {
    Intent intent = new Intent();
    intent.putExtras(bundle);
    interaction.setActivityResult(Activity.RESULT_OK, intent);
    interaction.finishActivity();
  }

  /**
   * Fetches the original trade, adjusts it, and returns the adjusted record as JSON under
   * adjust_result with ret 0. Any failure, including a missing original, gives ret 114.
   */
  public final void adjustCardTrade(String originalOrderId, final Bundle result) {
    if (interactor == null) {
      result.putInt("ret", 115);
      result.putString("error_msg", "Your device doesn't support swiping");
      setResultAndFinish(result);
      return;
    }
    view.showLoading();
    addSubscription(interactor.getTransaction((ThirdApiManagerActivity) view, originalOrderId)
      .flatMap(original -> adjustTrade(original))
      .map(SwipeCardPresenter::toTransaction)
      .compose(transformer.transformer())
      .subscribe(new DefaultSubscriber<Transaction>(context) {
        @Override
        public void onNext(Transaction transaction) {
          super.onNext(transaction);
          result.putInt("ret", 0);
          result.putString("adjust_result", new Gson().toJson(transaction));
          setResultAndFinish(result);
        }

        @Override
        public void onError(Throwable throwable) {
          super.onError(throwable);
          result.putInt("ret", 114);
          result.putString("error_msg", throwable.getMessage());
          setResultAndFinish(result);
        }

        @Override
        public void onFinally() {
          super.onFinally();
          view.hideLoading();
        }
      }));
  }

  /**
   * Turns a lookup that gave no record, or a record with no trace number, into an error before
   * interactor.adjust is reached. The subscriber then reports it with the message Original
   * Transaction Not Existed.
   */
  private Observable<CardTradeRecordEntity> adjustTrade(final CardTradeRecordEntity original) {
    if (original == null || original.getTrace_no() == null) {
      return Observable.error(new Throwable("Original Transaction Not Existed"));
    }
    return interactor.adjust((ThirdApiManagerActivity) view, original);
  }

  /**
   * Used only for adjust results. Unlike SwipeCardModelMapper.transform, it always sets status 0
   * and calls DateUtil.longToStr without a Locale. It also wraps the trace number in
   * String.valueOf, which adjustTrade has already checked is not null.
   */
  public static Transaction toTransaction(final CardTradeRecordEntity record) {
    final Transaction transaction = new Transaction(String.valueOf(record.getTrace_no()));
    transaction.setAppCode(record.getApp_code());
    transaction.setChannel("card");
    transaction.setTime(DateUtil.longToStr(record.getDate_time(), "yyyy-MM-dd HH:mm:ss"));
    transaction.setAmt(Long.parseLong(record.getTotal_amount()));
    transaction.setStatus(0);
    transaction.setType("payment");
    transaction.setMchtName(record.getMerchant_name());
    transaction.setConfirmCode(BaseTradeModelMapper.formatOrderId(String.valueOf(record.getTrace_no())));
    return transaction;
  }

  /**
   * Voids the original trade. On success it sends the same new-trade broadcast as a sale and goes
   * through handleSaleResult, so a Bea device prints the void record too. Any error gives ret 100.
   */
  public final void voidCardTrade(String originalOrderId, final Bundle result) {
    if (interactor == null) {
      result.putInt("ret", 115);
      result.putString("error_msg", "Your device doesn't support swiping");
      setResultAndFinish(result);
      return;
    }
    addSubscription(interactor.voidTrade((ThirdApiManagerActivity) view, originalOrderId)
      .compose(transformer.transformer())
      .subscribe(new DefaultSubscriber<CardTradeRecordEntity>(context) {

        @Override
        public void onNext(CardTradeRecordEntity record) {
          super.onNext(record);
          LocalBroadcastManager.getInstance(SwipeCardPresenter.this.context).sendBroadcast(new Intent("in.fenmevan.action.new_card_trade"));
          Timber.d("card trade void result is %s", record);
          result.putInt("ret", 0);
          handleSaleResult(record, result);
        }

        @Override
        public void onError(Throwable throwable) {
          super.onError(throwable);
          result.putInt("ret", 100);
          result.putString("error_msg", throwable.getMessage());
          setResultAndFinish(result);
        }
      }));
  }

  /**
   * Maps the record with modelMapper, so a voided record carries status 2 in the JSON. A bundle
   * with no func_type reads as 0 from getInt and so gets refund_result.
   */
  public final void finishWithTradeResult(CardTradeRecordEntity record, Bundle bundle) {
    Transaction transaction = modelMapper.transform(record);
    String tag = "refund_result";
    // func_type 1 is a collection (sale) request
    if (bundle.getInt("func_type") == 1) {
      tag = "pay_result";
    }
    bundle.putString(tag, new Gson().toJson(transaction));
    setResultAndFinish(bundle);
  }
}
