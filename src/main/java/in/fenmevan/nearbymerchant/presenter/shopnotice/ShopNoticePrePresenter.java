/*
 * Drives the preview screen for a shop notice campaign. initArgs reads the draft entity passed in
 * the Bundle, renders it through the mapper, then asks the repository for preview configuration.
 * createMarket sends the same entity to the repository. Both requests go through addSubscription
 * with an asynchronous transformer, and the inner subscribers update the view with the results. On
 * a successful create they clear the local draft cache, notify state listeners and close the
 * screen. setView and setListener must be called before initArgs or createMarket, because both use
 * view and interaction without null checks.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.TouchUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.ShopNoticeCreateCache;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticePreView;

import java.util.List;

import javax.inject.Inject;

public class ShopNoticePrePresenter extends BasePresenter {

    public ShopNoticePreView view;
    public Context context;
    public MemberNotifyRepo repo;
    public Interaction interaction;
    public ShopNoticeCreateEntity createEntity;
    public ShopNoticeModelMapper mapper;
    public StateChangeListenerManager listenerManager;
    /**
     * Set when a create request starts and reset in CreateSubscriber.onFinally, so a second
     * createMarket call while one is pending only shows a toast.
     */
    public boolean creating = false;

    @Inject
    public ShopNoticePrePresenter(Context context, MemberNotifyRepo repo, ShopNoticeModelMapper mapper, StateChangeListenerManager listenerManager) {
        this.context = context;
        this.repo = repo;
        this.mapper = mapper;
        this.listenerManager = listenerManager;
    }

    public void setView(ShopNoticePreView view) {
        this.view = view;
    }

    public void setListener(Interaction interaction) {
        this.interaction = interaction;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Logs the preview-back statistic each time the presenter is torn down, after
        // super.destroy() has run.
        NearStatistic.onEvent(context, "MEMBER_PREVIEW_BACK_COUNT");
    }

    /**
     * In this class it runs only after the server accepts the campaign, so a failed create keeps
     * the draft for another try.
     */
    public final void deleteLocalCache() {
        ShopNoticeCreateCache cache = new ShopNoticeCreateCache(context);
        cache.clear();
    }


    /**
     * 初始化预览页面
     */
    public void initArgs(Bundle bundle) {
        NearStatistic.onSdkEvent(context, "NOTIFY_ACTIVITY_PREVIEW_COUNT");
        // A null bundle skips everything, including the preview request.
        if (bundle != null) {
            createEntity = bundle.getParcelable("act_data");
            // The draft is required under the "act_data" key; without it the screen reports a
            // parameter error and closes instead of rendering.
            if (createEntity == null) {
                view.showToast(context.getString(R.string.outreach_param_error));
                interaction.finishActivity();
                return;
            }
            // The local draft is rendered first, so the page has content while the remote preview
            // configuration is still loading.
            view.renderPreData(mapper.transfer(createEntity));
            //获取预览数据
            getPreviewData();
        }
    }

    public void getPreviewData() {
        // Progress shown here is hidden again in PreviewSubscriber.onFinally.
        view.showProgress();
        addSubscription(repo.getMarketPreviewConfig()
                .compose(ReactiveExecutor.<List<NotifyCouponPreEntity.PreShow>>asycTransformer())
                .subscribe(new PreviewSubscriber(context)));
    }

    public void createMarket() {
        // Two guards: the double-click filter drops rapid repeated taps, and the creating flag
        // rejects taps that arrive while an earlier request is still pending.
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        if (creating) {
            view.showToast(context.getString(R.string.outreach_create_ing));
            return;

        }
        NearStatistic.onSdkEvent(context, "NOTIFY_ACTIVITY_CONFIRM_COUNT");
        creating = true;
        view.showLoading();
        addSubscription(repo.notifyMarketCreate(createEntity)
                .compose(ReactiveExecutor.<String>asycTransformer())
                .subscribe(new CreateSubscriber(context)));
    }

    /**
     * Receives the preview configuration list and toggles the error page: visible with a retry
     * label on failure, hidden once data arrives.
     */
    public class PreviewSubscriber extends DefaultSubscriber<List<NotifyCouponPreEntity.PreShow>> {

        public PreviewSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.setErrorPageVisible(true, context.getString(R.string.common_net_error_retry));
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideProgress();
        }

        @Override
        public void onNext(List<NotifyCouponPreEntity.PreShow> preShowList) {
            super.onNext(preShowList);
            view.renderPreShow(preShowList);
            view.setErrorPageVisible(false, context.getString(R.string.common_net_error_retry));
        }
    }

    public class CreateSubscriber extends DefaultSubscriber<String> {

        public CreateSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(String s) {
            // Success path, in order: toast, drop the saved draft, tell registered listeners a
            // campaign was created, then close the screen.
            super.onNext(s);
            view.showToast(context.getString(R.string.common_create_success));
            deleteLocalCache();
            listenerManager.notifyActCreated();
            interaction.finishActivity();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // An error without a message gives no toast; the base subscriber's onError has already
            // run.
            if (e != null && e.getMessage() != null) {
                view.showToast(e.getMessage());
            }
        }

        @Override
        public void onFinally() {
            // Both outcomes end here, hiding the loading indicator and clearing creating so the
            // user can submit again.
            super.onFinally();
            view.hideLoading();
            creating = false;
        }
    }
}
