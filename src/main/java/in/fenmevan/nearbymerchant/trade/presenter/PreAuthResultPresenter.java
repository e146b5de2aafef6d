/*
 * Drives the screen shown after a pre-authorisation. init reads the trade model, title and page
 * type from a Bundle, announces a new trade by local broadcast and renders the result. When
 * printing is supported and auto-print is on, it also prints the receipt. Printing runs through
 * doPrint, which sets a note on the shared model before printing; the auto path with page type 1
 * prints twice with different notes. setView must come before init, and init must have set the
 * model before any print.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.view.PreAuthResultView;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

public class PreAuthResultPresenter extends BasePresenter {

  public Context context;
  public PreAuthResultView view;
  public TradeBaseModel model;
  public PreAuthPrintHelper printHelper;
  /**
   * Read from the Bundle in init; the value 1 selects the two-copy auto print in doPrint.
   */
  public int pageType;
  public ExecutorTransformer transformer;

  @Inject
  public PreAuthResultPresenter(Context context, PreAuthPrintHelper printHelper,
                                ExecutorTransformer transformer) {
    this.context = context;
    this.printHelper = printHelper;
    this.transformer = transformer;
  }

  public void setView(PreAuthResultView view) {
    this.view = view;
  }

  public void clickPrint() {
    NearStatistic.onSdkEvent(context, "print_button");
    doPrint(false);
  }

  public final void doPrint(boolean isAuto) {
    // 自动打印且 pageType 为 1 时，先打印顾客联，5 秒后再打印商户联
    if (isAuto && pageType == 1) {
      model.setPrintNote(context.getString(R.string.print_note_consumer));
      // doOnCompleted switches the shared model's note to the merchant text when a print finishes,
      // ahead of the repeat. The timer from repeatAfterDelay emits once, 5 seconds on, and that
      // emission triggers the repeated print.
      printHelper.printReceipt(context, model).doOnCompleted(new Action0() {
        @Override
        public void call() {
          setMerchantPrintNote();
        }
      })
          .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Void> observable) {
              return repeatAfterDelay(observable);
            }
          })
          .compose(transformer.transformer())
          .subscribe(new DefaultSubscriber(context));
    } else {
      // Manual prints, and auto prints on any other page type, go out once with the note cleared.
      model.setPrintNote("");
      printHelper.printReceipt(context, model)
          .compose(transformer.transformer())
          .subscribe(new DefaultSubscriber(context));
    }
  }

  public final void sendNewTradeBroadcast() {
    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("in.fenmevan.action.new_trade"));
  }

  /**
   * Ignores the stream it is given and returns a one-shot 5-second timer, so the repeat does not
   * depend on the completion events.
   */
  public static Observable repeatAfterDelay(Observable observable) {
    return Observable.timer(5, TimeUnit.SECONDS);
  }

  private void setMerchantPrintNote() {
    String merchantNote = context.getString(R.string.print_note_merchant);
    model.setPrintNote(merchantNote);
  }

  public void init(Bundle bundle) {
    if (null == bundle) {
      return;
    }
    // A missing model stops init after a toast, so no broadcast, render or print happens; a null
    // bundle returns without even the toast.
    model = bundle.getParcelable("trade_model");
    String title = bundle.getString("title");
    pageType = bundle.getInt("pageType");
    if (model == null) {
      view.showToast(context.getString(R.string.data_error_please_retry));
      return;
    }

    sendNewTradeBroadcast();
    view.renderPaySuccess(pageType, title, model);

    // Auto-print runs only when both settings are enabled; otherwise the page just shows the
    // result.
    if (!SettingConfigUtils.isSupportPrint(context)
        || !SettingConfigUtils.isAutoPrintOpen(context)) {
      return;
    }

    doPrint(true);
  }

  public void handleBack() {
    // Each exit reports its own result code with no data before finishing the activity.
    interaction.setActivityResult(IntentResultCode.PREAUTH_RESULT_BACK, null);
    interaction.finishActivity();
  }

  public void seePreAuthList() {
    interaction.setActivityResult(IntentResultCode.PREAUTH_RESULT_PREAUTH_LIST, null);
    interaction.finishActivity();
  }
}
