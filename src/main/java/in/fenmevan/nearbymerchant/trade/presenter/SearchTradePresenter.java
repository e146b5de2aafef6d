/*
 * Looks up one trade by its number and opens the matching detail screen. search fetches trade info
 * from the repository, maps it through the mapper inside the stream, applies the injected
 * transformer, and passes the result to startTradeDetail, which picks the crypto or pay detail
 * screen. A loading indicator is shown when the request starts and hidden in onFinally. setView
 * must be called before search, which uses the view without a null check. openScan starts a scan
 * screen for a result tagged REQUEST_SCAN.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.TextUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentRequestCode;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeInfo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.activity.PayDetailActivity;
import in.fenmevan.nearbymerchant.trade.activity.cypto.CryptoTradeDetailActivity;
import in.fenmevan.nearbymerchant.trade.common.BusinessType;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;
import in.fenmevan.nearbymerchant.ui.activity.secretconfig.ScanActivity;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import javax.inject.Inject;

public class SearchTradePresenter extends BasePresenter {

    public Context                context;
    public PayDataRepository      repository;
    public TradeDetailModelMapper mapper;
    public ExecutorTransformer    transformer;
    /**
     * Set through setView; search calls showLoading, showToast and hideLoading on it directly.
     */
    public BaseLogicView          view;

    @Inject
    public SearchTradePresenter(Context context, PayDataRepository repository, TradeDetailModelMapper mapper, ExecutorTransformer transformer) {
        this.context = context;
        this.repository = repository;
        this.mapper = mapper;
        this.transformer = transformer;
    }

    public void setView(BaseLogicView view) {
        this.view = view;
    }

    public void openScan() {
        // Uses the inherited interaction to start the scan screen with a title and hint string,
        // and tags it with REQUEST_SCAN so the returned result can be told apart from other
        // requests.
        interaction.startNearActivityForResult(ScanActivity.getCallingIntent(context,
                context.getString(R.string.saoyisao),
                context.getString(R.string.scan_trade_no_hint)), IntentRequestCode.REQUEST_SCAN);


    }

    public void search(String tradeNo) {

        // Empty input returns before any loading state is shown or any request is made.
        if (TextUtils.isEmpty(tradeNo)) {
            return;
        }

        view.showLoading();
        // The mapping runs inside the stream, so an exception thrown by the mapper reaches onError
        // the same way a failed request does.
        addSubscription(repository.getTradeInfo(tradeNo)
                .map(tradeInfo -> mapTradeInfo(tradeInfo))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<TradeBaseModel>(context) {

                    @Override
                    public void onNext(TradeBaseModel model) {
                        super.onNext(model);
                        startTradeDetail(model);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The base onError runs first; the toast then shows the raw exception
                        // message.
                        view.showToast(throwable.getMessage());

                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Pairs with the showLoading call above, so the indicator is cleared when
                        // the stream ends.
                        view.hideLoading();
                    }
                }));

    }

    /**
     * The subscriber is typed TradeBaseModel, so the TradeDetailModel returned here has to be a
     * subtype of it.
     */
    private TradeDetailModel mapTradeInfo(TradeInfo tradeInfo) {
        return mapper.transfer(tradeInfo);
    }

    /**
     * ALCHEMY trades open the crypto detail screen with the order id and refund flag. Every other type opens
     * the pay detail screen. It is flagged as a refund only when the order type equals "refund"
     * exactly, so a null or differently cased value counts as not a refund.
     */
    public final void startTradeDetail(TradeBaseModel tradeBaseModel) {
        // A null type code fails the identity check below and opens the pay detail screen.
        BusinessType type = tradeBaseModel.getPayTypeCode();
        if (BusinessType.ALCHEMY == type) {
            interaction.startNearActivity(CryptoTradeDetailActivity.getCallingIntent(context,
                    tradeBaseModel.getOrderId(), "refund".equals(tradeBaseModel.getOrderType())));
        } else {
            boolean isRefund = "refund".equals(tradeBaseModel.getOrderType());
            interaction.startNearActivity(PayDetailActivity.getIntent(context,
                    tradeBaseModel.getOrderId(), isRefund));
        }
    }

}
