/*
 * Drives the member-card screen. loadData fetches the card detail from the repository,
 * transformDetail keeps the raw entity and maps it to a model, and MemberCardSubscriber stores
 * that model and either opens the create guide or calls renderCard. renderCard sets the
 * serviceNotOpen, actClosed and actStopped flags, and the can* checks read them before any create,
 * update or stop action. Keys in spManager make some dialogs appear only once and record which
 * activity was already updated. The view and listener must be set before loadData, and methods
 * that read model need a completed load first.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardDetailEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.member.MemberCardModel;
import in.fenmevan.nearbymerchant.model.member.MemberCardModelMapper;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateGuideActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.member.MemberCardView;

import javax.inject.Inject;

public class MemberCardPresenter extends BasePresenter {
    public MemberManagerDataRepo memberRepo;
    public ExecutorTransformer executorTransformer;
    public Context context;
    public MemberCardModelMapper mapper;
    public MemberCardModel model;
    public DownloadPromotionPresenter downloadPresenter;
    /**
     * Set by renderCard: true for account status 1 or 3, false for 0 or 2. All three can* checks
     * read it first.
     */
    public boolean serviceNotOpen = false;
    /**
     * Set true by activity status 3 and cleared only by status 1. Status 2 leaves it unchanged.
     */
    public boolean actStopped = false;
    /**
     * Set true by activity status 2 and cleared only by status 1. Status 3 leaves it unchanged.
     */
    public boolean actClosed = false;
    public SpManager spManager;
    /**
     * Raw response kept by transformDetail, because openUpdatePreview reads the unformatted
     * activity fields from it rather than from the mapped model.
     */
    public MemberCardDetailEntity detailEntity;

    public MemberCardView view;
    public MemberCardFragment.MemberCardListener listener;

    @Inject
    public MemberCardPresenter(Context context, MemberManagerDataRepo repo, MemberCardModelMapper mapper,
            DownloadPromotionPresenter downloadPresenter, SpManager spManager,
            ExecutorTransformer transformer) {
        this.context = context;
        this.memberRepo = repo;
        this.mapper = mapper;
        this.downloadPresenter = downloadPresenter;
        this.spManager = spManager;
        this.executorTransformer = transformer;
    }

    public void setMemberCardListener(MemberCardFragment.MemberCardListener listener) {
        this.listener = listener;
    }

    public void setView(MemberCardView view) {
        this.view = view;
    }

    /**
     * The bundle is not read. Opening the screen always starts a fresh load.
     */
    public void initData(Bundle bundle) {
        loadData();
    }

    public void ClickCreateNewAct() {
        if (canCreateAct()) {
            // The create screen is seeded with the server time and the start-day and duration
            // limits from the loaded model. Its result returns under request code 1, the same code
            // openCreateGuide uses.
            Intent intent = MemberCardCreateActivity
                    .getCallIntent(model.getServerTime(), model.getActStartDaysLimit(),
                            model.getActMaxDays());
            intent.setClass(context, MemberCardCreateActivity.class);
            interaction.startNearActivityForResult(intent, 1);
        }
    }

    public void clickCloseActBtn() {
        if (canStopAct()) {
            if (null != listener) {
                // The listener receives the activity id, the server time and the expiry as its
                // getTime value, so the stop flow can check dates itself.
                listener.onViewMemberCardStopAct(getActId(), model.getServerTime(),
                        model.getActExpireDate().getTime());
            }
        }
    }

    public void clickUpdateActBtn() {
        if (canUpdateAct()) {
            // updateActSuccess stores this id after a successful update. If the current activity
            // matches it, the user must confirm a second update in a dialog first. Otherwise the
            // preview opens directly.
            String updatedActId = spManager.getString("updated_member_card_act_id", "");
            if (updatedActId.equals(getActId())) {
                view.showMultiUpdateActDialog(
                        ()->confirmUpdateAct());
            } else {
                openUpdatePreview();
            }
        }
    }

    /**
     * Runs only from the double-confirm dialog. It records the statistic and then takes the same
     * path as a first update.
     */
    private void confirmUpdateAct() {
        NearStatistic.onEvent(context, "MEMBER_DOUBLE_CONFIRM_REVISIONS_CLICK");
        openUpdatePreview();
    }

    /**
     * Builds the preview parcelable from the raw detail strings. A parse failure, or a null
     * detailEntity before any load, is caught and shown as a retry toast instead of crashing. For
     * example, if the converted condition amount has a fraction such as 12.5, Integer.parseInt
     * throws and the catch runs. The gift amount goes through Float.parseFloat and keeps its
     * decimals.
     */
    public final void openUpdatePreview() {
        if (listener != null) {
            try {
                MemberCardPreviewPcl preview = new MemberCardPreviewPcl();

                preview.setConditionMoney(Integer.parseInt(MoneyUtil
                        .convertFromUnitPrice(detailEntity.getActv_info().getObtain_amt(),
                                context)));
                preview.setPresentMoney(Float.parseFloat(MoneyUtil
                        .convertFromUnitPrice(detailEntity.getActv_info().getGoods_amt(), context)));
                preview.setPresentsName(detailEntity.getActv_info().getGoods_name());
                // Expire, start and server times are all parsed with the same pattern, so every
                // one of these strings must include the time of day.
                preview.setEndTime(DateUtil.strToLong(detailEntity.getActv_info().getExpire_time(),
                        "yyyy-MM-dd HH:mm:ss"));
                preview.setStartDaysLimit(model.getActStartDaysLimit());
                preview.setMaxActivityDays(model.getActMaxDays());
                preview.setStartTime(DateUtil.strToLong(detailEntity.getActv_info().getStart_time(),
                        "yyyy-MM-dd HH:mm:ss"));
                preview.setPointsType(Integer.parseInt(detailEntity.getActv_info().getExchange_pt()));
                // Only an obtain_limit of exactly "0" turns on the pay-once-gather-more-points
                // option. Any other value, null included, leaves it off.
                preview.setPayOnceGatherMorePoints("0".equals(detailEntity.getActv_info().getObtain_limit()));
                preview.setServerTime(DateUtil.strToLong(detailEntity.getNow(), "yyyy-MM-dd HH:mm:ss"));
                listener.onViewUpdateAct(getActId(), preview);
            } catch (Exception ex) {
                view.showToast(context.getString(R.string.common_param_error_please_retry));
            }
        }
    }

    /**
     * Creating a new activity is blocked only by the service state, not by the activity state.
     */
    public final boolean canCreateAct() {
        if (serviceNotOpen) {
            view.showForbiddenOperateAlert(context.getString(R.string.member_not_open_service_tip));
            return false;
        }
        return true;
    }

    /**
     * The order of the checks decides which alert the user sees when several apply: service first,
     * then closed, then stopped.
     */
    public final boolean canUpdateAct() {
        if (serviceNotOpen) {
            view.showForbiddenOperateAlert(context.getString(R.string.member_not_open_service_tip));
            return false;
        }
        if (actClosed) {
            view.showForbiddenOperateAlert(context.getString(R.string.member_card_act_closed));
            return false;
        }
        if (actStopped) {
            view.showForbiddenOperateAlert(context.getString(R.string.member_card_has_stoped_act));
            return false;
        }
        return true;
    }

    /**
     * Same checks as canUpdateAct, plus the last-day rule, which reads model and so needs a
     * completed load.
     */
    public final boolean canStopAct() {
        if (serviceNotOpen) {
            view.showForbiddenOperateAlert(context.getString(R.string.member_not_open_service_tip));
            return false;
        }
        if (actClosed) {
            view.showForbiddenOperateAlert(context.getString(R.string.member_card_act_closed));
            return false;
        }
        if (actStopped) {
            view.showForbiddenOperateAlert(context.getString(R.string.member_card_has_stoped_act));
            return false;
        }
        if (model.isActLastDay()) {
            view.showForbiddenOperateAlert(context.getString(R.string.member_card_can_not_stop_act));
            return false;
        }
        return true;
    }

    /**
     * Cancelling creation closes the screen only when no activity exists to show. With an existing
     * activity id, the user stays on the card.
     */
    public void createActCancel() {
        if (model == null || TextUtils.isEmpty(model.getActId())) {
            interaction.finishActivity();
        }
    }

    /**
     * Reloads so the new activity is rendered. The one-time success dialog is guarded by a flag
     * that is saved right after it is shown.
     */
    public void createActSuccess() {
        loadData();
        if (!spManager.getBoolean("showed_member_create_act_suc_guide", false)) {
            view.showCreateActSucDialog();
            spManager.save("showed_member_create_act_suc_guide", true);
        }
    }

    public void loadData() {
        // Paired with hideLoading in the subscriber's onFinally, which runs on success and on
        // error.
        view.showLoading();

        // The map step runs inside the chain, so detailEntity is assigned before the subscriber
        // receives the matching model.
        this.addSubscription(memberRepo.memberCard()
                .map(this::transformDetail)
                .compose(executorTransformer.transformer())
                .subscribe(new MemberCardSubscriber(context)));
    }


    private MemberCardModel transformDetail(MemberCardDetailEntity entity) {
        this.detailEntity = entity;
        return mapper.transfer(entity);
    }

    /**
     * Forwards the lifecycle so the download presenter's own subscriptions start and end with this
     * one.
     */
    @Override
    public void create() {
        super.create();
        downloadPresenter.create();
    }

    @Override
    public void destroy() {
        super.destroy();
        downloadPresenter.destroy();
    }

    /**
     * Does nothing before the first successful load, because the material URL comes from the
     * model.
     */
    public void downloadActMaterial() {
        if (model != null) {
            downloadPresenter.downloadPromotion(view, model.getActMaterialUrl());
        }
    }

    public void clickCommonQuestion() {
        if (null != listener) {
            listener.onViewCommonQuestion("http://faq.example/member-card", context.getString(R.string.common_question));
        }
    }

    public void clickExchangeGiftBtn() {
        if (null != listener) {
            listener.onViewExchangeGift(getActId());
        }
    }

    /**
     * Reads from model, so calling this before the first onNext throws a NullPointerException.
     */
    public String getActId() {
        return model.getActId();
    }

    /**
     * Applies a loaded model to the view in three steps: the account banner and status, the
     * counters and activity details, and then the activity status. The notify line set here from
     * the expire tip is overwritten with the lost-customer count when the account status is 1 or
     * 3.
     */
    public final void renderCard(MemberCardModel model) {
        // The expiry reminder needs both a non-empty free-days text and an active account (status
        // 0 or 2). For example, status 1 with "3" days still hides it.
        if (!TextUtils.isEmpty(model.getSurplusFreeDays())
                && (model.getMemberAccountStatus() == 0
                || model.getMemberAccountStatus() == 2)) {
            view.showAccountWillExpireRemind(true);
            view.setFreeExpireTip(model.getSurplusFreeDays());
        } else {
            view.showAccountWillExpireRemind(false);
        }
        view.setShopName(model.getShopName());

        if(!TextUtils.isEmpty(model.getActWillExpireTip())
                && model.getActStatus() == 1) {
            view.setNotify(true, model.getActWillExpireTip());
        } else {
            view.setNotify(false, null);
        }

        switch (model.getMemberAccountStatus()) {
            case 0:
                serviceNotOpen = false;
                view.setAccountExpireDate(model.getAccountExpireDate());
                view.setTopPayBtnText(model.getPayBtnText());
                view.setOpenOrContinueText(context.getString(R.string.common_open_now));
                // Clears the flag so the free-expire dialog can appear again the next time the
                // account expires.
                spManager.save("showed_member_card_free_expire", false);
                break;
            case 1:
                serviceNotOpen = true;
                view.onAccountExpiredStatus();
                showFreeExpireDialogOnce();

                view.setNotify(true, model.getLoseCustomerCount());
                break;
            case 2:
                serviceNotOpen = false;
                view.setAccountExpireDate(model.getAccountExpireDate());
                view.setOpenOrContinueText(context.getString(R.string.common_member_service_time_extend));
                view.setTopPayBtnText(model.getPayBtnText());
                spManager.save("showed_member_card_free_expire", false);
                break;
            case 3:
                serviceNotOpen = true;
                showFreeExpireDialogOnce();
                view.onAccountExpiredStatus();

                view.setNotify(true, model.getLoseCustomerCount());
                break;
            default:
                break;
        }

        view.setSendCardCount(model.getCardSendCount());
        view.setCollectPoints(model.getCollectedPointCount());
        view.setCompleteCount(model.getCompleteCount());
        view.setAvatars(model.getMemberAvatars());
        view.setActDetailInfo(model.getCollectPointCondition(), model.getActGift(), model.getActDuration());
        // Activity status 1 is running, 2 is closed and 3 is stopped. Only status 1 clears both
        // flags. Any other value leaves the flags and these controls as they were.
        switch (model.getActStatus()) {
            case 1:
                actClosed = false;
                actStopped = false;
                view.showActOperation(true);
                view.showCreateNewActBtn(false);
                view.showExchangeGiftBtn(true);
                view.setActExpiredTip(false, model.getActExpiredTip());
                view.showHasSettedStopActTip(false);
                break;
            case 2:
                actClosed = true;
                view.showCreateNewActBtn(true);
                view.setActExpiredTip(true, model.getActExpiredTip());
                view.showExchangeGiftBtn(false);
                // The act-expire flag is never reset by this presenter, unlike the free-expire
                // flag cleared in the account switch.
                showActExpireDialogOnce();
                view.showHasSettedStopActTip(false);
                break;
            case 3:
                actStopped = true;
                view.showExchangeGiftBtn(true);
                view.showCreateNewActBtn(false);
                view.setActExpiredTip(false, model.getActExpiredTip());
                view.showHasSettedStopActTip(true);
                break;
            default:
                break;
        }

        if (model.isPayOnceGatherMultiplePoints()) {
            view.showCanGatherMultiplePointsHint();
        } else {
            view.hideCanGatherMultiplePointsHint();
        }
    }

    /**
     * Shows at most once until renderCard sees an active account again and resets the flag.
     */
    public final void showFreeExpireDialogOnce() {
        if (!spManager.getBoolean("showed_member_card_free_expire", false)) {
            view.showFreeExpireDialog();
            spManager.save("showed_member_card_free_expire", true);
        }
    }

    public final void showActExpireDialogOnce() {
        if (!spManager.getBoolean("showed_member_act_expire", false)) {
            view.showActExpireDialog();
            spManager.save("showed_member_act_expire", true);
        }
    }

    public String getAccountState() {
        return model.getAccountPayState();
    }

    /**
     * Remembers the id so the next update of the same activity asks for double confirmation in
     * clickUpdateActBtn.
     */
    public void updateActSuccess() {
        spManager.save("updated_member_card_act_id", getActId());
    }

    /**
     * Uses the passed model, not the field, though onNext assigns both to the same object. The
     * result returns under request code 1.
     */
    public final void openCreateGuide(MemberCardModel model) {
        Intent intent = MemberCardCreateGuideActivity.getCallIntent(context, model.getServerTime(),
                model.getActStartDaysLimit(), model.getActMaxDays(), model.getAccountFreeDays(),
                model.getAccountPayState());
        interaction.startNearActivityForResult(intent, 1);
    }

    /**
     * Receives the mapped model on the path chosen by executorTransformer and decides whether to
     * show the card or the create guide.
     */
    public class MemberCardSubscriber extends DefaultSubscriber<MemberCardModel> {

        public MemberCardSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MemberCardModel model) {
            super.onNext(model);

            MemberCardPresenter.this.model = model;
            // The guide opens when no activity was ever created or the account status is -1. For
            // example, a count of 0 with status 2 still goes to the guide. In that case the root
            // view is not shown here.
            if (model.getHasCreatedActCount() <= 0 || model.getMemberAccountStatus() == -1) {
                openCreateGuide(model);
            } else {
                renderCard(model);
                view.showRootView(true);
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // On failure the content stays hidden and the error's own message is toasted.
            view.showRootView(false);
            view.showToast(t.getMessage());
        }

        @Override
        public void onFinally() {
            super.onFinally();

            view.hideLoading();
        }
    }
}
