/*
 * Drives the add-operator screen. init loads the next operator id from OperatorDataRepo into a
 * shared OperatorModel and shows it, with the main-account mobile, on the view. clickSave then
 * validates the form and submits that same model with the entered name, mobile and password.
 * setView and setIneraction must be called before init or clickSave, because every step calls into
 * the view or the interaction. Repository results arrive through DefaultSubscriber callbacks that
 * toggle the loading state and report errors as toasts.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.ValidateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.operator.AddOpView;

import javax.inject.Inject;

import timber.log.Timber;

public class AddOpPresenter extends BasePresenter {

    public AddOpView mView;
    public AddOpView.AddOpInteraction mInteraction;
    /**
     * Holds the operator being built. loadLatestOperatorId fills its status, id and owning mobile,
     * and clickSave adds the name and mobile, so the id sent on save is whatever the last id load
     * stored.
     */
    public OperatorModel mOpModel;
    public Context mContext;
    public ExecutorTransformer mTransformer;
    public UserCache mUserCache;
    public OperatorDataRepo mRepo;

    @Inject
    public AddOpPresenter(Context context, ExecutorTransformer transformer, OperatorDataRepo repo) {
        mContext = context;
        mOpModel = new OperatorModel();
        mTransformer = transformer;
        mRepo = repo;
        mUserCache = UserCache.getInstance(context);
    }

    public void clickSave(String contact, String mobile, String password) {

        // Nothing is sent and no loading is shown unless every check passes; validateInput has
        // already shown the reason for any failure.
        if (validateInput(contact, mobile, password)) {
            mView.showLoading();

            mOpModel.setName(contact);
            mOpModel.setMobile(mobile);
            // The password goes straight to the repository and is never stored on the model.
            addSubscription(mRepo.addOperator(mOpModel.getId(), mOpModel.getName(), mOpModel.getMobile(), password).compose(mTransformer.<Boolean>transformer())
                    .subscribe(new DefaultSubscriber<Boolean>(mContext) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mView.showToast(t.getMessage());
                        }

                        @Override
                        public void onFinally() {
                            super.onFinally();
                            mView.hideLoading();
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            super.onNext(aBoolean);
                            // The interaction gets the model only on a success emission, after its
                            // name and mobile were set above.
                            mInteraction.createSucBack(mOpModel);
                        }
                    }));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears. The
     * order is: empty name, empty mobile, empty password, mobile format, password of at least 6
     * characters, then name of at least 2. For example, name "A" with a valid mobile and password
     * "12345" reports the short password, not the short name.
     */
    public final boolean validateInput(String contact, String mobile, String password) {

        boolean ret = true;
        if (TextUtils.isEmpty(contact)) {
            ret = false;
            mView.showToast(mContext.getString(R.string.operator_edit_please_input_name));
        } else if (TextUtils.isEmpty(mobile)) {
            ret = false;
            mView.showToast(mContext.getString(R.string.operator_edit_please_inpu_mobile));
        } else if (TextUtils.isEmpty(password)) {
            ret = false;
            mView.showToast(mContext.getString(R.string.operator_edit_please_input_passwd));
        } else if (!ValidateUtil.isMobileNum(mContext, mobile)) {
            ret = false;
            mView.showToast(mContext.getString(R.string.operator_edit_please_input_valid_mobile));
        } else if (password.length() < 6) {
            ret = false;
            mView.showToast(mContext.getString(R.string.operator_edit_please_input_valid_passwd));
        } else if (contact.length() < 2) {
            ret = false;
            mView.showToast(mContext.getString(R.string.operator_edit_please_input_valid_name));
        }

        return ret;
    }

    public final void loadLatestOperatorId() {

        mView.showLoading();

        addSubscription(mRepo.getOpUid().compose(mTransformer.<String>transformer())
                .subscribe(new DefaultSubscriber<String>(mContext) {

                    @Override
                    public void onNext(String uid) {
                        super.onNext(uid);
                        Timber.d("the latest operator id is %s", uid);
                        // Status 1 is set on each loaded model, and the owning mobile comes from
                        // the cached signed-in user.
                        mOpModel.setStatus(1);
                        mOpModel.setId(uid);
                        mOpModel.setBelongAccountMobile(mUserCache.getMobile());
                        mView.setMainAccountMobile(mOpModel.getBelongAccountMobile());
                        mView.setSerialNum(mOpModel.getId());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.showToast(t.getMessage());
                        mView.setErrorPageVisible(true);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        mView.hideLoading();
                        mView.setErrorPageVisible(false);
                    }
                }));
    }

    /**
     * The saved state is not read; each init reloads the operator id from the repository.
     */
    public void init(Bundle savedInstanceState) {

        loadLatestOperatorId();
    }

    public void setIneraction(AddOpView.AddOpInteraction interaction) {
        mInteraction = interaction;
    }

    public void setView(AddOpView view) {

        mView = view;
    }
}
