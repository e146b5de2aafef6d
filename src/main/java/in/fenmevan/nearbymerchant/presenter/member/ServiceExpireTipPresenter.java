/*
 * Decides whether a service-expiry tip is shown and records taps on its renew button.
 * requestAccountPayState fetches the account pay state by key through UserDataRepository and maps
 * each entity to a model. It then runs the work through the async transformer and passes the
 * result to checkIsShowAccountExpireTip, which drives the view. The view has to be attached with
 * setView before that result arrives. The other public methods are pure checks on a model's
 * pay-state string or helpers for building the pay intent.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.common.ServiceExpireMode;
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.utils.IntentHelper;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class ServiceExpireTipPresenter extends BasePresenter {
    /**
     * Target of the show and hide calls. It stays null until setView runs, and
     * checkIsShowAccountExpireTip dereferences it without a check.
     */
    public ServiceExpireTipView view;

    public UserDataRepository userDataRepo;
    public AccountPayStateModelMapper accountPayStateModelMapper;
    public Context context;

    @Inject
    public ServiceExpireTipPresenter(Context context, UserDataRepository userDataRepository, AccountPayStateModelMapper accountPayStateModelMapper) {
        this.context = context;
        this.userDataRepo = userDataRepository;
        this.accountPayStateModelMapper = accountPayStateModelMapper;
    }

    private AccountPayStateModel toModel(AccountPayStateEntity entity) {
        return this.accountPayStateModelMapper.map(entity);
    }

    /**
     * Chooses an analytics event from the pay state and the tip type, matching the type
     * case-insensitively. States "2" and "3" log the NEWPAY events, and states "4" and "5" log the
     * RENEW events. A coupon type maps to the COUPON event and member_card to the MEMBERSHIP
     * event. Any other state or type, or a null model, or an empty state, logs nothing.
     */
    public final void trackRenewClick(AccountPayStateModel model, @ServiceExpireMode.ServiceExpireModeDef String type) {
        if (null == model || TextUtils.isEmpty(model.getAccountPayState())) {
            return;
        }
        String state = model.getAccountPayState();
        if (state.equals("2") || state.equals("3")) {
            if ("coupon".equalsIgnoreCase(type)) {
                NearStatistic.onSdkEvent(context, "COUPON_NEWPAY_REMIND_CLICK");
            } else if ("member_card".equalsIgnoreCase(type)) {
                NearStatistic.onSdkEvent(context, "MEMBERSHIP_NEWPAY_REMIND_CLICK");
            }
        } else if (state.equals("4") || state.equals("5")) {
            if ("coupon".equalsIgnoreCase(type)) {
                NearStatistic.onSdkEvent(context, "COUPON_RENEW_REMIND_CLICK");
            } else if ("member_card".equalsIgnoreCase(type)) {
                NearStatistic.onSdkEvent(context, "MEMBERSHIP_RENEW_REMIND_CLICK");
            }
        }
    }

    /**
     * 点击续费
     */
    public Intent startToPay(AccountPayStateModel model, @ServiceExpireMode.ServiceExpireModeDef String type) {
        // Records the click before building the intent. The caller is responsible for starting the
        // returned Intent.
        trackRenewClick(model, type);
        return IntentHelper.getInstance().getMemberPayIntent(context, false);
    }

    /**
     * The model must not be null. When the tip is shown, both the tip text and the button label
     * are set from the same model.
     */
    public void checkIsShowAccountExpireTip(AccountPayStateModel model) {
        if(model.isShowExpireTip()) {
            view.showAccountExpireTip(model.getExpireTip());
            view.setPayBtnText(model.getPayBtnText());
        } else {
            view.hideAccountExpireTip();
        }
    }

    /**
     * Returns true only for the states "1", "3" and "5". A null model returns false, and every
     * other state also returns false.
     */
    public boolean needPay(AccountPayStateModel model) {
        if(model != null) {
            String accountPayState = model.getAccountPayState();
            if(accountPayState.equals("1") || accountPayState.equals("3") || accountPayState.equals("5")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the state is "1" and the local count is exactly 0. For example, state
     * "1" with a count of 1 returns false.
     */
    public boolean checkIsShowOpenServicePage(AccountPayStateModel model, int local_show_count) {
        if(model.getAccountPayState().equals("1") && local_show_count == 0) {
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    public Observable<AccountPayStateModel> getAccountObservable(String key) {
        // Maps each entity the repository emits into a model through the injected mapper. No
        // scheduling is applied here.
        return userDataRepo.getAccountPayState(key).map(entity -> this.toModel(entity));
    }

    public void requestAccountPayState(String key) {
        // Moves the request off the calling thread using the async transformer. The subscriber
        // calls super.onNext first and then updates the view with the model.
        Subscription s = getAccountObservable(key)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber<AccountPayStateModel>(context) {
                    @Override
                    public void onNext(AccountPayStateModel accountPayStateModel) {
                        super.onNext(accountPayStateModel);
                        checkIsShowAccountExpireTip(accountPayStateModel);
                    }
                });
        // Hands the subscription to the base presenter through addSubscription, instead of
        // dropping it.
        addSubscription(s);
    }

    public void setView(ServiceExpireTipView view) {
        this.view = view;
    }

}
