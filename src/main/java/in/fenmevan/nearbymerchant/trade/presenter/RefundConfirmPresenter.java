/*
 * Runs the refund confirmation screen for one trade. init reads the trade and an optional outside
 * amount from the arguments, then sets up the button, the guide and the keyboard for the trade's
 * refund action. clickConfirm checks the typed amount, stores it in refundAmount and opens the
 * password dialog. nextConfirm checks the password through the user repository and, if it passes,
 * submitRefund sends either a direct refund or a refund application. Both requests end in
 * RefundResultSubscriber, so init and clickConfirm must run before any submit method, because
 * tradeDetail and refundAmount are read there.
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
import in.fenmevan.nearbymerchant.trade.view.RefundConfirmView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

public class RefundConfirmPresenter extends BasePresenter {
    public RefundConfirmView view;
    public PayDataRepository payRepository;
    public UserDataRepository userRepository;
    public ExecutorTransformer executorTransformer;
    public RefundResultModelMapper resultMapper;
    public AppConfigModelCache appConfigCache;
    public SpManager spManager;
    public Context context;

    /**
     * Always false, since the constructor sets it and nothing changes it. So validatePassword gets
     * a null type and the password dialog is opened with false.
     */
    public final boolean manageMode;

    public TradeDetailModel tradeDetail;
    /**
     * Amount passed in through the arguments. When it is non-empty, init locks it into the view
     * and disables the amount input.
     */
    public String outsideRefundAmount;
    /**
     * Set only by clickConfirm, after both checks pass, in MoneyUtil's converted form.
     * submitRefundPay and submitRefundApply send it as the refund amount.
     */
    public String refundAmount;
    /**
     * Passed to RefundResultFragment.createFragment on both the success and the network-error
     * path, so the result screen knows how to close.
     */
    public boolean isFromOutside;

    @Inject
    public RefundConfirmPresenter(PayDataRepository payRepository, UserDataRepository userRepository,
                           ExecutorTransformer executorTransformer, AppConfigModelCache appConfigCache,
                           RefundResultModelMapper resultMapper, SpManager spManager, Context context) {
        isFromOutside = false;
        this.payRepository = payRepository;
        this.userRepository = userRepository;
        this.executorTransformer = executorTransformer;
        manageMode = false;
        this.appConfigCache = appConfigCache;
        this.resultMapper = resultMapper;
        this.spManager = spManager;
        this.context = context;
    }

    public void setView(RefundConfirmView view) {
        this.view = view;
    }

    public void init(Bundle argument) {
        // A null bundle leaves all three fields as they were. If tradeDetail is then still null,
        // nothing is rendered.
        if(argument != null) {
            tradeDetail = argument.getParcelable("model");
            isFromOutside = argument.getBoolean("is_from_outside");
            outsideRefundAmount = argument.getString("refund_amount");
        }
        if(tradeDetail != null) {
            view.renderView(tradeDetail.getRefundableAmount());
            if(!TextUtils.isEmpty(outsideRefundAmount)) {
                // The outside amount goes through the same conversion and Long parse as a typed
                // amount, so the view receives it in the unit used for the refundable amount.
                view.setOutsideRefundAmount(Long.parseLong(MoneyUtil.convertToUnitPrice(outsideRefundAmount, context)));
                view.disableInputAmount();
            }
            // 1: no refund, 2: refund apply, 3: direct refund
            switch(tradeDetail.getTradeRefundAction()) {
                case 2:
                    view.renderRefundBtn(context.getString(R.string.trade_submit_apply));
                    view.renderGuideOperateView(true);
                    // The guide shows until hideGuide stores true under BOOLEAN_REFUND_APPLY.
                    // Because the default is false, a first visit shows it.
                    if(!spManager.getBoolean(SpKey.BOOLEAN_REFUND_APPLY, false))
                        view.showGuideView();
                    else
                        view.hideGuideView();
                    break;
                case 3:
                    view.renderRefundBtn(context.getString(R.string.filter_trade_status_refund));
                    view.renderGuideOperateView(false);
                    // A direct refund opens the keyboard at once, so the user can type the amount.
                    view.showSoftKeyBoard();
                    break;
                case 1:
                    view.renderRefundBtn("");
                    view.renderGuideOperateView(false);
                    break;
                // Any other action code leaves the button and the guide as laid out.
                default:
                    break;
            }
        }
    }

    // 校验金额，0元、空不允许
    public final boolean isInputMoneyValid(String refundAmount) {
        // Rejects empty input and the exact spellings "0", "0.", "0.0" and "0.00". For example,
        // "0.5" and "10" pass. This check does not look at the upper limit, which clickConfirm
        // checks against the refundable amount.
        return !TextUtils.isEmpty(refundAmount) && !refundAmount.equalsIgnoreCase("0.00") && !refundAmount.equalsIgnoreCase("0.") && !refundAmount.equalsIgnoreCase("0.0") && !refundAmount.equalsIgnoreCase("0");
    }

    public void clickConfirm(String refundAmount) {
        if(!isInputMoneyValid(refundAmount)) {
            view.showToast(context.getString(R.string.pleast_input_right_refund_amount));
            return;
        }

        String refundAmountFmt = MoneyUtil.convertToUnitPrice(refundAmount, context);
        // The converted amount is parsed as a long and compared with getRefundableAmount. A larger
        // value shows a toast and stops before the password step.
        if(Long.parseLong(refundAmountFmt) > tradeDetail.getRefundableAmount()) {
            view.showToast(context.getString(R.string.out_of_refundable_amount));
            return;
        }
        // refundAmount is stored only after both checks pass, so a rejected entry keeps the
        // earlier value.
        this.refundAmount = MoneyUtil.convertToUnitPrice(refundAmount, context);
        view.showValidatePasswordDialog(manageMode);
    }

    public void nextConfirm(String password) {
        if(TextUtils.isEmpty(password)) {
            view.showToast(context.getString(R.string.password_error));
            return;
        }
        view.hideSoftKeyBoard();
        // Only actions 2 and 3 show a loading message. For any other action, password validation
        // still runs but no loading is shown.
        switch(tradeDetail.getTradeRefundAction()) {
            case 2:
                view.showLoading(context.getString(R.string.canceling_trade_apply));
                break;
            case 3:
                view.showLoading(context.getString(R.string.canceling_trade));
                break;
        }
        addSubscription(userRepository
                .validatePassword(password, manageMode ? "manage" : null)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a failed check, showErrorMessage hides the loading and toasts the
                        // message. The password dialog stays open, so the user can try again.
                        showErrorMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean passed) {
                        super.onNext(passed);
                        // A false result counts as a wrong password. A toast is shown, and no
                        // refund request is sent.
                        if(passed) {
                            submitRefund();
                        } else {
                            showErrorMessage(context.getString(R.string.password_error_retry));
                        }
                    }
                }));

    }

    public void hideGuide() {
        // Saves the flag that init reads, so the guide stays hidden on later visits.
        spManager.save(SpKey.BOOLEAN_REFUND_APPLY, true);
    }

    public void onFragmentBackPressed() {
        interaction.popFragment();
    }

    public final void submitRefund() {
        view.hideSoftKeyBoard();
        // Only actions 2 and 3 send a request. Any other value does nothing after the keyboard is
        // hidden.
        switch(tradeDetail.getTradeRefundAction()) {
            case 2:
                submitRefundApply();
                break;
            case 3:
                submitRefundPay();
                break;
        }

    }

    public final void submitRefundPay() {
        String orderId = tradeDetail.getOrderId();

        String refundBusicd = tradeDetail.getRefundBusicd();
        // A direct refund needs the trade's refund busicd. If it is empty, an error is shown and
        // no request is made.
        if(!TextUtils.isEmpty(tradeDetail.getRefundBusicd())) {
            addSubscription(payRepository
                    .refundPay(orderId, refundAmount, refundBusicd, "")
                    .map(entity -> transformRefundEntity(entity))
                    .compose(executorTransformer.transformer())
                    .subscribe(new RefundResultSubscriber(context)));
        } else {
            view.showError(context.getString(R.string.data_error_please_retry));
        }
    }

    public final void submitRefundApply() {
        String originPayType = tradeDetail.getPayTypeId();

        // The amount is copied into a final local so the mapping lambda uses the value from submit
        // time.
        final String amount = refundAmount;

        String payTotal = tradeDetail.getOrderMoney();
        String orderId = tradeDetail.getOrderId();
        String orderTime = tradeDetail.getOrderTime();

        addSubscription(userRepository
                .refundApply(payTotal, orderId, originPayType, amount, orderTime)
                .map(result -> transformApplyResult(amount, result))
                .compose(executorTransformer.transformer())
                .subscribe(new RefundResultSubscriber(context)));
    }

    private RefundResultModel transformRefundEntity(RefundEntity refundEntity) {
        return resultMapper.transfer(context, refundEntity, appConfigCache, tradeDetail);
    }

    private RefundResultModel transformApplyResult(String amount, ResponseDataWrapper apply) {
        // Writes the refund amount into the shared tradeDetail as its actual money before mapping,
        // so transferApply and later readers of tradeDetail see the refunded amount.
        tradeDetail.setActualMoney(amount);
        return resultMapper.transferApply(context, tradeDetail, apply);
    }

    /**
     * Success path: close the dialog, tag the result with the original order id and report it
     * through OutSideTradeResultUtil. Then release queue entry 1002 and show the result screen, on
     * the back stack so that its "Ok" (popping up to the confirm screen) brings the detail back.
     */
    public final void finishRefund(RefundResultModel refundResultModel) {
        view.hideValidatePasswordDialog();
        refundResultModel.setOriginOrderId(tradeDetail.getOrderId());
        OutSideTradeResultUtil.setRefundResultToECR(refundResultModel);
        OutsideTradeRunQueue.getInstance().outQueue(1002);
        interaction.changeFragment(RefundResultFragment.createFragment(refundResultModel, isFromOutside), true, false, RefundResultFragment.class.getSimpleName());
    }

    /**
     * A network failure takes the same route as success, but builds the result from the error. It
     * reports the error for queue id 1002, releases that entry and opens the result screen.
     */
    public final void showNetworkError(NearNetWorkException e) {
        view.hideValidatePasswordDialog();
        OutSideTradeResultUtil.setErrorResult(false, 1002, e.getMessage());
        OutsideTradeRunQueue.getInstance().outQueue(1002);
        RefundResultModel refundResultModel = resultMapper.transferErrorModel(context, e, tradeDetail);
        interaction.changeFragment(RefundResultFragment.createFragment(refundResultModel, isFromOutside), true, false, RefundResultFragment.class.getSimpleName());
    }

    /**
     * Used for password failures. Only the loading is hidden, so the dialog is left as it is.
     */
    public final void showErrorMessage(String errorMessage) {
        view.hideLoading();
        view.showToast(errorMessage);
    }

    /**
     * Shared by both submit paths. It either finishes the refund or handles the error, and in both
     * cases hides the loading in onFinally.
     */
    public class RefundResultSubscriber extends DefaultSubscriber<RefundResultModel> {
        public RefundResultSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(RefundResultModel model) {
            super.onNext(model);
            finishRefund(model);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Only NearNetWorkException leads to the result screen. Any other error just shows its
            // message as a toast, and the dialog stays open.
            if(e instanceof NearNetWorkException) {
                showNetworkError((NearNetWorkException) e);
            } else {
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
