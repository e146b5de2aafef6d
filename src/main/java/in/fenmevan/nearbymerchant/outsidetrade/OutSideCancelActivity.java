/*
 * Screen that shows the outside refund confirmation fragment for a trade. Callers start it with
 * startOutsideCancelTradeActivity, which packs the order, refund amount and modify flag into
 * extras that onCreateFragment reads back. On close, it returns the trade/cancel gate to normal,
 * records a failed 1002 result if none was set, and removes the 1002 entry from the outside trade
 * queue.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.trade.fragment.OutSideRefundConfirmFragment;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class OutSideCancelActivity extends BaseActivity implements HasComponent<PayComponent> {
    private static final String PARAMETER_ORDER_MODEL = "PARAMETER_ORDER_MODEL";
    private static final String PARAMETER_REFUND_AMOUNT = "PARAMETER_REFUND_AMOUNT";
    private static final String PARAMETER_ALLOW_MODIFY_FLAG = "PARAMETER_ALLOW_MODIFY_FLAG";


    public static Intent getCallingIntent(Context context, TradeDetailModel orderModel, String refundAmount, int flag) {
        Intent intent = new Intent();
        intent.putExtra(PARAMETER_ORDER_MODEL, orderModel);
        intent.putExtra(PARAMETER_REFUND_AMOUNT, refundAmount);
        intent.putExtra(PARAMETER_ALLOW_MODIFY_FLAG,flag);
        // NEW_TASK allows the activity to be started from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, OutSideCancelActivity.class);
        return intent;
    }

    public static void startOutsideCancelTradeActivity(Context context, TradeDetailModel orderModel, String refundAmount, int flag) {
        context.startActivity(getCallingIntent(context, orderModel, refundAmount, flag));
    }

    @Override
    public BaseFragment onCreateFragment() {
        // The boolean argument is always true here, and a missing flag extra defaults to -1.
        return OutSideRefundConfirmFragment.createFragment((TradeDetailModel) getIntent().getParcelableExtra(PARAMETER_ORDER_MODEL), getIntent().getStringExtra(PARAMETER_REFUND_AMOUNT), true,getIntent().getIntExtra(PARAMETER_ALLOW_MODIFY_FLAG,-1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the gate so later trade or cancel-last requests are accepted again.
        CardStateFactory.getInstance().updateTradeCancelFlag(CardStateFactory.FLAG_NORMAL);
        String result = OutsideTradeRunQueue.getInstance().getResultByType(1002);
        // A false cancel result labelled "Cancel" is recorded only when none was stored, and this
        // happens before the 1002 entry leaves the queue.
        if(TextUtils.isEmpty(result)){
            OutSideTradeResultUtil.setCancelResult(false,1002,"Cancel");
        }
        OutsideTradeRunQueue.getInstance().outQueue(1002);
    }

        @Override
    public PayComponent getComponent() {
        // Builds a new PayComponent on every call, wired to this activity and the application
        // component.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }
}
