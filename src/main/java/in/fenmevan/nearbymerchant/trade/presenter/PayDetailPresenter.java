/*
 * Backs the trade detail screen. initData reads the trade code and refund flag, sets the title and
 * loads the print count, while requestTradeInfo fetches the trade, maps it into tradeDetail and
 * renders it. tradeDetail and tradeCode are shared state: clickMemo, clickRefund and print act on
 * the fetched trade, and clickRefundHistory acts on the code. printCount comes from the server via
 * loadPrintNum and is incremented locally for each receipt printed through tradePrintHelper.
 * Tapping the error view re-runs requestTradeInfo.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.PrintNum;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeInfo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.common.BusinessType;
import in.fenmevan.nearbymerchant.trade.fragment.RefundConfirmFragment;
import in.fenmevan.nearbymerchant.trade.fragment.RefundHistoryFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeDetailMemoFragment;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;
import in.fenmevan.nearbymerchant.trade.view.PayDetailView;
import in.fenmevan.nearbymerchant.utils.BuildAllinpayPrintEntityUtil;

import javax.inject.Inject;

public class PayDetailPresenter extends BasePresenter {
    public PayDataRepository payRepository;
    public Context context;
    public PayDetailView view;
    public UserDataRepository userRepository;
    public ExecutorTransformer executorTransformer;
    /**
     * Stays null until requestTradeInfo succeeds; clickRefund and print check for null before
     * using it.
     */
    public TradeDetailModel tradeDetail;
    public String tradeCode;
    /**
     * Number of prints known so far. It starts at 0 and is replaced when loadPrintNum returns, so
     * a print made before then counts from 0.
     */
    public int printCount;
    public TradeDetailModelMapper tradeDetailMapper;
    public TradePrintHelper tradePrintHelper;
    public boolean isRefund;
    public static final int REQUEST_CODE_SWIPE_CARD_CANCEL = 1;
    @Inject
    public PayDetailPresenter(Context context,
                              PayDataRepository payRepository,
                              UserDataRepository userRepository,
                              ExecutorTransformer executorTransformer,
                              TradeDetailModelMapper tradeDetailMapper,
                              TradePrintHelper tradePrintHelper) {
        this.context = context;
        this.payRepository = payRepository;
        this.userRepository = userRepository;
        this.executorTransformer = executorTransformer;
        this.tradeDetailMapper = tradeDetailMapper;
        this.tradePrintHelper = tradePrintHelper;
    }

    private TradeDetailModel toTradeDetail(TradeInfo tradeInfo) {
        return tradeDetailMapper.transfer(tradeInfo);
    }

    /**
     * Retry from the error page: re-runs the trade fetch and returns true.
     */
    @Override
    public boolean clickErrorView() {
        requestTradeInfo();
        return true;
    }

    public void setView(PayDetailView view) {
        this.view = view;
    }

    public void clickMemo() {
        NearStatistic.onSdkEventWithAccountRole(context, "ORDERLIST_DETAIL_REMARK");
        // The memo editor receives the order id and current memo. Its save callback goes through
        // applyMemo, so the model and the view stay in step.
        interaction.addFragment(TradeDetailMemoFragment.getInstance(tradeDetail.getOrderId(),tradeDetail.getMemo(),
                false, new TradeDetailMemoFragment.MemoListener() {
                    @Override
                    public void onSaved(String memo) {
                        applyMemo(memo);
                    }
                }), true);
    }

    public void clickRefund() {
        // The refund confirmation opens only once the trade has loaded; otherwise an order-info
        // error is shown.
        if (tradeDetail != null) {
            interaction.addFragment(RefundConfirmFragment.createFragment(tradeDetail), true,
                    RefundConfirmFragment.class.getSimpleName());
        } else {
            view.showError(context.getString(R.string.order_info_err));
        }
    }

    public void clickRefundHistory() {
        interaction.addFragment(RefundHistoryFragment.getInstance(tradeCode), true);
    }

    public final void recordPrintNum(String printNum) {
        // Sends the given print number together with the trade code, using a plain subscriber with
        // no handler of its own.
        addSubscription(userRepository.addPrintNum(printNum, tradeCode)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context)));
    }

    public final void loadPrintNum() {
        addSubscription(userRepository.getPrintNum(tradeCode).compose(executorTransformer.<PrintNum>
                transformer()).subscribe(new DefaultSubscriber<PrintNum>(context) {
            @Override
            public void onNext(PrintNum num) {
                super.onNext(num);
                // Overwrites the local counter with the server's count when it arrives.
                printCount = num.getNum();
            }
        }));
    }

    public final void applyMemo(String memo) {
        tradeDetail.setMemo(memo);
        view.renderMemo(memo);
    }

    /**
     * The print count is requested whether or not a bundle was supplied.
     */
    public void initData(Bundle bundle) {
        if (bundle != null) {
            tradeCode = bundle.getString("trade_code");
            isRefund = bundle.getBoolean("is_refund", false);
            initTitle();
        }
        loadPrintNum();
    }

    public void initTitle() {
        if (isRefund) {
            view.setTitle(context.getString(R.string.refund_detail));
        } else {
            view.setTitle(context.getString(R.string.trade_detail));
        }
    }

    public void onBackPressed() {
        interaction.popFragment();
    }

    public void print() {
        NearStatistic.onSdkEvent(context, "print_button");
        if (tradeDetail == null){
            return;
        }

        // Card payment types (ALLINPAY, UNIONPAY_CARD, AMEX_CARD) print through a card receipt
        // entity built from the trade, and they leave the print counter unchanged.
        if (tradeDetail.getPayTypeCode() == BusinessType.ALLINPAY ||
                tradeDetail.getPayTypeCode() == BusinessType.UNIONPAY_CARD ||
                    tradeDetail.getPayTypeCode() == BusinessType.AMEX_CARD){
            AllinPayCardTradeResponseEntity printEntity =
                    BuildAllinpayPrintEntityUtil.buildAllinPayCardTradeResponseEntity(tradeDetail);
            new AllInpayCardTradePrintHelper(false).printReceipt(context, printEntity)
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber(context));
        } else{
            // Worked example: with printCount 2, the receipt carries print number "3",
            // recordPrintNum sends "2", and the counter becomes 3.
            tradeDetail.setPrintNum(String.valueOf(printCount + 1));
            tradePrintHelper.printReceipt(context, tradeDetail)
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber(context));
            recordPrintNum(String.valueOf(printCount));
            printCount = printCount + 1;
        }
    }

    /**
     * Shows loading and maps the fetched TradeInfo to a TradeDetailModel. On success it stores and
     * renders the model and hides the error page; on failure the error page shows the exception
     * message.
     */
    public void requestTradeInfo() {
        view.showLoading();
        addSubscription(payRepository.getTradeInfo(tradeCode)
                .map(tradeInfo -> {
                    return toTradeDetail(tradeInfo);
                })
                .compose(executorTransformer.<TradeDetailModel>transformer())
                .subscribe(new DefaultSubscriber<TradeDetailModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setErrorPageVisible(true, e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(TradeDetailModel tradeDetailModel) {
                        super.onNext(tradeDetailModel);
                        // Stored before rendering so that later clicks and print act on this
                        // trade.
                        tradeDetail = tradeDetailModel;
                        view.setErrorPageVisible(false);
                        view.renderOrderDetail(tradeDetailModel);
                    }
                })
        );
    }
}
