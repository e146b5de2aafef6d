/*
 * Drives the coupon preview screen. init restores a CouponCreateModel from saved state, maps it
 * through the injected mapper, and renders either the fixed-amount or the random-amount preview
 * plus the shared details. confirmToCreate turns the same model into a constant or random create
 * request, chosen by whether getCouponMoneyType() is "1", and sends it through the repository on
 * the async transformer. CreateCouponSubscriber reports the outcome to the view and, on a nonzero
 * id, broadcasts and closes the activity. The view, mapper and createModel are shared state, so
 * setView and field injection must come before init, and init must come before confirmToCreate.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.CouponCreateEntity;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateBaseRequest;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateConstantRequest;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateRandomRequest;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.coupon.CouponPreviewView;

import javax.inject.Inject;

/**
 * 创建代金券，预览代金券界面
 */
public class CouponPreviewPresenter extends BasePresenter {

    public CouponPreviewView.InteractionListener interactionListener;
    /**
     * Injected as a field after construction, so it is still null inside the constructor and only
     * usable from init onward.
     */
    @Inject
    public CouponPreviewModelMapper couponPreviewModelMapper;
    public CouponPreviewView view;
    /**
     * Set only by init from the saved Bundle; confirmToCreate and both create methods read it, so
     * calling them first throws NullPointerException.
     */
    public CouponCreateModel createModel;
    public CouponActivityDataRepo activityDataRepo;
    public Context context;

    @Inject
    public CouponPreviewPresenter(Context context,CouponActivityDataRepo activityDataRepo) {
        this.context = context;
        this.activityDataRepo = activityDataRepo;
    }

    public void setView(CouponPreviewView view) {
        this.view = view;
    }

    public void setInteractionListener(
                final CouponPreviewView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * A null savedState leaves the screen unrendered and createModel unset. Otherwise the header
     * is rendered before the model is read, and a missing "coupon_create_info" parcelable aborts
     * with RuntimeException.
     */
    public void init(Bundle savedState){
        if (savedState != null) {
            view.renderHeader(context.getString(R.string.preview));
            createModel = savedState.getParcelable("coupon_create_info");

            if (createModel == null) {
                            throw new RuntimeException(
                                            "CouponCreateViewModel is null,please use "
                                                            + "CouponPreviewFragment."
                                                            + "createFragment(CouponCreateViewModel"
                                                            + " model) method to create fragment");
            }

            CouponPreviewModel couponPreviewModel = couponPreviewModelMapper.transfer(createModel);

            // The same "1" test picks the request type in confirmToCreate, so preview and
            // submission take the same branch; any other value, including null, takes the random
            // branch.
            if("1".equals(createModel.getCouponMoneyType())){
                view.renderConstantMoneyPreview(couponPreviewModel);
            }else {
                view.renderRandomMoneyPreview(couponPreviewModel);
            }

            view.renderCommonDetailInfo(couponPreviewModel);

        }

    }
    /**
     * Logs the statistic event and shows the loading toast before dispatching, so
     * CreateCouponSubscriber can later resolve that toast to success or failure.
     */
    public void confirmToCreate(){
        NearStatistic.onEvent(context, "COUPON_FINISH_COUNT");
        view.showLoadToast(context.getString(R.string.committing_now));
        if("1".equals(createModel.getCouponMoneyType())){
            createConstantCoupon();
        }else {
            createRandomCoupon();
        }
    }

    /**
     * Copies the fields that both request kinds share. The condition money strings must be whole
     * numbers, e.g. "20" becomes "2000", while "20.5" makes Integer.parseInt throw
     * NumberFormatException before any request is sent.
     */
    public final void fillRequestFields(CouponCreateBaseRequest request) {
                    request.couponValidDay = createModel.getCouponDayLimit() + "";
                    request.getCouponConditionMoney = Integer.parseInt(
                                    createModel.getCouponGetConditionMoney()) * 100 + "";
                    request.useCouponConditionMoney = Integer.parseInt(
                                    createModel.getCouponUseConditionMoney()) * 100 + "";
                    request.activityStartTime = createModel.getCouponStartTime();
                    request.activityEndTime = createModel.getCouponEndTime();
                    request.title = createModel.getActivityName();
                    request.effectiveTime = createModel.getCouponEffectType();
                    request.type = createModel.getCouponType();
    }
    public final void createConstantCoupon(){
        CouponCreateConstantRequest request = new CouponCreateConstantRequest();
        // Converts to cents, e.g. 5.5 becomes 550, rounded to the nearest cent.
        // budgetAll is the coupon count times that, e.g. 10 coupons give "5500".
        int couponMoney = Math.round(createModel.getCouponMoney() * 100.0F);
        request.couponMoney = couponMoney + "";
        request.budgetAll = createModel.getCouponCount() * couponMoney + "";
        fillRequestFields(request);
        // Both create paths share this subscribe chain, and the subscriber updates the same view
        // and loading toast that confirmToCreate started.
        addSubscription(activityDataRepo.createCouponActivity(request)
                        .compose(ReactiveExecutor.asycTransformer())
                        .subscribe(new CreateCouponSubscriber(context)));

    }
    public final void createRandomCoupon(){
        CouponCreateRandomRequest request = new CouponCreateRandomRequest();
        // The bounds are scaled by 100 through MathUtil.multiply on their string form, while
        // budgetAll is multiplied directly, e.g. 50 becomes "5000".
        request.maxMoney = MathUtil.multiply(createModel.getRandomMax(),"100");
        request.minMoney = MathUtil.multiply(createModel.getRandomMin(),"100");
        request.budgetAll = createModel.getRandomBudgetAll()*100 + "";
        fillRequestFields(request);
        addSubscription(activityDataRepo.createCouponActivity(request)
                        .compose(ReactiveExecutor.asycTransformer())
                        .subscribe(new CreateCouponSubscriber(context)));
    }

    /**
     * Inner class so it can reach the presenter's view and context; a response id of 0 counts as
     * failure even though no error was raised.
     */
    public class CreateCouponSubscriber extends DefaultSubscriber<CouponCreateEntity> {
        public CreateCouponSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(CouponCreateEntity couponCreateEntity) {
            super.onNext(couponCreateEntity);

            // On success, notify in-process receivers of "in.fenmevan.action.hb_create" before
            // returning RESULT_OK and closing the screen, so listeners can refresh.
            if (couponCreateEntity.getId() != 0) {
                view.loadToastSuccess();
                view.showToast(context.getString(R.string.common_create_success));
                LocalBroadcastManager broadcastManager =
                                LocalBroadcastManager.getInstance(context);
                Intent intent = new Intent();
                intent.setAction("in.fenmevan.action.hb_create");
                broadcastManager.sendBroadcast(intent);
                interaction.setActivityResult(Activity.RESULT_OK, null);
                interaction.finishActivity();
            } else {
                view.loadToastFail();
                view.showError(context.getString(R.string.create_fail_please_retry));
            }
        }

        /**
         * Failures from the request chain land here: the loading toast is closed as failed and the
         * exception message, which may be null, is shown as the error.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }
    }


/**
 * Delegates back handling to the listener, which must have been set through setInteractionListener
 * or this throws NullPointerException.
 */
public void handleBack(){
    interactionListener.onCouponPreviewFragmentBack();

}

}
