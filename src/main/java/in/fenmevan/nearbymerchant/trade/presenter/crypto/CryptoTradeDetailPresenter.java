/*
 * Drives the detail screen for one crypto order: init reads the order id and refund flag from the
 * bundle, loads the order into tradeModel and the print count into printNum, and renderTradeDetail
 * pushes every field to CryptoTradeDetailView. A refund runs as a chain across callbacks: refund
 * opens the scan screen, onActivityResult stores walletAddress, confirmRefundAddress shows it in a
 * dialog, the view's password dialog calls passwdConfirm, and a valid password leads to doRefund
 * or doRefundApply. Those last steps read the shared tradeModel and walletAddress fields, so both
 * must already be set. setView has to be called before init, because the constructor never assigns
 * view.
 */
package in.fenmevan.nearbymerchant.trade.presenter.crypto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.StringUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentRequestCode;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.pay.PrintNum;
import in.fenmevan.nearbymerchant.data.entity.pay.RefundEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.crypto.CryptoTradeEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.activity.cypto.RefundScanActivity;
import in.fenmevan.nearbymerchant.trade.fragment.RefundConfirmFragment;
import in.fenmevan.nearbymerchant.trade.fragment.RefundResultFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeDetailMemoFragment;
import in.fenmevan.nearbymerchant.trade.fragment.crypto.CryptoRefundHistoryFragment;
import in.fenmevan.nearbymerchant.trade.model.CryptoTradeModel;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModel;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;
import in.fenmevan.nearbymerchant.trade.view.crypto.CryptoTradeDetailView;
import in.fenmevan.nearbymerchant.utils.BarcodeUtil;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class CryptoTradeDetailPresenter extends BasePresenter {

    /**
     * Bundle key that init reads the order id from; a missing or empty value makes init show a
     * toast and finish the activity.
     */
    public static final String ARG_ORDER_ID = "arg_order_id";

    /**
     * Collaborators set by the constructor; view is the only one left null until setView is
     * called.
     */
    public Context             context;
    public CryptoTradeDetailView view;
    public PayDataRepository   payDataRepository;
    public UserDataRepository  userDataRepository;
    public ExecutorTransformer executorTransformer;
    public UserCache           userCache;
    public TradeDetailModelMapper tradeDetailModelMapper;
    public RefundResultModelMapper refundResultModelMapper;
    public CryptoPrintHelper printHelper;

    /**
     * Order being shown, copied from the bundle in init after the empty check; the retry in
     * clickErrorView, loadPrintNum, savePrintNum and the refund history screen all key on it.
     */
    public String orderId;
    /**
     * Last model delivered by loadOrderDetail; null until that request succeeds, and memo edits,
     * printing and both refund paths read it.
     */
    public CryptoTradeModel tradeModel;
    /**
     * Customer wallet taken from the scan result in onActivityResult, later sent as the refund
     * destination by doRefund and doRefundApply.
     */
    public String walletAddress;
    /**
     * Count of receipts already printed for this order; 0 until loadPrintNum delivers, then raised
     * locally by printReceipt.
     */
    public int printNum;
    /**
     * Set from the bundle's is_refund flag, false when absent; it switches titles, labels and
     * several fields between their refund and trade variants.
     */
    public boolean isRefund;

    /**
     * The parameter mapper becomes refundResultModelMapper and modelMapper becomes
     * tradeDetailModelMapper, so the two mappers must not be swapped.
     */
    @Inject
    public CryptoTradeDetailPresenter(Context context, PayDataRepository payDataRepository,
                                      UserDataRepository userDataRepository, ExecutorTransformer executorTransformer,
                                      UserCache userCache,
                                      RefundResultModelMapper mapper,
                                      TradeDetailModelMapper modelMapper,
                                      CryptoPrintHelper printHelper) {
        this.context = context;
        this.payDataRepository = payDataRepository;
        this.executorTransformer = executorTransformer;
        this.userCache = userCache;
        this.tradeDetailModelMapper = modelMapper;
        this.userDataRepository = userDataRepository;
        this.refundResultModelMapper = mapper;
        this.printHelper = printHelper;
    }

    private CryptoTradeModel toTradeModel(CryptoTradeEntity entity) {
        return tradeDetailModelMapper.transfer(entity);
    }

    /**
     * Builds the result-screen model from the response together with the current tradeModel, so it
     * only gives a full result once the order has loaded.
     */
    private RefundResultModel toCryptoRefundResult(RefundEntity refundEntity) {
        return refundResultModelMapper.transferCryptoRefund(context, refundEntity,
                tradeModel);
    }

    private RefundResultModel toApplyRefundResult(ResponseDataWrapper refundEntity) {
        return refundResultModelMapper.transferApply(context, tradeModel, refundEntity);
    }

    public void setView(CryptoTradeDetailView view) {
        this.view = view;
    }

    public void clickBackBtn() {
        interaction.popFragment();
    }

    /**
     * Retry from the error page re-requests the order stored in orderId.
     */
    @Override
    public boolean clickErrorView() {
        loadOrderDetail(orderId);
        return true;
    }

    /**
     * Opens the memo editor preloaded with the order's id and memo; the editor's onSaved callback
     * routes the new text through saveMemo.
     */
    public void clickMemo() {
        interaction.addFragment(
                TradeDetailMemoFragment.getInstance(tradeModel.getOrderId(), tradeModel.getMemo(),
                        true, new TradeDetailMemoFragment.MemoListener() {
                            @Override
                            public void onSaved(String content) {
                                saveMemo(content);
                            }
                        }), true);
    }

    /**
     * Keyed on orderId from init rather than on tradeModel, so it does not depend on the detail
     * request having finished.
     */
    public void clickRefundHistory() {
        interaction.addFragment(CryptoRefundHistoryFragment.getInstance(orderId), true);
    }

    /**
     * isRefund is read before the id check, so it is set even when the screen then closes; the
     * detail and the print count load as two independent requests.
     */
    public void init(Bundle bundle) {
        String orderId = bundle.getString(ARG_ORDER_ID);
        isRefund = bundle.getBoolean("is_refund", false);
        if (TextUtils.isEmpty(orderId)) {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
            return;
        }
        this.orderId = orderId;
        loadOrderDetail(orderId);
        loadPrintNum();
    }

    /**
     * Reads isRefund, so it shows the trade title unless init has already run with the refund
     * flag.
     */
    public void initTitle() {
        if (isRefund) {
            view.setTitle(context.getString(R.string.refund_detail));
        } else {
            view.setTitle(context.getString(R.string.trade_detail));
        }
    }

    /**
     * Only onNext writes printNum, so a failed request leaves the count unchanged.
     */
    public final void loadPrintNum() {
        addSubscription(userDataRepository.getPrintNum(orderId)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<PrintNum>(context) {
                    @Override
                    public void onNext(PrintNum printNum) {
                        super.onNext(printNum);
                        CryptoTradeDetailPresenter.this.printNum = printNum.getNum();
                    }
                }));
    }

    /**
     * The scan result comes back through onActivityResult under REQUEST_SCAN.
     */
    public void refund() {
        interaction.startNearActivityForResult(RefundScanActivity.getCallingIntent(context),
                IntentRequestCode.REQUEST_SCAN);
    }

    /**
     * Only a SCAN_RESULT for REQUEST_SCAN is acted on; a null Intent is ignored without a message,
     * while an empty address is stored and then reported with a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case IntentRequestCode.REQUEST_SCAN:
                switch (resultCode) {
                    case IntentResultCode.SCAN_RESULT:
                        if (data != null) {
                            walletAddress = data.getStringExtra("scan_result");
                            if (TextUtils.isEmpty(walletAddress)) {
                                view.showToast("the wallet address is empty.");
                                return;
                            }
                            confirmRefundAddress(walletAddress);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * The receipt carries the next number while the stored count is sent before the increment:
     * with printNum 2 the receipt shows 3, addPrintNum receives "2", and printNum becomes 3.
     */
    public void printReceipt() {
        tradeModel.setPrintNum(String.valueOf(printNum + 1));
        printHelper.printReceipt(context, tradeModel)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<>(context));
        savePrintNum(String.valueOf(printNum));
        printNum += 1;
    }

    /**
     * After a valid password the loading indicator stays up and is cleared by the onFinally of
     * whichever refund request follows; a rejected password or a validation error hides it here.
     * Refund action 3 sends the refund directly, and any other value files a refund application.
     */
    public void passwdConfirm(String password) {
        if (TextUtils.isEmpty(password)) {
            view.showToast(context.getString(R.string.password_error));
            return;
        }

        view.hideSoftKeyBoard();
        view.showLoading(context.getString(R.string.canceling_trade));

        addSubscription(userDataRepository.validatePassword(password, null).compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showToast(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        if (aBoolean) {
                            if (3 == tradeModel.getTradeRefundAction()) {
                                doRefund();
                            } else {
                                doRefundApply();
                            }
                        } else {
                            view.showToast(context.getString(R.string.password_error_retry));
                            view.hideLoading();
                        }
                    }
                }));
    }

    /**
     * Maps the entity to CryptoTradeModel inside the chain, before executorTransformer is applied,
     * then caches the result in tradeModel and renders it; a failure shows the error page with its
     * message, from which clickErrorView retries.
     */
    public final void loadOrderDetail(String orderId) {
        view.showLoading();

        addSubscription(
                payDataRepository.getCryptoOrderInfo(orderId)
                        .map(cryptoTradeEntity -> toTradeModel(cryptoTradeEntity))
                        .compose(executorTransformer.transformer())
                        .subscribe(new DefaultSubscriber<CryptoTradeModel>(context) {
                            @Override
                            public void onNext(CryptoTradeModel tradeModel) {
                                super.onNext(tradeModel);
                                CryptoTradeDetailPresenter.this.tradeModel = tradeModel;
                                renderTradeDetail(tradeModel);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                view.setErrorPageVisible(true, throwable.getMessage());
                            }

                            @Override
                            public void onFinally() {
                                super.onFinally();
                                view.hideLoading();
                                view.setErrorPageVisible(false);
                            }
                        })
        );
    }

    /**
     * Changes only the in-memory model and the view; this method sends nothing itself.
     */
    public final void saveMemo(String memo) {
        tradeModel.setMemo(memo);
        view.renderMemo(memo);
    }

    /**
     * Fills every view field from the model and decides which buttons show: refund history shows
     * on trade views with status 3 or 5, print shows when the status is not -3 and printing is
     * enabled, and the refund button needs status 0, 7 or 8 plus refund action 3 or 2.
     */
    public final void renderTradeDetail(CryptoTradeModel tradeModel) {
        String currencySymbol = userCache.getCurrencySymbol();
        String orderAmount = MoneyUtil.formatUnitPriceWithComma(context, tradeModel.getActualMoney());

        view.setPayTypeName(isRefund ? context.getString(R.string.crypto_refund)
                : context.getString(R.string.actual_amount));
        view.setActualAmount(currencySymbol, orderAmount);
        // The second argument is !isRefund, so the order amount is passed as hidden on refund
        // views.
        view.setOrderAmount(currencySymbol + " " +  MoneyUtil.formatUnitPriceWithComma(context, tradeModel.getOrderMoney()), !isRefund);
        view.setOrderId(tradeModel.getOrderId(), isRefund ? context.getString(R.string.trade_refund_order_sn)
                : context.getString(R.string.trade_detail_order_sn));
        view.setShopName(tradeModel.getShopName());
        view.setOpAccount(tradeModel.getOperateName());

        if(isRefund){
            view.setRefundSource(tradeModel.getRefundSource());
        }

        view.setCreateTime(tradeModel.getOrderTime(), isRefund ? StringUtil.addColon(context
                .getString(R.string.refund_time)) : context.getString(R.string.trade_time));
        view.renderMemo(tradeModel.getMemo());
        view.setConfirmCode(tradeModel.getConfirmCode());

        boolean showRefundHistory = !isRefund && (tradeModel.getOrderStatus() == 3
                || tradeModel.getOrderStatus() == 5);
        view.showRefundHistory(showRefundHistory);

        //条形码
        if(SettingConfigUtils.isBarCodeOpen(context) && !ApkUtil.isPackageMain(context)){
            // The barcode is 80 dp tall with its width scaled by 305/80; at a height of 240 px the
            // width is 240 * 305 / 80 = 915 px, and integer division drops any remainder.
            int height = ScreenUtil.dip2px(context, 80.0F);
            int width = height * 305 / 80;
            view.setBarcode(BarcodeUtil.createBarcode(context, tradeModel.getOrderId(),
                    width, height, true, false));
        }

        // The status label is fixed to refund or success by isRefund alone; the finer status text
        // comes from updateStatusDesc.
        int orderStatus = tradeModel.getOrderStatus();
        view.setOrderStatus(isRefund ? context.getString(R.string.filter_trade_status_refund) :
                context.getString(R.string.filter_trade_status_success));
        updateStatusDesc(orderStatus);

        //Crypto特有的
        view.setActualQuantity(tradeModel.getCryptoCurrency() + " " +
                tradeModel.getCryptoQuantity(), isRefund ? context.getString(R.string.crypto_refund_quantity)
                : context.getString(R.string.actual_quantity));
        // Quantities are shown as currency code plus amount, and the refund view relabels the
        // actual quantity.
        view.setOrderQuantity(tradeModel.getCryptoCurrency() + " " + tradeModel.getCryptoOrderQuantity(), isRefund);
        view.setChainOrderNo(tradeModel.getCryptoChainId());
        view.setOriginOrderId(tradeModel.getOriginOrderId(), isRefund);

        //根据运营设置打印按钮是否显示
        boolean isShowPrint = orderStatus != -3
                && SettingConfigUtils.isSupportPrint(context);
        view.setPrintBtnVisible(isShowPrint);
        boolean showButton = orderStatus == 0
                || orderStatus == 8
                || orderStatus == 7;
        view.setRefundBtnVisible(showButton);
        if (showButton) {
            // Action 3 labels the button as a direct refund and action 2 as a refund application,
            // matching the branch in passwdConfirm; any other action hides the button again.
            switch (tradeModel.getTradeRefundAction()) {
                case 3:
                    view.setRefundTypeText(context.getString(R.string.refund));
                    break;
                case 2:
                    view.setRefundTypeText(context.getString(R.string.trade_refund_apply));
                    break;
                case 1: //不支持退款
                    view.setRefundBtnVisible(false);
                    break;
                default:
                    view.setRefundBtnVisible(false);
                    break;
            }
        }
    }

    /**
     * Refund views get no status description. On trade views, statuses -2, -1 and 6 share one
     * text, 3 and 5 share another, and any unlisted status, including -3, falls to the failed
     * text.
     */
    public final void updateStatusDesc(int orderStatus) {
        if(isRefund){
            return;
        }

        String statusDesc;
        switch (orderStatus) {
            case -2:
            case -1:
            case 6:
                statusDesc = context.getString(R.string.confirming);
                break;
            case 0:
                statusDesc = context.getString(R.string.success);
                break;
            case 3:
                statusDesc = context.getString(R.string.trade_refund);
                break;
            case 10:
                statusDesc = context.getString(R.string.trade_refund_processing);
                break;
            case 8:
                statusDesc = context.getString(R.string.success_lesscharge);
                break;
            case 5:
                statusDesc = context.getString(R.string.trade_refund);
                break;
            case 7:
                statusDesc = context.getString(R.string.success_overcharge);
                break;
            default:
                statusDesc = context.getString(R.string.failed);
                break;
        }
        view.setStatusDesc(statusDesc);
    }

    /**
     * Logs the address and then asks the merchant to confirm it. Only Next continues, by opening
     * the password dialog whose input reaches passwdConfirm; Cancel does nothing and leaves
     * walletAddress set.
     */
    public final void confirmRefundAddress(String address) {
        Timber.i("crypto trade refund address is %s.", address);

        if (TextUtils.isEmpty(address)) {
            view.showToast("The result of scan is empty.");
            return;
        }

        interaction.showNormalDialog(context.getString(R.string.customer_wallet), address,
                context.getString(R.string.next),
                context.getString(R.string.text_cancel),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        view.showValidatePasswordDialog();
                    }
                });
    }

    /**
     * Refunds the actual money of the order to walletAddress. On success it closes the password
     * dialog and then shows the result fragment through changeFragment; errors get only the
     * default subscriber handling.
     */
    public final void doRefund() {
        String orderId;
        String refundMoney;
        if (tradeModel == null) {
            return;
        }
        orderId = tradeModel.getOrderId();
        refundMoney = tradeModel.getActualMoney();

        addSubscription(payDataRepository.refundCryptoPay(orderId, refundMoney,
                walletAddress).map(refundEntity -> toCryptoRefundResult(refundEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<RefundResultModel>(context) {
                    @Override
                    public void onNext(RefundResultModel refundResultModel) {
                        super.onNext(refundResultModel);
                        view.hideValidatePasswordDialog();
                        interaction.changeFragment(RefundResultFragment.createFragment(refundResultModel), false,
                                 false,
                                RefundConfirmFragment.class.getSimpleName());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Unlike doRefund, the refund amount here comes from getOrderMoney, and the actual money,
     * order time and pay type id are sent alongside it. An empty pay type id stops the method and
     * hides the loading here, because no request will be made whose onFinally could do it.
     */
    public final void doRefundApply() {
        String busicd;  //业务大类
        String refundMoney;
        String actualMoney;
        String orderId;
        String orderTime;

        if (tradeModel == null) {
            return;
        }
        busicd = tradeModel.getPayTypeId();
        if (TextUtils.isEmpty(busicd)) {
            view.showToast("the pay busicd is empty.");
            view.hideLoading();
            return;
        }
        actualMoney = tradeModel.getActualMoney();
        refundMoney = tradeModel.getOrderMoney();
        orderId = tradeModel.getOrderId();
        orderTime = tradeModel.getOrderTime();

        addSubscription(userDataRepository.refundApply(refundMoney, orderId, busicd, actualMoney, orderTime,
                walletAddress)
                .map(refundEntity -> toApplyRefundResult(refundEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<RefundResultModel>(context) {
                    @Override
                    public void onNext(RefundResultModel refundResultModel) {
                        super.onNext(refundResultModel);
                        view.hideValidatePasswordDialog();
                        interaction.changeFragment(RefundResultFragment.createFragment(refundResultModel), false,
                                 false,
                                RefundConfirmFragment.class.getSimpleName());
                    }

                    // Unlike doRefund, a failure here also shows the error message in a toast.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Sends the given count for orderId; the response is left to the default subscriber handling.
     */
    public final void savePrintNum(String printNum) {
        addSubscription(userDataRepository.addPrintNum(printNum, orderId)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<>(context)));
    }
}
