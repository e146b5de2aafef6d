/*
 * Drives the screen for writing a shop notice. It first loads a rule from the repo, then sets the
 * earliest start date to one day after the server's current time. After that it restores any
 * cached draft from JSON. The user picks start and end dates in view pickers whose ranges this
 * class computes. The preview button checks the input, fills the draft and opens the preview
 * screen. When the user leaves with content, a dialog offers to save the draft as JSON in the
 * cache on a background scheduler before the screen closes; leaving with empty content clears the
 * cache instead. setView must be called before init, because loadRule and its subscriber use view
 * directly.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.TouchUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.ShopNoticeCreateCache;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticePreActivity;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticeCreateView;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class ShopNoticeCreatePresenter extends BasePresenter {
    MemberNotifyRepo repo;
    Context context;
    private ShopNoticeCreateCache cache;
    private ShopNoticeCreateView view;
    private Date earliestDate;   //最早开始时间
    /**
     * Both hold the user's picks: startDate starts equal to earliestDate once the rule loads, and
     * endDate stays null until an end date is chosen.
     */
    private Date startDate;
    private Date endDate;
    /**
     * One shared draft object, filled from the cache, by checkCacheIdNeed or by preview, so fields
     * restored from the cache carry over into later edits.
     */
    private ShopNoticeCreateEntity draft = null;

    @Inject
    public ShopNoticeCreatePresenter(Context context, ShopNoticeCreateCache cache, MemberNotifyRepo repo) {
        this.context = context;
        this.cache = cache;
        this.repo = repo;
    }

    public void init() {
        loadRule();
    }

    /**
     * Non-empty content is copied into the draft and the view asks whether to keep it; empty
     * content clears the cache and finishes with RESULT_CANCELED.
     */
    public void checkCacheIdNeed(String src) {
        if (!TextUtils.isEmpty(src)) {
            if (draft == null) {
                draft = new ShopNoticeCreateEntity();
            }
            draft.setContent(src);
            view.showCacheConfirmDialog(draft);
        } else {
            clearCache();
        }
    }

    public void cacheActMsg(ShopNoticeCreateEntity entity) {
        // Serialization runs on the executor's background scheduler, and saveDraft turns any
        // thrown Exception into false, so onDraftSaved is reached and the screen closes after a
        // failed save too.
        Observable.create(subscriber -> saveDraft(entity, subscriber))
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(o -> onDraftSaved((Boolean) o));
    }

    public void clickPreviewBtn(String content) {
        // A second tap inside TouchUtil's fast-click window is dropped, so the preview screen is
        // not opened twice.
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        if (validateInput(content, startDate, endDate)) {
            if (draft == null) {
                draft = new ShopNoticeCreateEntity();
            }
            // The notify time is fixed at 11:00 on the earliest start day; its pattern yyyy.M.d
            // has no zero padding, unlike the yyyy-MM-dd used for the start and end times.
            draft.setNotity_time(DateUtil.dateToStr(earliestDate, "yyyy.M.d") + " 11:00");
            draft.setStart_time(DateUtil.dateToStr(startDate, "yyyy-MM-dd"));
            draft.setEnd_time(DateUtil.dateToStr(endDate, "yyyy-MM-dd"));
            draft.setContent(content);
            interaction.startNearActivity(ShopNoticePreActivity.getCallingIntent(context, draft));
        }
    }

    /**
     * The range runs from earliestDate to the value DateUtil.getMaxMonthDate gives for it, and is
     * cut down to endDate when an earlier end date is set; this needs the rule to have loaded,
     * since earliestDate and startDate are first set there.
     */
    public void clickStartDateView() {
        long entryTime = earliestDate.getTime();
        final long maxDate = DateUtil.getMaxMonthDate(earliestDate);
        long currentTime = maxDate;
        if (endDate != null && maxDate > endDate.getTime()) {
            currentTime = endDate.getTime();
        }

        // A start left after a newly chosen end is pulled back to the end, so the picker's initial
        // selection sits inside its range.
        if (endDate != null && startDate.after(endDate)) {
            startDate = endDate;
        }
        view.showDatePick(entryTime, currentTime, startDate);
    }

    public void clickEndDateView() {
        long entryTime = startDate.getTime();
        // The end picker spans from startDate to 30 days after it; it opens on earliestDate until
        // an end date exists.
        final long maxDate = DateUtil.getNextDayLong(startDate, 30);
        if (endDate == null) {
            view.showDatePick(entryTime, maxDate, earliestDate);
        } else {
            view.showDatePick(entryTime, maxDate, endDate);
        }
    }

    public void onStartDateChosen(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // monthOfYear is zero-based, as Calendar expects, and the time of day stays at the current
        // clock time because the Calendar is not cleared, so a start and end on the same day can
        // differ in time.
        calendar.set(year, monthOfYear, dayOfMonth);
        startDate = calendar.getTime();
        view.setStartDate(DateUtil.dateToStr(startDate, context.getString(R.string.date_template3)));
    }

    public void onEndDateChosen(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        endDate = calendar.getTime();
        view.setEndDate(DateUtil.dateToStr(endDate, context.getString(R.string.date_template3)));
    }

    public void clearCache() {
        cache.clear();
        handleBack(false);
    }

    /**
     * true keeps the activity result as it is; false reports RESULT_CANCELED, which the list
     * screen checks for request 10 to close itself.
     */
    public void handleBack(boolean hasCache) {
        if (!hasCache) {
            interaction.setActivityResult(Activity.RESULT_CANCELED, null);
        }
        interaction.finishActivity();
    }

    private void saveDraft(ShopNoticeCreateEntity entity, Subscriber subscriber) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(entity);
            Timber.v("缓存活动信息---->" + json);
            cache.save(json);
            subscriber.onNext(true);
        } catch (Exception e) {
            subscriber.onNext(false);
        }
    }

    /**
     * Checks run in order (content, end date, start date), so only the first problem is toasted; a
     * null start date fails with the time-exception message.
     */
    private boolean validateInput(String content, Date startDate, Date endDate) {
        if (TextUtils.isEmpty(content)) {
            view.showToast(context.getString(R.string.outreach_act_content_empty));
            return false;
        }
        if (endDate == null) {
            view.showToast(context.getString(R.string.outreach_act_end_time_empty));
            return false;
        }
        if (startDate != null) {

            // A start later than the end passes only when DateUtil.getDayOfTime gives the same
            // value for both, which allows a same-day pair whose times differ.
            if (startDate.after(endDate)) {

                //选择的开始时间在结束时间之后，若相同，那么后续校验

                if (!(DateUtil.getDayOfTime(startDate) == DateUtil.getDayOfTime(endDate))) {
                    view.showToast(context.getString(R.string.outreach_act_time_exception));
                    return false;
                }
            }
            return true;
        }
        view.showToast(context.getString(R.string.outreach_act_time_exception));
        return false;
    }

    private void onDraftSaved(Boolean ovserved) {
        if (ovserved) {
            if (view != null) {
                view.showToast(context.getString(R.string.shop_notice_create_page_save_draft));
            }
        } else {
            if (view != null) {
                view.showToast(context.getString(R.string.shop_notice_create_page_save_draft_fail));
            }
        }
        // The screen closes with RESULT_CANCELED whether the save worked or not.
        handleBack(false);
    }

    private void loadRule() {
        // The progress shown here is hidden in RuleSubscriber.onFinally, on success or error.
        view.showProgress();
        addSubscription(repo.notifyMarketRule()
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new RuleSubscriber(context)));
    }

    private void loadDraftFromCache() {
        // Runs only after the rule arrives, so restored content is applied after the dates are set
        // up.
        addSubscription(Observable.create(o -> readDraftFromCache((Subscriber) o))
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(o -> onDraftLoaded((ShopNoticeCreateEntity) o)));
    }

    private void onDraftLoaded(ShopNoticeCreateEntity entity) {
        // null means there was no cache or it could not be parsed; the draft and the shown content
        // are then left unchanged.
        if (entity != null) {
            draft = entity;
            view.setContent(entity.getContent());
        }
    }

    /**
     * Emits null both when nothing is cached and on any exception, such as malformed JSON.
     */
    private void readDraftFromCache(Subscriber subscriber) {
        try {
            if (cache.isCached()) {
                Gson gson = new Gson();
                ShopNoticeCreateEntity entity = gson.fromJson(cache.get(), ShopNoticeCreateEntity.class);
                Timber.v("加载缓存活动信息---->" + entity.toString());
                subscriber.onNext(entity);
            } else {
                subscriber.onNext(null);
            }
        } catch (Exception e) {
            subscriber.onNext(null);
        }
    }

    public void deleteLocalCache() {
        // Clears through a new cache built from context, not through the injected field.
        ShopNoticeCreateCache cache = new ShopNoticeCreateCache(context);
        cache.clear();
    }

    public void setView(ShopNoticeCreateView view) {
        this.view = view;
    }

    public void showCacheConfirmDialog() {
        String title = context.getString(R.string.outreach_act_cache_msg);
        // Confirm saves the current draft and closes the screen; cancel clears the cache and
        // closes it.
        interaction.showNormalDialog(title, new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                cacheActMsg(draft);
            }

            @Override
            public void onCancel() {
                clearCache();
            }
        });
    }

    /**
     * Handles the rule response, which is the step that sets the dates and triggers the draft
     * load.
     */
    class RuleSubscriber extends DefaultSubscriber<ShopNoticeRule> {

        public RuleSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ShopNoticeRule rule) {
            super.onNext(rule);

            view.setErrorPageVisible(false, context.getString(R.string.common_net_error_retry));
            // The earliest start is the server's current_datetime moved on by
            // DateUtil.getNextDayString with 1, then parsed back with the same pattern, so it
            // keeps the server's time of day.
            String startTimeStr = DateUtil.getNextDayString(rule.getCurrent_datetime(), 1, "yyyy-MM-dd HH:mm:ss");
            earliestDate = DateUtil.strToDate(startTimeStr, "yyyy-MM-dd HH:mm:ss");
            startDate = earliestDate;
            view.setStartDate(DateUtil.dateToStr(startDate, context.getString(R.string.date_template3)));
            view.renderRule(rule);
            loadDraftFromCache();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            view.showError(throwable.getMessage());
            // The error page with a retry label replaces the form until the rule loads.
            view.setErrorPageVisible(true, context.getString(R.string.common_net_error_retry));
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideProgress();
        }
    }
}
