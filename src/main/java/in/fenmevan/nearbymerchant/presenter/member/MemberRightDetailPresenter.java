/*
 * Shows one member privilege and lets the merchant switch it on or off, edit its text, and
 * download its promotion through a nested DownloadPromotionPresenter. initArgs either renders a
 * model passed in the bundle or creates an empty one and loads it from the repository. In both
 * cases it fills the shop logo and name from UserCache. changeStatus asks for confirmation before
 * switching off; modifyStatus then sends the new state, and StatusSubscriber flips the local flag
 * on success. setView and initArgs must run before the other public methods, which read view and
 * model without checks.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightDetailEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRightDetailActivity;
import in.fenmevan.nearbymerchant.view.member.MemberRightDetailView;

import javax.inject.Inject;

public class MemberRightDetailPresenter extends BasePresenter {

    private Context context;
    private ExecutorTransformer transformer;
    private MemberManagerDataRepo repository;
    private MemberModelMapper mapper;
    /**
     * Set by initArgs and changed in place by StatusSubscriber, which re-renders it after each
     * successful status change.
     */
    private MemberRightDetailModel model;
    private MemberRightDetailView view;
    /**
     * Its create and destroy calls are driven by this presenter's own create and destroy.
     */
    private DownloadPromotionPresenter promotionPresenter;

    @Inject
    public MemberRightDetailPresenter(Context context, ExecutorTransformer transformer,
                              MemberManagerDataRepo repository,
                              MemberModelMapper mapper,
                              DownloadPromotionPresenter presenter) {
        this.context = context;
        this.transformer = transformer;
        this.repository = repository;
        this.mapper = mapper;
        this.promotionPresenter = presenter;
    }

    public class DetailSubscriber extends DefaultSubscriber<MemberRightDetailModel> {

        public DetailSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MemberRightDetailModel model) {
            super.onNext(model);
            view.renderView(model);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // After the base handling, errors without a message end here, so no toast appears.
            if (throwable == null || throwable.getMessage() == null) {
                return;
            }
            view.showToast(throwable.getMessage());
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideLoading();
        }
    }

    public class StatusSubscriber extends DefaultSubscriber {

        public StatusSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object object) {
            super.onNext(object);

            // The flag flips only after the request succeeds, so a failed request leaves it as it
            // was. For example, true becomes false, and then the second toast string is shown.
            model.setStatus(!model.isStatus());
            if (model.isStatus()) {
                view.showToast(context.getString(R.string.privilege_home_available_success));
            } else {
                view.showToast(context.getString(R.string.privilege_home_un_available_success));
            }
            view.renderView(model);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // As in DetailSubscriber, a missing throwable or message produces no toast.
            if (throwable == null || throwable.getMessage() == null) {
                return;
            }
            view.showToast(throwable.getMessage());
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideLoading();
        }
    }

    private MemberRightDetailModel mapEntity(MemberRightDetailEntity entity) {
        // Passes the current model along with the entity, so the mapper gets the shop logo and
        // name that initArgs set on it.
        return mapper.map(entity, model);
    }

    private void loadDetail() {
        view.showLoading();
        addSubscription(
                repository.memberRightDetail()
                        .compose(transformer.transformer())
                        .map(this::mapEntity)
                        .subscribe(new DetailSubscriber(context))
        );
    }

    private void modifyStatus() {
        view.showLoading();
        String status;
        // Sends the opposite of the current flag: 3 when it is true, 1 when it is false.
        if (model.isStatus()) {
            NearStatistic.onSdkEvent(context, "MEMBER_PRIVILEGE_STOP");
            status = String.valueOf(3);
        } else {
            NearStatistic.onSdkEvent(context, "MEMBER_PRIVILEGE_START");
            status = String.valueOf(1);
        }
        addSubscription(
                repository.memberRightModify(model.getId(), status, model.getRightContent())
                        .compose(transformer.transformer())
                        .subscribe(new StatusSubscriber(context))
        );
    }


    public void setView(MemberRightDetailView view) {
        this.view = view;
    }

    public void initArgs(Bundle bundle) {

        if (bundle != null) {
            // A model from the bundle with an empty id counts as missing and is replaced below.
            model = bundle.getParcelable("act_data");
        }

        if (model == null || TextUtils.isEmpty(model.getId())) {
            model = new MemberRightDetailModel();
            UserCache cache = UserCache.getInstance(context);
            model.setShopLogo(cache.getLogoUri());
            model.setShopName(cache.getShopName());
            loadDetail();
            // 请求数据
        } else {
            UserCache cache = UserCache.getInstance(context);
            model.setShopLogo(cache.getLogoUri());
            model.setShopName(cache.getShopName());
            // A complete model from the caller is shown as is, with no repository request.
            view.renderView(model);
        }
    }

    public void changeContent() {
        NearStatistic.onSdkEvent(context, "MEMBER_PRIVILEGE_REVISE");
        // The request code marks the edit result. model must already be set by initArgs.
        interaction.startNearActivityForResult(MemberRightCreateActivity.getCallIntent(context, model.getId(), model.getRightContent()), MemberRightDetailActivity.REQUEST_CODE_CREATE);
    }

    public void changeStatus() {
        // Switching off needs confirmation, and cancelling leaves everything unchanged; switching
        // on goes straight to modifyStatus.
        if (model.isStatus()) {
            interaction.showNormalDialog(context.getString(R.string.privilege_home_remove_activity_alert_title),
                    new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                        @Override
                        public void onConfirm() {
                            modifyStatus();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            modifyStatus();
        }
    }

    public void handleBack() {
        interaction.finishActivity();
    }

    @Override
    public void create() {
        // The base presenter is set up before the nested one and is also torn down before it in
        // destroy.
        super.create();
        promotionPresenter.create();
    }

    @Override
    public void destroy() {
        super.destroy();
        promotionPresenter.destroy();
    }

    public void downloadPromotion() {
        NearStatistic.onSdkEvent(context, "MEMBER_PRIVILEGE_DOWNLOAD");
        // Uses this presenter's view and the model's promotion URL, so initArgs must already have
        // set model.
        promotionPresenter.downloadPromotion(this.view, this.model.getPromotionUrl());
    }
}
