/*
 * Drives one Octopus collection from arguments to final result. init validates the arguments and
 * calls startOrder, which creates a server order, stores its serial number and calls startTrade to
 * launch the card activity. After the fragment reports a card success or failure,
 * checkTradeResultFromServer asks the server for that order's state. It then reports that state to
 * the third-party caller and the ECR and finishes the activity. sysSerialNo is the state shared
 * across these steps, so no result can be checked before an order has been created.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection.octopus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.qtsdk.openapi.QFOffLineTradeManager;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.pay.OctopusOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.OrderQueryEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeResultUtil;
import in.fenmevan.nearbymerchant.outsidetrade.OutsideTradeRunQueue;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.model.TradeModelMapper;

import javax.inject.Inject;

import timber.log.Timber;

/**
 *@desc 八达通刷卡(for OpenApi)
 *@用于代收模块
*/
public class OctopusTradePresenter extends BasePresenter {

    public OctopusView view;

    public ExecutorTransformer executorTransformer;

    public PayDataRepository payDataRepository;

    public Context context;

    public AcquirePayModel payModel;
    public long amount;
    public String outTradeNo;
    /**
     * When true, the queried order is returned to the calling app as the "collection_result" extra
     * with RESULT_OK.
     */
    public boolean invokeFromThirdApp = true;

    /**
     * Set from the created order and used by both tradeSuccess and tradeFailed to query the final
     * result.
     */
    public String sysSerialNo = null;

    public TradeModelMapper tradeModelMapper;

    @Inject
    public OctopusTradePresenter(Context context, PayDataRepository payDataRepository, TradeModelMapper tradeModelMapper, ExecutorTransformer executorTransformer) {

        this.context = context;
        this.payDataRepository = payDataRepository;
        this.executorTransformer = executorTransformer;

        this.tradeModelMapper = tradeModelMapper;
    }

    private TradeBaseModel toTradeModel(OrderQueryEntity entity) {

        return tradeModelMapper.transfer(entity);
    }

    public void closePage() {

        ClientLogUtil.log("OctopusTradePresenter  closePage");

        interaction.finishActivity();
    }

    public void init(Bundle arguments) {

        ClientLogUtil.log("OctopusTradePresenter  init");

        // Reset first so a missing bundle leaves an empty order number rather than a previous one.
        outTradeNo = "";
        if(arguments == null) {

            view.showToast(context.getString(R.string.param_error));
            closePage();
            return;
        }

        amount = arguments.getLong("acquire_amount");
        outTradeNo = arguments.getString("acquire_out_trade_no", "");
        payModel = arguments.getParcelable("acquire_pay_model");
        // For example, amount 0 or a missing pay model shows the parameter error toast and closes
        // the page, and no order is created.
        if(amount <= 0 || payModel == null) {

            view.showToast(context.getString(R.string.param_error));
            closePage();
            return;
        }

        invokeFromThirdApp = arguments.getBoolean("acquire_invoke_from_third_app", true);

        view.setTitle(payModel.getPayText());

        // The business code and name come from the QR code model when it is present, and otherwise
        // from the scan model.
        String busiCode = payModel.getQrcodeModel() != null ? payModel.getQrcodeModel().getCreateOrderBusicd() : payModel.getScanModel().getCreateOrderBusicd();
        String busiNm = payModel.getQrcodeModel() != null ? payModel.getQrcodeModel().getCreateOrderBusinm() : payModel.getScanModel().getCreateOrderBusinm();

        startOrder(amount, busiCode, busiNm, outTradeNo);
    }

    /**
     * 检查本地记录的支付结果(从服务器查询最新的结果)
     */
    public final void checkTradeResultFromServer(final String sysSN) {

        ClientLogUtil.log("OctopusTradePresenter  checkTradeResultFromServer");

        view.showLoading("Confirming the transaction result, please wait...");

        // The server's order state is mapped to a TradeBaseModel before it is delivered, and it is
        // the only outcome reported outward.
        addSubscription(payDataRepository.queryOrder(sysSN)
                .map(this::toTradeModel)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<TradeBaseModel>(context) {

                    // Lets this::closePage below resolve to a method of this subscriber while
                    // still closing the presenter's page.
                    private void closePage() {
                        OctopusTradePresenter.this.closePage();
                    }

                    @Override
                    public void onNext(TradeBaseModel orderQueryEntity) {
                        super.onNext(orderQueryEntity);

                        if (invokeFromThirdApp) {
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("collection_result", orderQueryEntity);
                            interaction.setActivityResult(Activity.RESULT_OK, resultIntent);
                        }

                        // The ECR gets the result whether or not a third-party app invoked the
                        // collection, and only after that does the activity finish.
                        OutSideTradeResultUtil.setResultToECR(orderQueryEntity);
                        interaction.finishActivity();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        // A failed query is reported with code 1001 and also removes the entry
                        // from the outside trade run queue under that code.
                        OutSideTradeResultUtil.setErrorResult(false, 1001, throwable.getMessage());
                        OutsideTradeRunQueue.getInstance().outQueue(1001);

                        interaction.showSingleBtnDialog(context.getString(R.string.common_dialog_title), throwable.getMessage(), context.getString(R.string.text_ok), this::closePage);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Hides the loading message shown before the query started.
                        view.hideLoading();
                    }
                }));
    }

    /**
     * 开始下单
     */
    public final void startOrder(long amount, String busiCode, String busiNm, String outTradeNo) {

        ClientLogUtil.log("OctopusTradePresenter  startOrder");

        view.showLoading("Ordering, please wait...");
        // The amount is sent as its decimal string, so 1500 becomes "1500".
        addSubscription(payDataRepository.createOctopusOrder(String.valueOf(amount), busiCode, busiNm, outTradeNo)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<OctopusOrderEntity>(context) {

                    private void closePage() {
                        OctopusTradePresenter.this.closePage();
                    }

                    @Override
                    public void onNext(OctopusOrderEntity orderEntity) {
                        super.onNext(orderEntity);

                        // Stored before the card activity starts, so the result handlers can later
                        // query this exact order.
                        sysSerialNo = orderEntity.getSyssn();
                        startTrade(sysSerialNo, orderEntity.getTicket(), orderEntity.getToken());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        // An order-creation failure reports code 1001. The user then sees a dialog
                        // whose button closes the page.
                        OutSideTradeResultUtil.setErrorResult(false, 1001, throwable.getMessage());
                        interaction.showSingleBtnDialog(context.getString(R.string.common_dialog_title), throwable.getMessage(), context.getString(R.string.text_ok), this::closePage);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * 拉起收款界面
     */
    public final void startTrade(String sysSN, String ticket, String token) {

        ClientLogUtil.log("OctopusTradePresenter  startTrade");

        // The created order's token, ticket and serial number are passed with the bound device id
        // to build the card activity intent.
        Intent intent = QFOffLineTradeManager.getInstance()
                .octopusCardTrade(
                        view.getHostActivity(),
                        token,
                        ticket,
                        sysSN,
                        DeviceUtil.getAccountBindDeviceId(context),
                        true,
                        true);

        // The card activity's result reaches the fragment's onActivityResult, which parses the
        // returned extras.
        interaction.startNearActivityForResult(intent, 1);
    }

    public void setView(OctopusView view) {
        this.view = view;
    }

    public void tradeCancel() {

        ClientLogUtil.log("OctopusTradePresenter  tradeCancel");

        interaction.finishActivity();
    }

    public void tradeFailed(String errorCode) {

        ClientLogUtil.log("OctopusTradePresenter  tradeFailed");

        Timber.e("八达通刷卡交易失败：%s", errorCode);
        // A failure reported by the card side is not trusted as final, so the server is asked for
        // the order's actual state.
        checkTradeResultFromServer(sysSerialNo);
    }

    public void tradeSuccess(String reference, String cardNo, String amount, String remainingValue, String payTime, String elecAccountId) {

        Timber.i("八达通刷卡交易成功：reference=%s, cardNo=%s, amount=%s, remainingValue=%s, payTime=%s, elecAccountId=%s",
                reference, cardNo, amount, remainingValue, payTime, elecAccountId);

        ClientLogUtil.log("OctopusTradePresenter  tradeSuccess");

        // A success reported by the card side goes through the same server confirmation as a
        // failure.
        checkTradeResultFromServer(sysSerialNo);
    }
}
