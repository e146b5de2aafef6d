/*
 * Shows the outcome of a member payment from a MemberPayPcl passed in a Bundle, and announces a
 * successful trade to the rest of the app. getArguments packs the parcel under ARG_PAY_RESULT_PCL,
 * and init reads it back to render the goods name, paid price and expiry date. setView and
 * setInteractionListener must be called before init or handleBack, since these fields are used
 * without null checks. The success flag stored by init later decides the activity result on back.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.view.member.MemberPayResultView;

import javax.inject.Inject;

public class MemberPayResultPresenter extends BasePresenter {

    public static final String ARG_PAY_RESULT_PCL = "pay_result_pcl";

    private Context mContext;
    private MemberPayResultView view;
    private MemberPayResultView.InteractionListener mInteractionListener;
    /**
     * Stays false if init finds no parcel, so handleBack then finishes without setting RESULT_OK.
     */
    private boolean mTradeSuccess;


    @Inject
    public MemberPayResultPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Pairs with init: the parcel is stored under the same key that init reads.
     */
    public static Bundle getArguments(MemberPayPcl memberPayPcl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PAY_RESULT_PCL, memberPayPcl);

        return bundle;
    }

    public void setView(MemberPayResultView view) {
        this.view = view;
    }

    public void setInteractionListener(MemberPayResultView.InteractionListener listener) {
        this.mInteractionListener = listener;
    }

    public void handleBack() {
        if (mTradeSuccess) {
            mInteractionListener.setActivityResult(Activity.RESULT_OK, null);
        }
        mInteractionListener.finishActivity();
    }

    public void init(Bundle bundle) {
        // A missing bundle or parcel only shows a toast, so nothing is rendered and no broadcast
        // is sent.
        if (bundle == null || bundle.getParcelable(ARG_PAY_RESULT_PCL) == null) {
            view.showToast(mContext.getString(R.string.data_error_please_retry));
            return;
        }
        MemberPayPcl memberPayPcl = bundle.getParcelable(ARG_PAY_RESULT_PCL);
        mTradeSuccess = memberPayPcl.isTradeSuccess();

        // The paid amount is the original price minus the discount, then wrapped in the yuan
        // placeholder string.
        String paidPrice = MathUtil.subtract(memberPayPcl.getOriginPrice(), memberPayPcl.getCheapedMoney());
        paidPrice = mContext.getString(R.string.common_placeholder_yuan, paidPrice);
        view.initRender(memberPayPcl.isTradeSuccess(),
                memberPayPcl.getGoodsName(), paidPrice);

        String expireTime = DateUtil.longToStr(memberPayPcl.getMemberExpireTime(), "yyyy.MM.dd");
        view.renderExpireTime(expireTime);

        // Each init with a successful trade sends one broadcast, so a second init call would send
        // it again.
        if (memberPayPcl.isTradeSuccess()) {
            sendPaySuccessBroadcast();
        }
    }

    private void sendPaySuccessBroadcast() {
        // The broadcast is local to this app and carries only an action, with no extras.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(mContext);
        Intent intent = new Intent();
        intent.setAction("in.fenmevan.action.member_pay_success");
        lbm.sendBroadcast(intent);
    }
}
