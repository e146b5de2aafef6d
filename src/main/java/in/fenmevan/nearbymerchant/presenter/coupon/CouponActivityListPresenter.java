/*
 * Presents a paged list of coupon activities filtered by a status code, and decides which create,
 * guide, expiry and download actions the screen offers. Pages come from the coupon repository and
 * are mapped to list models. They are kept in mCouponList, which refresh replaces, load-more
 * appends to and click handlers index by position. For status 1 the first page is zipped with the
 * account pay state from the expire-tip presenter. handleLoadResult then drives guide pages,
 * expiry dialogs and the create button from both results. setView must come before
 * setActivityStatus and any load, since both read the view.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.ImageUtils;
import com.cyrabex.essential.utils.TouchUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CouponActivityListModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponsModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CreateCouponGuideModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponDetailInfoActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponOpenServiceGuideActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CreateCouponGuideActivity;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.OpenServiceDialog;
import in.fenmevan.nearbymerchant.view.coupon.CouponListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import timber.log.Timber;

public class CouponActivityListPresenter extends BaseListPresenter<CouponListView, CouponActivityListModel> {

    public Context                      mContext;
    public CouponActivityDataRepo       mCouponActivityDatarepo;
    public CouponsModelMapper           mCouponsModelMapper;
    /**
     * Rows currently shown; cleared and refilled on refresh, appended to on load more, and indexed
     * by click positions.
     */
    public List<CouponModel>            mCouponList;
    public ExecutorTransformer          mExecutorTransformer;
    public SpManager                    mSpManager;

    /**
     * Status filter sent with every page request and passed to the mapper; 1 enables the combined
     * account load and the create limits, 2 hides the create button.
     */
    public int                          mActivityStatus = 0;
    /**
     * Server time from the latest page; it stays 0 until a page arrives, which
     * createNewCouponActivity uses to tell that nothing has loaded yet.
     */
    public long                         mCurrentSystemTime = 0;
    /**
     * Cleared once showCreateGuideIfNeeded passes its early returns, so the guide or the switch to
     * the over fragment happens at most once per presenter.
     */
    public boolean                      mGuideShowable;
    /**
     * Set only on refresh and compared with the config maxima in buildCreateGuideModel.
     */
    public int                          mCurrentPayCouponCount;
    public int                          mCurrentShareCouponCount;
    /**
     * Set only by handleLoadResult, so it stays null for statuses other than 1 and before the
     * first combined load finishes.
     */
    public AccountPayStateModel         mAccountPayState;
    public ServiceExpireTipPresenter    mServiceExpireTipPresenter;
    public FileDownLoader               mFileDownLoader;
    public CouponListView view;


    @Inject
    public CouponActivityListPresenter(Context context,
                                       CouponActivityDataRepo couponActivityDataRepo,
                                       UserDataRepository userDataRepository,
                                       CouponsModelMapper couponsModelMapper,
                                       FileDownLoader fileDownLoader,
                                       AccountPayStateModelMapper accountPayStateModelMapper,
                                       ExecutorTransformer executorTransformer,
                                       SpManager spManager,
                                       ServiceExpireTipPresenter serviceExpireTipPresenter) {
        super(context);
        // The list starts empty, so provideListDataSize reports 0 before any load.
        mCouponList = new ArrayList<>();
        mGuideShowable = true;
        mContext = context;
        mCouponActivityDatarepo = couponActivityDataRepo;
        mCouponsModelMapper = couponsModelMapper;
        mFileDownLoader = fileDownLoader;
        mExecutorTransformer = executorTransformer;
        mSpManager = spManager;
        mServiceExpireTipPresenter = serviceExpireTipPresenter;
    }

    @Override
    public void setView(CouponListView view) {
        this.view = view;
    }

    /**
     * Must be set before the first request, because generateRequestObservable and mapActivity read
     * the status when they run; status 2 hides the create button at once, so the view must already
     * be set.
     */
    public void setActivityStatus(int activityStatus) {
        mActivityStatus = activityStatus;
        if (mActivityStatus == 2) {
            view.hideCreateCouponActivityBtn();
        }
    }

    public void setExpireTipView(ServiceExpireTipView view) {
        mServiceExpireTipPresenter.setView(view);
    }

    /**
     * Keeps the nested expire-tip presenter's lifecycle in step with this one; destroy does the
     * same.
     */
    @Override
    public void create() {
        super.create();
        mServiceExpireTipPresenter.create();

    }

    @Override
    public void destroy() {
        super.destroy();
        mServiceExpireTipPresenter.destroy();

    }

    @Override
    public int provideListDataSize() {
        int size = mCouponList.size();

        return size;
    }

    /**
     * Builds one page request for the current status, with page size and index supplied by the
     * caller; the mapper turns the entity into a list model.
     */
    @Override
    public Observable<CouponActivityListModel> generateRequestObservable(int itemPerPage, int pageIndex) {

        return mCouponActivityDatarepo.getCouponActivityList(mActivityStatus, itemPerPage, pageIndex)
                .map(mapActivity());

    }

    /**
     * The returned function reads mActivityStatus when each entity is mapped, not when the
     * function is built.
     */
    private Func1<ActivitiesEntity, CouponActivityListModel> mapActivity() {
        return new Func1<ActivitiesEntity, CouponActivityListModel>() {
            @Override
            public CouponActivityListModel call(ActivitiesEntity activitiesEntity) {
                return mCouponsModelMapper.map(activitiesEntity, mActivityStatus);
            }
        };
    }

    /**
     * Replaces the rows with the first page and caches the server time and the current pay and
     * share coupon counts that buildCreateGuideModel checks against limits.
     */
    @Override
    public void onRefreshLoad(CouponActivityListModel model) {

        List<CouponModel> couponViewModelList = model.getCouponViewModelList();

        mCurrentSystemTime = model.getCurrentSystemTime();
        mCurrentPayCouponCount = model.getCurrentPayCouponCount();
        mCurrentShareCouponCount = model.getCurrentShareCouponCount();

        // Cleared before adding so a refresh never duplicates rows already shown.
        mCouponList.clear();

        mCouponList.addAll(couponViewModelList);
        view.renderList(mCouponList);

    }

    /**
     * Appends a later page. Only the server time is updated, so the coupon counts keep their
     * values from the last refresh. A null page list leaves the rows as they were.
     */
    @Override
    public void onLoadMore(CouponActivityListModel model) {

        mCurrentSystemTime = model.getCurrentSystemTime();

        List<CouponModel> couponViewModelList = model.getCouponViewModelList();

        if (couponViewModelList == null) {
            return;
        }

        mCouponList.addAll(couponViewModelList);
        view.renderList(mCouponList);

    }

    /**
     * Pairs the two results of the zipped load so that a single onNext receives both.
     */
    public class LoadResult {
        public AccountPayStateModel accountPayState;
        public CouponActivityListModel listModel;
        public LoadResult(AccountPayStateModel accountPayState, CouponActivityListModel listModel) {
            this.accountPayState = accountPayState;
            this.listModel = listModel;
        }
    }

    /**
     * Status 1 loads the first page together with the account state for the coupon service; any
     * other status takes the base refresh path.
     */
    public void initData() {
        if (mActivityStatus == 1) {
            this.loadBefore(0);
            // zip emits only after both sources deliver; if either one fails, onError runs
            // instead.
            addSubscription(Observable.zip(
                    generateRequestObservable(getPageSize(), getPageNum()),
                    mServiceExpireTipPresenter.getAccountObservable("coupon"),
                    (model, accountPayStateModel) -> combineLoadResult(model, accountPayStateModel))
                    .compose(mExecutorTransformer.transformer())
                    .subscribe(new DefaultSubscriber<LoadResult>(mContext) {
                        @Override
                        public void onNext(LoadResult loadResult) {
                            super.onNext(loadResult);
                            handleLoadResult(loadResult);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showToast(e.getMessage());
                            // On failure of either source the message is shown and the screen is
                            // closed.
                            interaction.finishActivity();

                        }

                        @Override
                        public void onFinally() {
                            super.onFinally();
                            // Loading and pull-refresh indicators are cleared once the combined
                            // load ends.
                            view.hideLoading();
                            view.stopRefresh();

                        }
                    }));

        } else {
            this.refresh();

        }

    }

    /**
     * Order matters. The pay state is stored first because the lose-customer update, guide checks,
     * expiry tips and create button all read mAccountPayState. onRefreshLoad runs before the
     * open-service check so the page receives the new server time.
     */
    public final void handleLoadResult(LoadResult loadResult) {
        mAccountPayState = loadResult.accountPayState;
        CouponActivityListModel listModel = loadResult.listModel;
        this.onRefreshLoad(listModel);
        this.loadFinish(listModel, 1);
        //刷新消费未离开的人数
        updateLoseCustomer(mAccountPayState.getAccountPayState());
        showOpenServiceGuideIfNeeded(listModel.getTotalCouponCount());
        //设置服务过期提示
        mServiceExpireTipPresenter.checkIsShowAccountExpireTip(mAccountPayState);
        handleFreeExpireTip(mAccountPayState.getAccountPayState());
        showCreateGuideIfNeeded(mAccountPayState.getAccountPayState(),
                listModel.getTotalCouponCount(),
                listModel.getCouponViewModelList().size());
        // The button state depends on this page's rows, so it is set last, after the list has been
        // refreshed.
        updateCreateButtonState(listModel.getCouponViewModelList());
    }

    /**
     * Only status 1 is affected. Fewer than two rows with no payment due enables the button. For
     * example, one row on an account with nothing due enables it, while two rows disable it
     * whatever the account state.
     */
    public final void updateCreateButtonState(List<CouponModel> couponViewModelList) {
        if (mActivityStatus == 1) {
            if (couponViewModelList.size() < 2 &&
                    !mServiceExpireTipPresenter.needPay(mAccountPayState)) {
                view.enableCreateCouponActivityBtn();
            } else  {
                view.disableCreateCouponActivityBtn();
            }
        }

    }





    private LoadResult combineLoadResult(CouponActivityListModel listModel, AccountPayStateModel accountPayStateModel) {
        return new LoadResult(accountPayStateModel, listModel);
    }

    /**
     * The expire-tip presenter decides from the pay state and total count; the guide page gets the
     * account's free value and the server time formatted as yyyy-MM-dd HH:mm:ss.
     */
    public final void showOpenServiceGuideIfNeeded(int totalActivityCount) {
        if (mServiceExpireTipPresenter.checkIsShowOpenServicePage(mAccountPayState, totalActivityCount)) {
            interaction.startNearActivity(CouponOpenServiceGuideActivity.getCallingIntent(mContext,
                    mAccountPayState.getFree(), DateUtil.longToStr(mCurrentSystemTime, "yyyy-MM-dd HH:mm:ss")));
        }
    }

    /**
     * Pay states "3" and "5" push the account's lose member number into the list adapter; other
     * states leave the adapter as it is.
     */
    public final void updateLoseCustomer(String accountPayState) {
        if (accountPayState.equals("3") || accountPayState.equals("5")) {
            view.setLoseCustomerToAdapter(mAccountPayState.getLoseMemberNum());
        }
    }

    public void onListItemClick(int position) {
        openCouponDetail(position);
    }
    public void onCheckDetailBtnClick(int position) {
        openCouponDetail(position);
    }

    /**
     * Positions at or past the end of the list are ignored, which covers clicks that arrive after
     * a refresh has shrunk it.
     */
    public final void openCouponDetail(int position) {
        if (mCouponList == null || position >= mCouponList.size()) {
            return;
        }
        CouponModel couponViewModel = mCouponList.get(position);
        interaction.startNearActivity(CouponDetailInfoActivity.getCallingIntent(
                mContext, couponViewModel.getActivityId()));
    }

    /**
     * Shows a loading message and downloads the row's material into the image cache directory. A
     * successful download is copied to the gallery, while failure or cancel only hides the loading
     * message.
     */
    public void onDownLoadMaterialBtnClick(int position) {
        if (mCouponList == null || position >= mCouponList.size()) {
            return;
        }
        String url = mCouponList.get(position).getCouponActMaterialUrl();

        this.view.showLoading(mContext.getString(R.string.common_download_material_please_waite));

        mFileDownLoader.url(url)
                .filePath(CachePathUtil.getImageCacheDir())
                .fileName(System.currentTimeMillis() + ".jpg")
                .setListener(new FileDownLoader.DownLoadProgressCallBack() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The view may have been detached while downloading; on success the
                        // loading message stays up until saveImageToGallery hides it.
                        if (view == null) {
                            return;
                        }
                        saveImageToGallery(file);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
        // The url, path, name and listener are set on the shared downloader just before this call,
        // so each download uses the current row's settings.
        mFileDownLoader.downLoad();
    }

    public void clickBuyBtn() {
        // Opens the pay intent the expire-tip presenter builds for the coupon service from the
        // stored pay state.
        interaction.startNearActivity(mServiceExpireTipPresenter.startToPay(mAccountPayState, "coupon"));
    }

    /**
     * Checks run in order. The event is logged first and double taps stop next. A refresh with no
     * server time yet shows a wait toast, and a due payment shows the pay dialog. For status 1,
     * two or more rows block creation. Otherwise the create guide opens.
     */
    public void createNewCouponActivity() {
        // Logged before the double-click filter, so each rapid repeated tap is still counted.
        NearStatistic.onEvent(mContext, "COUPON_CREATE_COUNT");
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }

        // mCurrentSystemTime is 0 until a page has loaded, so together these mean the first
        // refresh is still pending.
        if (isRefreshing() && mCurrentSystemTime == 0) {
            view.showToast(mContext.getString(R.string.common_requiring_data_please_waite));
            return;
        }

        if (mServiceExpireTipPresenter.needPay(mAccountPayState)) {
            view.showAccountPayTipDialog(mContext.getString(R.string.open_service_dialog_title),
                    mContext.getString(R.string.coupon_open_service_dialog_content), new OpenServiceDialog.Builder.OpenServiceDialogClickListener() {
                        // Confirming goes to the pay page; cancelling only closes the dialog.
                        @Override
                        public void onConfirm() {
                            clickBuyBtn();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            return;
        }

        if (mActivityStatus == 1) {
            // Uses the same two-row limit as updateCreateButtonState.
            if (mCouponList != null && mCouponList.size() >= 2) {
                view.showToast(mContext.getString(R.string.coupon_manager_can_not_create_repeat));
                return;
            }
        }

        interaction.startNearActivity(CreateCouponGuideActivity.getCallingIntent(mContext, buildCreateGuideModel()));

    }

    /**
     * Starts with both coupon kinds allowed and turns each off with a tip. With exactly one row,
     * type "20" blocks pay-reward and "21" blocks share-reward creation. Each kind is also blocked
     * once its count reaches the limit. For example, 5000 pay coupons against a limit of 5000
     * blocks pay-reward, and the tip shows 5000.
     */
    public final CreateCouponGuideModel buildCreateGuideModel() {
        CreateCouponGuideModel createGuideModel = new CreateCouponGuideModel();
        createGuideModel.setCurrentServerTime(mCurrentSystemTime);
        createGuideModel.setCanCreateShareRewardCoupon(true);
        createGuideModel.setCanCreatePayRewardCoupon(true);
        createGuideModel.setShowSlipAnim(false);

        //如果券状态里面有正在进行中的券,根据券的类型判断
        if (mCouponList != null && mCouponList.size() == 1) {

            CouponModel couponViewModel = mCouponList.get(0);
            if ("20".equals(couponViewModel.getCouponType())) {
                createGuideModel.setCanCreatePayRewardCoupon(false);
                createGuideModel.setForbiddenCreatePayRewardCouponTip(mContext.getString(R.string.coupon_have_underway_pay_coupon));
            }
            if ("21".equals(couponViewModel.getCouponType())) {
                createGuideModel.setCanCreateShareRewardCoupon(false);
                createGuideModel.setForbiddenCreateShareRewardCouponTip(mContext.getString(R.string.coupon_have_underway_share_coupon));
            }
        }
        int maxPayCouponCount = 5000;
        int maxShareCouponCount = 5000;

        // Limits come only from the cached app config; when nothing is cached the 5000 defaults
        // stand.
        AppConfigModelCache appConfigModelCache = new AppConfigModelCache(mContext);

        AppConfigModel appConfigModel = null;

        if (appConfigModelCache.isCached()) {
            appConfigModel = appConfigModelCache.get();
        }

        if (appConfigModel != null) {
            maxPayCouponCount = appConfigModel.getCouponMaxPayCouponCount();
            maxShareCouponCount = appConfigModel.getCouponMaxShareCouponCount();
        }

        Timber.v("mCurrentPayCouponCount--->" + mCurrentPayCouponCount);
        Timber.v("mCurrentShareCouponCount--->" + mCurrentShareCouponCount);
        Timber.v("maxPayCouponCount--->" + maxPayCouponCount);
        Timber.v("maxShareCouponCount--->" + maxShareCouponCount);

        // Reaching the limit exactly already blocks; a block here replaces any tip set by the
        // coupon-type check above.
        if (mCurrentPayCouponCount >= maxPayCouponCount) {
            createGuideModel.setCanCreatePayRewardCoupon(false);
            String tip1 = mContext.getString(R.string.coupon_create_guide_dialog_tip1, String.valueOf(maxPayCouponCount));
            createGuideModel.setForbiddenCreatePayRewardCouponTip(tip1);
        }

        if (mCurrentShareCouponCount >= maxShareCouponCount) {
            createGuideModel.setCanCreateShareRewardCoupon(false);
            String tip2 = mContext.getString(R.string.coupon_create_guide_dialog_tip2, String.valueOf(maxShareCouponCount));
            createGuideModel.setForbiddenCreateShareRewardCouponTip(tip2);
        }
        return createGuideModel;
    }

    /**
     * States "3" and "5" show the free-expiry dialog once, with a preference flag recording that
     * it was shown. Any other state clears the flag, so the dialog shows again the next time the
     * account enters those states.
     */
    public final void handleFreeExpireTip(String accountPayState) {

        if (accountPayState.equals("3") ||
                accountPayState.equals("5")) {
            if (!mSpManager.getBoolean("showed_coupon_free_expire", false)) {
                view.showAccountFreeExpireDialog();
                mSpManager.save("showed_coupon_free_expire", true);
            }
        } else {
            mSpManager.save("showed_coupon_free_expire", false);
        }
    }

    /**
     * Runs only for status 1 while mGuideShowable holds. With no coupons at all, states "2" and
     * "4" open the create guide with the slip animation. Other states do nothing but still clear
     * the flag. With coupons but none on this page, the screen switches to the over fragment. If
     * this page has rows it returns early and the flag stays set for the next load.
     */
    public final void showCreateGuideIfNeeded(String accountPayState, int totalCount, int viewCount) {
        if (mActivityStatus != 1) {
            return;
        }

        if (!mGuideShowable) {
            return;
        }

        if (totalCount < 1) {
            if (accountPayState.equals("2") ||
                    accountPayState.equals("4")) {
                CreateCouponGuideModel createCouponGuideModel = new CreateCouponGuideModel();
                createCouponGuideModel.setCurrentServerTime(mCurrentSystemTime);
                createCouponGuideModel.setCanCreateShareRewardCoupon(true);
                createCouponGuideModel.setCanCreatePayRewardCoupon(true);
                createCouponGuideModel.setShowSlipAnim(true);
                interaction.startNearActivity(CreateCouponGuideActivity.getCallingIntent(mContext, createCouponGuideModel));
            }
        } else {
            if (viewCount != 0) {
                return;
            }
            view.changeToOverFragment();
        }

        mGuideShowable = false;
    }

    /**
     * Copies the downloaded file into the gallery on the transformer's threads. A true result
     * hides the loading message and shows a success toast, while an IOException leads to the
     * failure toast.
     */
    public final void saveImageToGallery(File file) {
        addSubscription(
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        // Stays true unless saveImage2Gallery returns false or throws.
                        boolean result = true;
                        try {
                            String filePath = file.getParent();
                            String fileName = file.getName();
                            result = ImageUtils.saveImage2Gallery(mContext, filePath, fileName);
                        } catch (IOException e) {
                            e.printStackTrace();
                            subscriber.onError(new Throwable(e));
                            result = false;
                        }
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                })
                        .compose(mExecutorTransformer.transformer())
                        .subscribe(new DefaultSubscriber<Boolean>(mContext) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (view != null) {
                                    view.hideLoading();
                                    view.showToast(mContext.getString(R.string.common_save_fail_please_retry));
                                }
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                super.onNext(aBoolean);
                                view.hideLoading();
                                if (aBoolean) {
                                    view.showToast(mContext.getString(R.string.coupon_manager_save_success_check_in_gallery));
                                }
                            }
                        })
        );
    }

    @Override
    public CouponListView onGetLogicView() {
        // Returns the view given to setView; null before that call.
        return view;
    }
}
