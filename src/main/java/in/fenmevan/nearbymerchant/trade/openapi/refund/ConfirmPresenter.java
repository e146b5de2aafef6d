/*
 * Presenter for the refund confirmation screen. init reads the trade and an optional preset amount
 * from the arguments and sets up the view by refund action: 1 no refund, 2 refund apply, 3 direct
 * refund. clickConfirm checks the amount, stores it in unit price and opens the password dialog;
 * nextConfirm validates the password, and submitRefund then runs requestRefundApply or
 * requestRefundPay. Both requests report through ResultSubscriber, which opens ResultFragment or
 * shows an error. setView and init must run before any click handler, because those handlers
 * dereference refundView and tradeDetail.
 */
package in.fenmevan.nearbymerchant.trade.openapi.refund;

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
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.fragment.RefundResultFragment;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModel;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.trade.view.RefundConfirmView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

import rx.functions.Func1;

public class ConfirmPresenter extends BasePresenter {
    /**
     * Set by ConfirmFragment in onAttach.
     */
    public RefundConfirmView refundView;
    /**
     * Read in init; it stays null if the arguments lack it, and every later step dereferences it.
     */
    public TradeDetailModel tradeDetail;
    /**
     * Unit-price amount stored by clickConfirm and sent by both refund requests.
     */
    public String refundAmount;
    /**
     * Preset amount from the arguments; when non-empty it replaces the typed amount and locks the
     * field.
     */
    public String refundAmountInput;
    public PayDataRepository payRepository;
    public UserDataRepository userRepository;
    public ExecutorTransformer executorTransformer;
    public AppConfigModelCache appConfigCache;
    public RefundResultModelMapper resultMapper;
    public SpManager spManager;
    public Context context;
    /**
     * Always false, so the password dialog is built in normal mode and validatePassword receives a
     * null action.
     */
    public final boolean manageMode = false;

    @Inject
    public ConfirmPresenter(PayDataRepository payRepository,
                     UserDataRepository userRepository,
                     ExecutorTransformer executorTransformer,
                     AppConfigModelCache appConfigCache,
                     RefundResultModelMapper resultMapper,
                     SpManager spManager,
                     Context context
    ) {
        this.payRepository = payRepository;
        this.userRepository = userRepository;
        this.executorTransformer = executorTransformer;
        this.appConfigCache = appConfigCache;
        this.resultMapper = resultMapper;
        this.spManager = spManager;
        this.context = context;
    }

    public void setView(RefundConfirmView refundView) {
        this.refundView = refundView;
    }

    public void clickConfirm(String refundAmount) {
        // Rejects empty input and the literal zero forms that isInputMoneyValid lists.
        if (!isInputMoneyValid(refundAmount)) {
            refundView.showToast(context.getString(R.string.pleast_input_right_refund_amount));
            return;
        }

        // Long.parseLong throws NumberFormatException if the converted text is not an integer; an
        // amount above the refundable amount shows a toast and stops.
        if (Long.parseLong(MoneyUtil.convertToUnitPrice(refundAmount, context)) > tradeDetail.getRefundableAmount()) {
            refundView.showToast(context.getString(R.string.out_of_refundable_amount));
            return;
        }

        // Stored only after both checks pass, so a rejected click keeps the previous value.
        this.refundAmount = MoneyUtil.convertToUnitPrice(refundAmount, context);
        refundView.showValidatePasswordDialog(manageMode);
    }

    public void hideGuide() {
        spManager.save(SpKey.BOOLEAN_REFUND_APPLY, true);
    }

    public void init(Bundle arguments) {
        if (arguments != null) {
            tradeDetail = arguments.getParcelable(ConfirmFragment.ARG_ORDER_MODEL);
            refundAmountInput = arguments.getString(ConfirmFragment.ARG_REFUND_AMOUNT);
        }

        if (tradeDetail != null) {
            // renderView first prefills the field with the maximum refundable amount; a preset
            // amount then overwrites it.
            refundView.renderView(tradeDetail.getRefundableAmount());

            if (!TextUtils.isEmpty(refundAmountInput)) {
                long outRefundAmount = Long.parseLong(MoneyUtil.convertToUnitPrice(refundAmountInput, context));
                refundView.setOutsideRefundAmount(outRefundAmount);
                refundView.disableInputAmount();
            }

            // 1: no refund action, 2: refund apply, 3: direct refund
            switch (tradeDetail.getTradeRefundAction()) {
                case 1:
                    refundView.renderRefundBtn("");
                    refundView.renderGuideOperateView(false);
                    break;
                case 2:
                    refundView.renderRefundBtn(context.getString(R.string.trade_submit_apply));
                    refundView.renderGuideOperateView(true);
                    // The guide opens automatically until hideGuide has saved the flag; once the
                    // flag is set, hideGuideView runs instead, which also opens the keyboard.
                    boolean isRefundApply = spManager.getBoolean(SpKey.BOOLEAN_REFUND_APPLY, false);
                    if (!isRefundApply) {
                        refundView.showGuideView();
                    } else {
                        refundView.hideGuideView();
                    }
                    break;
                case 3:
                    refundView.renderRefundBtn(context.getString(R.string.filter_trade_status_refund));
                    refundView.renderGuideOperateView(false);
                    refundView.showSoftKeyBoard();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Compares exact strings only: "0.000" or "00" pass, while "0", "0.", "0.0" and "0.00" are
     * rejected.
     */
    public final boolean isInputMoneyValid(String refundAmount) {
        return !TextUtils.isEmpty(refundAmount) && !refundAmount.equalsIgnoreCase("0.00")
                && !refundAmount.equalsIgnoreCase("0.")
                && !refundAmount.equalsIgnoreCase("0.0")
                && !refundAmount.equalsIgnoreCase("0");

    }

    public final void requestRefundPay() {
        String orderId = tradeDetail.getOrderId();
        String refundAmount = this.refundAmount;
        String refundBusicd = tradeDetail.getRefundBusicd();

        // Without a refund business code no request is made and an error is shown.
        if (!TextUtils.isEmpty(tradeDetail.getRefundBusicd())) {
            addSubscription(payRepository.refundPay(orderId, refundAmount, refundBusicd, "")
                    .map(this::transformEntity)
                    .compose(executorTransformer.transformer())
                    .subscribe(new ResultSubscriber(context)));
        } else {
            refundView.showError(context.getString(R.string.data_error_please_retry));
        }


    }

    public final void requestRefundApply() {

        String refundType = tradeDetail.getPayTypeId();
        String refundAmount = this.refundAmount;
        String orderMoney = tradeDetail.getOrderMoney();
        String orderId = tradeDetail.getOrderId();
        String orderTime = tradeDetail.getOrderTime();

        // refundAmount is captured before the request, so the callback uses the value stored when
        // the password was confirmed.
        addSubscription(userRepository.refundApply(orderMoney, orderId, refundType, refundAmount, orderTime)
                .map(new Func1<ResponseDataWrapper, RefundResultModel>() {
                    @Override
                    public RefundResultModel call(ResponseDataWrapper responseDataWrapper) {
                        // Writes the refund amount into the shared tradeDetail before mapping, so
                        // the result model and later reads see it as the actual money.
                        tradeDetail.setActualMoney(refundAmount);
                        return resultMapper.transferApply(context, tradeDetail, responseDataWrapper);
                    }
                })
                .compose(executorTransformer.transformer())
                .subscribe(new ResultSubscriber(context)));

    }

    private RefundResultModel transformEntity(RefundEntity refundEntity) {
        return resultMapper.transfer(context,
                refundEntity,
                appConfigCache,
                tradeDetail);
    }

    public void onFragmentBackPressed() {
        // Pops this screen through the base presenter's interaction; the fragment calls this 300
        // ms after back is pressed.
        interaction.popFragment();
    }

    public final void submitRefund() {
        refundView.hideSoftKeyBoard();
        // Action 1 sends no request, and nextConfirm shows no loading for it either.
        switch (tradeDetail.getTradeRefundAction()) {
            case 1:
                break;
            case 2:
                requestRefundApply();
                break;
            case 3:
                requestRefundPay();
                break;
            default:
                break;
        }
    }

    public void nextConfirm(String input) {
        // An empty password shows a toast and makes no network call.
        if (!TextUtils.isEmpty(input)) {
            String action = null;
            if (manageMode) {
                action = "manage";
            }
            refundView.hideSoftKeyBoard();
            switch (tradeDetail.getTradeRefundAction()) {
                case 1:
                    break;
                case 2:
                    refundView.showLoading(context.getString(R.string.canceling_trade_apply));
                    break;
                case 3:
                    refundView.showLoading(context.getString(R.string.canceling_trade));
                    break;
                default:
                    break;
            }
            addSubscription(userRepository.validatePassword(input, action)
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber<Boolean>(context) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ConfirmPresenter.this.showToastAndHideLoading(e.getMessage());
                        }

                        @Override
                        public void onNext(Boolean isValid) {
                            super.onNext(isValid);
                            // A false result hides the loading and asks for a retry while the
                            // dialog stays open.
                            if (isValid) {
                                ConfirmPresenter.this.submitRefund();
                            } else {
                                ConfirmPresenter.this.showToastAndHideLoading(ConfirmPresenter.this.context.getString(R.string.password_error_retry));
                            }
                        }
                    }));
        } else {
            refundView.showToast(context.getString(R.string.password_error));
        }
    }

    /**
     * Shared by both refund requests: success and network errors both open the result screen,
     * while other errors only show a toast and stay here.
     */
    public class ResultSubscriber extends DefaultSubscriber<RefundResultModel> {
        public ResultSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(RefundResultModel resultModel) {
            super.onNext(resultModel);
            ConfirmPresenter.this.onRefundSucceeded(resultModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A NearNetWorkException becomes an error result model, so the result screen is shown
            // even on failure.
            if (e instanceof NearNetWorkException) {
                ConfirmPresenter.this.onNetworkError((NearNetWorkException) e);
            } else {
                refundView.showToast(e.getMessage());
            }
        }

        @Override
        public void onFinally() {
            super.onFinally();
            // Hides the loading that nextConfirm showed before the request started.
            refundView.hideLoading();
        }
    }

    public final void onRefundSucceeded(RefundResultModel resultModel) {
        refundView.hideValidatePasswordDialog();
        // The original order id is attached before the result screen is created, and the password
        // dialog is dismissed first.
        resultModel.setOriginOrderId(tradeDetail.getOrderId());
        interaction.changeFragment(ResultFragment.createFragment(resultModel), false, false, RefundResultFragment.class.getSimpleName());
    }

    public final void onNetworkError(NearNetWorkException exception) {
        refundView.hideValidatePasswordDialog();
        // The error model is built from the exception and the current trade, then shown through
        // the same result screen as a success.
        RefundResultModel resultModel = resultMapper.transferErrorModel(context, exception, tradeDetail);
        interaction.changeFragment(ResultFragment.createFragment(resultModel), false, false, RefundResultFragment.class.getSimpleName());
    }

    public final void showToastAndHideLoading(String msg) {
        refundView.hideLoading();
        refundView.showToast(msg);
    }
}
