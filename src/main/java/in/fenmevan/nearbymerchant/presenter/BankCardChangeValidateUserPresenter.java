/*
 * Confirms the merchant's login password before the bank card change flow starts. init shows the
 * cached user name from UserCache. next rejects an empty password locally, then asks the
 * repository to validate it and opens MyBankCardChangeAccountActivity only when the result is
 * true. setView must run before init or next.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardChangeAccountActivity;
import in.fenmevan.nearbymerchant.view.BankCardChangeValidateUserView;

import javax.inject.Inject;

public class BankCardChangeValidateUserPresenter extends BasePresenter {
    public BankCardChangeValidateUserView view;
    public Context context;
    public UserDataRepository userDataRepository;
    public ExecutorTransformer executorTransformer;

    @Inject
    public BankCardChangeValidateUserPresenter(Context context, UserDataRepository userDataRepository, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    public void init(){
        String account = UserCache.getInstance(context).getUserName();
        view.setAccount(account);
    }

    /**
     * An empty or null password only shows a toast, with no loading and no statistic event.
     * validatePassword is called with null as its second argument. No onFinally is overridden, so
     * each path clears loading itself: an error shows its message, false shows a retry toast, and
     * true opens the next screen.
     */
    public void next(String password){
        if (TextUtils.isEmpty(password)){
            view.showToast(context.getString(R.string.common_please_input_login_password));
            return;
        }
        view.showLoading(context.getString(R.string.common_uploading_please_waite));
        NearStatistic.onSdkEvent(context, "BANKCARD_ACCOUNT_VERIFY");
        addSubscription(userDataRepository.validatePassword(password, null)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean next) {
                        super.onNext(next);
                        if (next){
                            view.hideLoading();
                            interaction.startNearActivity(MyBankCardChangeAccountActivity.getCallIntent(), MyBankCardChangeAccountActivity.class);
                        }else {
                            view.hideLoading();
                            view.showToast(context.getString(R.string.password_error_retry));
                        }
                    }
                }));
    }

    public void setView(BankCardChangeValidateUserView view) {
        this.view = view;
    }
}
