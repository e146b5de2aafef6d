/*
 * Shows the outcome of a crypto payment, fills in the order details and drives receipt printing.
 * init must come after setView: it reads the CryptoTradeModel from the arguments, pops the
 * fragment with a toast if the model is missing, and otherwise sets the title and dispatches on
 * order status through showResultStatus. showOrderInfo fills the detail rows and may print
 * automatically. printReceipt hands the model to CryptoPrintHelper and records the count through
 * UserDataRepository, with printCount shared across repeated prints on this screen.
 */
package in.fenmevan.nearbymerchant.trade.presenter.crypto;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.activity.cypto.CryptoTradeListActivity;
import in.fenmevan.nearbymerchant.trade.model.CryptoTradeModel;
import in.fenmevan.nearbymerchant.trade.view.crypto.CryptoPayResultView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import javax.inject.Inject;

public class CryptoPayResultPresenter extends BasePresenter {

    public static final String ARG_CRYPTO_TRADE_RESULT = "arg_crypto_trade_result";

    public Context context;

    public CryptoPayResultView view;
    public CryptoTradeModel tradeModel;

    public UserCache userCache;
    public CryptoPrintHelper printHelper;
    public UserDataRepository userRepository;
    public ExecutorTransformer executorTransformer;

    /**
     * Counts the receipts printed by this presenter instance; it starts at 0 and grows by one on
     * each printReceipt call.
     */
    public int printCount = 0;

    @Inject
    public CryptoPayResultPresenter(Context context, UserCache userCache,
            UserDataRepository userRepository, ExecutorTransformer executorTransformer,
            CryptoPrintHelper printHelper) {
        this.context = context;
        this.userCache = userCache;
        this.userRepository = userRepository;
        this.executorTransformer = executorTransformer;
        this.printHelper = printHelper;
    }

    public void init(Bundle arguments) {

        // A null bundle and a missing model both end the screen the same way: a toast, then the
        // fragment is popped.
        if (arguments == null) {
            view.showToast(context.getString(R.string.common_param_error_please_retry));
            interaction.popFragment();
            return;
        }

        tradeModel = arguments.getParcelable(ARG_CRYPTO_TRADE_RESULT);
        if (tradeModel == null) {
            view.showToast(context.getString(R.string.common_param_error_please_retry));
            interaction.popFragment();
            return;
        }

        view.setTitle(context.getString(R.string.trade_result));
        // 展示交易结果界面信息
        showResultStatus(tradeModel);
    }

    /**
     * Status 6 shows the confirming layout, and 7, 8 and 0 share the success layout. -3 shows
     * failure with the order's own message, and any other value shows failure with a fixed
     * message. Only 6, 7, 8 and 0 reach showOrderInfo, so failures never show order rows or
     * printing.
     */
    public final void showResultStatus(CryptoTradeModel tradeModel) {
        int orderStatus = tradeModel.getOrderStatus();
        switch (orderStatus) {
            case 6: {
                view.setConfirmingStatus();
                showOrderInfo(tradeModel);
            }
            break;
            case 7:
            case 8:
            case 0: {
                view.setSuccessStatus();
                // 显示订单相关信息
                showOrderInfo(tradeModel);
            }
            break;
            case -3: {
                view.setFailStatus();
                String failInfo = tradeModel.getOrderInfo();
                view.setErrorInfo(failInfo);
            }
            break;
            default: {
                view.setFailStatus();
                view.setErrorInfo("server order status error.");
            }
            break;
        }
    }

    public final void showOrderInfo(CryptoTradeModel tradeModel) {

        // 展示订单数据
        String currencySymbol = userCache.getCurrencySymbol();

        // 实收数据
        String actualMoney =
                MoneyUtil.formatUnitPriceWithComma(context, tradeModel.getActualMoney());
        String payTypeName = tradeModel.getPayTypeName();
        String currency = tradeModel.getCryptoCurrency();
        String actualQuantity = tradeModel.getCryptoQuantity();
        view.setOrderInfo(currencySymbol, actualMoney, payTypeName, currency, actualQuantity);

        // 是否开启打印功能
        boolean isOrderSuccess = -3 != tradeModel.getOrderStatus();
        boolean shouldShowPrintBtn = isOrderSuccess && SettingConfigUtils.isSupportPrint(context);
        view.setPrintBtnVisible(shouldShowPrintBtn);
        // Auto print fires as soon as the info is shown, so it takes print number 1 and any manual
        // print after it gets 2.
        if (shouldShowPrintBtn && SettingConfigUtils.isAutoPrintOpen(context)) {
            printReceipt();
        }
    }

    public void clickBack() {
        // Both exits report PAY_RESULT_BACK to the calling activity; clickCryptoTradeList also
        // opens the trade list after finishing.
        interaction.setActivityResult(IntentResultCode.PAY_RESULT_BACK, null);
        interaction.finishActivity();
    }

    public void clickCryptoTradeList() {
        interaction.setActivityResult(IntentResultCode.PAY_RESULT_BACK, null);
        interaction.finishActivity();
        interaction.startNearActivity(CryptoTradeListActivity.getCallingIntent(context));
    }

    public void printReceipt() {
        // The model's print number is printCount + 1, so the first call prints "1" and the second
        // prints "2".
        tradeModel.setPrintNum(String.valueOf(printCount + 1));
        printHelper.printReceipt(context, tradeModel)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<>(context));

        // 保存打印次数
        savePrintNum(String.valueOf(printCount));
        printCount++;
    }

    /**
     * 保存打印次数
     *
     * @param printNum printNum
     */
    public final void savePrintNum(String printNum) {
        // Stores the count against this trade's order id, so tradeModel must already be set by a
        // successful init.
        addSubscription(userRepository.addPrintNum(printNum, tradeModel.getOrderId())
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<>(context)));
    }

    public void setView(CryptoPayResultView view) {
        this.view = view;
    }
}
