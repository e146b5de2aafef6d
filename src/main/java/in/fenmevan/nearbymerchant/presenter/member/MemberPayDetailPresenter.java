/*
 * Runs the membership payment-detail screen. It loads a priced service option for the goods code
 * from the arguments and the current discount code, then submits an order. It hands the returned
 * order parameters to the payment activity, queries the order status by the serial that activity
 * returns, and opens the result screen. The view and interaction listener must be set before init,
 * because init and every subscriber call them. The cheapCode and detailModel fields are shared
 * across calls, and detailModel exists only after a detail load succeeds. Results from the three
 * launched screens come back through handleActivityResult, keyed by request code.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.TouchUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberOrderStatusEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberPayTakeOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceChooseEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModel;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusModel;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderModel;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayDetailPcl;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCheapCodeActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayResultActivity;
import in.fenmevan.nearbymerchant.view.member.MemberPayDetailView;

import javax.inject.Inject;

public class MemberPayDetailPresenter extends BasePresenter{

    /**
     * Key under which getArguments stores the detail parcelable and init reads it back.
     */
    public static final String ARG_MEMBER_PAY_DETAIL_PCL = "member_pay_detail_pcl";
    /**
     * Request codes that handleActivityResult dispatches on; they must stay distinct, or a result
     * would reach the wrong handler.
     */
    private static final int REQUEST_REDIRECT_PAY_RESULT = 12;
    private static final int REQUEST_REDIRECT_CHEAP_CODE = 11;
    private static final int REQUEST_REDIRECT_PAY_DETAIL_FINISH = 13;

    private MemberPayDetailView view;
    private MemberPayDetailView.InteractionListener interactionListener;
    private MemberPayDetailPcl payDetailPcl;
    /**
     * Discount code sent with both the detail load and the order. It starts empty and is replaced
     * only when the discount-code screen returns RESULT_OK with data.
     */
    private String cheapCode ="";
    /**
     * Null until the first successful DetailSubscriber.onNext; clickCheapCode, clickConfirm and
     * OrderStatusSubscriber all dereference it.
     */
    private MemberPayDetailModel detailModel;

    private Context context;
    private MemberPayDetailModelMapper detailMapper;
    private MemberPayTakeOrderMapper takeOrderMapper;
    private MemberPayOrderStatusMapper statusMapper;
    private MemberManagerDataRepo memberRepo;
    private ExecutorTransformer transformer;

    private UserCache userCache;

    @Inject
    public MemberPayDetailPresenter(Context context, MemberPayDetailModelMapper detailModelMapper,
                                    MemberPayTakeOrderMapper tkodMapper, MemberPayOrderStatusMapper stsMapper,
                                    MemberManagerDataRepo memberDataRepo, ExecutorTransformer transformer){
        this.context = context;
        this.detailMapper = detailModelMapper;
        this.memberRepo = memberDataRepo;
        this.takeOrderMapper = tkodMapper;
        this.statusMapper = stsMapper;
        this.transformer = transformer;

        // Supplies the user id that TakeOrderSubscriber passes to the payment activity.
        userCache = UserCache.getInstance(context);
    }

    /**
     * Builds the bundle in the exact form init expects.
     */
    public static Bundle getArguments(MemberPayDetailPcl pcl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_MEMBER_PAY_DETAIL_PCL, pcl);
        return bundle;
    }

    public void setInteractionListener(MemberPayDetailView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void setView(MemberPayDetailView view) {
        this.view = view;
    }

    public void init(Bundle arguments) {
        // Both the bundle and the parcelable must be present; otherwise only a toast is shown and
        // nothing loads.
        if(null != arguments && null != arguments.getParcelable(ARG_MEMBER_PAY_DETAIL_PCL)){
            payDetailPcl = arguments.getParcelable(ARG_MEMBER_PAY_DETAIL_PCL);
            loadData();
        }else{
            view.showToast(context.getString(R.string.data_error_please_retry));
        }
    }

    public void handleBack(){
        interactionListener.finishActivity();
    }

    public void clickCheapCode(){
        // The discount screen receives the price code and goods code of the currently loaded
        // option.
        Intent callingI = MemberCheapCodeActivity.getCallIntent(detailModel.getPriceCode(), detailModel.getGoodsCode());
        interactionListener.startNearActivityForResult(callingI, REQUEST_REDIRECT_CHEAP_CODE, MemberCheapCodeActivity.class);
    }

    public void clickConfirm(){
        // Ignores rapid repeat taps, so one tap submits one order.
        if(TouchUtil.isFastDoubleClick()){
            return;
        }

        NearStatistic.onSdkEvent(context, "MEMBERSHIP_PAYMENTDETAILS_CLICK");
        NearStatistic.onSdkEvent(context, "MYSERVICE_PAY");
        // Orders with whatever discount code the last detail load used.
        submitOrder(detailModel.getGoodsCode(), detailModel.getPriceCode(), cheapCode);
    }

    @Override
    public boolean clickErrorView() {
        super.clickErrorView();
        // Retry from the error page repeats the same detail request with the same discount code.
        loadData();
        return true;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data){
        switch (requestCode){
            case REQUEST_REDIRECT_PAY_RESULT:
                handlePayResult(resultCode, data);
                break;
            case REQUEST_REDIRECT_CHEAP_CODE:
                handleCheapCodeResult(resultCode, data);
                break;
            case REQUEST_REDIRECT_PAY_DETAIL_FINISH:
                handlePayResultFinish(resultCode, data);
                break;
            default:
                break;
        }
    }

    @VisibleForTesting
    public void handleCheapCodeResult(int resultCode, Intent data) {
        if(Activity.RESULT_OK == resultCode && null != data){
            // Reads the MemberCheapCodePcl under "result_data" and reloads, so the shown prices
            // reflect the new code.
            cheapCode = ((MemberCheapCodePcl)data.getParcelableExtra("result_data")).getCheapCode();
            loadData();
        }
    }

    public void handlePayResult(int resultCode, Intent data) {
        // A completed payment that returns no data counts as a failure. Result codes other than
        // RESULT_PAY_COMPLETE are ignored entirely.
        if(PaySdkActivity.RESULT_PAY_COMPLETE == resultCode && null == data){
            NearStatistic.onSdkEvent(context, "MYSERVICE_PAY_FAIL");
            view.showToast(context.getString(R.string.member_pay_order_error));
            return;
        }

        if(PaySdkActivity.RESULT_PAY_COMPLETE == resultCode){
            String syssn = data.getStringExtra("syssn");

            // Without a serial there is nothing to query the order status by, so this is also
            // treated as a failure.
            if(TextUtils.isEmpty(syssn)){
                NearStatistic.onSdkEvent(context, "MYSERVICE_PAY_FAIL");
                view.showToast(context.getString(R.string.member_pay_order_error));
                return;
            }

            // The loading shown here is hidden by OrderStatusSubscriber in both onNext and
            // onError.
            view.showLoading(context.getString(R.string.member_pay_detail_update_order_status));
            addSubscription(memberRepo.queryMemberOrderStatus(syssn).map(this::toOrderStatusModel)
                    .compose(transformer.transformer())
                    .subscribe(new OrderStatusSubscriber()));
        }
    }

    public final void handlePayResultFinish(int resultCode, Intent data){
        // Only an OK result from the result screen is passed on to the caller and closes this
        // screen; any other result leaves it open.
        if(Activity.RESULT_OK == resultCode){
            interactionListener.setActivityResult(Activity.RESULT_OK, data);
            interactionListener.finishActivity();
        }
    }

    public void submitOrder(String goodsCode, String priceCode, String cheapCode){
        // The order response is mapped to a model, passed through the injected transformer, and
        // handled by TakeOrderSubscriber, which opens the payment activity.
        addSubscription(memberRepo.buyMemberTakeOrder(goodsCode, priceCode, cheapCode).map(this::toTakeOrderModel)
                .compose(transformer.transformer())
                .subscribe(new TakeOrderSubscriber(context)));
    }

    private void startPayResult(MemberPayPcl payPcl){
        Intent intent = MemberPayResultActivity.getCallIntent(payPcl);
        // Uses the finish request code, so the result screen's outcome goes to
        // handlePayResultFinish.
        interactionListener.startNearActivityForResult(intent, REQUEST_REDIRECT_PAY_DETAIL_FINISH, MemberPayResultActivity.class);
    }

    public final void loadData() {
        // Confirm stays hidden until DetailSubscriber succeeds, so an order cannot be placed while
        // detailModel is missing or stale.
        view.hideConfirmBtn();
        view.showSwipeRefresh();

        // The title comes from the arguments and is rendered before the request completes.
        view.renderTitle(payDetailPcl.getTitle());

        // Requests the option for the goods code from the arguments combined with the current
        // discount code.
        addSubscription(memberRepo.memberServiceChoose(payDetailPcl.getGoodsCode(), cheapCode)
                .map(this::toDetailModel)
                .compose(transformer.transformer())
                .subscribe(new DetailSubscriber(context)));
    }

    private MemberPayTakeOrderModel toTakeOrderModel(MemberPayTakeOrderEntity entity){
        return takeOrderMapper.transfer(entity);
    }

    private MemberPayOrderStatusModel toOrderStatusModel(MemberOrderStatusEntity entity){
        return statusMapper.transfer(entity);
    }

    private MemberPayDetailModel toDetailModel(MemberServiceChooseEntity entity){
        return detailMapper.transfer(entity);
    }

    public class OrderStatusSubscriber extends DefaultSubscriber<MemberPayOrderStatusModel>{
        public OrderStatusSubscriber() {
            super(context);
        }

        @Override
        public void onNext(MemberPayOrderStatusModel value) {
            super.onNext(value);
            view.hideLoading();

            // While the order is still being queried, it shows a toast and returns without opening
            // the result screen or unsubscribing.
            if(value.isOrderQuerying()){
                view.showToast(context.getString(R.string.member_pay_order_not_pay));

                NearStatistic.onSdkEvent(context, "MYSERVICE_PAY_INTERRUPT");
                return;
            }

            MemberPayPcl payPcl  = new MemberPayPcl();
            payPcl.setGoodsName(detailModel.getGoodsName());
            // The expiry text in the loaded model is parsed with the pattern yyyy.MM.dd into a
            // long for the result screen.
            payPcl.setMemberExpireTime(DateUtil.strToLong(detailModel.getExpireTime(), "yyyy.MM.dd"));
            // Removes the currency text from the amounts; for example, 30.00 followed by the
            // R.string.yuan text becomes 30.00.
            payPcl.setOriginPrice(detailModel.getOriginMoney().replace(context.getString(R.string.yuan), ""));
            payPcl.setCheapedMoney(detailModel.getCheapMoney().replace(context.getString(R.string.yuan), ""));

            // Both outcomes open the result screen and unsubscribe; they differ only in the
            // success flag and the completion event.
            if(value.isOrderSuccess()){
                NearStatistic.onSdkEvent(context, "MYSERVICE_PAY_COMPLETE");

                payPcl.setTradeSuccess(true);
                startPayResult(payPcl);
                unsubscribe();
            }else{
                payPcl.setTradeSuccess(false);
                startPayResult(payPcl);
                unsubscribe();
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // A failed status query is recorded as a payment failure, and the error message is
            // shown.
            NearStatistic.onSdkEvent(context, "MYSERVICE_PAY_FAIL");
            view.hideLoading();
            view.showError(t.getMessage());
            unsubscribe();
        }
    }

    public class TakeOrderSubscriber extends DefaultSubscriber<MemberPayTakeOrderModel>{

        public TakeOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MemberPayTakeOrderModel value) {
            super.onNext(value);
            // The order JSON from the server and the cached user id go to the payment activity,
            // whose result returns under REQUEST_REDIRECT_PAY_RESULT.
            Intent intent = PaySdkActivity.getCallingIntent(context, value.getOrderJsonParam(), userCache.getUserId());
            interactionListener.startNearActivityForResult(intent, REQUEST_REDIRECT_PAY_RESULT, PaySdkActivity.class);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // An order failure only shows the message; the detail page and the confirm button stay
            // as they were.
            view.showError(t.getMessage());
        }
    }

    public class DetailSubscriber extends DefaultSubscriber<MemberPayDetailModel>{

        public DetailSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MemberPayDetailModel value) {
            super.onNext(value);
            view.setErrorPageVisible(false);

            view.showConfirmBtn();
            // Stored before rendering so later clicks and the status handler use this option.
            detailModel = value;
            view.initRender(value);

            // The discount line is rendered only when the model carries a non-empty discount
            // amount.
            if(!TextUtils.isEmpty(value.getCheapMoney())){
                view.renderCheapMoney(value.getCheapMoney());
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // On failure confirm is hidden and the error page shown, and clickErrorView retries
            // the load.
            view.hideConfirmBtn();
            view.showError(t.getMessage());
            view.setErrorPageVisible(true, t.getMessage());
        }

        @Override
        public void onFinally() {
            super.onFinally();
            // The swipe refresh that loadData shows is hidden here, not in onNext or onError.
            view.hideSwipeRefresh();
        }
    }

}
