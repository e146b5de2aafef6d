/*
 * Drives a refund confirmation screen for a trade that arrives through the outside-trade queue,
 * and submits either a refund application or a direct refund depending on the trade's refund
 * action. init reads the trade and options from the arguments and renders the view, and when the
 * amount is not editable it calls toCheckData at once. toCheckData validates and converts the
 * amount, then dispatchSubmit picks submitApply or submitRefund, and both deliver their results to
 * RefundSubscriber. Outcomes are reported through OutSideTradeResultUtil followed by
 * outQueue(1002), and the screen then switches to RefundResultFragment or pops itself. setView
 * must run before init, because init renders immediately.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearNetWorkException;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.common.SpKey;
import in.fenmevan.nearbymerchant.data.entity.pay.RefundEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeResultUtil;
import in.fenmevan.nearbymerchant.outsidetrade.OutsideTradeRunQueue;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.fragment.RefundResultFragment;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModel;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.trade.view.OutSideRefundConfirmView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

/**
 * 输入退款信息
 */

public class OutSideRefundConfirmPresenter extends BasePresenter {

    public PayDataRepository payRepository;
    public UserDataRepository userRepository;
    public ExecutorTransformer executorTransformer;
    public OutSideRefundConfirmView view;
    public AppConfigModelCache appConfigCache;
    public RefundResultModelMapper resultMapper;
    public Context context;
    /**
     * Trade being refunded, read from the "model" argument. Its order id, refund business code and
     * refund action drive submission, and toApplyResult writes the actual money back into it.
     */
    public TradeDetailModel tradeDetail;
    public SpManager spManager;
    /**
     * Amount text taken from the view by toCheckData. After validation it is overwritten with the
     * convertToUnitPrice result, so the submit methods send that converted value rather than the
     * typed text.
     */
    public String inputMoney;
    public boolean isFromOutside = false;
    public String refundAmount;
    /**
     * Read from "allow_modify_flag" and defaults to -1 when that key is absent. Only the value 1
     * lets the user edit the amount and shows a button label; any other value makes init run
     * toCheckData immediately.
     */
    public int allowModifyFlag;

    @Inject
    public OutSideRefundConfirmPresenter(PayDataRepository payRepository,
                                         UserDataRepository userRepository,
                                         ExecutorTransformer executorTransformer,
                                         AppConfigModelCache appConfigCache,
                                         RefundResultModelMapper resultMapper,
                                         SpManager spManager,
                                         Context context) {
        this.payRepository = payRepository;
        this.userRepository = userRepository;
        this.executorTransformer = executorTransformer;
        this.appConfigCache = appConfigCache;
        this.resultMapper = resultMapper;
        this.spManager = spManager;
        this.context = context;
    }

    /**
     * Maps the direct-refund response using the shared config cache and the current trade; it runs
     * in the map step, before the executor transformer is applied.
     */
    private RefundResultModel toRefundResult(RefundEntity refundInfo) {
        RefundResultModel resultModel = resultMapper.transfer(context, refundInfo,
                appConfigCache, tradeDetail);
        return resultModel;
    }

    /**
     * Records the submitted amount as the trade's actual money before mapping, so the mapper,
     * which receives tradeDetail, sees it. This mutates the shared model.
     */
    private RefundResultModel toApplyResult(String money, ResponseDataWrapper dataWrapper) {
        tradeDetail.setActualMoney(money);
        RefundResultModel resultModel = resultMapper.transferApply(context, tradeDetail,
                dataWrapper);
        return resultModel;
    }

    public final void submitRefund() {
        final String refundId = tradeDetail.getOrderId();
        final String money = inputMoney;
        final String busicd = tradeDetail.getRefundBusicd();
        // Without a refund business code nothing is sent: error 1002 is reported to the outside
        // caller, the queue is released and the screen is left before any loading indicator
        // appears.
        if (TextUtils.isEmpty(tradeDetail.getRefundBusicd())) {
            view.showError(context.getString(R.string.data_error_please_retry));
            OutSideTradeResultUtil.setErrorResult(false, 1002, "refund busicd err ,please retry");
            OutsideTradeRunQueue.getInstance().outQueue(1002);
            onFragmentBackPressed();
            return;
        }
        view.showLoading(context.getString(R.string.canceling_please_wait));
        // An empty string is passed as the fourth refund argument. RefundSubscriber hides the
        // loading indicator shown above in onFinally.
        addSubscription(payRepository.refundPay(refundId, money, busicd, "")
                .map(refundInfo -> {
                    return toRefundResult(refundInfo);
                })
                .compose(executorTransformer.transformer())
                .subscribe(new RefundSubscriber(context))
        );
    }

    /**
     * Persists true under BOOLEAN_REFUND_APPLY through SpManager; nothing in this class reads it
     * back.
     */
    public void hideGuide() {
        spManager.save(SpKey.BOOLEAN_REFUND_APPLY, true);
    }

    /**
     * Loading is shown first here, unlike in submitRefund, because no precondition is checked
     * before the request.
     */
    public final void submitApply() {
        view.showLoading(context.getString(R.string.canceling_please_wait));
        String paytype = tradeDetail.getPayTypeId();
        // Captured in a local so the map lambda uses the converted amount present at submission
        // time.
        String money = inputMoney;
        String totalAmount = tradeDetail.getOrderMoney();
        String oid = tradeDetail.getOrderId();
        String orderTime = tradeDetail.getOrderTime();
        addSubscription(userRepository.refundApply(totalAmount, oid, paytype, money, orderTime)
                .map(dataWrapper -> {
                    return toApplyResult(money, dataWrapper);
                })
                .compose(executorTransformer.transformer())
                .subscribe(new RefundSubscriber(context))
        );
    }

    /**
     * Bundle keys are "model", "is_from_outside", "refund_amount" and "allow_modify_flag". With a
     * null bundle the fields keep their defaults, so allowModifyFlag stays 0.
     */
    public void init(Bundle arguments) {
        if (arguments != null) {
            tradeDetail = arguments.getParcelable("model");
            isFromOutside = arguments.getBoolean("is_from_outside", false);
            refundAmount = arguments.getString("refund_amount");
            allowModifyFlag = arguments.getInt("allow_modify_flag", -1);
        }

        if (tradeDetail != null) {
            view.renderView(tradeDetail.getRefundableAmount());
            // A preset amount from the caller is converted with convertToUnitPrice and parsed as a
            // long before it is placed in the view.
            if (!TextUtils.isEmpty(refundAmount)) {
                String tempRefundMoney = MoneyUtil.convertToUnitPrice(refundAmount, context);
                view.setOutsideRefundAmount(Long.parseLong(tempRefundMoney));
            }
            //不可修改退款金额
            if (isFromOutside && allowModifyFlag != 1) {
                view.disableInputAmount();
            }
            switch (tradeDetail.getTradeRefundAction()) {
                // no refund action available
                case 1:
                    view.renderRefundBtn("");
                    view.renderGuideOperateView(false);
                    break;
                // refund by application
                case 2:
                    // With a fixed amount the button label is blank, since toCheckData at the end
                    // of init submits without user action.
                    if (allowModifyFlag == 1) {
                        view.renderRefundBtn(context.getString(R.string.trade_submit_apply));
                    } else {
                        view.renderRefundBtn("");
                    }
                    view.renderGuideOperateView(false);
                    break;
                // direct refund
                case 3:
                    if (allowModifyFlag == 1) {
                        view.renderRefundBtn(context.getString(R.string.filter_trade_status_refund));
                    } else {
                        view.renderRefundBtn("");
                    }
                    view.renderGuideOperateView(false);
                    // Only the direct-refund case opens the soft keyboard.
                    view.showSoftKeyBoard();
                    break;
                default:
                    break;
            }
        }
        // Runs whenever the amount is not editable, including with a null bundle where
        // allowModifyFlag stays 0. It reads whatever amount text the view holds at this point.
        if (allowModifyFlag != 1) {
            toCheckData();
        }
    }

    /**
     * Only empty text and the exact spellings "0", "0.", "0.0" and "0.00" are rejected. Any other
     * string, for example "12.50", passes here and is range-checked in toCheckData.
     */
    public final boolean isInputMoneyValid(String inputMoney) {
        boolean result;
        result = !TextUtils.isEmpty(inputMoney) && !inputMoney.equalsIgnoreCase("0.00")
                && !inputMoney.equalsIgnoreCase("0.")
                && !inputMoney.equalsIgnoreCase("0.0")
                && !inputMoney.equalsIgnoreCase("0");
        return result;
    }

    /**
     * Network failure path: reports the exception message as error 1002 and releases the queue. It
     * then shows a result page built from the error instead of popping back.
     */
    public final void handleNetworkError(NearNetWorkException e) {
        view.hideValidatePasswordDialog();
        OutSideTradeResultUtil.setErrorResult(false, 1002, e.getMessage());
        OutsideTradeRunQueue.getInstance().outQueue(1002);
        RefundResultModel refundResultModel = resultMapper.transferErrorModel(context, e, tradeDetail);
        interaction.changeFragment(RefundResultFragment.createFragment(refundResultModel, isFromOutside), false, false, RefundResultFragment.class.getSimpleName());
    }

    public final void handleRefundResult(RefundResultModel refundResultModel) {
        view.hideValidatePasswordDialog();
        // Stamps the original order id onto the result so the ECR report carries it, then releases
        // the queue and shows the result page.
        refundResultModel.setOriginOrderId(tradeDetail.getOrderId());
        OutSideTradeResultUtil.setRefundResultToECR(refundResultModel);
        OutsideTradeRunQueue.getInstance().outQueue(1002);
        interaction.changeFragment(RefundResultFragment.createFragment(refundResultModel, isFromOutside), false, false, RefundResultFragment.class.getSimpleName());
    }

    /**
     * Refund action 2 goes to the application flow and 3 to the direct refund. Any other value,
     * such as 1, sends nothing and leaves the outside queue untouched.
     */
    public final void dispatchSubmit() {
        switch (tradeDetail.getTradeRefundAction()) {
            case 2:
                submitApply();
                break;
            case 3:
                submitRefund();
                break;
            default:
                break;
        }
    }

    public void onFragmentBackPressed() {
        interaction.popFragment();
    }

    public void setView(OutSideRefundConfirmView view) {
        this.view = view;
    }

    /**
     * Each failed check reports error 1002, releases the queue and pops the screen, so a failed
     * check ends the outside trade here.
     */
    public void toCheckData() {
        this.inputMoney = MoneyUtil.formatMoneyWithoutComma(view.getInputMoneyStr());
        if (!isInputMoneyValid(inputMoney)) {
            view.showToast(context.getString(R.string.pleast_input_right_refund_amount));
            OutSideTradeResultUtil.setErrorResult(false, 1002, "input money format err");
            OutsideTradeRunQueue.getInstance().outQueue(1002);
            onFragmentBackPressed();
            return;
        }
        String tempRefundMoney = MoneyUtil.convertToUnitPrice(inputMoney, context);
        // A converted amount greater than getRefundableAmount by even one unit is rejected; an
        // amount exactly equal to it is allowed.
        if (Long.parseLong(tempRefundMoney) > tradeDetail.getRefundableAmount()) {
            view.showToast(context.getString(R.string.out_of_refundable_amount));
            OutSideTradeResultUtil.setErrorResult(false, 1002, "refund amount out of range");
            OutsideTradeRunQueue.getInstance().outQueue(1002);
            onFragmentBackPressed();
            return;
        }
        // Conversion is repeated to replace inputMoney, so the submit methods receive the
        // converted amount rather than the formatted text.
        inputMoney = MoneyUtil.convertToUnitPrice(inputMoney, context);
        dispatchSubmit();
    }

    /**
     * Shared by both submit paths. onNext and onError each call the parent first, then route to
     * this presenter's handlers.
     */
    public class RefundSubscriber extends DefaultSubscriber<RefundResultModel> {

        public RefundSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(RefundResultModel responseDataWrapper) {
            super.onNext(responseDataWrapper);
            handleRefundResult(responseDataWrapper);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Network exceptions get a result page. Any other throwable reports its message as
            // error 1002, releases the queue, pops the screen and shows the message as a toast.
            if (e instanceof NearNetWorkException) {
                handleNetworkError((NearNetWorkException) e);
            } else {
                OutSideTradeResultUtil.setErrorResult(false, 1002, e.getMessage());
                OutsideTradeRunQueue.getInstance().outQueue(1002);
                onFragmentBackPressed();
                view.showToast(e.getMessage());
            }
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideLoading();
        }
    }
}
