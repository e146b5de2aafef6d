/*
 * Runs the step that turns a pre-authorisation into a deduction. init loads the PreAuthModel,
 * clickConfirm checks the entered amount against the refrozen money and opens the password dialog,
 * nextConfirm validates the password, and completePreAuth submits the deduction with the amount
 * saved by clickConfirm. CompletePreAuthSubscriber handles the response: it shows the result,
 * shows a failure page, or, for status -2, starts queryOrderStatus, which polls until the order
 * passes checkOrderStatus or thirty minutes pass. preAuthModel and confirmAmount are shared by
 * these steps, so the calls must come in that order.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentRequestCode;
import in.fenmevan.nearbymerchant.data.entity.pay.OrderQueryEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.PreAuthEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.exceptions.trade.TradeException;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.service.OrderAlertIntentService;
import in.fenmevan.nearbymerchant.trade.activity.PreAuthResultActivity;
import in.fenmevan.nearbymerchant.trade.fragment.ResultFailFragment;
import in.fenmevan.nearbymerchant.trade.model.PreAuthModel;
import in.fenmevan.nearbymerchant.trade.model.PreAuthModelMapper;
import in.fenmevan.nearbymerchant.trade.model.ResultFailModel;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.model.TradeModelMapper;
import in.fenmevan.nearbymerchant.trade.view.PreAuthConfirmView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class PreAuthConfirmPresenter extends BasePresenter {

    private PayDataRepository payDataRepository;

    private UserDataRepository userDataRepository;

    private ExecutorTransformer executorTransformer;

    private PreAuthModel preAuthModel;

    private PreAuthConfirmView view;

    private String confirmAmount;

    private PreAuthModelMapper preAuthModelMapper;

    private TradeModelMapper tradeModelMapper;

    private Context context;

    /**
     * This is fixed at false, so the dialog opens without manage mode and password validation
     * sends a null type.
     */
    private final boolean isManageMode = false;


    /**
     * Receives the polled order only after checkOrderStatus lets it through, so its status is
     * neither -1 nor -2.
     */
    public class OrderQuerySubscriber extends DefaultSubscriber<PreAuthModel>{

        public OrderQuerySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(PreAuthModel model) {
            super.onNext(model);
            // Status 0 opens the result screen. Any other status that got past checkOrderStatus
            // shows the failure page with the order info.
            if (model.getOrderStatus() == 0) {
                Timber.v("order success");
                view.hideLoading();
                showPreAuthResult(model);
                unsubscribe();
            } else {
                Timber.v("order error");
                showDeductFailure(model.getOrderInfo());
                unsubscribe();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            view.hideLoading();
        }

        /**
         * Reached only for an error that arrives once the thirty-minute window has passed, because
         * retryWhen resubscribes on every earlier error. The page then shows the timeout message.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showDeductFailure(context.getString(R.string.qrcode_trade_timeout));
        }
    }

    public class CompletePreAuthSubscriber extends DefaultSubscriber<PreAuthModel> {

        public CompletePreAuthSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(PreAuthModel model) {
            super.onNext(model);
            // Status 4 shows the result, -2 hands the order id to polling, and any other status
            // shows the failure page with the returned order info.
            if (model.getOrderStatus() == 4) {
                showPreAuthResult(model);
            }else if (model.getOrderStatus() == -2){
                queryOrderStatus(model.getTradeOrderId());
            }else {
                showDeductFailure(model.getOrderInfo());
            }
        }
    }

    @Inject
    public PreAuthConfirmPresenter(
            PayDataRepository payDataRepository, UserDataRepository userDataRepository,
            ExecutorTransformer executorTransformer, PreAuthModelMapper preAuthModelMapper
            , TradeModelMapper tradeModelMapper,Context context
    ){
        this.payDataRepository = payDataRepository;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
        this.preAuthModelMapper = preAuthModelMapper;
        this.tradeModelMapper = tradeModelMapper;
        this.context = context;
    }

    public void setView(PreAuthConfirmView view) {
        this.view = view;
    }

    public void clickConfirm(String money) {
        if (!isInputMoneyValid(money)) {
            view.showToast(context.getString(R.string.please_input_right_consume_amount));
            return;
        }
        // preAuthModel is dereferenced here, so init must already have loaded it. Both sides are
        // in the units returned by convertToUnitPrice, and an amount above the refrozen money is
        // refused before any password prompt.
        if (Long.parseLong(MoneyUtil.convertToUnitPrice(money, context)) > preAuthModel.getRefrozenMoney()) {
            view.showToast(context.getString(R.string.out_of_preauth_amount));
            return;
        }
        // Kept until completePreAuth, which sends it once the password check succeeds.
        confirmAmount = MoneyUtil.convertToUnitPrice(money, context);
        view.showValidatePasswordDialog(isManageMode);
    }

    public void init(Bundle bundle) {
        if (bundle != null){
            preAuthModel = bundle.getParcelable("model");
        }

        // A null bundle or a missing "model" entry leaves preAuthModel null, and nothing is
        // rendered.
        if (preAuthModel != null) {
            view.renderView(preAuthModel.getOrderMoney());
        }
    }

    private boolean isInputMoneyValid(String money){
        // Only null, empty and the exact strings "0", "0.", "0.0" and "0.00" are rejected. Strings
        // such as "00" or "0.000" pass this check.
        return !TextUtils.isEmpty(money) && !money.equalsIgnoreCase("0.00") && !money.equalsIgnoreCase("0.") && !money.equalsIgnoreCase("0.0") && !money.equalsIgnoreCase("0");
    }

    public void nextConfirm(String password) {
        if (TextUtils.isEmpty(password)) {
            view.showToast(context.getString(R.string.password_error));
            return;
        }

        String type = null;

        if (isManageMode) {
            type = "manage";
        }

        view.hideSoftKeyBoard();
        view.showLoading(context.getString(R.string.completeing_preauth));

        addSubscription(userDataRepository.validatePassword(password,type)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        showErrorMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // True leads to completePreAuth, which shows its own loading message.
                        // False hides loading and shows a retry toast, and the dialog stays open.
                        if (aBoolean) {
                            completePreAuth();
                        } else {
                            showErrorMessage(context.getString(R.string.password_error_retry));
                        }
                    }
                }));
    }

    public void onFragmentBackPressed() {
        interaction.popFragment();
    }

    private void queryOrderStatus(String tradeOrderId) {
        // startTime is captured once per call, so the thirty-minute limit counts from the first
        // query, not from each retry.
        long startTime = System.currentTimeMillis();

        // Keep polling every 2 seconds for up to 30 minutes
        addSubscription(payDataRepository.queryOrder(tradeOrderId)
                .map(this::toPreAuthModel)
                .flatMap(PreAuthConfirmPresenter::checkOrderStatus)
                .retryWhen(errors -> errors.flatMap(error ->{
                    // Every error, whether from the request or from checkOrderStatus, waits 2
                    // seconds and resubscribes while less than 1,800,000 ms (30 minutes) have
                    // passed. For example, an error at 1,799,000 ms is retried, and one at
                    // 1,800,000 ms is passed on to onError.
                    if(System.currentTimeMillis() - startTime < 1800000L) {
                        Timber.d("order query");
                        return Observable.timer(2, TimeUnit.SECONDS);
                    }
                    return Observable.error(error);
                }))
                .compose(executorTransformer.transformer())
                .subscribe(new OrderQuerySubscriber(context)));
    }

    private static Observable<PreAuthModel> checkOrderStatus(PreAuthModel model) {
        if (model.getOrderStatus() != -1 && model.getOrderStatus() != -2) {
            return Observable.just(model);
        }
        return Observable.error(new TradeException(model));
    }

    private void showDeductFailure(String msg) {
        view.hideValidatePasswordDialog();
        ResultFailModel tradeFailModel = new ResultFailModel();
        tradeFailModel.setPageTitle(context.getString(R.string.deduct_result));
        tradeFailModel.setErrorTitle(context.getString(R.string.deduct_fail));
        tradeFailModel.setErrorMsg(msg);
        interaction.changeFragment(ResultFailFragment.createFragment(tradeFailModel),false,false, ResultFailFragment.class.getSimpleName());
    }


    /**
     * Maps the query response to a TradeBaseModel, then passes it to the mapper together with the
     * stored preAuthModel.
     */
    private PreAuthModel toPreAuthModel(OrderQueryEntity orderQueryEntity) {
        TradeBaseModel tradeBaseModel = tradeModelMapper.transfer(orderQueryEntity);
        return preAuthModelMapper.transfer(tradeBaseModel,preAuthModel);
    }

    private void showPreAuthResult(TradeBaseModel tradeModel) {

        // The spoken amount is the trade's actual money, converted from unit price.
        String money = MoneyUtil.convertFromUnitPrice(tradeModel.getActualMoney(), context);

        OrderAlertIntentService.startSpeak(context.getApplicationContext(), context.getString(R.string.voice_pay_success_with_money, money));

        view.hideValidatePasswordDialog();
        // The result activity is started under REQUEST_PREAUTH_RESULT, so its result comes back
        // with that request code.
        interaction.startNearActivityForResult(PreAuthResultActivity.getIntent(
                context,context.getString(R.string.deduct_result),tradeModel, 2)
        ,IntentRequestCode.REQUEST_PREAUTH_RESULT);//requestCode
    }

    private void showErrorMessage(String msg) {
        view.hideLoading();
        view.showToast(msg);
    }

    private void completePreAuth() {
        view.hideSoftKeyBoard();
        view.showLoading(context.getString(R.string.completeing_preauth));
        // Uses confirmAmount from clickConfirm plus getOrderId and getTradeBusicd from the
        // preAuthModel loaded by init, so both earlier steps must have run.
        addSubscription(payDataRepository.completePreAuth(preAuthModel.getOrderId(), confirmAmount, preAuthModel.getTradeBusicd())
                .map(this::toPreAuthModelFromEntity)
                .compose(executorTransformer.transformer())
                .subscribe(new CompletePreAuthSubscriber(context)));
    }

    private PreAuthModel toPreAuthModelFromEntity(PreAuthEntity preAuthEntity) {
        return preAuthModelMapper.transfer(preAuthEntity,preAuthModel);
    }
}
