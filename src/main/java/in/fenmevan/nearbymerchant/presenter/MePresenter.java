/*
 * Drives the merchant profile screen. init reads the cached user id, registers for
 * shared-preference and app-update changes, then loads the tab list from the repository and fills
 * in shop, operator and role-tag details from UserCache. The tab list goes through MeSubscriber
 * and reloads when an audit key for the current user changes, when an update notice arrives or
 * when the error view is clicked. An item click opens a hybrid page, opens a membership screen
 * (the older route first fetches pay state through MemberPaySubscriber) or starts a card sign-on.
 * setView must be called before init, and destroy undoes the two registrations made in init.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.MeTabEntity;
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.model.me.MeModel;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModel;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractor;
import in.fenmevan.nearbymerchant.trade.presenter.card.SwipingCardInteractorFactory;
import in.fenmevan.nearbymerchant.ui.activity.me.ShopInfoEditActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberTimeExtendActivity;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.MeView;

import javax.inject.Inject;

public class MePresenter extends BasePresenter implements UpdateManager.OnNeedUpdateVersionListener {

    public Context context;
    public MeView view;
    public UserCache userCache;
    public UserDataRepository userDataRepository;
    public MemberTimeExtendModelMapper memberTimeExtendModelMapper;
    public ExecutorTransformer executorTransformer;
    public MeTabMapper meTabMapper;
    public String userId;
    public SpManager spManager;
    public SwipingCardInteractorFactory swipingCardInteractorFactory;

    /**
     * Held in a field because SharedPreferences keeps registered listeners only weakly, so an
     * anonymous listener with no other reference could be collected and stop firing. Only the
     * audit state key and the audit title key, each suffixed with the current userId, trigger a
     * reload: userId "42" matches "int_audit_state42". Until init sets userId, every change is
     * ignored.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            if (("int_audit_state" + userId).equals(s) || ("string_audit_title" + userId).equals(s)) {
                initTabList();
            }
        }
    };

    /**
     * Only stores collaborators, and userCache comes from the UserCache singleton rather than from
     * injection. No view or listener is attached here, so nothing runs until setView and init are
     * called.
     */
    @Inject
    public MePresenter(Context context, SpManager spManager,
                       ExecutorTransformer transformer,
                       MemberTimeExtendModelMapper memberTimeExtendModelMapper,
                       UserDataRepository userDataRepository,
                       SwipingCardInteractorFactory swipingCardInteractorFactory,
                       MeTabMapper meTabMapper) {
        this.context = context;
        this.spManager = spManager;
        this.userCache = UserCache.getInstance(context);
        this.userDataRepository = userDataRepository;
        this.memberTimeExtendModelMapper = memberTimeExtendModelMapper;
        this.executorTransformer = transformer;
        this.meTabMapper = meTabMapper;
        this.swipingCardInteractorFactory = swipingCardInteractorFactory;
    }

    public void setView(MeView view) {
        this.view = view;
    }

    public void init() {
        // userId must be set before the listener is registered, because the listener builds its
        // keys from it.
        userId = UserCache.getInstance(context).getUserId();
        spManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);
        UpdateManager.getUpdateManager().addOnNeedUpdateVersionListener(this);

        initTabList();
        renderShopInfo();
        renderOpInfo();
        renderMerchantTag();
    }

    /**
     * Each call adds a new subscription. The swipe-refresh indicator shown here is hidden in
     * MeSubscriber.onFinally whether the load succeeds or fails. The "main" argument goes to the
     * repository as given, and meTabMapper turns each MeTabEntity into a MeModel.
     */
    public void initTabList() {
        view.showSwipeRefresh();
        addSubscription(userDataRepository.getMeTabList("main")
                .map(entity -> toMeModel(entity))
                .compose(executorTransformer.transformer())
                .subscribe(new MeSubscriber(context)));
    }

    /**
     * Builds the secondary line from a masked mobile plus an id. A ten-character mobile such as
     * "0123456789" becomes "012****6789", keeping the first three and last four characters. A
     * mobile that is null or at most four characters long is left out, and the text then starts
     * directly with the " | " separator.
     */
    public final void renderShopInfo() {
        String shopName = userCache.getShopName();
        String mobile = userCache.getMobile();
        StringBuilder builder = new StringBuilder();
        if (mobile != null && mobile.length() > 4) {
            String mobile_confused = mobile.substring(0, 3) + "****" + mobile.subSequence(mobile.length() - 4, mobile.length());
            builder.append(context.getString(R.string.username)).append(mobile_confused);
        }
        // Sub-merchants get the SID label and all others get the MID label, and both show the same
        // cached user id.
        if (userCache.isSubMerchant()) {
            builder.append(" | ");
            builder.append(context.getString(R.string.SID));
            builder.append(userCache.getUserId());
        } else {
            builder.append(" | ");
            builder.append(context.getString(R.string.MID));
            builder.append(userCache.getUserId());
        }

        view.renderShopInfo(shopName, builder.toString());
        view.setShopImage(userCache.getLogoUri(), userCache.getHeadUri());
    }

    /**
     * The operator block is shown only when both name and id are non-empty; if either is missing,
     * the whole block is hidden.
     */
    public final void renderOpInfo() {
        String opname = userCache.getOpName();
        String opid = userCache.getOpId();
        if (!TextUtils.isEmpty(opname) && !TextUtils.isEmpty(opid)) {
            view.setOpInfoViewVisible(true);
            view.setOpName(opname);
            view.setOpId(opid);
        } else {
            view.setOpInfoViewVisible(false);
        }
    }

    /**
     * Uses request code 0, and the returned images are applied in onActivityResult.
     */
    public void clickShopInfoEdit() {
        sendPageStatistic("nearmcht://view-edit-shop-info");
        interaction.startNearActivityForResult(ShopInfoEditActivity.getCallingIntent(context), 0);
    }

    /**
     * Reads the logoUrl and headImage extras. An empty or absent value becomes a null Uri, so the
     * view receives null for that image. A null Intent leaves the images unchanged.
     */
    public void onActivityResult(Intent data) {
        if (data != null) {
            String logoUrl = data.getStringExtra("logoUrl");
            String headImage = data.getStringExtra("headImage");
            Uri logoUri = !TextUtils.isEmpty(logoUrl) ? Uri.parse(logoUrl) : null;
            Uri headUri = !TextUtils.isEmpty(headImage)? Uri.parse(headImage) : null;
            view.setShopImage(logoUri, headUri);
        }
    }

    /**
     * Statistics are sent before any routing. The two membership URLs are matched
     * case-insensitively and return early: the current one opens the member pay page directly with
     * true, and the old one first loads pay state. The tag is checked only after that, and every
     * other item opens its URL in a hybrid page.
     */
    public void clickItem(MeTabModel meModel) {
        final String url = meModel.getClickUrl();
        final String tag = meModel.getTag();
        sendPageStatistic(url);
        if ("nearmcht://view-my-service".equalsIgnoreCase(url)) {
            Intent intent = IntentHelper.getInstance().getMemberPayIntent(context, true);
            interaction.startNearActivity(intent);
            return;
        }
        if ("nearmcht://view-my-service-old".equalsIgnoreCase(url)) {
            openMembershipPage();
            return;
        }

        if ("pos_sign_on".equalsIgnoreCase(tag)) { // 刷卡签到
            signOnSwipingCard();
        } else {
            Intent intent = HybridUtil.getIntent(context, url, "", true);
            interaction.startNearActivity(intent);
        }
    }

    /**
     * Only two exact URLs, compared case-sensitively, map to an event name. A null URL or any
     * other URL sends nothing.
     */
    public final void sendPageStatistic(String url) {
        String pageName = null;
        if (url != null) {
            if (url.equals("nearmcht://view-shop-list")) {
                pageName = "MYPAGE_SHOP_MANAGEMENT";
            } else if (url.equals("nearmcht://view-edit-shop-info")) {
                pageName = "MYPAGE_REVISE_INFORMATION";
            }
        }
        if (pageName == null) {
            return;
        }
        NearStatistic.onSdkEvent(context, pageName);
    }

    /**
     * After the base cleanup, removes both listeners added in init, so later preference changes
     * and update notices no longer call initTabList on this presenter.
     */
    @Override
    public void destroy() {
        super.destroy();
        UpdateManager.getUpdateManager().removeOnNeedUpdateVersionListener(this);
        spManager.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    /**
     * Returns true after starting a reload of the tab list.
     */
    @Override
    public boolean clickErrorView() {
        super.clickErrorView();
        initTabList();
        return true;
    }

    public final void openMembershipPage() {
        NearStatistic.onSdkEvent(context, "MYPAGE_MEMBERSHIP_CLICK");
        loadMemberPayState();
    }

    /**
     * showLoading here is paired with hideLoading in MemberPaySubscriber.onFinally. The empty
     * string is passed to the repository as given.
     */
    public final void loadMemberPayState() {
        view.showLoading();
        addSubscription(userDataRepository.getAccountPayState("")
                .map(entity -> toMemberPayModel(entity))
                .compose(executorTransformer.transformer())
                .subscribe(new MemberPaySubscriber(context)));
    }

    private MemberTimeExtendModel toMemberPayModel(AccountPayStateEntity entity) {
        return memberTimeExtendModelMapper.transfer(entity);
    }

    private MeModel toMeModel(MeTabEntity entity) {
        return meTabMapper.transfer(entity);
    }

    /**
     * Reloads the tab list whether result is true or false.
     */
    @Override
    public void onNeedUpdateVersion(boolean result) {
        initTabList();
    }

    /**
     * If the factory has no implementation for this device, a toast is shown and no request is
     * made. An error shows its message as a toast only when the Throwable is non-null, and a
     * successful result does nothing beyond the base subscriber.
     */
    public final void signOnSwipingCard() {
        SwipingCardInteractor impl = swipingCardInteractorFactory.getSwipeCardImpl();
        if (impl == null) {
            view.showToast("Your device doesn't support swiping");
            return;
        }
        addSubscription(impl.signOn(context)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e != null) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                    }
                }));
    }

    /**
     * Reads a fresh UserCache instance rather than the field. The merchant and submerchant roles
     * show the cashier tag when an operator id is cached and the store tag otherwise, and
     * bigmerchant shows the enterprise tag. Any other role reaches the view with null text, a null
     * icon and background id 0.
     */
    public final void renderMerchantTag() {
        Context context = this.context;
        UserCache userCache = UserCache.getInstance(context);
        boolean isChild = userCache.isSubMerchant();
        view.setChildMerchantTagVisible(isChild);

        String tag = userCache.getMerchantRole();
        Drawable icon = null;
        String text = null;
        int bgId = 0;
        switch (tag) {
            case "merchant":
            case "submerchant":
                if (!TextUtils.isEmpty(userCache.getOpId())) {
                    text = context.getString(R.string.common_cashier);
                    icon = ResourceUtil.getDrawable(context.getResources(), R.drawable.ic_cashier_label);
                    bgId = R.drawable.shape_tag_bg_cashier;
                } else {
                    text = context.getString(R.string.common_store);
                    icon = ResourceUtil.getDrawable(context.getResources(), R.drawable.ic_store_label);
                    bgId = R.drawable.shape_tag_bg_store;
                }
                break;
            case "bigmerchant":
                text = context.getString(R.string.common_enterprise);
                icon = ResourceUtil.getDrawable(context.getResources(), R.drawable.ic_enterprise_label);
                bgId = R.drawable.shape_tag_bg_enterprise;
                break;
            default:
                break;
        }
        view.showShopTag(text, icon, bgId);
    }

    /**
     * Routes by pay status: "1" opens the member pay page with false, and any other value,
     * including null, opens MemberTimeExtendActivity. On error the view shows the message, and
     * onFinally hides the loading indicator in both cases.
     */
    public class MemberPaySubscriber extends DefaultSubscriber<MemberTimeExtendModel> {

        public MemberPaySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MemberTimeExtendModel memberTimeExtendModel) {
            super.onNext(memberTimeExtendModel);
            if ("1".equals(memberTimeExtendModel.getPayStatus())) {
                interaction.startNearActivity(IntentHelper.getInstance().getMemberPayIntent(context, false));
            } else {
                interaction.startNearActivity(MemberTimeExtendActivity.getCallIntent(context));
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            view.showError(t.getMessage());
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideLoading();
        }
    }

    /**
     * On success, hides the error page and renders the items, with the edit-entry flag taken from
     * the model. On error, shows the message and still renders meTabMapper.defaultModel(), so a
     * failed load still displays the mapper's default items.
     */
    public class MeSubscriber extends DefaultSubscriber<MeModel> {

        public MeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MeModel meModel) {
            super.onNext(meModel);
            view.setErrorPageVisible(false);
            view.renderClickItems(meModel);
            view.showEditEntry(meModel.isShowEditEntry());
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            view.showError(t.getMessage());
            view.renderClickItems(meTabMapper.defaultModel());
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideSwipeRefresh();
        }
    }
}
