/*
 * Drives the coupon-notification detail screen and its delete action. initData reads the coupon id
 * from the Bundle and zips the coupon detail with the preview config into a CouponDetailData.
 * showDetail then writes that holder into the view. The stored couponId is shared with the delete
 * path, where clickDelCouponBtn asks for confirmation and deleteCoupon sends it to the repository.
 * On a successful delete the fragment listener is told through delSuccess. initData therefore has
 * to run before a delete can target the right coupon.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponDetailFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponDetailView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NotifyCouponDetailPresenter extends BasePresenter {
    private MemberNotifyRepo memberNotifyRepo;
    private Context          context;
    private ExecutorTransformer executorTransformer;
    private NotifyCouponDetailView view;
    private NotifyCouponDetailFragment.OnFragmentInteraction listener;
    /**
     * Set by initData, with "" when the Bundle has no key. deleteCoupon uses this value later.
     */
    private String couponId;
    @Inject
    public NotifyCouponDetailPresenter(Context context, MemberNotifyRepo memberNotifyRepo,
                                       ExecutorTransformer executorTransformer) {
        this.context = context;
        this.memberNotifyRepo = memberNotifyRepo;
        this.executorTransformer = executorTransformer;
    }

    public void clickDelCouponBtn() {
        // Only the confirm button starts the delete, and cancel leaves the screen unchanged.
        listener.showNormalDialog(context.getString(R.string.sure_to_delete), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                deleteCoupon(couponId);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void deleteCoupon(String couponId) {
        view.showLoading();
        addSubscription(memberNotifyRepo.delCoupon(couponId)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showToast(t.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // Guarded because the listener is injected separately through setListener,
                        // so a success with no listener attached is simply dropped.
                        if(listener != null) {
                            listener.delSuccess();
                        }
                    }
                }));
    }

    private void showDetail(CouponDetailData couponDetailData) {
        try {
            NotifyCouponEntity couponEntity = couponDetailData.coupon;
            view.setValidateDays(String.valueOf(couponEntity.getPeriod_days()));
            // Prices arrive as unit prices and are converted back for display. The condition and
            // the coupon amount use the same conversion.
            view.setUseCondition(MoneyUtil.convertFromUnitPrice(couponEntity.getLower_price(), context));
            view.setNotifyTime(String.valueOf(couponEntity.getNotify_time()));
            view.setCouponMoney(MoneyUtil.convertFromUnitPrice(couponEntity.getPrice(), context));
            view.setNotifyCount(String.valueOf(couponEntity.getMember_count()));
            // The delete button is shown only when the status is 0. Any other status leaves it in
            // whatever state the layout gives it.
            if( couponEntity.getStatus() == 0) {
                view.showDelBtn();
            }
            view.showSomeExplain(couponDetailData.previews);
        } catch (Exception ignore) {
            view.showToast(context.getString(R.string.data_error_please_retry));
        }
    }

    public void initData(Bundle bundle) {
        // A null Bundle finishes the screen at once, so none of the requests below are made.
        if(bundle == null) {
            view.showToast(context.getString(R.string.param_error));
            listener.finishActivity();
            return;
        }
        couponId = bundle.getString("coupon_id", "");
        view.showLoading();
        // zip emits once both sources have produced a value. If either one fails, the combined
        // stream goes to onError and the error page is shown.
        addSubscription(Observable.zip(memberNotifyRepo.getCouponDetail(couponId),
                memberNotifyRepo.getPreviewConfig(),
                CouponDetailData::new)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<CouponDetailData>(context){
                    @Override
                    public void onNext(CouponDetailData data) {
                        super.onNext(data);
                        // The error page is hidden again on a successful load, for example after
                        // an earlier failure.
                        view.setErrorPageVisible(false);
                        showDetail(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showToast(t.getMessage());
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();

                    }
                }));

    }

    /**
     * Pairs one zip result, the coupon entity and its preview list, so that both can pass through
     * a single subscriber.
     */
    private static class CouponDetailData {

        NotifyCouponEntity              coupon;
        List<NotifyCouponPreEntity.PreShow> previews;

        CouponDetailData(NotifyCouponEntity coupon, List<NotifyCouponPreEntity.PreShow> previews) {
            this.coupon = coupon;
            this.previews = previews;
        }
    }

    public void setListener(NotifyCouponDetailFragment.OnFragmentInteraction listener) {
        this.listener = listener;
    }

    public void setView(NotifyCouponDetailView view) {
        this.view = view;
    }
}
