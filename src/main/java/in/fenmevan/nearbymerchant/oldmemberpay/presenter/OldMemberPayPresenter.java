/*
 * Runs the membership price list page. init loads the service info (prices, descriptions, goods
 * code) and the account pay state at the same time. The pay state sets the base time from which a
 * bought term is counted. Tapping a price builds a payment parcel and opens the detail page under
 * REQUEST_CODE, and a RESULT_OK coming back from that page is passed up before this page closes.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.data.entity.oldmemberpay.OldMemberPayEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayDetailActivity;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayModel;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModel;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModelMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayView;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;

import javax.inject.Inject;

public class OldMemberPayPresenter extends BasePresenter {

    /**
     * Request code used to open the detail page. handleActivityResult receives only the result
     * code, so it does not check this value.
     */
    public static final int REQUEST_CODE = 1;

    public Context context;
    public MemberManagerDataRepo memberDataRepo;
    public UserDataRepository userDataRepo;
    public OldMemberPayView.InteractionListener interactionListener;
    public OldMemberPayView view;
    public OldMemberPayPriceModelMapper priceModelMapper;
    public ExecutorTransformer transformer;
    /**
     * Set by ModelSubscriber; stays null until the service info arrives.
     */
    public OldMemberPayModel model;
    /**
     * Base time in milliseconds for the new expiry. A value of 0 means the pay state has not
     * loaded yet, and clickPriceItem checks for it.
     */
    public long memberExpireTime;

    @Inject
    public OldMemberPayPresenter(Context context, MemberManagerDataRepo memberDataRepo,
                                 UserDataRepository userDataRepo,
                                 OldMemberPayPriceModelMapper priceModelMapper,
                                 ExecutorTransformer transformer) {
        this.userDataRepo = userDataRepo;
        this.context = context;
        this.memberDataRepo = memberDataRepo;
        this.priceModelMapper = priceModelMapper;
        this.transformer = transformer;
    }

    private OldMemberPayModel toModel(OldMemberPayEntity entity) {
        return priceModelMapper.transfer(entity);
    }

    /**
     * The statistic event is recorded on every tap. When the base time is still 0 the tap only
     * reloads the pay state, so the user must tap again after it arrives.
     */
    public void clickPriceItem(OldMemberPayPriceModel priceModel) {
        NearStatistic.onEvent(context, "MEMBERSHIP_PAYLIST_CLICK");
        if (memberExpireTime == 0) {
            loadPayState();
            return;
        }
        openDetailPage(priceModel, memberExpireTime);
    }

    public void openDetailPage(OldMemberPayPriceModel priceModel, long memberExpireTime) {
        OldMemberPayPcl pcl = new OldMemberPayPcl();
        pcl.setOriginPrice(priceModel.getPriceMoney());
        pcl.setGoodsName(priceModel.getPriceTitle());
        pcl.setPriceLevelCode(priceModel.getPriceLevelCode());
        // The new expiry is the base time moved forward by the price's purchase count in its time
        // unit, as computed by DateUtil.getNextDay.
        pcl.setMemberExpireTime(DateUtil.getNextDay(
                memberExpireTime,
                priceModel.getPurchaseTimeCount(),
                priceModel.getPurchaseTimeUnit()));
        // Falls back to an empty goods code when the service info has not arrived yet.
        pcl.setGoodsCode(model != null ? model.getGoodsCode() : "");
        Intent intent = OldMemberPayDetailActivity.getCallIntent(pcl);
        interactionListener.startNearActivityForResult(intent, REQUEST_CODE, OldMemberPayDetailActivity.class);
    }

    public void loadServiceInfo() {
        addSubscription(memberDataRepo.oldMemberServiceInfo().map(this::toModel)
                .compose(this.transformer.<OldMemberPayModel>transformer())
                .subscribe(new ModelSubscriber(context)));
    }

    /**
     * RESULT_OK from the detail page is forwarded and this page closes. Any other code sets
     * RESULT_CANCELED with the same intent and leaves the page open.
     */
    public void handleActivityResult(int resultCode, Intent resultData) {
        if (resultCode == Activity.RESULT_OK) {
            interactionListener.setActivityResult(Activity.RESULT_OK, resultData);
            interactionListener.finishActivity();
        } else {
            interactionListener.setActivityResult(Activity.RESULT_CANCELED, resultData);
        }
    }

    public void handleBack() {
        interactionListener.finishActivity();
    }

    public final void loadPayState() {
        // Requests the account pay state for the "card_actv" key and lets PayStateSubscriber set
        // memberExpireTime.
        addSubscription(
                userDataRepo.getAccountPayState("card_actv")
                        .compose(transformer.<AccountPayStateEntity>transformer())
                        .subscribe(new PayStateSubscriber(context)));
    }

    /**
     * The two loads run independently. A tap before the service info returns uses an empty goods
     * code, and a tap while the base time is still 0 reloads the pay state instead of opening.
     */
    public void init() {
        loadServiceInfo();
        loadPayState();
    }

    public void setInteractionListener(OldMemberPayView.InteractionListener listener) {
        interactionListener = listener;
    }

    public void setView(OldMemberPayView view) {
        this.view = view;
    }

    /**
     * Stores the loaded model for later goods-code lookups and renders the price list, the
     * description list and the hint.
     */
    public class ModelSubscriber extends DefaultSubscriber<OldMemberPayModel> {

        public ModelSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(OldMemberPayModel model) {
            super.onNext(model);
            // Qualified with the outer class because the onNext parameter has the same name as the
            // field.
            OldMemberPayPresenter.this.model = model;
            view.renderPriceInfoList(model.getPriceInfoList());
            view.renderDescriptionList(model.getDescriptionModelList());
            view.renderHint(model.getDescription());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
        }
    }

    public class PayStateSubscriber extends DefaultSubscriber<AccountPayStateEntity> {

        public PayStateSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(AccountPayStateEntity payStateModel) {
            super.onNext(payStateModel);
            // Server time parsed with the same pattern as the expiry, so the two values can be
            // compared.
            long now = DateUtil.strToLong(payStateModel.getNow(), "yyyy-MM-dd HH:mm:ss");
            // status 0: the card has never been paid, so the term starts now
            if (payStateModel.getStatus() == 0) {
                memberExpireTime = DateUtil.strToLong(payStateModel.getNow(), "yyyy-MM-dd HH:mm:ss");
            } else {
                memberExpireTime = DateUtil.strToLong(payStateModel.getExpire_time(), "yyyy-MM-dd HH:mm:ss");
                // An expiry already in the past is raised to the present. For example, with now at
                // 1000 and expire at 800 the base becomes 1000, so a new term is never counted
                // from a date that has already passed.
                if (now > memberExpireTime) {
                    memberExpireTime = now;
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failed load is logged and shown, and memberExpireTime keeps its previous value.
            NearLogger.log(e);
            view.showError(e.getMessage());
        }
    }
}
