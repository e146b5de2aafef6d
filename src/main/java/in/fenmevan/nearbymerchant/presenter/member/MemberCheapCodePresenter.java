/*
 * Checks a cheap code typed by the user against a goods code and a price code, and hands the
 * resulting amount back to the calling screen. getArguments builds the Bundle that init reads, and
 * its version flag chooses between two repository checks. confirm stores the typed code in a field
 * so that CheapCodeSubscriber can return it with the converted amount through the listener before
 * closing the screen.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCheapCodeEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

public class MemberCheapCodePresenter extends BasePresenter {
    /**
     * getArguments and init share these keys, so a change to one key must be made in both places.
     */
    public static final String ARG_PRICE_CODE  = "priceCode";
    public static final String ARG_GOODS_CODE  = "goodsCode";
    public static final String ARG_IS_NEW_VERSION = "isNewVersion";

    public Context                context;
    public ExecutorTransformer    transformer;
    public MemberManagerDataRepo  repo;
    public MemberCheapCodeView                    view;
    public MemberCheapCodeView.InteractionListener listener;

    public String priceCode;
    public String goodsCode;
    public boolean newVersion;
    /**
     * The most recent code submitted. It is written before validation, so even rejected input
     * replaces it, and CheapCodeSubscriber.onNext reads it later.
     */
    public String cheapCode;

    @Inject
    public MemberCheapCodePresenter(Context context, ExecutorTransformer transformer, MemberManagerDataRepo repo) {
        this.context = context;
        this.transformer = transformer;
        this.repo = repo;
    }

    public void clickConfirm(String cheapCode) {
        // Uses the codes loaded by init. If init never set them, they are null and confirm only
        // shows the input-error toast.
        confirm(priceCode, goodsCode, cheapCode);
    }

    public void confirm(String priceCode, String goodsCode, String cheapCode) {
        this.cheapCode = cheapCode;
        // If any one of the three values is empty, no request is made.
        if (TextUtils.isEmpty(priceCode) || TextUtils.isEmpty(goodsCode) || TextUtils.isEmpty(cheapCode)) {
            view.showToast(context.getString(R.string.member_cheap_code_error_input));
        } else {
            view.showLoadToast(context.getString(R.string.member_checking_cheap_code));
            // The flag from the bundle picks the endpoint. Both calls take goods code, price code
            // and cheap code, in that order, which differs from confirm's own parameter order.
            addSubscription((newVersion
                    ? repo.checkCheapCode(goodsCode, priceCode, cheapCode)
                    : repo.checkCheapCodeOld(goodsCode, priceCode, cheapCode))
                    .compose(transformer.<MemberCheapCodeEntity>transformer())
                    .subscribe(new CheapCodeSubscriber(context)));
        }
    }

    public void handleBack() {
        view.hideSoftKeyBoard();
        listener.finishActivity();
    }

    public void init(Bundle bundle) {
        // Unlike the other screens, a missing bundle only shows a toast. The codes stay null, so
        // every later confirm is rejected.
        if (null == bundle) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            return;
        }
        goodsCode = bundle.getString(ARG_GOODS_CODE);
        priceCode = bundle.getString(ARG_PRICE_CODE);
        // getBoolean returns false when the key is missing, which selects checkCheapCodeOld.
        newVersion = bundle.getBoolean(ARG_IS_NEW_VERSION);
    }

    public static Bundle getArguments(String priceCode, String goodsCode, boolean newVersion) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_PRICE_CODE, priceCode);
        bundle.putString(ARG_GOODS_CODE, goodsCode);
        bundle.putBoolean(ARG_IS_NEW_VERSION, newVersion);
        return bundle;
    }

    public void setInteractionListener(MemberCheapCodeView.InteractionListener l) {
        listener = l;
    }

    public void setView(MemberCheapCodeView v) {
        view = v;
    }

    public class CheapCodeSubscriber extends DefaultSubscriber<MemberCheapCodeEntity> {
        public CheapCodeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(MemberCheapCodeEntity cheapCodeEntity) {
            super.onNext(cheapCodeEntity);
            final MemberCheapCodePcl pcl = new MemberCheapCodePcl();
            // The amount comes from the entity and is converted by MoneyUtil. The code comes from
            // the presenter field, not from the reply.
            pcl.setCheapMoney(MoneyUtil.convertFromUnitPrice(cheapCodeEntity.getAmt(),context));
            pcl.setCheapCode(cheapCode);
            view.loadToastSuccess();
            listener.setResult(Activity.RESULT_OK, pcl);
            // The result is set first, and the screen closes after 500 ms rather than at once.
            listener.finishActivityDelay(500L);
        }

        @Override
        public void onFinally() {
            super.onFinally();
            // Hides the keyboard whenever DefaultSubscriber calls onFinally.
            view.hideSoftKeyBoard();
        }
    }
}
