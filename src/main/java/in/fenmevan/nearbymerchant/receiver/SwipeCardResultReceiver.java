/*
 * Handles card-swipe result broadcasts. For the expected action it reads a serialized ResultData,
 * and when the operation id is 5100 it announces the amount by voice and prints a receipt. The
 * receipt is built as a TradeDetailModel and printed on an I/O scheduler, with the result
 * delivered on the main thread.
 */
package in.fenmevan.nearbymerchant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.easeui.bean.ResultData;
import com.cyrabex.essential.reactive.CustomIoScheduler;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.service.OrderAlertIntentService;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.trade.presenter.TradePrintHelper;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 刷卡结果接收
 */

public class SwipeCardResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // Intents with an empty or different action, or without the pay_result_data extra, are
            // ignored.
            if (!TextUtils.isEmpty(action)
                    && action.equals("com.telnora.sdk.android.action.qfsh_swipecard_result")) {
                ResultData resultData = (ResultData) intent.getSerializableExtra("pay_result_data");
                if (resultData != null) {
                    handleSwipeResult(context, resultData);
                }
            }
        }
    }

    public final void handleSwipeResult(Context context, ResultData resultData) {
        int operationId = resultData.getOperate_id();
        // Only operation id 5100 triggers voice and printing; every other id is dropped.
        if (operationId == 5100) {
            speakPaySuccess(context, resultData.getTxamt());
            printSwipeReceipt(context, resultData);
        }
    }

    public final void speakPaySuccess(Context context, String actualAmount) {
        // MoneyUtil converts the raw amount string before it goes into the spoken success text.
        String text = context.getString(R.string.voice_pay_success_with_money,
                MoneyUtil.convertFromUnitPrice(actualAmount, context));
        OrderAlertIntentService.startSpeak(context, text);
    }

    public final void printSwipeReceipt(Context context, ResultData resultData) {
        TradeBaseModel tradeModel = new TradeDetailModel();
        // Pay type id "000000" serves both as the model's id and as the key for looking up its
        // display name in the cached trade config.
        tradeModel.setPayTypeId("000000");
        tradeModel.setPayTypeName(new AppConfigModelCache(context).getTradeConfigModel(
                "000000", "payment", 0).getPayTypeName());
        tradeModel.setOrderId(resultData.getSyssn());
        // Actual and order money both come from the same txamt field, so the receipt shows the two
        // as equal.
        tradeModel.setActualMoney(resultData.getTxamt());
        tradeModel.setOrderMoney(resultData.getTxamt());
        tradeModel.setOrderTime(resultData.getTxdtm());
        new TradePrintHelper().printReceipt(context, tradeModel)
                .subscribeOn(CustomIoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber(context));
    }
}
