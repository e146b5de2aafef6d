/*
 * Presents the outcome of a card payment. initData reads the response code and shows the success
 * or failure view. On success it can fetch the trade detail and print a receipt; on code 1143 it
 * requests a reversal through the card repository. parseResult builds a result model that can be
 * sent to a calling app after a five-second delay, which also closes the screen. The view, the
 * response and the fetched trade detail are shared fields, so setView must come before initData,
 * and print depends on getPrintInfo having filled tradeDetail.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.TextUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.RefundEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeInfo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.SwipeCardTradeRepository;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.service.OrderAlertIntentService;
import in.fenmevan.nearbymerchant.trade.common.BusinessType;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.model.TradeConfigModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;
import in.fenmevan.nearbymerchant.trade.view.AllinPayTradeResultView;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.utils.BuildAllinpayPrintEntityUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * 收款结果页面的控制器.
 */
public class AllinPayTradeResultPresenter extends BasePresenter {


    public SwipeCardTradeRepository swipeCardTradeRepository;
    public PayDataRepository payDataRepository;
    public AllinPayTradeResultView view;
    public TradeDetailModelMapper tradeDetailModelMapper;
    public final Context context;

    //传给第三方App返回结果时使用.
    public static final String ARG_COLLECTION_RESULT = "collection_result";
    public ExecutorTransformer executorTransformer;
    /**
     * Set by initData; the later steps take the response as an argument instead of reading this
     * field.
     */
    public AllinPayCardTradeResponseEntity tradeResponse;
    public final AppConfigModelCache appConfigModelCache;
    /**
     * Stays null until the print-info request returns; print reads it from here.
     */
    public TradeDetailModel tradeDetail;
    /**
     * Business type from initData, used later to choose the reversal code.
     */
    public String busiCode;


    /**
     * Only the repositories, mapper and transformer are injected. The config cache is built from
     * the context, and the view is not supplied here, so setView has to be called before initData.
     */
    @Inject
    public AllinPayTradeResultPresenter(Context context,
                                        SwipeCardTradeRepository swipeCardTradeRepository,
                                        PayDataRepository payDataRepository,
                                        TradeDetailModelMapper tradeDetailModelMapper,
                                        ExecutorTransformer executorTransformer) {

        this.context = context;
        this.executorTransformer = executorTransformer;
        this.payDataRepository = payDataRepository;
        this.tradeDetailModelMapper = tradeDetailModelMapper;
        this.swipeCardTradeRepository = swipeCardTradeRepository;
        appConfigModelCache = new AppConfigModelCache(context);
    }

    /**
     * 设置交易结果页View
     */
    public void setView(AllinPayTradeResultView view) {
        this.view = view;
    }

    /**
     * 收到通信平台交易结果后，显示交易结果状态
     *
     * @param tradeResponse 交易结果
     * @param busiCode      交易类型
     * @param isCloseDelay  是否延迟发送广播让请求方关闭
     */
    public void initData(AllinPayCardTradeResponseEntity tradeResponse, String busiCode, boolean isCloseDelay) {
        ClientLogUtil.log("AllinPayTradeResultPresenter  initData");
        this.tradeResponse = tradeResponse;
        this.busiCode = busiCode;
        String shopName = UserCache.getInstance(context).getShopName();
        //交易成功、状态
        String respcd = this.tradeResponse.getRespcd();
        // Only response code "0000" counts as success, the same test isTradeSuccess uses for the
        // result model.
        if ("0000".equals(respcd)) {
            view.onShowSuccessView(shopName);
            //支付成功语音播报.
            OrderAlertIntentService.startSpeak(context, context.getString(R.string.voice_pay_success_with_money));

            //是否支持打印
            boolean isSupportPrint = SettingConfigUtils.isSupportPrint(context);
            //是否设置自动打印
            boolean isAutoPrint = SettingConfigUtils.isAutoPrintOpen(context);
            // A receipt is printed automatically only when the device supports printing and
            // auto-print is on; the detail lookup uses the system serial number from the response.
            if (isSupportPrint && isAutoPrint) {
                getPrintInfo(tradeResponse.getSyssn());
            }
        } else {
            view.onShowFailureView(shopName);
            if ("1143".equals(respcd)) {
                //交易超时,冲销
                ClientLogUtil.log("AllinPayTradeResultPresenter  1143 toAllinpayReversal");
                if (tradeResponse != null && !TextUtils.isEmpty(tradeResponse.getSyssn())) {
                    view.onShowToast("交易失败，正在发起冲正...");
                    // The business type is passed, not a reversal code. requestReversal maps it
                    // and returns without a request for types it has no pair for.
                    requestReversal(tradeResponse.getSyssn(), tradeResponse.getTxamt(), this.busiCode);
                }
            }
        }
        // Runs after success and failure alike, so a caller gets a result either way.
        if (isCloseDelay) {
            closeAfterDelay(tradeResponse);
        }
    }

    /**
     * 返回首页
     */
    public void clickGoToTradeList(FragmentActivity activity) {
        ClientLogUtil.log("AllinPayTradeResultPresenter clickGoToTradeList");
        // Opens the main screen, broadcasts the jump-to-trade-list action, then closes this
        // screen.
        activity.startActivity(new Intent(context, MainActivity.class));
        sendJumpTradeListBroadcast();
        interaction.finishActivity();
    }


    /**
     * 如果是交易的调用方返回
     */
    public void handleBack() {
        ClientLogUtil.log("AllinPayTradeResultPresenter  handleBack");
        // Broadcasts the clear-money-view action, then closes this screen.
        sendClearMoneyViewBroadcast();
        interaction.finishActivity();
    }

    /**
     * orderStatus must not be null, because equals is called on it.
     */
    public boolean isTradeSuccess(String orderStatus) {
        return orderStatus.equals("0000");
    }

    /**
     * parseResult runs at once, when this method is called. Only the broadcast waits five seconds,
     * and sending it also closes the screen.
     */
    public final void closeAfterDelay(AllinPayCardTradeResponseEntity tradeResponseEntity) {
        ClientLogUtil.log("AllinPayTradeResultPresenter closeDelay");
        addSubscription(Observable.just(parseResult(tradeResponseEntity))
                .delay(5, TimeUnit.SECONDS)
                .compose(executorTransformer.<TradeBaseModel>transformer())
                .subscribe(tradeBaseModel -> sendResultBroadcast(tradeBaseModel)));
    }

    /**
     * Maps the card response into the model handed to the calling app: code "0000" gives order
     * status 0, and any other code gives -3 with an error text.
     */
    public final TradeBaseModel parseResult(AllinPayCardTradeResponseEntity tradeResult) {
        ClientLogUtil.log("AllinPayTradeResultPresenter parseResult2ThirdApp");
        TradeBaseModel tradeBaseModel = new TradeBaseModel();
        // Order time prefers sysdtm and falls back to txdtm only when sysdtm is null or empty.
        tradeBaseModel.setOrderTime(android.text.TextUtils.isEmpty(tradeResult.getSysdtm()) ?
                tradeResult.getTxdtm() : tradeResult.getSysdtm());
        tradeBaseModel.setOut_trade_no(tradeResult.getOut_trade_no());
        tradeBaseModel.setCardscheme(tradeResult.getCardscheme());
        if (isTradeSuccess(tradeResult.getRespcd())) {
            tradeBaseModel.setOrderStatus(0);
        } else {
            tradeBaseModel.setOrderStatus(-3);
            // resperr wins over respmsg; if both are empty, no order info is set.
            if (!android.text.TextUtils.isEmpty(tradeResult.getResperr()))
                tradeBaseModel.setOrderInfo(tradeResult.getResperr());
            else if (!android.text.TextUtils.isEmpty(tradeResult.getRespmsg()))
                tradeBaseModel.setOrderInfo(tradeResult.getRespmsg());
        }
        tradeBaseModel.setOrderId(tradeResult.getSyssn());
        String orderId = tradeBaseModel.getOrderId();
        String confirmCode = "";
        // The confirm code is the last four characters of the order id, e.g. "9876543210" gives
        // "3210". A missing id or one shorter than four characters leaves it empty.
        if (!android.text.TextUtils.isEmpty(orderId) && orderId.length() >= 4) {
            confirmCode = orderId.substring(orderId.length() - 4, orderId.length());
        }
        tradeBaseModel.setConfirmCode(confirmCode);
        tradeBaseModel.setOrderMoney(tradeResult.getTxamt()); // 交易金额

        //支付方式信息封装
        TradeConfigModel tradeConfigModel = appConfigModelCache.getTradeConfigModel(tradeResult.getBusicd(), "payment", 0);
        if (tradeConfigModel != null) {
            tradeBaseModel.setPayTypeName(tradeConfigModel.getPayTypeName());
            tradeBaseModel.setPayTypeLogo(tradeConfigModel.getPayTypeLogo());
            tradeBaseModel.setPayTypeUserName(tradeConfigModel.getUserName());
            tradeBaseModel.setPayTypeCode(BusinessType.from(tradeConfigModel.getPayCode()));
        }
        return tradeBaseModel;
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this process see it. The
     * model goes under ARG_COLLECTION_RESULT with result_code RESULT_OK and request_code 1, and
     * the screen then closes.
     */
    private void sendResultBroadcast(TradeBaseModel tradeBaseModel) {
        Intent intent = new Intent();
        intent.putExtra("result_code", Activity.RESULT_OK);
        intent.putExtra("request_code", 1);
        intent.putExtra(ARG_COLLECTION_RESULT, tradeBaseModel);
        intent.setAction("in.fenmevan.action.third_app.receive.card.result");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        interaction.finishActivity();
    }

    public final void sendClearMoneyViewBroadcast() {
        ClientLogUtil.log("AllinPayTradeResultPresenter  sendClearMoneyViewBroadcast");
        Intent intent = new Intent();
        intent.setAction("in.fenmevan.action.clear_money_view");
        // Unlike the result broadcast, this goes through context.sendBroadcast rather than the
        // local manager.
        context.sendBroadcast(intent);
    }


    /**
     * 发送广播，去首页交易列表
     */
    public final void sendJumpTradeListBroadcast() {
        ClientLogUtil.log("AllinPayTradeResultPresenter sendJumpTradeListBroadcast");
        Intent intent = new Intent();
        intent.setAction("in.fenmevan.action.allinpay.jump.tradelist");
        context.sendBroadcast(intent);
    }

    //==========================冲正

    /**
     * 交易失败，发起冲正
     */
    public final void requestReversal(String traceno, String amount, String bizType) {
        // An empty business type ends here without a request.
        if (TextUtils.isEmpty(bizType)) {
            return;
        }
        String reversal;
        // Only two business types have a reversal code: 802808 maps to 802809 and 806708 to
        // 806709. Any other type leaves reversal empty and returns below.
        if ("802808".equals(bizType)) {
            reversal = "802809";
        } else if ("806708".equals(bizType)) {
            reversal = "806709";
        } else {
            reversal = "";
        }
        if (TextUtils.isEmpty(reversal)) {
            return;
        }
        // The reversal carries the serial number, the amount and the reason "TIMEOUT";
        // RefundSubscriber handles the reply.
        addSubscription(swipeCardTradeRepository.bankCardReversal(traceno, amount, "TIMEOUT", reversal)
                .compose(executorTransformer.transformer())
                .subscribe(new RefundSubscriber(context)));
    }


    //=========================打印

    public final void getPrintInfo(String syssn) {
        ClientLogUtil.log("AllinPayTradeResultPresenter getPrintInfo");
        // Without a serial number the detail cannot be fetched, so an error is shown and loading
        // never starts.
        if (TextUtils.isEmpty(syssn)) {
            view.showError(context.getString(R.string.allinpay_get_print_info_error));
            return;
        }
        view.showLoading();
        //根据syssn 获取获取单据详情，用来打印
        addSubscription(payDataRepository.getTradeInfo(syssn)
                .map(tradeInfo -> toTradeDetail(tradeInfo))
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<TradeDetailModel>(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onFinally() {
                        // Loading is hidden here so that it ends after both success and error.
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(TradeDetailModel tradeDetailModel) {
                        super.onNext(tradeDetailModel);
                        // tradeDetail must be set before print is called, since print reads the
                        // field rather than taking a parameter.
                        tradeDetail = tradeDetailModel;
                        print();
                    }
                }));
    }

    private TradeDetailModel toTradeDetail(TradeInfo tradeInfo) {
        return tradeDetailModelMapper.transfer(tradeInfo);
    }

    public void print() {
        ClientLogUtil.log("AllinPayTradeResultPresenter print");
        // Rebuilds a card response entity from the fetched detail so the print helper can format
        // it.
        AllinPayCardTradeResponseEntity entity = BuildAllinpayPrintEntityUtil.buildAllinPayCardTradeResponseEntity(tradeDetail);
        new AllInpayCardTradePrintHelper(false)
                .printReceipt(context, entity)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<>(context));
    }


    /**
     * 冲正操作的回调
     */
    public class RefundSubscriber extends DefaultSubscriber<RefundEntity> {

        public RefundSubscriber(Context mContext) {
            super(mContext);
        }

        @Override
        public void onNext(RefundEntity refundEntity) {
            super.onNext(refundEntity);
            view.onShowToast("交易失败，请返回重新发起支付");
            interaction.finishActivity();
        }

        @Override
        public void onCompleted() {
            // Loading is hidden on completion; onError only delegates to the base subscriber.
            super.onCompleted();
            view.onHideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
