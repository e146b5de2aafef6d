/*
 * Hosts the Octopus card collection screen: it packs the amount, pay model, third-app flag and
 * order number into arguments, and hands them to the presenter once the activity exists. It then
 * forwards every user or outside event to the presenter. Those events are the back button, the
 * cancel broadcast and the card activity's result. The cancel receiver is registered in
 * onActivityCreated and unregistered in onDestroyView, so the two must stay paired across the view
 * lifecycle.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection.octopus;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

/**
 *@desc 八达通刷卡(for OpenApi)
 *@用于代收模块
*/
public class OctopusTradeFragment extends BaseFragment<OctopusTradePresenter> implements OctopusView {

    /**
     * Lets an outside caller abort the collection by broadcasting the cancel action. Null intents
     * and empty actions are ignored, and any other action is dropped.
     */
    public BroadcastReceiver cancelRequestReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent == null) {
                return;
            }
            String action = intent.getAction();
            if(TextUtils.isEmpty(action)) {
                return;
            }
            if(action.equals("in.fenmevan.action.outside.cancel_request")) {
                presenter.closePage();
            }
        }
    };

    private void onBackClick(View view) {
        presenter.closePage();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * The argument keys written here must match the ones OctopusTradePresenter.init reads. An
     * amount of 0 or less, or a null payModel, makes init show an error and close the page.
     */
    public static OctopusTradeFragment newInstance(long amount, AcquirePayModel payModel, boolean invokeFromThirdApp, String ordNumber) {

        OctopusTradeFragment fragment = new OctopusTradeFragment();
        Bundle args = new Bundle();
        args.putLong("acquire_amount", amount);
        args.putParcelable("acquire_pay_model", payModel);
        args.putBoolean("acquire_invoke_from_third_app", invokeFromThirdApp);
        args.putString("acquire_out_trade_no", ordNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    public final void registerCancelReceiver() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("in.fenmevan.action.outside.cancel_request");

        getContext().registerReceiver(cancelRequestReceiver, filter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ClientLogUtil.log("OctopusTradeFragment  onTradeCompleted");

        // The back arrow closes the page through the presenter instead of popping the fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);

        // setView must come before init, because init calls the view for toasts and the title.
        presenter.setView(this);
        presenter.init(getArguments());

        // Registered after init has started the order, so a cancel broadcast from here on closes
        // the page.
        registerCancelReceiver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ClientLogUtil.log("OctopusTradeFragment  onActivityResult");

        // A cancelled card activity finishes the page without any server check.
        if(resultCode == Activity.RESULT_CANCELED) {

            presenter.tradeCancel();
            return;
        }

        // A non-empty "error_msg" extra marks a failed swipe. The presenter still asks the server
        // for the order's real state.
        String errorCode = data.getStringExtra("error_msg");
        if(!com.cyrabex.essential.utils.TextUtils.isEmpty(errorCode)) {

            presenter.tradeFailed(errorCode);
            return;
        }

        // These card-side values are only logged by the presenter. The final result always comes
        // from the server query.
        String reference = data.getStringExtra("octopus_reference");
        String cardNo = data.getStringExtra("octopus_no");
        String amount = data.getStringExtra("octopus_transaction_amount");
        String remainingValue = data.getStringExtra("octopus_remaining_value");
        String payTime = data.getStringExtra("octopus_payment_time");
        String elecAccountId = data.getStringExtra("octopus_account_id");

        presenter.tradeSuccess(reference, cardNo, amount, remainingValue, payTime, elecAccountId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens on attach, so the presenter is set before onActivityCreated uses it.
        PayComponent payComponent = getComponent(PayComponent.class);
        payComponent.inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ClientLogUtil.log("OctopusTradeFragment  onDestroyView");

        // Matches the registerReceiver call in onActivityCreated.
        getContext().unregisterReceiver(cancelRequestReceiver);
    }

    @Override
    public void setTitle(String title) {
        appBar.setTitle(title);
    }
}
