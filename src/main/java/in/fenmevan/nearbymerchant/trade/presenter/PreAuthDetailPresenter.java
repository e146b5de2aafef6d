/*
 * Drives the pre-authorization detail screen. requestTradeInfo fetches the trade named by
 * tradeCode, maps it to a PreAuthModel and hands it to the view, keeping it in preAuthModel for
 * completion, printing and cancelling. A cancel runs in this order: clickPreAuthCancel,
 * nextConfirm, a remote password check through the user repository, then a refund through the pay
 * repository. A successful refund, or a PREAUTH_RESULT_BACK return from the confirm flow, sets
 * preAuthCancelled and reloads the trade; onBackPressed then reports PREAUTH_REFUND_SUCCESS to the
 * caller. setView and initData must run before requestTradeInfo, since it reads both view and
 * tradeCode.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearNetWorkException;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentRequestCode;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.data.entity.pay.RefundEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeInfo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthConfirmFragment;
import in.fenmevan.nearbymerchant.trade.model.PreAuthModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;
import in.fenmevan.nearbymerchant.trade.view.PreAuthDetailView;

import javax.inject.Inject;

public class PreAuthDetailPresenter extends BasePresenter {

  private Context context;
  private PayDataRepository payDataRepository;
  private UserDataRepository userDataRepository;
  private ExecutorTransformer executorTransformer;
  private TradeDetailModelMapper tradeDetailModelMapper;
  private PreAuthPrintHelper printHelper;

  private PreAuthModel preAuthModel;
  private PreAuthDetailView view;
  private String tradeCode;

  /**
   * Once set, this flag is never cleared, so every later onBackPressed on this presenter reports
   * the change to the calling activity.
   */
  private boolean preAuthCancelled = false;

  @Inject
  public PreAuthDetailPresenter(Context context,
                                PayDataRepository payDataRepository,
                                UserDataRepository userDataRepository,
                                ExecutorTransformer transformer,
                                TradeDetailModelMapper tradeDetailModelMapper,
                                PreAuthPrintHelper printHelper) {
    this.context = context;
    this.payDataRepository = payDataRepository;
    this.userDataRepository = userDataRepository;
    this.executorTransformer = transformer;
    this.tradeDetailModelMapper = tradeDetailModelMapper;
    this.printHelper = printHelper;
  }

  @Override
  public boolean clickErrorView() {
    // Retrying from the error page reloads the same tradeCode, and returning true marks the click
    // as handled.
    requestTradeInfo();

    return true;
  }

  public void clickPreAuthCancel() {
    // This only opens the password dialog; the refund waits until nextConfirm brings the entered
    // password.
    view.showValidatePasswordDialog(false);
  }

  public void clickPreAuthComplete() {
    // preAuthModel stays null until the first successful load, so completion can only open the
    // confirm fragment after the trade has rendered.
    if (preAuthModel != null) {
      interaction.addFragment(PreAuthConfirmFragment.createFragment(preAuthModel), true,
          PreAuthConfirmFragment.class.getSimpleName());
    } else {
      view.showError(context.getString(R.string.order_info_err));
    }
  }

  public void initData(Bundle bundle) {
    if (bundle != null) {
      // Without a bundle, tradeCode keeps whatever value it had, null on a fresh presenter.
      tradeCode = bundle.getString("trade_code");
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    if (requestCode == IntentRequestCode.REQUEST_PREAUTH_RESULT) {
      // When this result comes back, the top fragment is popped and the trade reloaded so the
      // detail shows its new state; the flag makes the caller reload on exit even though no refund
      // ran here.
      if (resultCode == IntentResultCode.PREAUTH_RESULT_BACK) {
        interaction.getNearFragmentManager().popBackStack();
        preAuthCancelled = true;
        requestTradeInfo();
      }
    }
  }

  public void onBackPressed() {
    if (preAuthCancelled) {
      // The result is set only when the trade changed, but finishActivity runs in both cases.
      interaction.setActivityResult(IntentResultCode.PREAUTH_REFUND_SUCCESS, null);
    }

    interaction.finishActivity();
  }

  public void print() {
    // This prints whatever preAuthModel holds at the moment of the call, with only the default
    // subscriber handling the outcome.
    printHelper
        .printReceipt(context, preAuthModel)
        .compose(executorTransformer.transformer())
        .subscribe(new DefaultSubscriber<>(context));
  }

  public void requestTradeInfo() {
    view.showLoading();
    addSubscription(payDataRepository.getPreAuthTradeInfo(tradeCode)
        .map(this::toPreAuthModel)
        .compose(executorTransformer.transformer())
        .subscribe(new DefaultSubscriber<PreAuthModel>(context) {

          @Override
          public void onNext(PreAuthModel tradeBaseModel) {
            super.onNext(tradeBaseModel);

            // Caching the model here is what clickPreAuthComplete, print and refundPreAuth later
            // act on.
            preAuthModel = tradeBaseModel;
            view.setErrorPageVisible(false);
            view.renderOrderDetail(tradeBaseModel);
          }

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
        }));
  }

  private PreAuthModel toPreAuthModel(TradeInfo tradeInfo) {
    return tradeDetailModelMapper.transferPreAuth(tradeInfo);
  }

  public void setView(PreAuthDetailView view) {
    this.view = view;
  }

  /**
   * Refunds the full order amount with the refund business code carried by the loaded model; it
   * reads preAuthModel, so it may only run after a successful load.
   */
  private void refundPreAuth() {
    String orderId = preAuthModel.getOrderId();
    String orderMoney = preAuthModel.getOrderMoney();
    String refundBusicd = preAuthModel.getRefundBusicd();

    addSubscription(payDataRepository.refundPay(orderId, orderMoney, refundBusicd, "")
        .compose(executorTransformer.transformer())
        .subscribe(new RefundSubscriber(context)));
  }

  private void showRefundFailure(NearNetWorkException e) {
    view.hideValidatePasswordDialog();
    view.showError(e.getMessage());
  }

  /**
   * Reloading after success refreshes the shown status, and the flag makes onBackPressed report
   * the change.
   */
  private void handleRefundSuccess() {
    preAuthCancelled = true;
    view.hideValidatePasswordDialog();
    view.showToast(context.getString(R.string.preauth_cancel_success));
    requestTradeInfo();
  }

  private void hideLoadingAndToast(String error) {
    view.hideLoading();
    view.showToast(error);
  }

  private void hideKeyboardAndRefund() {
    view.hideSoftKeyBoard();
    refundPreAuth();
  }

  public void nextConfirm(String password) {
    validatePasswordAndRefund(password);
  }

  /**
   * On success it moves to handleRefundSuccess. A NearNetWorkException closes the password dialog
   * and shows its message as an error, while any other failure only toasts the message and leaves
   * the dialog open.
   */
  private class RefundSubscriber extends DefaultSubscriber<RefundEntity> {

    RefundSubscriber(Context context) {
      super(context);
    }

    @Override
    public void onNext(RefundEntity refundEntity) {
      super.onNext(refundEntity);

      handleRefundSuccess();
    }

    @Override
    public void onError(Throwable throwable) {
      super.onError(throwable);

      if (throwable instanceof NearNetWorkException) {
        showRefundFailure((NearNetWorkException) throwable);
      } else {
        view.showToast(throwable.getMessage());
      }
    }

    @Override
    public void onFinally() {
      super.onFinally();

      // This hides the loading that validatePasswordAndRefund showed; the password subscriber
      // leaves it up on success, so one indicator covers both requests.
      view.hideLoading();
    }
  }

  /**
   * An empty password is rejected locally with a toast and sends no request. Otherwise loading is
   * shown and the password checked remotely: true goes on to the refund, while false or an error
   * hides loading and toasts.
   */
  private void validatePasswordAndRefund(String pwd) {
    if (TextUtils.isEmpty(pwd)) {
      view.showToast(context.getString(R.string.password_error));

      return;
    }

    view.hideSoftKeyBoard();
    view.showLoading(context.getString(R.string.canceling_preauth));
    addSubscription(userDataRepository.validatePassword(pwd, null)
        .compose(executorTransformer.transformer())
        .subscribe(new DefaultSubscriber<Boolean>(context) {
          @Override
          public void onError(Throwable throwable) {
            super.onError(throwable);

            hideLoadingAndToast(throwable.getMessage());
          }

          @Override
          public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);

            // Example: a wrong password answers false, so loading hides, the retry text is toasted
            // and the dialog stays open for another try.
            if (aBoolean) {
              hideKeyboardAndRefund();
            } else {
              hideLoadingAndToast(context.getString(R.string.password_error_retry));
            }
          }
        }));
  }
}
