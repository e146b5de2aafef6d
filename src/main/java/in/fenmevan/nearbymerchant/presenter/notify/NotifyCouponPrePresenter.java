/*
 * Drives the coupon-notify preview screen: it loads the preview display styles, fills the view
 * from a NotifyCouponCreateModel, and sends the coupon creation request when the user confirms.
 * setView and setListener must run before initData or confirmCreate, because both call the view
 * and the listener directly. initData restores createModel from the saved Bundle under
 * "create_model" and then fetches the preview config; its onNext passes that model and the styles
 * to fillPreview. confirmCreate reads the same createModel, so it relies on initData having
 * restored it.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.TouchUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponPreviewFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponPreviewView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

public class NotifyCouponPrePresenter extends BasePresenter {
    public NotifyCouponPreviewView view;
    public NotifyCouponPreviewFragment.OnFragmentInteractionListener listener;
    public Context context;
    public MemberNotifyRepo repo;
    public ExecutorTransformer transformer;

    /**
     * Stays null until initData finds it in the saved Bundle; fillPreview and confirmCreate both
     * read it.
     */
    public NotifyCouponCreateModel createModel = null;

    @Inject
    public NotifyCouponPrePresenter(Context context, MemberNotifyRepo repo, ExecutorTransformer transformer) {
        this.context = context;
        this.repo = repo;
        this.transformer = transformer;
    }

    public void confirmCreate() {
        // Taps that TouchUtil flags as a fast double click are dropped, so a double tap sends only
        // one create request.
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        view.showLoading(context.getString(R.string.member_card_preview_creating));
        Subscription subscription = null;
        try {
            // The repository takes the use threshold, coupon amount and validity days as strings
            // built with String.valueOf; for example, 7 validity days is sent as "7".
            subscription = repo.createCoupon(String.valueOf(createModel.getUseMoney())
                    , String.valueOf(createModel.getCouponMoney())
                    , String.valueOf(createModel.getValidateDays())).compose(transformer.transformer()).subscribe(new DefaultSubscriber<Boolean>(context) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.showToast(e.getMessage());
                }

                @Override
                public void onFinally() {
                    super.onFinally();
                    view.hideLoading();
                }

                @Override
                public void onNext(Boolean b) {
                    super.onNext(b);
                    // A false result shows a retry prompt and keeps the user on this screen. Only
                    // true sends the result back through listener.backToUpActivity.
                    if (b) {
                        view.showToast(context.getString(R.string.common_create_success));
                        listener.backToUpActivity(b);
                    } else {
                        view.showToast(context.getString(R.string.create_fail_please_retry));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            view.hideLoading();
            view.showToast(context.getString(R.string.data_error_please_retry));
            return;
        }
        addSubscription(subscription);
    }

    public final void fillPreview(NotifyCouponCreateModel model, List<NotifyCouponPreEntity.PreShow> previewShows) {
        try {
            view.setNotifyCount(String.valueOf(model.getMemberCount()));
            // Money values go through MoneyUtil.convertFromUnitPrice for display, while the count,
            // time and days are shown as plain strings.
            view.setCouponMoney(MoneyUtil.convertFromUnitPrice(model.getCouponMoney(), context));
            view.setNotifyTime(String.valueOf(model.getNotifyTime()));
            view.setUseCondition( MoneyUtil.convertFromUnitPrice(model.getUseMoney(), context));
            view.setValidateDays(String.valueOf(model.getValidateDays()));
            view.setShowStyle(previewShows);
        } catch (Exception e) {
            e.printStackTrace();
            view.showToast(context.getString(R.string.data_error_please_retry));
        }
    }

    public void initData(Bundle savedState) {
        if (savedState != null) {
            createModel = savedState.getParcelable("create_model");
            // A saved state without the model cannot be previewed, so the screen reports a
            // parameter error and the listener is asked to close it.
            if (createModel == null) {
                view.showToast(context.getString(R.string.param_error));
                listener.finishActivity();
                return;
            }
            Timber.v("预览数据---->" + createModel.toString());
        }
        NearStatistic.onSdkEvent(context, "NOTIFY_COUPON_PREVIEW_COUNT");
        view.showLoading();
        addSubscription(repo.getPreviewConfig().compose(transformer.transformer()).subscribe(new DefaultSubscriber<List<NotifyCouponPreEntity.PreShow>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showToast(e.getMessage());
                view.setErrorPageVisible(true);
            }

            @Override
            public void onFinally() {
                super.onFinally();
                view.hideLoading();
                view.setErrorPageVisible(false);
            }

            @Override
            public void onNext(List<NotifyCouponPreEntity.PreShow> entity) {
                super.onNext(entity);
                // Pairs the createModel restored above with the display styles that arrive only in
                // this response.
                fillPreview(createModel, entity);
            }
        }));
    }

    public void setView(NotifyCouponPreviewView view) {
        this.view = view;
    }

    public void setListener(NotifyCouponPreviewFragment.OnFragmentInteractionListener listener) {
        this.listener = listener;
    }
}
