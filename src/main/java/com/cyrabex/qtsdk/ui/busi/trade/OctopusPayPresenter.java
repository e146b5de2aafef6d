/*
 * Runs a card payment or a card enquiry for the hosting activity and reports the outcome as an
 * activity result. onCreate picks the path from the bundle. Op type 1 shows a loading dialog and
 * creates an order through the trade interactor, after which CardPayObserver stores the order in
 * transaction and launches the card tap; any other type starts an enquiry at once. The card
 * framework's answer arrives in onActivityResult and becomes a transaction, an error message or a
 * cancel. The static accessors let CardPayObserver reach this presenter's fields and methods.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import app.octopus.sdk.OctopusSdk;
import app.octopus.sdk.PaymentResult;
import app.octopus.sdk.impl.OctopusSdkImpl;
import com.cyrabex.qtsdk.core.interactor.trade.TradeInteractor;
import com.cyrabex.qtsdk.core.util.StringUtils2;
import com.cyrabex.qtsdk.data.util.LocaleUtils;
import com.cyrabex.qtsdk.domain.repository.model.Transaction;
import com.cyrabex.qtsdk.openapi.QFApi;
import com.cyrabex.qtsdk.ui.mvp.presenter.QFBasePresenter;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

/**
 * 八达通支付处理类
 */
public class OctopusPayPresenter extends QFBasePresenter<QFBaseView> {

  private Context context;
  private TradeInteractor tradeInteractor;
  private OctopusSdk cardFramework;

  /**
   * Null until CardPayObserver sets it on the order path; on success onActivityResult fills it in
   * and returns it.
   */
  private Transaction transaction;

  public OctopusPayPresenter(Context context, QFApi qfApi) {
    this.context = context;
    this.tradeInteractor = qfApi.getTradeInteractor();

    this.cardFramework = new OctopusSdkImpl();
  }

  public static Transaction setTransaction(OctopusPayPresenter presenter, Transaction transaction) {
    presenter.transaction = transaction;
    return transaction;
  }

  public static QFBaseView getView(OctopusPayPresenter presenter) {
    return presenter.mView;
  }

  public static void finishWithErrorMessage(OctopusPayPresenter presenter, String message) {
    presenter.finishWithError(message);
  }

  public static Context getContext(OctopusPayPresenter presenter) {
    return presenter.context;
  }

  public static OctopusSdk getCardFramework(OctopusPayPresenter presenter) {
    return presenter.cardFramework;
  }

  public static QFBaseView getViewOf(OctopusPayPresenter presenter) {
    return presenter.mView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The bundle is read without a null check, so it must be supplied; a missing arg_op_type reads
    // as 0 and takes the enquiry path, and a missing amount reads as 0.
    int opType = savedInstanceState.getInt("arg_op_type");
    // op type 1 creates an order before tapping the card
    if (opType == 1) {
      String outTradeNo = savedInstanceState.getString("out_trade_no", "");
      long amount = savedInstanceState.getLong("amount");
      createOrder(amount, outTradeNo);
    } else {
      checkCardFramework();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Checked before handleResult, so a cancelled activity result ends the screen as cancelled
    // without being parsed.
    if (resultCode == Activity.RESULT_CANCELED) {
      finishWithCancel();
      return;
    }

    PaymentResult result = cardFramework.handleResult(requestCode, resultCode, data);
    final String errorMessage;

    switch (result.getResultCode()) {
      case SUCCESS:
        // transaction is only set by CardPayObserver on the order-creation path; an enquiry
        // creates no order, so its result gets a fresh transaction.
        if (transaction == null) {
          transaction = new Transaction(result.getReference());
        }
        transaction.setStatus(1);
        Transaction.OctopusInfo octopusInfo = new Transaction.OctopusInfo();
        // Falls back to the old card number when the current one is empty by StringUtils2.isEmpty.
        octopusInfo.setCardNo(StringUtils2.isEmpty(result.getOctopusNo())
            ? result.getOldOctopusNo() : result.getOctopusNo());
        // Converts the decimal string to hundredths and truncates toward zero: "12.50" gives 12.5
        // * 100 = 1250. A null or non-numeric string makes parseFloat throw here.
        octopusInfo.setRemainingValue(
            (long) (Float.parseFloat(result.getRemainingValue()) * 100));
        transaction.setTime(result.getPaymentTime());
        transaction.setOctopusInfo(octopusInfo);

        finishWithTransaction(transaction);
        return;
      case FAILED:
        errorMessage = "Octopus trade failed";
        break;
      case CANCELLED:
        finishWithCancel();
        return;
      case INCOMPLETE:
        // Starts the incomplete-transaction flow and returns without finishing, so the screen
        // stays open.
        cardFramework.startIncomplete(mView.getAttachActivity(),
            OctopusSdk.ApplicationType.TYPE_1, true, true);
        return;
      case INVALID_INPUT:
        errorMessage = "params error";
        break;
      case FRAMEWORK_NOT_UP_TO_DATE:
        errorMessage = "CardFramework apk requires app updating";
        break;
      case NO_INCOMPLETE:
        errorMessage = "There has been  no incomplete transaction before";
        break;
      default:
        errorMessage = "unknown error";
        break;
    }

    // Reached from the FAILED, INVALID_INPUT, FRAMEWORK_NOT_UP_TO_DATE, NO_INCOMPLETE and default
    // branches.
    finishWithError(errorMessage);
  }

  private void createOrder(long amount, String outTradeNo) {
    // Cancelling the loading dialog closes the view through finishActivity without setting a
    // result intent.
    mView.showLoading("Ordering, please wait...", this::onLoadingCancelled);
    execute(tradeInteractor.createOrder(amount, outTradeNo),
        new CardPayObserver(this, outTradeNo));
  }

  private void onLoadingCancelled(DialogInterface di) {
    mView.finishActivity();
  }

  private void finishWithTransaction(Transaction transaction) {
    Intent intent = new Intent();
    intent.putExtra("transaction", transaction);
    mView.finishActivityWithResult(Activity.RESULT_OK, intent);
  }

  /**
   * Uses RESULT_OK like a success, so callers tell errors apart by the error_msg extra, not by the
   * result code.
   */
  private void finishWithError(String message) {
    Intent intent = new Intent();
    intent.putExtra("error_msg", message);
    mView.finishActivityWithResult(Activity.RESULT_OK, intent);
  }

  private void finishWithCancel() {
    Intent intent = new Intent();
    mView.finishActivityWithResult(Activity.RESULT_CANCELED, intent);
  }

  private void checkCardFramework() {
    // Only the launch is checked here; a status other than SUCCESS ends the screen with an error.
    final OctopusSdk.LaunchStatus status = cardFramework.startEnquiry(mView.getAttachActivity(),
        OctopusSdk.ApplicationType.TYPE_1, LocaleUtils.getLanguage(context));
    if (status != OctopusSdk.LaunchStatus.SUCCESS) {
      finishWithError("The CardFramework apk has not been installed or not the latest version.");
    }
  }
}
