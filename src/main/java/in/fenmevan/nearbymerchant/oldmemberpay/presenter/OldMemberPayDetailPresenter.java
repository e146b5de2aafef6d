/*
 * Runs the membership payment detail page: init reads the payment parcel and renders it, an
 * optional discount code can be applied, and confirming places an order and opens the payment SDK.
 * The SDK's result comes back through handleActivityResult, which queries the order status by its
 * syssn and then opens the result page with a fresh parcel carrying the paid amounts and a success
 * flag. When the result page returns RESULT_OK, that result is passed up and this page closes.
 * init must run first, because every click and result handler reads payPcl.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.MathUtil;
import com.cyrabex.essential.utils.TouchUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberOrderStatusEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberPayTakeOrderEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusModel;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderModel;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayResultActivity;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayDetailView;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCheapCodeActivity;

import javax.inject.Inject;

public class OldMemberPayDetailPresenter  extends BasePresenter{

    /**
     * Key under which getArguments stores the payment parcel and init reads it back.
     */
    public static final String ARG_MEMBER_PAY = "member_pay";
    /**
     * Request code for the payment SDK page. The discount-code page uses 11 and the result page
     * uses 13; handleActivityResult routes all three.
     */
    private static final int REQUEST_ORDER_STATUS = 12;

    public Context context;
    public MemberManagerDataRepo dataRepo;
    public UserCache userCache;
    public OldMemberPayDetailView.InteractionListener interactionListener;
    public OldMemberPayDetailView view;
    /**
     * Set by init and read by both clicks and every activity result. applyCheapCode writes the
     * discount into it, so the later order-status copy carries that discount to the result page.
     */
    public OldMemberPayPcl payPcl;
    public OldMemberPayDetailModelMapper modelMapper;

    public MemberPayTakeOrderMapper takeOrderMapper;
    public MemberPayOrderStatusMapper orderStatusMapper;
    public ExecutorTransformer transformer;

    /**
     * Stays null until a discount code is picked, and is then sent unchanged with the take-order
     * request.
     */
    public String cheapCode;

    @Inject
    public OldMemberPayDetailPresenter(Context context,
                                       OldMemberPayDetailModelMapper modelMapper,
                                       MemberPayTakeOrderMapper takeOrderMapper,
                                       MemberPayOrderStatusMapper orderStatusMapper,
                                       MemberManagerDataRepo dataRepo,
                                       ExecutorTransformer transformer) {
        this.context = context;
        this.modelMapper = modelMapper;
        this.dataRepo = dataRepo;
        this.takeOrderMapper = takeOrderMapper;
        this.orderStatusMapper = orderStatusMapper;
        this.transformer = transformer;
        // Source of the user id that is passed to the payment SDK page.
        userCache = UserCache.getInstance(context);
    }

    /**
     * Builds the bundle that init expects, keyed by ARG_MEMBER_PAY.
     */
    public static Bundle getArguments(OldMemberPayPcl payPcl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_MEMBER_PAY, payPcl);
        return bundle;
    }

    private MemberPayTakeOrderModel toTakeOrderModel(MemberPayTakeOrderEntity entity) {
        return takeOrderMapper.transfer(entity);
    }

    private MemberPayOrderStatusModel toOrderStatusModel(MemberOrderStatusEntity entity) {
        return orderStatusMapper.transfer(entity);
    }

    /**
     * Opens the discount-code picker with request code 11, passing the price level and goods code
     * of the current parcel. The chosen code arrives back in onCheapCodeResult.
     */
    public void clickCheapCode() {

        Intent intent = MemberCheapCodeActivity.getCallIntent(
                payPcl.getPriceLevelCode(), payPcl.getGoodsCode(), false);
        interactionListener.startNearActivityForResult(intent,
                11,
                MemberCheapCodeActivity.class);
    }

    public void clickConfirm() {
        // A tap that TouchUtil reports as a fast double click is dropped, so one tap sends one
        // take-order request.
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        NearStatistic.onSdkEvent(context, "MEMBERSHIP_PAYMENTDETAILS_CLICK");

        submitOrder(payPcl, cheapCode);
    }

    /**
     * 提交支付
     *
     * @param payPcl 支付信息
     */
    public void submitOrder(OldMemberPayPcl payPcl, String cheapCode) {
        String priceCode = payPcl.getPriceLevelCode();
        String goodsCode = payPcl.getGoodsCode();
        // Places the order, maps the entity to a model, applies the shared transformer, and hands
        // the model to TakeOrderSubscriber, which launches the payment SDK.
        addSubscription(dataRepo.oldBuyMemberTakeOrder(goodsCode, priceCode, cheapCode)
                .map(this::toTakeOrderModel)
                .compose(this.transformer.<MemberPayTakeOrderModel>transformer())
                .subscribe(new TakeOrderSubscriber(context)));
    }

    /**
     * Routes each result by request code. Codes other than 12, 11 and 13 are ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent resultData) {
        if (requestCode == REQUEST_ORDER_STATUS) {
            handleOrderStatusResult(resultCode, resultData, payPcl);
        } else if (requestCode == 11) {
            onCheapCodeResult(resultCode, resultData);
        } else if (requestCode == 13) {
            handleResultActivityResult(resultCode, resultData);
        }
    }

    public void handleBack() {
        interactionListener.finishActivity();
    }

    public final void startResultActivity(OldMemberPayPcl payPcl) {
        Intent intent  = OldMemberPayResultActivity.getCallIntent(payPcl);
        interactionListener.startNearActivityForResult(intent,
                13,
                OldMemberPayResultActivity.class);
    }

    public void init(Bundle arguments) {
        // When the arguments or the parcel are missing, a toast is shown and payPcl stays null, so
        // nothing is rendered.
        if (arguments == null || arguments.getParcelable(ARG_MEMBER_PAY) == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            return;
        }
        payPcl = arguments.getParcelable(ARG_MEMBER_PAY);
        view.initRender(modelMapper.transfer(payPcl));
    }

    public final void onCheapCodeResult(int resultCode, Intent resultData) {
        applyCheapCode(resultCode, resultData, payPcl);
    }

    public void applyCheapCode(int resultCode, Intent resultData, final OldMemberPayPcl payPcl) {
        // Any other result code, or a missing intent, leaves cheapCode and the shown price as they
        // were.
        if (resultCode == Activity.RESULT_OK && resultData != null) {
            MemberCheapCodePcl result = resultData.getParcelableExtra("result_data");
            cheapCode = result.getCheapCode();
            // The discount label is a minus sign, the cheap money, then the currency string. For a
            // cheap money of "5" it shows "-5" followed by the yuan text.
            String discount = "-" + result.getCheapMoney() + context.getString(R.string.common_yuan);
            // The discount is stored on the parcel so that OrderStatusSubscriber can copy it and
            // the result page can subtract it from the origin price.
            payPcl.setCheapedMoney(result.getCheapMoney());
            String price = MathUtil.subtract(payPcl.getOriginPrice(), result.getCheapMoney()) +
                    context.getString(R.string.common_yuan);
            view.renderCheapMoney(discount, price);
        }
    }

    public void handleOrderStatusResult(int resultCode, Intent resultData,
                                        final OldMemberPayPcl originalPcl) {
        // Result code 9 with no intent shows an error. Result code 9 with an intent still needs a
        // non-empty syssn before the status query runs. Any other result code does nothing and
        // leaves the page open.
        if (resultCode == 9 && resultData == null) {
            view.showToast(context.getString(R.string.member_pay_order_error));
            return;
        } else if (resultCode == 9) {
            String syssn = resultData.getStringExtra("syssn");
            if (TextUtils.isEmpty(syssn)) {
                view.showToast(context.getString(R.string.member_pay_order_error));
                return;
            }
            // The loading indicator shown here is hidden by OrderStatusSubscriber.onFinally.
            view.showLoading(context.getString(R.string.member_pay_detail_update_order_status));
            addSubscription(dataRepo.queryMemberOrderStatus(syssn).map(this::toOrderStatusModel)
                    .compose(this.transformer.<MemberPayOrderStatusModel>transformer())
                    .subscribe(new OrderStatusSubscriber(originalPcl)));
        }
    }

    /**
     * The result page reports RESULT_OK only after a successful trade. The result is forwarded
     * unchanged to this page's caller and the page closes; any other code keeps it open.
     */
    public final void handleResultActivityResult(int resultCode, Intent resultData) {
        if (resultCode == Activity.RESULT_OK) {
            interactionListener.setActivityResult(Activity.RESULT_OK, resultData);
            interactionListener.finishActivity();
        }
    }

    public void setInteractionListener(OldMemberPayDetailView.InteractionListener listener) {
        interactionListener = listener;
    }

    public void setView(OldMemberPayDetailView view) {
        this.view = view;
    }

    /**
     * Receives the created order. onNext starts the payment SDK with the order's JSON parameter
     * and the cached user id, under request code 12. onError shows the error message.
     */
    public class TakeOrderSubscriber extends DefaultSubscriber<MemberPayTakeOrderModel> {

        public TakeOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MemberPayTakeOrderModel takeOrderModel) {
            super.onNext(takeOrderModel);
            Intent intent = PaySdkActivity.getCallingIntent(context, takeOrderModel.getOrderJsonParam(),
                    userCache.getUserId());
            interactionListener.startNearActivityForResult(intent, REQUEST_ORDER_STATUS,
                    PaySdkActivity.class);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
        }
    }

    /**
     * Receives the order status for the syssn from the payment SDK. originalPcl supplies the goods
     * and price details that are copied into the result page's parcel.
     */
    public class OrderStatusSubscriber extends DefaultSubscriber<MemberPayOrderStatusModel> {

        public OldMemberPayPcl originalPcl;

        public OrderStatusSubscriber(OldMemberPayPcl originalPcl) {
            super(OldMemberPayDetailPresenter.this.context);
            this.originalPcl = originalPcl;
        }

        @Override
        public void onNext(MemberPayOrderStatusModel model) {
            super.onNext(model);
            // While the order is still being queried, only a toast is shown and no result page
            // opens.
            if (model.isOrderQuerying()) {
                view.showToast(context.getString(R.string.member_pay_order_not_pay));
            } else {
                // A new parcel is filled with just the name, expiry, origin price and discount,
                // and then gets the trade flag. The result page needs only these to show the paid
                // amount and the new expiry.
                OldMemberPayPcl payPcl = new OldMemberPayPcl();
                payPcl.setGoodsName(originalPcl.getGoodsName());
                payPcl.setMemberExpireTime(originalPcl.getMemberExpireTime());
                payPcl.setOriginPrice(originalPcl.getOriginPrice());
                payPcl.setCheapedMoney(originalPcl.getCheapedMoney());

                if (model.isOrderSuccess()) {// order success
                    payPcl.setTradeSuccess(true);
                    startResultActivity(payPcl);
                    // Stops this subscriber once the result page has been opened.
                    unsubscribe();
                } else { // order failure
                    payPcl.setTradeSuccess(false);
                    startResultActivity(payPcl);
                    unsubscribe();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            // The error message is shown and the subscriber stops.
            unsubscribe();
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideLoading();
        }
    }

}
