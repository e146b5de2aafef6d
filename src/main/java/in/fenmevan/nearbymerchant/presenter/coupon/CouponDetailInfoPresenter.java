/*
 * Drives the coupon activity detail screen. It loads one activity through CouponActivityDataRepo,
 * maps it to a CouponDetailModel and renders it on the attached CouponDetailView. It then uses
 * that cached model for the new-customer, material-download and close actions. setmView must run
 * before any loading or action method, and create/destroy pass the lifecycle on to the nested
 * DownloadPromotionPresenter. Closing asks for confirmation through the inherited interaction
 * object, cancels the activity in the repository, broadcasts a local delete notice and finishes
 * the screen.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.CouponActivityCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.ui.activity.coupon.NewCustomersActivity;
import in.fenmevan.nearbymerchant.view.coupon.CouponDetailView;

import javax.inject.Inject;

public class CouponDetailInfoPresenter extends BasePresenter {
    public CouponDetailView     view;
    public Context              mContext;
    /**
     * Holds the last detail loaded by queryCouponActivityDetail. It stays null until the first
     * successful load, and the new-customer and download handlers check for that.
     */
    public CouponDetailModel    model;
    public CouponActivityDataRepo        couponActivityDataRepo;
    public CouponDetailModelMapper       couponDetailModelMapper;

    public DownloadPromotionPresenter    downloadPromotionPresenter;

    @Inject
    public CouponDetailInfoPresenter(Context context,
                                     CouponActivityDataRepo couponActivityDataRepo,
                                     CouponDetailModelMapper couponDetailModelMapper,
                                     DownloadPromotionPresenter downloadPromotionPresenter){
        mContext = context;
        this.couponActivityDataRepo = couponActivityDataRepo;
        this.couponDetailModelMapper = couponDetailModelMapper;
        this.downloadPromotionPresenter = downloadPromotionPresenter;
    }

    @Override
    public void create() {
        super.create();
        downloadPromotionPresenter.create();
    }

    /**
     * Drops the view reference so later callbacks that test for null skip UI work. The nested
     * download presenter is destroyed alongside this one.
     */
    @Override
    public void destroy() {
        super.destroy();
        downloadPromotionPresenter.destroy();
        if (view != null){
            view = null;
        }
    }

    public void setmView(CouponDetailView cdview){
        view = cdview;
    }

    public void queryCouponActivityDetail(String couponActivityId){
        view.showLoading();
        // The subscription is registered through addSubscription so the base presenter holds it.
        // On success the result is stored in model before renderView, so later clicks can use it.
        // On failure the error page is shown and any exception message is toasted.
        addSubscription(couponActivityDataRepo.getCouponActivityDetail(couponActivityId)
                .map(activityDetailEntity -> mapActivityDetail(activityDetailEntity))
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber<CouponDetailModel>(mContext){
                    @Override
                    public void onNext(CouponDetailModel detailModel) {
                        super.onNext(detailModel);
                        view.hideLoading();
                        model = detailModel;
                        view.renderView(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.hideLoading();
                            view.setErrorPageVisible(true);
                            if ( e != null && e.getMessage() != null) {
                                view.showToast(e.getMessage());
                            }
                        }
                    }


                }));

    }

    private CouponDetailModel mapActivityDetail(ActivityDetailEntity detailEntity){
        return couponDetailModelMapper.map(detailEntity);
    }



    /**
     * Needs a loaded model for the activity id and coupon type; before the first successful load
     * the click does nothing. The activity is started from the view's context, not mContext.
     */
    public void onNewCustomerBtnClick(){
        if (model == null){
            return;
        }
        Intent intent = NewCustomersActivity.getCallingIntent(mContext, model.getId(), model.getCouponType());
        view.getContext().startActivity(intent);
    }

    public void downLoadActivityMateriel(){
        // The statistic event is recorded on every click, even when no model is loaded and nothing
        // is downloaded.
        NearStatistic.onEvent(mContext, "COUPON_PIC_DOWNLOAD_COUNT");
        if (model != null){
            downloadPromotionPresenter.downloadPromotion(view, model.getActivityMaterielUrl());
        }

    }

    public void clickCloseActivityBtnPerformance(final String id){
        // The id is captured by the listener and closed only on confirm; cancel does nothing.
        interaction.showNormalDialog(mContext.getString(R.string.coupon_manager_finish_confirm), new
                DoubleBtnConfirmDialog.DoubleBtnClickListener(){

                    @Override
                    public void onConfirm() {
                        closeCouponActivity(id);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public final void closeCouponActivity(String id){
        view.showLoading(mContext.getString(R.string.coupon_manager_tip_closing));
        // On completion the loading indicator is hidden and a success toast is shown. It then
        // sends a local broadcast for the delete action to receivers registered for it, and only
        // then finishes the screen. On error the screen stays open and any message is toasted.
        addSubscription(couponActivityDataRepo.cancelCouponActivity(id)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber<CouponActivityCancelEntity>(mContext){

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.hideLoading();
                        view.showToast(mContext.getString(R.string.coupon_manager_tip_close_success));

                        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
                        Intent intent = new Intent();
                        intent.setAction("in.fenmevan.action.hb_delete");
                        mLocalBroadcastManager.sendBroadcast(intent);
                        interaction.finishActivity();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null){
                            view.hideLoading();
                            if (e != null && e.getMessage() != null) {
                                view.showToast(e.getMessage());
                            }
                        }
                    }
                }));
    }
}
