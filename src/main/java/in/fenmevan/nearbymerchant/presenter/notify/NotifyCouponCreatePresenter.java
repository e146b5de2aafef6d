/*
 * Drives the screen where a merchant sets up a coupon notification and then previews it. After the
 * view and fragment listener are set, initData reads the member count from the launch Bundle and
 * loads the create config from the repository. That config is stored and bound to the view.
 * clickPreview validates the two money strings, converts them to unit prices and combines them
 * with the stored member count and config into a model for the preview screen. A preview click
 * only succeeds after the config has loaded, because the model takes the notify time and period
 * days from it.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.TouchUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponCreateConfigEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponCreateFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponCreateView;

import javax.inject.Inject;

public class NotifyCouponCreatePresenter extends BasePresenter {

    private Context      context;
    private MemberNotifyRepo          memberNotifyRepo;
    /**
     * Starts at -1, which means no count has been supplied. initData overwrites it from the Bundle
     * and finishes the screen if it is still -1.
     */
    private       long                        memberCount = -1;
    private       ExecutorTransformer         executorTransformer;
    private       NotifyCouponCreateFragment.OnFragmentInteractionListener  fragmentListener;
    private       NotifyCouponCreateView      view;
    /**
     * Null until the config request emits. clickPreview reads it, and bindConfig receives the same
     * object.
     */
    private       NotifyCouponCreateConfigEntity configEntity;
    @Inject
    public NotifyCouponCreatePresenter(Context context, MemberNotifyRepo memberNotifyRepo, ExecutorTransformer executorTransformer) {
        this.memberNotifyRepo = memberNotifyRepo;
        this.executorTransformer = executorTransformer;
        this.context = context;
    }

    public void clickPreview(String couponMoneyStr, String couponUseConditionStr) {
        // A second tap in quick succession is ignored, so it cannot open two preview screens.
        if(TouchUtil.isFastDoubleClick()){
            return;
        }
        if(!validateInput(couponMoneyStr, couponUseConditionStr))
            return;
        // Both strings are parsed again here even though validateInput already parsed them. If
        // this parse throws, or configEntity is still null because the config has not arrived, the
        // exception is caught and its message is shown as a toast instead of navigating.
        NotifyCouponCreateModel couponModel = null;
        try {
            couponModel = new NotifyCouponCreateModel(memberCount, Integer.parseInt(MoneyUtil.convertToUnitPrice(couponMoneyStr, context)),
                    Integer.parseInt(MoneyUtil.convertToUnitPrice(couponUseConditionStr, context) ),
                    configEntity.getNotify_time(), configEntity.getPeriod_days());

        } catch (Exception ignore) {
            ignore.printStackTrace();
            view.showToast(ignore.getMessage());
            return;
        }
        fragmentListener.gotoPreviewActivity(couponModel);

    }

    private void bindConfig(NotifyCouponCreateConfigEntity configEntity) {
        try {
            // The count label is built by joining two string resources around the raw number, for
            // example the notify_people text, then 120, then the common_person text. Any exception
            // in binding becomes a generic retry toast rather than a crash.
            view.setNotifyMemberCount(context.getString(R.string.notify_people) + memberCount + context.getString(R.string.common_person));
            view.setDefaultValidateDays(String.valueOf(configEntity.getPeriod_days()));
            view.setRules(configEntity.getRule_descr());
        } catch (Exception ignore) {
            ignore.printStackTrace();
            view.showToast(context.getString(R.string.data_error_please_retry));
        }
    }

    /**
     * Checks run in order, and the first failure shows its own toast and returns false. An empty
     * coupon amount is reported before an empty condition.
     */
    private boolean validateInput(String couponMoneyStr, String couponUseConditionStr) {
        if(TextUtils.isEmpty(couponMoneyStr)) {
            view.showToast(context.getString(R.string.please_input_correct_coupon_money));
            return false;
        }

        if(TextUtils.isEmpty(couponUseConditionStr)) {
            view.showToast(context.getString(R.string.please_input_coupon_use_condition));
            return false;
        }

        try {
            int couponMoney = Integer.parseInt(MoneyUtil.convertToUnitPrice(couponMoneyStr, context));
            int couponUseCondition = Integer.parseInt(MoneyUtil.convertToUnitPrice(couponUseConditionStr, context));
            // The comparison is strict, so equal values pass. Converted values of 500 against 300
            // are rejected, while 300 against 300 is accepted. If either conversion or parse
            // throws, the exception is only logged and the method falls through to true.
            if(couponMoney > couponUseCondition) {
                view.showToast(context.getString(R.string.coupon_use_condition_text));
                return false;
            }
        } catch(Exception ignore) {ignore.printStackTrace();}

        return true;
    }

    public void initData(Bundle bundle) {
        // A missing key yields -1, which is caught just below. A genuine value of -1 is treated
        // the same way.
        memberCount = bundle.getLong("member_count", -1);

        if (memberCount == -1) {
            view.showToast(context.getString(R.string.param_error));
            fragmentListener.finishActivity();
            return;
        }
        NearStatistic.onSdkEvent(context, "NOTIFY_COUPON_CREATE_COUNT");

        // Loading is shown here and hidden in onFinally. On error the error page is turned on, and
        // onFinally turns it off again whenever the subscriber invokes it.
        view.showLoading();
        addSubscription(memberNotifyRepo.getCreateConfig()
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<NotifyCouponCreateConfigEntity>(context){
                    @Override
                    public void onNext(NotifyCouponCreateConfigEntity notifyCouponCreateConfigEntity) {
                        super.onNext(notifyCouponCreateConfigEntity);
                        // The config is stored before binding so that clickPreview can read the
                        // notify time and period days later.
                        configEntity = notifyCouponCreateConfigEntity;
                        bindConfig(notifyCouponCreateConfigEntity);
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
                        view.setErrorPageVisible(false);
                    }
                }));
    }

    public void setFragmentListener(NotifyCouponCreateFragment.OnFragmentInteractionListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    public void setView(NotifyCouponCreateView view) {
        this.view = view;
    }

}
