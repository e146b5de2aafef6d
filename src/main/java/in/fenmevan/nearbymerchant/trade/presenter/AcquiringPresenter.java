/*
 * Presenter for the amount-entry screen where a merchant picks how to collect a payment. The
 * pay-type list is loaded first from the local cache and then from the network. MD5 digests of
 * each config are compared so buttons are rebuilt only when the network config differs from the
 * cached one. A chosen pay type is routed by its type string to a scan or QR view, a collection or
 * crypto activity, a card-swipe interactor, or a card terminal screen. A broadcast receiver lets
 * an external device start the same routing with its own trade number, camera id and card wait
 * timeout. setView must come before initParams, and unRegisterRecevier must pair with the
 * registration that initParams does.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.utils.NetUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.SecurityUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntityCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.outsidetrade.CardStateFactory;
import in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeResultUtil;
import in.fenmevan.nearbymerchant.outsidetrade.OutsideTradePayModel;
import in.fenmevan.nearbymerchant.outsidetrade.OutsideTradeRunQueue;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.aio.BytesUtil;
import in.fenmevan.nearbymerchant.trade.activity.PreAuthListActivity;
import in.fenmevan.nearbymerchant.data.common.PayType;
import in.fenmevan.nearbymerchant.trade.activity.ScanAndQrCodeActivity;
import in.fenmevan.nearbymerchant.trade.activity.SwipeCardTradeActivity;
import in.fenmevan.nearbymerchant.trade.activity.cypto.CryptoChooseCoinActivity;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModelMapper;
import in.fenmevan.nearbymerchant.trade.openapi.collection.CollectionActivity;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractorFactory;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.BeaSwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.view.AcquiringView;
import in.fenmevan.nearbymerchant.utils.AllInpayUtil;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.widget.PayButtonView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Nearly every method dereferences acquiringView without a null check, so setView has to run
 * before any other call.
 */
public class AcquiringPresenter extends BasePresenter {
    /**
     * Digest of the cached config, set once the cache load maps its entity; it stays null until
     * then, and updatePayBtnNet treats null as "nothing shown yet".
     */
    private String cacheMd5;
    /**
     * Digest of the config just fetched and saved; set to an empty string when saving or hashing
     * throws.
     */
    private String latestMd5;
    /**
     * Assigned only inside buildPayTypeViews and only for a non-empty list; clickMoreBtn,
     * clickIntegratePayBtn and startPay(String, int) all read this list.
     */
    private List<AcquirePayModel> payModels;
    /**
     * Kept as a numeric string and multiplied against the typed amount in setNum; the value "0"
     * hides the converted amount in showTradeRate.
     */
    private String tradeRate = "0";

    private AcquiringView acquiringView;
    private AcquirePayModelMapper payModelMapper;

    private Context context;
    private SpManager spManager;
    private ExecutorTransformer executorTransformer;
    private UserDataRepository userDataRepository;

    private AppConfigModelCache appConfigCache;
    private AcquirePayConfigEntityCache payConfigCache;

    private SwipingCardInteractorFactory swipingCardInteractorFactory;
    /**
     * Created and registered in registerOutsideTradeReceiver, and released only through
     * unRegisterRecevier.
     */
    private BroadcastReceiver outsideTradeReceiver;

    /**
     * 外接设备需要的参数，没有则为初始值
     */
    private String tradeNo;
    private int cameraId = -1;
    private int waitCardTimeout = 0;

    @Inject
    public AcquiringPresenter(Context context, SpManager spManager, AppConfigModelCache appConfigCache,
                              UserDataRepository userDataRepository, ExecutorTransformer executorTransformer,
                              AcquirePayModelMapper payModelMapper, SwipingCardInteractorFactory swipingCardInteractorFactory, AcquirePayConfigEntityCache payConfigCache) {
        this.context = context;
        this.spManager = spManager;
        this.appConfigCache = appConfigCache;
        this.payModelMapper = payModelMapper;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
        this.swipingCardInteractorFactory = swipingCardInteractorFactory;
        this.payConfigCache = payConfigCache;
    }

    /**
     * Both config loads are asynchronous: the cache load shows the loading state, and the network
     * load runs silently so it doesn't flash the loader again over cached buttons.
     */
    public void initParams(Bundle params) {
        if (params != null) {
            acquiringView.initViewWithParam(params.getBoolean("hasBack"));
        }
        loadCachedPayTypes();
        updatePayBtnNet(true);
        // Placeholder converted amount for an empty input; showTradeRate still decides whether it
        // is visible at all.
        showTradeRate("≈ RMB 0.00");

        // Registering here means each initParams call adds a receiver, and unRegisterRecevier
        // releases only the one last assigned.
        registerOutsideTradeReceiver();
    }

    /**
     * Load the cache config as the initial data. Not care the result even fail
     */
    private void loadCachedPayTypes() {
        // Only onNext below clears this loading state; if the cache read fails, the state stays
        // until the network callbacks replace it.
        acquiringView.renderLoadingPayTypeView(true, false, context.getString(R.string.loading_please_wait));
        userDataRepository.getAcquireConfigCache(payConfigCache)
                .compose(executorTransformer.transformer())
                .map(this::transformCachedConfig)
                .subscribe(new DefaultSubscriber<List<AcquirePayModel>>(context) {
                    @Override
                    public void onNext(List<AcquirePayModel> acquirePayModels) {
                        super.onNext(acquirePayModels);
                        acquiringView.renderLoadingPayTypeView(false, false, "");
                        showPayButtons(buildPayTypeViews(acquirePayModels));
                    }
                });
    }

    /**
     * Maps the cached entity to models and records the digest of its serialized bytes, so
     * updatePayBtnNet can tell whether the network copy changed.
     */
    private List<AcquirePayModel> transformCachedConfig(AcquirePayConfigEntity configEntity) {
        List<AcquirePayModel> acquirePayModels = payModelMapper.transfer(configEntity);
        cacheMd5 = SecurityUtil.getMD5(BytesUtil.objectToByte(configEntity));
        return acquirePayModels;
    }

    /**
     * The network entity is saved as the new cache before its digest is taken, so the next launch
     * starts from this config.
     */
    private List<AcquirePayModel> transformNetworkConfig(AcquirePayConfigEntity configEntity) {
        List<AcquirePayModel> models = payModelMapper.transfer(configEntity);

        //cache network result and generate new md5
        try {
            payConfigCache.save(configEntity);
            latestMd5 = SecurityUtil.getMD5(BytesUtil.objectToByte(configEntity));
        } catch (Exception e) {
            // An empty digest never equals a non-empty cached digest, so a failed save or hash
            // makes updatePayBtnNet rebuild the buttons from the fresh models.
            latestMd5 = "";
        }

        return models;
    }

    public void clickBack() {
        interaction.finishActivity();
    }

    /**
     * The list shows models from index 2 onward, which matches buildPayTypeViews: with 5 models,
     * buttons show models 0 and 1 plus More, and the list offers models 2, 3 and 4; with 3 or
     * fewer there is no More button and nothing opens.
     */
    public void clickMoreBtn(String inputValue) {
        if (!isInputMoneyValid(inputValue)) {
            acquiringView.shakeMoneyInputView();
            return;
        }
        // subList returns a view backed by payModels, not a separate copy.
        if (payModels != null && payModels.size() > 3) {
            acquiringView.renderMorePayTypeList(
                    payModels.subList(2, payModels.size())
                    , false);
        }
    }

    /**
     * Used on swipe-capable devices, where a single integrate button replaces the individual
     * buttons and opens the full list, with the flag set to true.
     */
    public void clickIntegratePayBtn(String inputValue) {
        if (!isInputMoneyValid(inputValue)) {
            acquiringView.shakeMoneyInputView();
            return;
        }
        if (payModels != null) {
            acquiringView.renderMorePayTypeList(payModels, true);
        }
    }

    /**
     * Rejects only empty input and the literal spellings "0", "0.", "0.0" and "0.00"; for example
     * "0.01" and "12." pass, and the trailing dot is stripped later in startPay.
     */
    public boolean isInputMoneyValid(String inputValue) {
        if (TextUtils.isEmpty(inputValue) || inputValue.equalsIgnoreCase("0.00") ||
                inputValue.equalsIgnoreCase("0.0") || inputValue.equalsIgnoreCase("0.") ||
                inputValue.equalsIgnoreCase("0")) {
            return false;
        }

        return true;
    }

    /**
     * 动态生成几个按钮
     */
    private List<View> buildPayTypeViews(List<AcquirePayModel> bindPayModels) {
        if (bindPayModels == null || bindPayModels.size() == 0) {
            Timber.e("params error, the pay type list is empty!");
            return null;
        }

        // Stored before the device check so the integrate and More lists work on either branch.
        this.payModels = bindPayModels;

        if (DeviceUtil.isSupportSwipeCard()) {
            return Collections.singletonList(createIntegratePayButton());
        }

        List<View> payViews = new ArrayList<>(3);
        final int modelsSize = bindPayModels.size();
        for (int i = 0; i < modelsSize; i++) {
            if (modelsSize <= 3 || i < 2) {
                payViews.add(createPayButton(bindPayModels.get(i)));
                continue;
            }

            if (i > 2) {
                payViews.add(createMorePayButton());
                break;
            }
        }

        return payViews;
    }

    /**
     * 下载支付方式列表
     */
    public void updatePayBtnNet(boolean silent) {
        if (!silent) {
            acquiringView.renderLoadingPayTypeView(true, false, context.getString(R.string.loading_please_wait));
        }
        addSubscription(userDataRepository.getAcquireConfig()
                .map(this::transformNetworkConfig)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<List<AcquirePayModel>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (TextUtils.isEmpty(cacheMd5)) {
                            acquiringView.renderLoadingPayTypeView(false, true, context.getString(R.string.please_click_refresh));
                            acquiringView.showToast(e.getMessage());
                            return;
                        }
                    }

                    @Override
                    public void onNext(List<AcquirePayModel> acquirePayModels) {
                        super.onNext(acquirePayModels);
                        acquiringView.renderLoadingPayTypeView(false, false, "");
                        //如果是默认状态，或者latest和cache不一致，说明配置发生了更改，显示
                        if (cacheMd5 == null
                                || !cacheMd5.equals(latestMd5)) {
                            showPayButtons(buildPayTypeViews(acquirePayModels));
                            return;
                        }
                    }
                }));
    }

    /**
     * Only refreshes the stored rate; the displayed amount changes on the next setNum call.
     */
    public void updateTradeRate() {
        tradeRate = appConfigCache.getTradeRate();
    }

    /**
     * An empty input resets the view and is converted as "0". For "100" with a rate of "0.9", the
     * shown text is "≈ RMB " followed by the product 90 as formatted by MoneyUtil.
     */
    public void setNum(String num) {
        if (TextUtils.isEmpty(num)) {
            acquiringView.resetView();
            num = "0";
        }
        showTradeRate("≈ RMB " + MoneyUtil.formatRmb2Point(MoneyUtil.multiply(num, tradeRate)));
    }

    public void setView(AcquiringView acquiringView) {
        this.acquiringView = acquiringView;
    }

    /**
     * Looks up the model whose pay id equals the tapped button id; createPayButton sets each
     * button id to that pay id. This relies on payModels having been set by buildPayTypeViews.
     */
    public void startPay(String localAmtStr, int id) {
        if (!isInputMoneyValid(localAmtStr)) {
            acquiringView.shakeMoneyInputView();
            return;
        }

        if (!NetUtil.isNetAvailable(context)) {
            interaction.showNormalDialog("", context.getString(R.string.network_err_please_check),
                    context.getString(R.string.i_know_it), "", null);
            return;
        }

        acquiringView.hideMorePayTypeList();

        // Input such as "12." becomes "12", so later unit-price conversion and parsing get a plain
        // number.
        if (localAmtStr.endsWith(".")) {
            localAmtStr = localAmtStr.substring(0, localAmtStr.length() - 1);
        }

        boolean isSupport = false;
        final String amount = localAmtStr;
        for (AcquirePayModel model : payModels) {
            if (model.getPayId() == id) {
                isSupport = true;
                // "offline" models match but only show a toast, so no external parameters are
                // reset and no routing happens.
                if ("offline".equalsIgnoreCase(model.getPayType())) {
                    acquiringView.showToast("Coming Soon...");
                } else {
                    tradeNo = "";
                    waitCardTimeout = 0;
                    cameraId = -1;
                    routePayByType(amount, model);
                }
                break;
            }
        }

        // Reached when no model has this id, for example the More or integrate button ids.
        if (!isSupport) {
            acquiringView.showToast(context.getString(R.string.acquire_unsupport_paytype));
        }
    }

    /**
     * Same checks as the id-based overload, but the given model is routed directly, with no
     * offline check and no lookup in payModels.
     */
    public void startPay(String localAmtStr, AcquirePayModel payModel) {
        if (!isInputMoneyValid(localAmtStr)) {
            acquiringView.shakeMoneyInputView();
            return;
        }

        if (!NetUtil.isNetAvailable(context)) {
            interaction.showNormalDialog("", context.getString(R.string.network_err_please_check),
                    context.getString(R.string.i_know_it), "", null);
            return;
        }

        acquiringView.hideMorePayTypeList();

        if (localAmtStr.endsWith(".")) {
            localAmtStr = localAmtStr.substring(0, localAmtStr.length() - 1);
        }

        tradeNo = "";
        waitCardTimeout = 0;
        cameraId = -1;
        routePayByType(localAmtStr, payModel);
    }

    /**
     * 跳转到ScanAndQrCodeActivity
     * */
    public void startScanAndQrcodeActivity(String amount, String newPayType, AcquirePayModel payModel) {
        // The intent carries the current external parameters: values from the last broadcast, or
        // the defaults set by startPay.
        ClientLogUtil.log("AcquiringPresenter  startScanAndQrcodeActivity");
        Intent intent = ScanAndQrCodeActivity.getCallingIntent(context,
                newPayType,
                amount,
                payModel,
                tradeNo,
                cameraId,
                waitCardTimeout);
        // A pre-authorisation's result page hands its answer back here (REQ_PREAUTH): back, or
        // on to the pre-authorisation list.
        if (payModel.getBusicd() != null && payModel.getBusicd().startsWith(PayType.ALIPAY_PREAUTH_START)) {
            interaction.startNearActivityForResult(intent, REQ_PREAUTH);
        } else {
            interaction.startNearActivity(intent);
        }
    }

    /**
     * A no-op for interactors other than BeaSwipingCardInteractor; the loader is hidden in
     * onFinally, whether printing succeeds or fails.
     */
    private void printBeaReceipt(SwipingCardInteractor interactor, CardTradeRecordEntity tradeRecordEntity) {
        if (interactor instanceof BeaSwipingCardInteractor) {
            acquiringView.showLoading(context.getString(R.string.printing_please_wait));
            addSubscription(interactor.salePrint(context, tradeRecordEntity)
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber<Boolean>(context) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            acquiringView.showToast(e.getMessage());
                        }

                        @Override
                        public void onFinally() {
                            super.onFinally();
                            acquiringView.hideLoading();
                        }
                    }));
        }
    }

    /**
     * These request codes must match those passed to startNearActivityForResult. The crypto flow
     * is started with REQ_COLLECTION, so its result goes through the collection branch.
     */
    private static final int REQ_COLLECTION = 2;
    private static final int REQ_PREAUTH = 3;
    private static final int REQ_ALCHEMY = 4;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQ_COLLECTION:
                if (resultCode == IntentResultCode.PAY_RESULT_BACK) {
                    acquiringView.resetView();
                } else if (resultCode == IntentResultCode.PAY_RESULT_TRADE_LIST) {
                    acquiringView.resetView();
                    acquiringView.gotoTradeList();
                }
                break;
            case REQ_PREAUTH:
                if (resultCode == IntentResultCode.PREAUTH_RESULT_BACK) {
                    acquiringView.resetView();
                } else if (resultCode == IntentResultCode.PREAUTH_RESULT_PREAUTH_LIST) {
                    acquiringView.resetView();
                    interaction.startNearActivity(PreAuthListActivity.getIntent(context));
                }
                break;
            case REQ_ALCHEMY:
                if (resultCode == IntentResultCode.RESULT_FAIL_BACK) {
                    acquiringView.resetView();
                }
                break;
        }
    }

    /**
     * 新建更多支付按钮
     */
    private View createMorePayButton() {
        // The view is given a fixed 65dp width and full height, centered, and carries the
        // main_pay_type_more id.
        View view = LayoutInflater.from(context).inflate(R.layout.include_main_more_pay_type, null);
        int dip_49 = ScreenUtil.dip2px(context, 65);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dip_49, LinearLayout.LayoutParams.MATCH_PARENT);

        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);

        view.setActivated(false);

        view.setId(R.id.main_pay_type_more);

        return view;
    }

    /**
     * Fills its parent, so on swipe-capable devices this one button takes the whole pay row.
     */
    private View createIntegratePayButton() {
        TextView button = new TextView(context);
        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        button.setBackgroundResource(R.drawable.selector_orange_solid_corner_btn);
        button.setText(context.getString(R.string.acquiring_integrate_pay));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.typography_f20));
        button.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_white));
        button.setGravity(Gravity.CENTER);

        button.setId(R.id.main_pay_type_integrate);
        button.setActivated(false);

        return button;
    }

    /**
     * 新建支付的按钮
     *
     * @param model 支付的类型模型
     */
    private View createPayButton(AcquirePayModel model) {
        PayButtonView button = new PayButtonView(context);
        button.setActivated(false);
        // The cast assumes PayButtonView sets LinearLayout params in its constructor; if those
        // params are missing or of another type, the weight and width lines fail.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();

        button.setBgColor(model.getBgColorNormalResId());//背景颜色
        button.setBgColorGray(model.getBgColorGrayResId());//背景颜色 灰色
        // A value of 1 makes the button show only its image, so the text and text colors are not
        // set.
        if (model.getDisable_home_pname() == 1) {
            button.setImageViewParams(context);
        } else {
            button.setText(model.getPayText()); //文字
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.typography_f14));
            button.setTextColor(model.getPayTextColorResId());
            button.setTextColorGray(model.getPayTextColorGrayResId());
        }
        // A width of 0 with weight 1 splits the row evenly among the pay buttons next to the
        // fixed-width More button.
        layoutParams.weight = 1f;
        layoutParams.width = 0;
        button.setLayoutParams(layoutParams);

        button.setLeftDra(model.getPayIconNormal());//图标
        button.setLeftDraGray(model.getPayIconGray());//图标 灰色

        // This id is what startPay(String, int) later matches against getPayId.
        button.setId(model.getPayId());
        return button;
    }

    /**
     * 根据支付类型发起对应的支付
     */
    private void routePayByType(String amount, final AcquirePayModel model) {
        // The switch dereferences the type string, so a model with a null pay type throws here.
        String type = model.getPayType();
        switch (type) {
            case "payme":
            case "octopus":
                // The amount is converted to a unit price and parsed as a long, so the converted
                // string must be a plain integer.
                interaction.startNearActivityForResult(CollectionActivity.getCallingIntent(
                        context, Long.parseLong(MoneyUtil.convertToUnitPrice(amount, context)), model, false,
                        tradeNo,
                        cameraId,
                        waitCardTimeout), REQ_COLLECTION);
                break;
            case "card":
            case "card_fd":
            case "card_bea":
                startSwipeCardPay(amount, false);
                break;
            case "unionpay_card":
            case "amex_card":
            case "allinpay":
                startAllinpayCardTrade(amount, model);
                break;
            case "alchemy":
                interaction.startNearActivityForResult(CryptoChooseCoinActivity.getCallingIntent(context, model, amount
                ), REQ_COLLECTION);
                break;
            default:
                if (model.getScanModel() != null && model.getQrcodeModel() != null) {
                    // The stored flag is keyed by the pay type string and defaults to 1, which
                    // means scan; any other value shows the QR view.
                    int payTypeFlag = spManager.getInt(model.getPayType(), 1);
                    if (payTypeFlag == 1) {
                        acquiringView.showScanPayView(amount, model);
                    } else {
                        acquiringView.showQrcodePayView(amount, model);
                    }
                } else if (model.getScanModel() != null) {
                    acquiringView.showScanPayView(amount, model);
                } else if (model.getQrcodeModel() != null) {
                    acquiringView.showQrcodePayView(amount, model);
                } else {
                    //外接-设置result
                    OutSideTradeResultUtil.setCancelResult(false, 1001, "This feature coming soon ");
                    OutsideTradeRunQueue.getInstance().outQueue(1001);
                    acquiringView.showToast("coming soon");
                }
                break;
        }
    }

    /**
     * 渲染支付的按钮
     */
    private void showPayButtons(List<View> paySets) {
        if (paySets == null || paySets.size() <= 0) {
            return;
        }
        View paySetView = paySets.get(paySets.size() - 1);
        // Only a normal pay button has a split line; the More and integrate views are not
        // PayButtonView, so they are left unchanged.
        if (paySetView instanceof PayButtonView) {
            ((PayButtonView) paySetView).setSplitLineVisible(false);
        }

        acquiringView.renderPayBtn(paySets);
    }

    /**
     * 展示汇率的金额
     */
    private void showTradeRate(String num) {
        // Shows the converted amount only when the rate is a non-empty value other than "0" and
        // the trade-rate setting is on; otherwise it passes false with an empty string.
        if (!"0".equals(tradeRate)
                && tradeRate != null
                && !TextUtils.isEmpty(tradeRate)
                && SettingConfigUtils.isTradeRateOpen(context)) {
            acquiringView.showTradeRate(true, num);
        } else {
            acquiringView.showTradeRate(false, "");
        }
    }

    /**
     * 刷卡交易
     */
    private void startSwipeCardPay(String amount, boolean isFastpay) {
        // The China A8 terminal reads the card itself, through the card trade SDK's swipe screen.
        if (DeviceUtil.isA8posCnDevice()) {
            interaction.startNearActivity(IntentHelper.getInstance().getSwipeCardPayIntent(context, amount,
                    UserCache.getInstance(context).getShopName()));
            return;
        }
        // A null interactor means the factory has no card reader for this device, so the user gets
        // a toast instead of a sale attempt.
        SwipingCardInteractor interactor = swipingCardInteractorFactory.getSwipeCardImpl();
        if (interactor == null) {
            acquiringView.showToast("Your device doesn't support swiping");
            return;
        }
        // The amount goes to the interactor in unit-price form; the only caller in this class
        // passes isFastpay as false.
        addSubscription(interactor
                        .saleTrade(context, Long.parseLong(MoneyUtil.convertToUnitPrice(amount, context)), 0L, isFastpay)
                        .compose(executorTransformer.transformer())
                        .subscribe(new DefaultSubscriber<CardTradeRecordEntity>(context) {
                            @Override
                            public void onNext(CardTradeRecordEntity cardTradeRecordEntity) {
                                super.onNext(cardTradeRecordEntity);
                                // On success the amount is cleared, other screens are told through
                                // a local broadcast, the record goes to the external device, and
                                // only then is a receipt printed.
                                acquiringView.showToast(context.getString(R.string.trade_success));
                                acquiringView.resetView();
                                acquiringView.sendLocalBroadcast("in.fenmevan.action.new_card_trade");
                                OutSideTradeResultUtil.setResultToECR(cardTradeRecordEntity);
                                Timber.d("swipe card result is %s", cardTradeRecordEntity);
                                printBeaReceipt(interactor, cardTradeRecordEntity);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                //外接-设置result
                                OutSideTradeResultUtil.setErrorResult(false, 1001, e.getMessage());
                                acquiringView.showToast(e.getMessage());
                            }
                        }));
    }

    /**
     * 跳转到刷卡界面
     */
    private void startAllinpayCardTrade(String amount, AcquirePayModel model) {
        ClientLogUtil.log("AcquiringPresenter  toSwicardTradeActivity");
        // The cancel flag is cleared before any check, so a cancel from an earlier card trade
        // doesn't affect this one.
        CardStateFactory.getInstance().updateTradeCancelFlag(0);
        // Without a busicd the card screen can't start, so the external request is cancelled and
        // dequeued here.
        if (TextUtils.isEmpty(model.getBusicd())) {
            acquiringView.showToast("busicd not be null");
            //外接-设置result
            OutSideTradeResultUtil.setCancelResult(false, 1001, "busicd not be null");
            OutsideTradeRunQueue.getInstance().outQueue(1001);
            return;
        }

        // Card trades here need both an A8 device and the installed card service; any other device
        // cancels the external request the same way as a missing busicd.
        if (DeviceUtil.isA8posDevice() && AllInpayUtil.hasAllInpayService(context)) {
            Intent swipecardIntent = SwipeCardTradeActivity.getCallingIntent(
                    context,
                    amount,
                    model.getBusicd(),
                    tradeNo,
                    waitCardTimeout);
            interaction.startNearActivity(swipecardIntent);
        } else {
            //外接-设置result
            OutSideTradeResultUtil.setCancelResult(false, 1001, "This device does not support card payment transaction");
            OutsideTradeRunQueue.getInstance().outQueue(1001);
            acquiringView.showToast(context.getString(R.string.allinpay_not_support_tip));
        }
    }

    /**
     * 注册外接设备指令的广播
     */
    private void registerOutsideTradeReceiver() {
        // Only the three actions added to the filter below reach this receiver; any other or empty
        // action is ignored.
        outsideTradeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }

                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }

                // 新的交易动作
                if (action.equals("in.fenmevan.action.outside.start.trade")) {//外接发起交易指令
                    // Extras are stored before the model checks, so an invalid request still
                    // replaces the parameters. A missing trade number extra leaves tradeNo null
                    // rather than empty.
                    tradeNo = "";
                    waitCardTimeout = 0;
                    OutsideTradePayModel payModel = intent.getParcelableExtra("outside_pay_model");

                    tradeNo = intent.getStringExtra("outside_trade_no");
                    cameraId = intent.getIntExtra("outside_set_camera_id", -1);
                    waitCardTimeout = intent.getIntExtra("outside_wait_card_timeout", 0);

                    // An absent model, empty amount or missing pay model drops the request without
                    // routing and without a result for the device.
                    if (payModel == null) {
                        return;
                    }

                    if (TextUtils.isEmpty(payModel.getAmount()) || payModel.getModel() == null) {
                        return;
                    }

                    // Unlike startPay, this skips input and network checks and routes the external
                    // amount as given.
                    routePayByType(payModel.getAmount(), payModel.getModel());
                } else if (action.equals("in.fenmevan.action.allinpay.jump.tradelist")) { //跳转交易列表
                    acquiringView.resetView();
                    acquiringView.gotoTradeList();
                } else if (action.equals("in.fenmevan.action.clear_money_view")) {
                    acquiringView.resetView();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("in.fenmevan.action.outside.start.trade");
        filter.addAction("in.fenmevan.action.allinpay.jump.tradelist");
        filter.addAction("in.fenmevan.action.clear_money_view");
        // Registered on the injected context, so unregistering must use the same context.
        context.registerReceiver(outsideTradeReceiver, filter);
    }

    public void unRegisterRecevier() {
        // Android throws IllegalArgumentException if this receiver was never registered, so call
        // this only after initParams.
        context.unregisterReceiver(outsideTradeReceiver);
    }
}
