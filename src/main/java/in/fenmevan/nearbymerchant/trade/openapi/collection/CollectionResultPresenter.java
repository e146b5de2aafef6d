/*
 * Turns a finished trade model into what the result screen shows, and closes the screen after a
 * delay. init reads the model from the fragment's arguments. On success it sets the icon, tip and
 * confirmation code, may draw a barcode, may print a receipt, and speaks the amount. On failure it
 * shows the reason instead. Both branches end by scheduling a delayed finish that returns the
 * model to the calling activity. setView must run before init, because init writes straight to
 * resultView.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.service.OrderAlertIntentService;
import in.fenmevan.nearbymerchant.trade.model.BaseTradeModelMapper;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.presenter.TradePrintHelper;
import in.fenmevan.nearbymerchant.utils.BarcodeUtil;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class CollectionResultPresenter extends BasePresenter {
    /**
     * Intent extra key under which the trade model is returned to the activity that started this
     * flow.
     */
    public static final String ARG_COLLECTION_RESULT = "collection_result";
    public CollectionResultView resultView;
    public UserCache userCache;
    public Context context;
    public TradePrintHelper tradePrintHelper;
    public ExecutorTransformer executorTransformer;

    @Inject
    public CollectionResultPresenter(Context context,
                                     TradePrintHelper tradePrintHelper,
                                     ExecutorTransformer executorTransformer) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.tradePrintHelper = tradePrintHelper;
        userCache = UserCache.getInstance(context);
    }

    public void setView(CollectionResultView collectionResultView) {
        resultView = collectionResultView;
    }

    /**
     * Returns the model with RESULT_OK and closes the hosting activity.
     */
    private void finishWithResult(TradeBaseModel result) {
        Intent data = new Intent();
        data.putExtra(ARG_COLLECTION_RESULT, result);
        interaction.setActivityResult(Activity.RESULT_OK, data);
        interaction.finishActivity();
    }

    /**
     * The model is emitted after 5 seconds on whatever threads executorTransformer selects, and
     * only then is finishWithResult called. The subscription is registered through
     * addSubscription.
     */
    public final void scheduleAutoFinish(TradeBaseModel result) {
        addSubscription(Observable.just(result)
                .delay(5L, TimeUnit.SECONDS)
                .compose(executorTransformer.transformer())
                .subscribe(this::finishWithResult));
    }

    public final void printTradeReceipt(TradeBaseModel result) {
        // The print count is set on the shared model, so the same instance later returned by
        // finishWithResult carries this value too.
        result.setPrintNum("1");
        tradePrintHelper.printReceipt(context, result)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context));
    }

    public void init(Bundle bundle) {
        TradeBaseModel result = bundle.getParcelable(CollectionResultFragment.ARG_COLLECTION_RESULT_MODEL);
        // A missing model cancels the activity and returns early, so no auto-finish is scheduled.
        if (result == null) {
            resultView.showToast(context.getString(R.string.param_error));
            interaction.setActivityResult(Activity.RESULT_CANCELED, null);
            interaction.finishActivity();
            return;
        }

        resultView.setTitle(userCache.getShopName());
        String amtStr = MoneyUtil.getCurrencySymbol(context) + MoneyUtil
                .formatUnitPriceWithComma(context, result.getOrderMoney());
        resultView.setTransAmt(amtStr);

        // Only status 0 counts as success; any other value takes the failure branch.
        boolean isSuccess = result.getOrderStatus() == 0;
        if (isSuccess) {
            resultView.setTransResultIcon(ResourceUtil.getDrawable(context.getResources(),
                    R.drawable.ic_success_big));
            resultView.setTransResultTip(context.getString(R.string.trade_success));
            resultView.setConfirmCode(BaseTradeModelMapper.formatOrderId(result.getOrderId()));

            // The barcode is drawn only when the barcode setting is on and ApkUtil.isPackageMain
            // returns false.
            if (SettingConfigUtils.isBarCodeOpen(context) && !ApkUtil.isPackageMain(context)) {
                // 条形码高 80dp，宽高比 305:80
                int height = ScreenUtil.dip2px(context, 80.0F);
                // Multiplying before dividing keeps integer precision. For example, if 80dp
                // converts to 160px, width = 160*305/80 = 610; for 161px it is 49105/80 = 613
                // after truncation.
                int width = height * 305 / 80;
                Bitmap bitmap = BarcodeUtil
                        .createBarcode(context, result.getOrderId(), width, height, true, false);
                resultView.setBarCode(bitmap);
            }

            if (SettingConfigUtils.isSupportPrint(context)) {
                // Printing runs asynchronously and does not hold up the rest of init or the
                // auto-finish timer.
                printTradeReceipt(result);
            }

            String voiceTip = context.getString(R.string.voice_pay_success_with_money, MoneyUtil
                    .convertFromUnitPrice(result.getOrderMoney(), context));
            OrderAlertIntentService.startSpeak(context, voiceTip);
        } else {
            resultView.setTransResultIcon(ResourceUtil.getDrawable(context.getResources(),
                    R.drawable.ic_fail_big));
            resultView.setTransResultTip(context.getString(R.string.trade_failed));
            resultView.setTransFailReason(result.getOrderInfo());
        }

        // 5 秒后自动返回
        scheduleAutoFinish(result);
    }
}
