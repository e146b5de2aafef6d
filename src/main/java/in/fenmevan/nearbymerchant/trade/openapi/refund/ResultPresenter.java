/*
 * Drives the refund result screen. handleArgument validates the Bundle from ResultFragment, asks
 * the view to render the model, and prints a receipt when printing is supported and the refund
 * succeeded. It then schedules the activity to finish, with the model as its result, five seconds
 * later. Printing sends a receipt through TradePrintHelper and records the print count through
 * UserDataRepository. setView must be called before handleArgument, since both the render and the
 * error toast go through the view.
 */
package in.fenmevan.nearbymerchant.trade.openapi.refund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.trade.presenter.TradePrintHelper;
import in.fenmevan.nearbymerchant.trade.view.RefundResultView;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class ResultPresenter extends BasePresenter {
    /**
     * Number of receipts printed by this presenter instance; it starts at 0 and only print
     * increments it.
     */
    public int printCount = 0;
    public RefundResultView view;
    public UserDataRepository userDataRepository;
    public ExecutorTransformer executorTransformer;
    public TradePrintHelper tradePrintHelper;
    public Context context;
    public UserCache userCache;


    @Inject
    public ResultPresenter(Context context, UserDataRepository userDataRepository,
                    TradePrintHelper tradePrintHelper,
                    ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
        this.tradePrintHelper = tradePrintHelper;
        // The cache is fetched once here and supplies the shop name for printed receipts.
        userCache = UserCache.getInstance(context);
    }

    /**
     * Returns the model to the calling activity as RESULT_OK under the same key ResultFragment
     * uses for its arguments, then finishes.
     */
    private void finishWithResult(RefundResultModel model) {
        Intent intent = new Intent();
        intent.putExtra(ResultFragment.ARG_REFUND_RESULT, model);
        interaction.setActivityResult(Activity.RESULT_OK, intent);
        interaction.finishActivity();
    }

    /**
     * Emits the model once after 5 seconds, passed through executorTransformer, then finishes with
     * it; the subscription is registered through addSubscription.
     */
    private void scheduleAutoFinish(RefundResultModel model) {
        addSubscription(Observable.just(model)
                .delay(5, TimeUnit.SECONDS)
                .compose(executorTransformer.transformer())
                .subscribe((m) -> finishWithResult(m)));
    }

    public void handleArgument(Bundle bundle) {

        // With no Bundle the screen closes without a toast or a result; with a Bundle but no
        // model, a toast is shown first.
        if (bundle == null) {
            interaction.finishActivity();
            return;
        } else {
            RefundResultModel model = bundle.getParcelable(ResultFragment.ARG_REFUND_RESULT);

            if (model == null) {
                view.showToast(context.getString(R.string.param_error));
                interaction.finishActivity();
                return;
            }
            view.renderDetail(model);

            // Only REFUND_RESULT_SUCCESS prints; waiting, apply-success and error results are
            // rendered but not printed.
            if (SettingConfigUtils.isSupportPrint(context) && model.getRefundResultCode() == IntentResultCode.REFUND_RESULT_SUCCESS) {
                print(model);
            }

            // Scheduled for every model that reached rendering, including error results, so each
            // such screen closes itself after five seconds.
            scheduleAutoFinish(model);
        }
    }


    public void setView(RefundResultView view) {
        this.view = view;
    }

    /**
     * Copies the refund result into a TradeDetailModel marked "refund", with the formatted order
     * id as the confirm code and txamt as the actual money, and prints it.
     */
    public void print(RefundResultModel model) {
        TradeDetailModel tradeDetailModel = new TradeDetailModel();
        tradeDetailModel.setShopName(userCache.getShopName());
        tradeDetailModel.setOrderType("refund");
        tradeDetailModel.setPayTypeId(model.getPayTypeId());
        tradeDetailModel.setConfirmCode(model.getFormatOrderId());
        tradeDetailModel.setPayTypeName(model.getPayTypeName());
        tradeDetailModel.setOrderTime(model.getOrderTime());
        tradeDetailModel.setOrderId(model.getOrderId());
        tradeDetailModel.setActualMoney(model.getTxamt());
        tradeDetailModel.setOperatorName(model.getOperatorName());
        tradeDetailModel.setOriginOrderId(model.getOriginOrderId());
        tradeDetailModel.setPayTypeCode(model.getPayTypeCode());
        // On the first call printCount is 0, so the receipt carries "1" and recordPrint below gets
        // "0"; printCount then becomes 1.
        tradeDetailModel.setPrintNum(String.valueOf(printCount + 1));

        tradePrintHelper.printReceipt(context, tradeDetailModel)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context));
        recordPrint(String.valueOf(printCount), model);
        printCount++;
    }

    /**
     * Sends the print number for the model's order id to the repository; the outcome goes to a
     * DefaultSubscriber.
     */
    private void recordPrint(String printNum, RefundResultModel model) {
        addSubscription(userDataRepository.addPrintNum(printNum, model.getOrderId())
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context)));
    }
}
