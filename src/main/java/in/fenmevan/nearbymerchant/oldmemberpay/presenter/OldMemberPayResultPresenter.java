/*
 * Shows the outcome of a membership payment from the parcel the detail page sends: the success
 * flag, goods name, amount paid and new expiry date. On success it sends a local broadcast while
 * rendering. When the user goes back it returns RESULT_OK, which the detail and list pages pass up
 * as they close.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayResultView;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;

import javax.inject.Inject;

public class OldMemberPayResultPresenter extends BasePresenter {

    public static final String ARG_PAY_RESULT_PCL = "pay_result_pcl";
    public OldMemberPayResultView view;
    public Context context;
    public OldMemberPayResultView.InteractionListener interactionListener;
    /**
     * Copied from the parcel in init, so handleBack can report the trade outcome.
     */
    public boolean tradeSuccess;

    @Inject
    public OldMemberPayResultPresenter(Context context) {
        this.context = context;
    }

    public void handleBack() {
        // Only a successful trade sets RESULT_OK; otherwise no result is set before the page
        // closes.
        if (tradeSuccess) {
            interactionListener.setActivityResult(Activity.RESULT_OK, null);
        }
        interactionListener.finishActivity();
    }

    public static Bundle getArguments(OldMemberPayPcl pcl) {

        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_PAY_RESULT_PCL, pcl);
        return arguments;
    }

    public void init(Bundle arguments) {
        if (arguments == null || arguments.getParcelable(ARG_PAY_RESULT_PCL) == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            return;
        }
        OldMemberPayPcl pcl = arguments.getParcelable(ARG_PAY_RESULT_PCL);
        tradeSuccess = pcl.isTradeSuccess();

        // Amount paid is the origin price minus the discount the detail page stored, formatted
        // into the currency placeholder string.
        String price = MathUtil.subtract(
                pcl.getOriginPrice(), pcl.getCheapedMoney());
        String payMoney = context.getString(R.string.common_placeholder_yuan, price);
        view.initRender(pcl.isTradeSuccess(), pcl.getGoodsName(), payMoney);
        String expireTime = DateUtil.longToStr(pcl.getMemberExpireTime(), "yyyy.MM.dd");
        view.renderExpireTime(expireTime);

        if (pcl.isTradeSuccess()) {
            // The local broadcast is sent only when the trade succeeded, and it is sent each time
            // init runs with such a parcel.
            broadcastPaySuccess();
        }
    }

    public final void broadcastPaySuccess() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent();
        intent.setAction("in.fenmevan.action.member_pay_success");
        localBroadcastManager.sendBroadcast(intent);
    }

    public void setInteractionListener(OldMemberPayResultView.InteractionListener listener) {
        interactionListener = listener;
    }

    public void setView(OldMemberPayResultView view) {
        this.view = view;
    }
}
