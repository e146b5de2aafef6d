/*
 * Shows the outcome of a refund and handles confirming it and printing a receipt. handleArgument
 * reads the result model and the outside flag and renders the detail. resultConfirm either sends a
 * refresh broadcast and finishes the activity, or pops the back stack up to and including the
 * confirm screen and sets the activity result. print fetches the trade detail once by order id,
 * keeps it in tradeDetail, and then printReceipt2 uses the card print helper for three card pay
 * types and printHelper for all others.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeInfo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.common.BusinessType;
import in.fenmevan.nearbymerchant.trade.fragment.RefundConfirmFragment;
import in.fenmevan.nearbymerchant.trade.model.RefundResultModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;
import in.fenmevan.nearbymerchant.trade.view.RefundResultView;
import in.fenmevan.nearbymerchant.utils.BuildAllinpayPrintEntityUtil;

import javax.inject.Inject;

public class RefundResultPresenter extends BasePresenter{
    public RefundResultView view;
    public UserDataRepository userRepository;
    public TradeDetailModelMapper detailMapper;
    public PayDataRepository payRepository;
    public ExecutorTransformer executorTransformer;
    public Context context;
    public TradePrintHelper printHelper;
    public TradeDetailModel tradeDetail;
    public RefundResultModel resultModel;
    /**
     * Starts at 0 and is sent before it is increased, so the first general print records "0" and
     * the second "1". Card prints do not change it.
     */
    public int printCount;
    /**
     * Read from the arguments, false by default. It decides which way resultConfirm closes the
     * screen.
     */
    public boolean isFromOutside;

    @Inject
    public RefundResultPresenter(Context context,  UserDataRepository userRepository, ExecutorTransformer executorTransformer, PayDataRepository payRepository, TradeDetailModelMapper detailMapper, TradePrintHelper printHelper) {
        isFromOutside = false;
        this.context = context;
        this.userRepository = userRepository;
        this.executorTransformer = executorTransformer;
        this.detailMapper = detailMapper;
        this.payRepository = payRepository;
        UserCache.getInstance(context);
        this.printHelper = printHelper;
    }

    public void setView(RefundResultView view) {
        this.view = view;
    }

    public void handleArgument(Bundle argument) {
        // A null bundle leaves resultModel null and renders nothing.
        if(argument != null) {
            resultModel = argument.getParcelable("argument_refund_result");
            isFromOutside = argument.getBoolean("argument_refund_from_outside");
            view.renderDetail(resultModel);
        }
    }

    public void resultConfirm() {
        if (isFromOutside) {
            sendRefreshBroadcast();
            interaction.finishActivity();
        } else {
            // The pop is inclusive, so the confirm screen is removed too, and the screen below it
            // comes back.
            interaction.getNearFragmentManager().popBackStackImmediate(RefundConfirmFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // The result code from the model becomes the activity result, with no data intent.
            interaction.setActivityResult(resultModel.getRefundResultCode(), null);
        }
    }

    public void print() {
        loadAndPrint();
    }

    public final void loadAndPrint() {
        // Once a detail is cached, later prints skip the network and print again at once.
        if(tradeDetail != null) {
            printReceipt2(tradeDetail);
            return;
        }
        // The order id is needed to fetch the trade. Without it an error is shown and nothing is
        // printed.
        if(TextUtils.isEmpty(resultModel.getOrderId())) {
            view.showError(context.getString(R.string.allinpay_get_print_info_error));
            return;
        }
        view.showLoading();
        addSubscription(payRepository
                              .getTradeInfo(resultModel.getOrderId())
                              .map(this::transformTradeInfo)
                              .compose(executorTransformer.transformer())
                              .subscribe(new DefaultSubscriber<TradeDetailModel>(context) {
                                  @Override
                                  public void onError(Throwable e) {
                                      // Only the base handling runs on failure. tradeDetail stays
                                      // null, so the next print tries the fetch again.
                                      super.onError(e);
                                  }

                                  @Override
                                  public void onFinally() {
                                      super.onFinally();
                                      // The loading is hidden here, after success and after
                                      // failure alike.
                                      view.hideLoading();
                                  }

                                  @Override
                                  public void onNext(TradeDetailModel model) {
                                      super.onNext(model);
                                      tradeDetail = model;
                                      printReceipt2(tradeDetail);
                                  }
                              }));
    }

    public final void printReceipt2(TradeDetailModel detailModel) {
        // The pay type is read from tradeDetail, while the receipt itself is built from
        // detailModel. Both are the same object on the paths shown.
        if(tradeDetail.getPayTypeCode() == BusinessType.ALLINPAY || tradeDetail.getPayTypeCode() == BusinessType.UNIONPAY_CARD || tradeDetail.getPayTypeCode() == BusinessType.AMEX_CARD) {
            AllinPayCardTradeResponseEntity res = BuildAllinpayPrintEntityUtil.buildAllinPayCardTradeResponseEntity(detailModel);
            new AllInpayCardTradePrintHelper(false)
                .printReceipt(context, res)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context));
        } else {
            // Only this branch records the print count and increases it. The card branch does
            // neither.
            printHelper
                .printReceipt(context, detailModel)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context));
            recordPrintNum(String.valueOf(printCount));
            printCount++;
        }
    }

    public final void recordPrintNum(String printCount) {
        // Sends the count together with the result's order id. Any failure goes only to
        // DefaultSubscriber.
        addSubscription(userRepository
                                .addPrintNum(printCount, resultModel.getOrderId())
                                .compose(executorTransformer.transformer())
                                .subscribe(new DefaultSubscriber(context)));
    }

    private TradeDetailModel transformTradeInfo(TradeInfo tradeInfoEntity) {
        return detailMapper.transfer(tradeInfoEntity);
    }

    public final void sendRefreshBroadcast() {
        // LocalBroadcastManager delivers this only to receivers registered in the same app
        // process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("in.fenmevan.action.outsid.refresh.tradelist"));
    }
}
