/*
 * Turns outside requests, each arriving as a Handler message that carries an
 * OutsideRequestDataBean, into a trade, refund, receipt print, summary print, transaction query or
 * cancel-request action. dealMsg drops a message when no user is logged in, or when
 * OutsideTradeRunQueue already has a running task and the request is not a cancel-last-request.
 * Most actions enqueue their function code, run an Rx pipeline through the async executor
 * transformer, report through OutSideTradeResultUtil and call outQueue on error or completion.
 * Trades and refunds are handed on by broadcast or by starting the cancel activity. The fields
 * mPayModels, model and curPrintNum carry one callback's result into the next step.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

import static in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeConfig.*;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.AsyncExecutorTransformer;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.TextUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntityCache;
import in.fenmevan.nearbymerchant.data.entity.pay.PrintNum;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeInfo;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.data.repository.iml.OperatorDatRepoIml;
import in.fenmevan.nearbymerchant.data.repository.iml.PayDataRepositoryIml;
import in.fenmevan.nearbymerchant.data.repository.iml.UserDataRepositoryIml;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.TradeSumPrintHelper;
import in.fenmevan.nearbymerchant.trade.common.BusinessType;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModelMapper;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModel;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;
import in.fenmevan.nearbymerchant.trade.presenter.AllInpayCardTradePrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.TradePrintHelper;
import in.fenmevan.nearbymerchant.utils.BuildAllinpayPrintEntityUtil;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Extends Handler, so each request is processed by handleMessage on the Looper the handler was
 * bound to, one message at a time.
 */
public class OutSideTradeActionHandler extends Handler {


    /**
     * Filled by initPayModels on each trade request and read by getPayModel; it is null until the
     * first trade request's config lookup succeeds.
     */
    private List<AcquirePayModel> mPayModels;
    /**
     * Process-wide queue: inQueue and outQueue bracket each action, and isTaskRunning gates new
     * messages in dealMsg.
     */
    private final OutsideTradeRunQueue mQueue;
    private final Context mContext;
    private final PayDataRepository payDataRepository;
    private final TradePrintHelper printHelper;
    private final TradeDetailModelMapper modelMapper;
    private final PrintTradeSumModelMapper printTradeSumModelMapper;
    private final TradeSumPrintHelper tradeSumPrintHelper;
    private final UserDataRepository userDataRepository;
    private final OperatorDataRepo operatorDataRepo;
    private final ExecutorTransformer executorTransformer;
    /**
     * Print count fetched in getPrintNum; print stamps curPrintNum + 1 on the receipt and reports
     * curPrintNum to addPrintNum.
     */
    private int curPrintNum;
    /**
     * Created lazily by addSubscription and collects the subscriptions of the query, trade detail,
     * print count and summary pipelines.
     */
    private CompositeSubscription compositeSubscription;
    private SpManager spManager;
    private final UserCache userCache;
    private AcquirePayConfigEntityCache payModelCache;
    private AcquirePayModelMapper acquirePayModelMapper;
    /**
     * Detail from the latest getTradeInfo onNext; print and jump2CancelActivity read it, so they
     * must run after that callback has set it.
     */
    private TradeDetailModel model;
    private PrintTradeSumModel sumModel;
    /**
     * Read once at construction, so the summary print uses this operator id even if the cached
     * login changes later.
     */
    private final String opUid;




    /**
     * Builds every repository, mapper and print helper over the given context; the run queue and
     * user cache are shared singletons.
     */
    public OutSideTradeActionHandler(Context context) {
        mContext = context;
        payDataRepository = new PayDataRepositoryIml(mContext);
        userDataRepository = new UserDataRepositoryIml(mContext);
        modelMapper = new TradeDetailModelMapper(new AppConfigModelCache(mContext));
        executorTransformer = new AsyncExecutorTransformer();
        printTradeSumModelMapper = new PrintTradeSumModelMapper(context);
        operatorDataRepo = new OperatorDatRepoIml(mContext);
        printHelper = new TradePrintHelper();
        tradeSumPrintHelper = new TradeSumPrintHelper();
        mQueue = OutsideTradeRunQueue.getInstance();
        userCache = UserCache.getInstance(mContext);
        payModelCache = new AcquirePayConfigEntityCache(context);
        spManager = new SpManager(context);
        acquirePayModelMapper = new AcquirePayModelMapper(spManager,context);
        opUid = userCache.getOpId();
    }


    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        dealMsg(msg);
    }

    /**
     * Holds the handler's monitor for the whole dispatch, including the login check, the busy
     * check and the start of the chosen action.
     */
    private void dealMsg(Message msg){
        synchronized (this){
            if(!userCache.hasLogin()){
                return;
            }
            // Precondition: every message's obj is a non-null OutsideRequestDataBean, because
            // getFunc_type is called on it before the switch.
            OutsideRequestDataBean bean = (OutsideRequestDataBean)msg.obj;
            // The busy gate reads the bean's function code while the switch reads msg.what, so the
            // two must agree. For example, a cancel-last-request (5001) still passes during a
            // running trade and sends its broadcast; any other request is dropped with no reply.
            if(bean.getFunc_type() != FUNC_TYPE_CANCEL_LAST_REQUEST && mQueue.isTaskRunning()){
                return;
            }
            switch (msg.what){
                case MSG_POS_TRADE:
                    ClientLogUtil.log("OutSideTradeActionHandler  MSG_POS_TRADE");
                    initPayModels(bean);
                    break;
                case MSG_POS_CANCEL:
                    ClientLogUtil.log("OutSideTradeActionHandler  MSG_POS_CANCEL");
                    toCancel(bean);
                    break;
                case MSG_POS_PRINT_RECEIPT:
                    ClientLogUtil.log("OutSideTradeActionHandler  MSG_POS_PRINT_RECEIPT");
                    toPrintReceipt(bean);
                    break;
                case MSG_POS_PRINT_TRANSACTION_INFO:
                    ClientLogUtil.log("OutSideTradeActionHandler  MSG_POS_PRINT_TRANSACTION_INFO");
                    toPrintTransactionInfo(bean);
                    break;
                case MSG_POS_QUERY_TRANSACTION_INFO:
                    ClientLogUtil.log("OutSideTradeActionHandler  MSG_POS_QUERY_TRANSACTION_INFO");
                    toQueryTransaction(bean);
                    break;
                case MSG_POS_CANCEL_LAST_REQUEST:
                    ClientLogUtil.log("OutSideTradeActionHandler  MSG_POS_CANCEL_LAST_REQUEST");
                    toCancelRequest(bean);
                    break;
            }
        }
    }

    /**
     * Resets the card cancel flag to 0 before the lookup; getTradeInfo later sets it to 3 and
     * aborts the refund when that call returns 2.
     */
    private void toCancel(OutsideRequestDataBean bean){
        mQueue.inQueue(OutSideTradeConfig.FUNC_TYPE_CANCEL, bean);
        CardStateFactory.getInstance().updateTradeCancelFlag(0);
        getTradeInfo(bean.getOrderId(), bean.getFunc_type(), bean.getRefund_amount(), bean.getAllow_modify_flag());
    }

    /**
     * Receipt print runs getPrintInfo, then getTradeInfo, then getPrintNum, then print.
     */
    private void toPrintReceipt(OutsideRequestDataBean bean){
        mQueue.inQueue(OutSideTradeConfig.FUNC_TYPE_PRINT_RECEIPT, bean);
        getPrintInfo(bean.getOrderId(), bean.getFunc_type());
    }

    /**
     * Prints the trade summary for the operator id captured at construction.
     */
    private void toPrintTransactionInfo(OutsideRequestDataBean bean){
        mQueue.inQueue(OutSideTradeConfig.FUNC_TYPE_PRINT_TRANSACTION_INFO, bean);
        Toast.makeText(mContext,mContext.getString(R.string.printing_please_wait),Toast.LENGTH_SHORT).show();
        getPrintTransactionInfo();
    }

    private void toQueryTransaction(OutsideRequestDataBean bean){
        mQueue.inQueue(OutSideTradeConfig.FUNC_TYPE_QUERY_TRANSACTION_INFO, bean);
        queryTransactionInfo(bean.getOrderId(), bean.getOut_trade_no(), bean.getFunc_type());
    }

    /**
     * Leaves the queue untouched and only broadcasts the cancel action to whichever screen is
     * running the current task.
     */
    private void toCancelRequest(OutsideRequestDataBean bean){
        Intent intent = new Intent();
        intent.setAction("in.fenmevan.action.outside.cancel_request");
        mContext.sendBroadcast(intent);
    }

    private void toWxPayment(OutsideRequestDataBean data){

    }

    /**
     * Empty ids are replaced by "" so the repository always gets non-null strings. The queue is
     * released in onFinally, and the result or error is sent to the caller through
     * OutSideTradeResultUtil.
     */
    public void queryTransactionInfo(String order_id, String out_trade_no, int func_type) {
        Toast.makeText(mContext,mContext.getString(R.string.loading_trade_info),Toast.LENGTH_SHORT).show();
        if (android.text.TextUtils.isEmpty(order_id)) {
            order_id = "";
        }
        if (android.text.TextUtils.isEmpty(out_trade_no)) {
            out_trade_no = "";
        }

        addSubscription(payDataRepository.queryTradeInfo(order_id, out_trade_no)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<TradeInfo>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        OutSideTradeResultUtil.setErrorResult(false, func_type, e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        mQueue.outQueue(func_type);
                    }

                    @Override
                    public void onNext(TradeInfo entity) {
                        super.onNext(entity);
                        OutSideTradeResultUtil.setQueryResultToECR(entity);
                    }
                }));
    }

    /**
     * Lazily creates the composite on first use and then adds to it.
     */
    public void addSubscription(Subscription subscription) {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    /**
     * Loads the cached acquirer config, maps it to pay models and stores them before choosing a
     * channel. The queue is released here only on error; on success the trade screen or the
     * no-match branch takes over.
     */
    private void initPayModels(OutsideRequestDataBean bean){
        mQueue.inQueue(OutSideTradeConfig.FUNC_TYPE_TRADE, bean);
        userDataRepository.getAcquireConfigCache(payModelCache).compose(executorTransformer.transformer())
                .map(entity -> acquirePayModelMapper.transfer(entity))
                .subscribe(new DefaultSubscriber<List<AcquirePayModel>>(mContext){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        OutSideTradeResultUtil.setErrorResult(false, FUNC_TYPE_TRADE, e.getMessage());
                        mQueue.outQueue(OutSideTradeConfig.FUNC_TYPE_TRADE);
                    }

                    @Override
                    public void onNext(List<AcquirePayModel> acquirePayModels) {
                        super.onNext(acquirePayModels);
                        mPayModels = acquirePayModels;
                        callPayPageAccordingType(bean);
                    }
                });
    }

    /**
     * With no matching pay model, the request is answered as cancelled with a coming-soon message
     * and the trade slot is freed. Otherwise the amount and the model are wrapped and broadcast,
     * together with the caller's trade number, camera id and card wait timeout.
     */
    private void callPayPageAccordingType(OutsideRequestDataBean data){
        AcquirePayModel model = getPayModel(data.getChannel());
        if (model == null){
            Toast.makeText(mContext,"Coming Soon...",Toast.LENGTH_SHORT).show();
            OutSideTradeResultUtil.setCancelResult(false, FUNC_TYPE_TRADE, "This feature coming soon ");
            OutsideTradeRunQueue.getInstance().outQueue(OutSideTradeConfig.FUNC_TYPE_TRADE);
            return;
        }
        OutsideTradePayModel payModel = new OutsideTradePayModel(data.getAmt(), model);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_NAME_PAY_MODEL,payModel);
        intent.putExtra(EXTRA_NAME_OUT_TRADE_NO,data.getOut_trade_no());
        intent.putExtra(EXTRA_NAME_CAMERA_ID,data.getCamera_id());
        intent.putExtra(EXTRA_NAME_WAIT_CARD_TIMEOUT,data.getWait_card_timeout());
        intent.setAction("in.fenmevan.action.outside.start.trade");
        mContext.sendBroadcast(intent);
    }

    /**
     * Returns null when the model list is empty or the channel is empty. The outside names "union"
     * and "card_payment" become "quickpass" and "allinpay"; any other name is used unchanged. The
     * first model whose pay type equals the name, ignoring case, wins, so "union" matches a model
     * typed "QuickPass".
     */
    private AcquirePayModel getPayModel(String channel){
        if (mPayModels.size() <= 0){
            return null;
        }
        if (TextUtils.isEmpty(channel)){
            return null;
        }
        if (OUTSIDE_TRADE_CHANNEL_UNION.equals(channel)){
            channel = "quickpass";
        }else if (OUTSIDE_TRADE_CHANNEL_CARDPAYMENT.equals(channel)){
            channel = "allinpay";
        }
        AcquirePayModel result = null;
        for (AcquirePayModel item : mPayModels){
            if (channel.equalsIgnoreCase(item.getPayType())){
                result = item;
                break;
            }
        }
        return result;
    }


    //func_type 从这里控制 分发 结果 的出入
    private void getTradeInfo(String order_id, final int func_type, final String refund_amount, final int allow_modify_flag) {
        // Shared by refund and receipt print: it fetches and maps the trade detail, stores it in
        // model, then branches on func_type. On error the queue is released here. On success it is
        // released here only when a refund is rejected; the print branch releases it in
        // getPrintNum.
        Toast.makeText(mContext,mContext.getString(R.string.loading_trade_info),Toast.LENGTH_SHORT).show();
        addSubscription(payDataRepository.getTradeInfo(order_id).map(tradeSumEntity -> modelMapper.transfer(tradeSumEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<TradeDetailModel>(mContext){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        OutSideTradeResultUtil.setErrorResult(false,func_type,e.getMessage());
                        mQueue.outQueue(func_type);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }

                    @Override
                    public void onNext(TradeDetailModel tradeDetailModel) {
                        super.onNext(tradeDetailModel);
                        model = tradeDetailModel;
                        if (func_type == OutSideTradeConfig.FUNC_TYPE_PRINT_RECEIPT){//printReceipt
                            getPrintNum(order_id);
                        }else if(func_type == OutSideTradeConfig.FUNC_TYPE_CANCEL){//cancel
                            // A trade whose detail disallows refunds is rejected before any amount
                            // check.
                            if (!tradeDetailModel.allowRefund()){
                                OutSideTradeResultUtil.setCancelResult(false, func_type, "No refunds allowed");
                                mQueue.outQueue(func_type);
                                return;
                            }

                            // An empty refund_amount skips the limit check. Otherwise the value
                            // converted by MoneyUtil is compared as a double with the long
                            // refundable amount; a converted 150 against a refundable 100 is
                            // rejected.
                            if (!TextUtils.isEmpty(refund_amount)) {
                                long maxRefundAmount = tradeDetailModel.getRefundableAmount();
                                double applyAmount = Double.parseDouble(MoneyUtil.convertToUnitPrice(refund_amount, mContext));
                                if (applyAmount > maxRefundAmount) {// 申请退款金额大于最大可退款金额
                                    OutSideTradeResultUtil.setCancelResult(false, func_type, "The refund amount exceeds the maximum refundable amount");
                                    mQueue.outQueue(func_type);
                                    return;
                                }
                            }

                            // When the flag update returns 2, the refund screen is not opened and
                            // the caller gets "Received cancel request". On the path that opens
                            // the screen, this handler does not release the queue.
                            int cancleFlag = CardStateFactory.getInstance().updateTradeCancelFlag(3);
                            if (cancleFlag == 2) {
                                OutSideTradeResultUtil.setCancelResult(false, func_type, "Received cancel request ");
                                mQueue.outQueue(func_type);
                                return;
                            }

                            jump2CancelActivity(refund_amount, allow_modify_flag);
                        }
                    }
                })
        );
    }

    /**
     * An empty order id is rejected before any network call. The "" and -1 passed on are refund
     * fields that the print branch of getTradeInfo ignores.
     */
    private void getPrintInfo(final String order_id, final int func_type) {
        if (TextUtils.isEmpty(order_id)) {
            Toast.makeText(mContext,mContext.getString(R.string.allinpay_get_print_info_error),Toast.LENGTH_SHORT).show();
            OutSideTradeResultUtil.setErrorResult(false, func_type, mContext.getString(R.string.allinpay_get_print_info_error));
            mQueue.outQueue(func_type);
            return;
        }

        getTradeInfo(order_id, func_type, "", -1);
    }


    /**
     * Passes the detail stored by getTradeInfo, so it is only reached from that callback.
     */
    private void jump2CancelActivity(String refund_amount, int allow_modify_flag) {
        OutSideCancelActivity.startOutsideCancelTradeActivity(mContext, model, refund_amount, allow_modify_flag);
    }

    /**
     *  单笔打印函数的同时 调用 打印次数接口+1
     * @param syssn
     */
    public void print(String syssn){
        // Card orders (ALLINPAY, UNIONPAY_CARD, AMEX_CARD) are printed through the card receipt
        // helper and do not touch the print count. Other orders stamp the next count and report
        // the old one: with curPrintNum 2, the receipt shows 3 and addPrintNum is sent "2".
        if (model.getPayTypeCode() == BusinessType.ALLINPAY || model.getPayTypeCode() == BusinessType.UNIONPAY_CARD
                || model.getPayTypeCode() == BusinessType.AMEX_CARD) {//If it is a card order
            AllinPayCardTradeResponseEntity allinPayCardTradeResponseEntity = BuildAllinpayPrintEntityUtil.buildAllinPayCardTradeResponseEntity(model);
            new AllInpayCardTradePrintHelper(false).printReceipt(mContext, allinPayCardTradeResponseEntity)
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber(mContext));
        } else {
            model.setPrintNum(String.valueOf(curPrintNum + 1));
            printHelper.printReceipt(mContext, model).compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber(mContext));

            addPrintNum(String.valueOf(curPrintNum), syssn);
        }
    }

    /**
     * Reports the count without a result callback; failures go only to the default subscriber.
     */
    private void addPrintNum(String printNum, String syssn) {
        addSubscription(userDataRepository.addPrintNum(printNum, syssn)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(mContext)));
    }

    /**
     * The queue is released in onFinally whether or not print runs, and the printing started
     * inside print goes on asynchronously after that.
     */
    private void getPrintNum(final String syssn) {
        Toast.makeText(mContext,mContext.getString(R.string.printing_please_wait),Toast.LENGTH_SHORT).show();
        addSubscription(userDataRepository.getPrintNum(syssn)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<PrintNum>(mContext){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        mQueue.outQueue(OutSideTradeConfig.FUNC_TYPE_PRINT_RECEIPT);
                    }

                    @Override
                    public void onNext(PrintNum printNum) {
                        super.onNext(printNum);
                        curPrintNum = printNum.getNum();
                        print(syssn);
                    }
                }));
    }

    /**
     * Passes null for the first two stat arguments and the captured opUid; TradeSumSubscriber
     * prints the result and frees the queue.
     */
    private void getPrintTransactionInfo() {
        addSubscription(operatorDataRepo.getOpTradeStat(null, null, opUid)
                .map(printTradeSumEntity -> printTradeSumModelMapper.transfer(printTradeSumEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new TradeSumSubscriber(mContext)));
    }

    /**
     * Sets the shift-receipt mode on the shared helper before each summary print.
     */
    private void printSumOrder(PrintTradeSumModel tradeSumModel) {
        tradeSumPrintHelper.setShiftReceipt(true);
        tradeSumPrintHelper.printReceipt(mContext, tradeSumModel)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(mContext));
    }

    /**
     * Calls outQueue for the summary-print code from both onError and onFinally, and prints the
     * mapped summary in onNext.
     */
    public class TradeSumSubscriber extends DefaultSubscriber<PrintTradeSumModel> {

        public TradeSumSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onFinally() {
            super.onFinally();
            mQueue.outQueue(OutSideTradeConfig.FUNC_TYPE_PRINT_TRANSACTION_INFO);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mQueue.outQueue(OutSideTradeConfig.FUNC_TYPE_PRINT_TRANSACTION_INFO);
        }

        @Override
        public void onNext(PrintTradeSumModel printTradeSumModel) {
            super.onNext(printTradeSumModel);
            sumModel = printTradeSumModel;
            printSumOrder(sumModel);
        }
    }
}
