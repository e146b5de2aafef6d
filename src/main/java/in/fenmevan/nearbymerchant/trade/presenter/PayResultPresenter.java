/*
 * Drives the screen shown after a payment. init reads the trade from the launching bundle,
 * announces and renders success or failure, and may start an automatic receipt print. Printing
 * follows one path: clickPrint or auto-print calls loadTradeForPrint when no detail is cached, the
 * fetched TradeDetailModel is stored, and printTradeReceipt numbers the receipt, prints it and
 * records the print with the user repository. tradeModel, tradeDetailModel and printCount are
 * shared across these calls, so init must run before clickPrint can fetch anything. Leaving the
 * screen either jumps to the trade list or returns with PAY_RESULT_BACK, and each way sends a
 * broadcast first.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.TextUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeInfo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.service.OrderAlertIntentService;
import in.fenmevan.nearbymerchant.trade.model.PayResultModel;
import in.fenmevan.nearbymerchant.trade.model.PayResultModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;
import in.fenmevan.nearbymerchant.trade.view.PayResultView;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

import timber.log.Timber;

public class PayResultPresenter extends BasePresenter {

    Context context;

    /**
     * Trade read from the "trade_model" bundle entry in init. It stays null if init got no bundle
     * or no such entry.
     */
    private TradeBaseModel tradeModel;

    /**
     * Number of receipts this presenter has already printed. It numbers each new receipt and the
     * print record.
     */
    private int printCount = 0;

    private PayResultModelMapper resultModelMapper;

    private UserDataRepository userRepository;

    private ExecutorTransformer executorTransformer;

    private TradePrintHelper tradePrintHelper;

    private PayDataRepository payDataRepository;

    /**
     * Detail fetched for printing. Once it is set, later prints reuse it instead of fetching
     * again.
     */
    private TradeDetailModel tradeDetailModel;

    private TradeDetailModelMapper tradeDetailMapper;

    PayResultView view;

    @Inject
    public PayResultPresenter(
            Context context,
            PayResultModelMapper resultModelMapper,
            UserDataRepository userRepository,
            ExecutorTransformer executorTransformer,
            TradePrintHelper tradePrintHelper,
            PayDataRepository payDataRepository,
            TradeDetailModelMapper tradeDetailMapper){
        this.context = context;
        this.resultModelMapper = resultModelMapper;
        this.userRepository = userRepository;
        this.executorTransformer = executorTransformer;
        this.tradePrintHelper = tradePrintHelper;
        this.payDataRepository = payDataRepository;
        this.tradeDetailMapper = tradeDetailMapper;
    }

    public void setView(PayResultView view) {
        this.view = view;
    }

    public void clickGoToTradeList(FragmentActivity activity) {
        Intent intent=new Intent(context,MainActivity.class);
        activity.startActivity(intent);
        sendTradeListBroadcast();
        interaction.finishActivity();
    }

    /**
     * This prints the stored trade detail. If none has been loaded yet, loadTradeForPrint fetches
     * it first and prints once it arrives.
     */
    public void clickPrint() {
        NearStatistic.onSdkEvent(context, "print_button");
        // A fetch starts only when no detail is cached and a trade exists. If both are null, the
        // else branch reaches printTradeReceipt, which returns without printing.
        if (tradeDetailModel == null && tradeModel != null) {
            loadTradeForPrint(tradeModel.getOrderId());
        } else {
            printTradeReceipt();
        }
    }

    /**
     * tradeModel is non-null here because tradeDetailModel is only set by a fetch made with
     * tradeModel's order id.
     */
    private void addPrintRecord(String printNum) {
        addSubscription(userRepository.addPrintNum(printNum, tradeModel.getOrderId())
        .compose(executorTransformer.transformer())
        .subscribe(new DefaultSubscriber(context)));
    }

    private void loadTradeForPrint(String tradeOrderId){
        // A null or empty order id shows an error instead of making a request, so the loading
        // indicator is never shown.
        if (TextUtils.isEmpty(tradeOrderId)) {
            view.showError(context.getString(R.string.allinpay_get_print_info_error));
            return;
        }
        view.showLoading();
        addSubscription(payDataRepository.getTradeInfo(tradeOrderId)
                .map(this::transformTradeInfo)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<TradeDetailModel>(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(TradeDetailModel tradeDetailModel) {
                        super.onNext(tradeDetailModel);
                        // The detail is cached before printing, so the next clickPrint goes
                        // straight to printTradeReceipt without another fetch.
                        PayResultPresenter.this.tradeDetailModel = tradeDetailModel;
                        printTradeReceipt();
                    }
                }));
    }

    private TradeDetailModel transformTradeInfo(TradeInfo tradeInfo) {
        return tradeDetailMapper.transfer(tradeInfo);
    }

    private void printTradeReceipt() {

        if(tradeDetailModel == null) {
            return;
        }

        // On the first print printCount is 0, so the receipt carries "1", addPrintRecord receives
        // "0", and printCount becomes 1. A second print carries "2" and records "1".
        tradeDetailModel.setPrintNum(String.valueOf(printCount + 1));
        tradePrintHelper.printReceipt(context, tradeDetailModel)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context));
        addPrintRecord(String.valueOf(printCount));
        printCount++;
    }

    public void handleBack() {
        // The clear-money broadcast goes out before the result is set and the screen finishes.
        sendClearMoneyBroadcast();
        interaction.setActivityResult(IntentResultCode.PAY_RESULT_BACK,null);
        interaction.finishActivity();
    }

    private void sendClearMoneyBroadcast() {
        Intent clearMoneyIntent=new Intent();
        clearMoneyIntent.setAction("in.fenmevan.action.clear_money_view");
        context.sendBroadcast(clearMoneyIntent);
    }

    public void init(Bundle bundle) {
        if (bundle != null){

            // A missing bundle skips everything below and leaves tradeModel null, so later print
            // clicks do nothing.
            tradeModel = bundle.getParcelable("trade_model");

            if (tradeModel == null) {
                view.showToast(context.getString(R.string.data_error_please_retry));
                return;
            }

            PayResultModel resultModel = resultModelMapper.transfer(tradeModel);

            Timber.v(resultModel.toString());
            String shopName = UserCache.getInstance(context).getShopName();
            // Only status 0 counts as success. Every other status renders the failure view with
            // the order info as its message.
            if (tradeModel.getOrderStatus() == 0) {
                String money = MoneyUtil.convertFromUnitPrice(tradeModel.getOrderMoney(), context);
                OrderAlertIntentService.startSpeak(context, context.getString(R.string.voice_pay_success_with_money, money));
                sendNewTradeBroadcast();
                view.renderPaySuccess(resultModel,shopName);
                // Auto-print needs both flags on the mapped result model. It uses the same fetch
                // path as clickPrint, so the detail it loads is cached for manual reprints.
                if (resultModel.isSupportPrint() && resultModel.isAutoPrintOpen()) {
                    NearStatistic.onSdkEvent(context, "auto_print");
                    loadTradeForPrint(tradeModel.getOrderId());
                }
            }else {
                view.renderPayFail(tradeModel.getOrderInfo(),resultModel.getActualPayMoney(),shopName);
            }
        }
    }

    private void sendTradeListBroadcast() {
        Intent intent=new Intent();
        // This is sent through context.sendBroadcast, so receivers registered with the system see
        // it. The new-trade broadcast below goes through LocalBroadcastManager instead and reaches
        // only receivers registered there in this process.
        intent.setAction("in.fenmevan.action.allinpay.jump.tradelist");
        context.sendBroadcast(intent);
    }

    private void sendNewTradeBroadcast() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("in.fenmevan.action.new_trade"));
    }
}
