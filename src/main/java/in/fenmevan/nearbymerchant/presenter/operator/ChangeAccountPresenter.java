/*
 * Drives the paged switch-account list. init builds the current account from UserCache, shows it
 * and starts a refresh. Each page request fetches operators from OperatorDataRepo, maps them to
 * OperatorModel and drops the current operator. A refreshed page may gain a main-account entry at
 * the top, and mOperatorList mirrors the view so a click position picks the same entry. A click
 * opens a password dialog, then verifyPassword, pushTokenSet and switchAccount run as a chain,
 * each starting the next only on success and hiding the loading state on failure.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorList;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.operator.ChangeAccountView;
import in.fenmevan.nearbymerchant.widget.CaInputPasswdDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class ChangeAccountPresenter extends BaseListPresenter<ChangeAccountView, List<OperatorModel>> {

    public UserDataRepository mUserRepo;
    public OperatorDataRepo mOperatorRepo;
    public OperatorModelMapper mOperatorModelMapper;
    /**
     * Holds the same entries, in the same order, as the view's list, including any prepended
     * main-account entry; clickAccount relies on this to map a position to an operator.
     */
    public List<OperatorModel> mOperatorList;
    public Context mContext;
    public ChangeAccountView mView;
    public LoginLogicPresenter mLoginPresenter;
    public ExecutorTransformer mTransformer;
    /**
     * Built in init and read by excludeCurrentOperator and clickAccount, so init must run before
     * the first page request or click.
     */
    public OperatorModel mCurAccountModel;
    public UserCache mUserCache;

    @Inject
    public ChangeAccountPresenter(Context context, UserDataRepository userRepo, LoginLogicPresenter loginPresenter,
                                OperatorDataRepo operatorRepo, OperatorModelMapper operatorModelMapper, ExecutorTransformer transformer) {
        super(context);
        mContext = context;
        mUserRepo = userRepo;
        mOperatorRepo = operatorRepo;
        mLoginPresenter = loginPresenter;
        mTransformer = transformer;
        mOperatorModelMapper = operatorModelMapper;
        mUserCache = UserCache.getInstance(context);
        mOperatorList = new ArrayList<>();
    }

    private List<OperatorModel> toOperatorModels(OperatorList operatorList) {

        return mOperatorModelMapper.transfer(operatorList.getOpusers());
    }

    /**
     * Removes only the first entry whose id matches the current operator id, ignoring case, and
     * changes the given list in place. With current id "op02" and ids [op01, OP02, op03], index 1
     * is removed. An empty current id or an empty list leaves the list untouched.
     */
    private List<OperatorModel> excludeCurrentOperator(List<OperatorModel> source) {
        String curId = mCurAccountModel.getId();
        if (!TextUtils.isEmpty(curId) && source.size() > 0) {
            int position = -1;
            int accountSize = source.size();
            for (int i = 0; i < accountSize; i++) {
                if (curId.equalsIgnoreCase(((OperatorModel) source.get(i)).getId())) {
                    position = i;
                    break;
                }
            }
            if (position >= 0 && position < accountSize) {
                source.remove(position);
            }
        }
        return source;
    }

    public void clickAccount(int position) {
        // An out-of-range position is only logged, so a click that no longer matches the list does
        // nothing.
        if (position >= 0 && position < mOperatorList.size()) {
            NearStatistic.onSdkEventWithAccountRole(mContext, "CLICK_EXCHANGE_ACCOUNT_LIST_EXCHANGE");
            OperatorModel changeAccountModel = mOperatorList.get(position);

            Timber.d("the current operator info is %s", mCurAccountModel.toString());
            Timber.d("the change operator info is %s", changeAccountModel.toString());

            final String targetAccountRole = changeAccountModel.getName();
            final String operatorName = mCurAccountModel.getName();
            mView.showInputPasswdDialog(operatorName, targetAccountRole, new CaInputPasswdDialog.Builder.OnBtnClickListener() {
                @Override
                public void onLeftBtnClick(String editPassword) {
                    //do nothings
                }

                @Override
                public void onRightBtnClick(String editPassword) {
                    NearStatistic.onSdkEventWithAccountRole(mContext, "CLICK_SUBMIT_EXCHANGE_ACCOUNT");
                    if (TextUtils.isEmpty(editPassword)) {
                        mView.showToast(mContext.getString(R.string.common_please_input_login_password));
                    } else {
                        // The target's owning mobile, the typed password and the target's operator
                        // id pass unchanged through verifyPassword and pushTokenSet until
                        // switchAccount uses them to log in.
                        verifyPassword(changeAccountModel.getBelongAccountMobile(), editPassword, changeAccountModel.getId());
                    }
                }
            });
        } else {
            Timber.e("the click position '%s' is out of range.", position);
        }
    }

    public final void verifyPassword(final String userRole, final String password, final String opUid) {
        mView.showAccountChangeLoading();
        // The password is checked against the target operator id with the fixed "opuser" kind. A
        // false result ends the chain with a retry toast rather than an error.
        addSubscription(mUserRepo.validatePassword(password, "opuser", opUid).compose(mTransformer.<Boolean>transformer()).
                subscribe(new DefaultSubscriber<Boolean>(mContext) {
                    @Override
                    public void onNext(Boolean isValid) {
                        super.onNext(isValid);
                        if (isValid) {
                            pushTokenSet(userRole, password, opUid);
                        } else {
                            mView.showToast(mContext.getString(R.string.password_error_retry));
                            mView.hideAccountChangeLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideAccountChangeLoading();
                        mView.showToast(t.getMessage());
                    }
                }));
    }

    public final void pushTokenSet(final String userRole, final String password, final String opUid) {
        // retry(2) resubscribes up to twice on error, so the push-token call is tried at most
        // three times before the error toast.
        addSubscription(mUserRepo.pushTokenSet(true).retry(2).compose(mTransformer.<ResponseDataWrapper>transformer()).
                subscribe(new DefaultSubscriber<ResponseDataWrapper>(mContext) {
                    @Override
                    public void onNext(ResponseDataWrapper responseDataWrapper) {
                        super.onNext(responseDataWrapper);
                        switchAccount(userRole, password, opUid);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideAccountChangeLoading();
                        mView.showToast(t.getMessage());
                    }
                }));
    }

    public final void switchAccount(String userRole, String password, String opUid) {
        // The listener is registered before login starts so that its callbacks receive this
        // login's result; each switch replaces the previous listener.
        mLoginPresenter.setLoginListener(new LoginLogicPresenter.LoginListener() {

            @Override
            public void onNext(UserLoginEntity userLogin) {
                mView.hideInputPasswdDialog();

                //切换成功之后,清除掉一些配置信息，重新打开一个当前账号身份下的 MainActivity
                CommonUtils.clearAppMainConfigCache(mContext);
                AppManager.finishAllActivity();
                Intent intent = MainActivity.getCallingIntent(mContext);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                interaction.startNearActivity(intent);

                mView.showToast(mContext.getString(R.string.change_success));
            }

            @Override
            public void onError(Throwable e) {
                mView.showToast(mContext.getString(R.string.change_fail_login_manual));
                // If login fails after the password check passed, the session is cleared and the
                // user is sent to log in by hand.
                CommonUtils.clearAndReLogin(mContext);
            }

            @Override
            public void onFinally() {
                mView.hideAccountChangeLoading();
            }
        });
        mLoginPresenter.login(userRole, opUid, password, true);
    }

    @Override
    public ChangeAccountView onGetLogicView() {
        return this.mView;
    }

    @Override
    public void onRefreshLoad(List<OperatorModel> data) {
        // The list is cleared before merging. A main-account entry is prepended only when the
        // cache holds an operator id; that entry carries the cached mobile and the main-account
        // name but no id. data is changed in place and the same list goes to the view.
        mOperatorList.clear();
        if (!TextUtils.isEmpty(mUserCache.getOpId())) {
            OperatorModel model = new OperatorModel();
            model.setBelongAccountMobile(mUserCache.getMobile());
            model.setMobile(mUserCache.getMobile());
            model.setName(mContext.getString(R.string.operator_main_account));
            data.add(0, model);
        }
        mOperatorList.addAll(data);
        mView.refreshList(data);
    }

    @Override
    public void onLoadMore(List<OperatorModel> data) {
        // Later pages are appended as they arrive, without a main-account entry.
        mOperatorList.addAll(data);
        mView.loadMore(data);
    }

    @Override
    public Observable<List<OperatorModel>> generateRequestObservable(int pageNum, int pageSize) {

        // The repository takes page size before page number, the reverse of this method's
        // parameters; the third argument is always 1.
        return mOperatorRepo.getOpList(pageSize, pageNum, 1)
                .map(operatorList -> toOperatorModels(operatorList))
                .map(this::excludeCurrentOperator)
                .compose(mTransformer.<List<OperatorModel>>transformer());
    }

    @Override
    public int provideListDataSize() {
        // The count includes any prepended main-account entry.
        return mOperatorList.size();
    }

    public void init(Bundle savedInstanceState) {

        mCurAccountModel = new OperatorModel();
        mCurAccountModel.setId(mUserCache.getOpId());
        String opName = mUserCache.getOpName();
        if(TextUtils.isEmpty(opName)) {
            opName = mContext.getString(R.string.operator_main_account);
        }
        mCurAccountModel.setName(opName);
        mCurAccountModel.setBelongAccountMobile(mUserCache.getMobile());
        mCurAccountModel.setMobile(mUserCache.getMobile());
        mView.setCurAccountInfo(mCurAccountModel);

        mView.startRefresh();
        this.refresh();
    }

    @Override
    public void create() {
        super.create();
        // The login presenter follows this presenter's lifecycle, so create and destroy are
        // forwarded to it.
        mLoginPresenter.create();
        NearStatistic.onSdkEventWithAccountRole(mContext, "CHOOSE_EXCHANGE_ACCOUNT_LIST_PAGE");
    }

    @Override
    public void destroy() {
        super.destroy();
        mLoginPresenter.destroy();
    }

    @Override
    public void setView(ChangeAccountView view) {
        mView = view;
    }
}
