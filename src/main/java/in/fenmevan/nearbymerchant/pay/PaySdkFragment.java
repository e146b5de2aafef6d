/*
 * Shows the goods name, the amount and a confirm button for a WeChat payment, and hands all logic
 * to a PaySdkPresenter. The presenter is created in onAttach, gets the arguments in
 * onActivityCreated, and is forwarded onResume and onDestroy. It calls back through the PaySdkView
 * methods to fill the views, show or hide a loading dialog, toast errors and finally return the
 * result to the hosting activity.
 */
package in.fenmevan.nearbymerchant.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.fenmevan.nearbymerchant.pay.constant.PayConstant;
import in.fenmevan.nearbymerchant.pay.view.PayLoadingDialog;
import in.fenmevan.nearmerchant.pay.R;

public class PaySdkFragment extends Fragment implements PaySdkView, View.OnClickListener {

    public PaySdkPresenter presenter;
    public TextView goodNameView;
    public TextView moneyView;
    public Button payButton;
    public Dialog loadingDialog;

    /**
     * Stores both strings under the same keys that PaySdkPresenter.initData reads from
     * getArguments.
     */
    public static PaySdkFragment createFragment(String paramJson, String userId) {
        PaySdkFragment mFragment = new PaySdkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("paramJson", paramJson);
        bundle.putString("userId", userId);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_sdk, null);
        goodNameView = (TextView) view.findViewById(R.id.pay_tv_goodname);
        moneyView = (TextView) view.findViewById(R.id.pay_tv_goodmoney);
        payButton = (Button) view.findViewById(R.id.pay_btn_confirm);
        payButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Relies on onAttach having already created the presenter. The views from onCreateView
        // exist by now, so initView can fill them.
        presenter.initData(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter keeps the application context rather than the activity.
        presenter = new PaySdkPresenter(getContext().getApplicationContext(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_btn_confirm) {
            // If WeChat is not installed, the user only sees a toast and no payment is requested.
            // Otherwise the app id is registered before the presenter sends the request.
            IWXAPI wxApi = WXAPIFactory.createWXAPI(getContext().getApplicationContext(), null);
            if (wxApi.isWXAppInstalled()) {
                wxApi.registerApp(PayConstant.APP_ID_WX);
                presenter.sendPay(wxApi);
            } else {
                onError(getString(R.string.wx_app_not_install));
            }
        }
    }

    @Override
    public void initView(String goodsName, String money) {
        goodNameView.setText(goodsName);
        // The amount arrives already formatted by the presenter. This adds a yuan sign, and the
        // same amount text is appended to the button label.
        moneyView.setText("￥" + money);
        payButton.setText(getString(R.string.confirm_pay) + money);
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayResult(String msg, String result, String orderId) {
        Intent intent = new Intent();
        intent.putExtra(PaySdkActivity.ARG_RESULT_MSG_CODE, result);
        intent.putExtra(PaySdkActivity.ARG_RESULT_ORDER_ID, orderId);
        // Hands the response code and order id back to the caller under the activity's result
        // code, then closes the screen.
        getActivity().setResult(PaySdkActivity.RESULT_PAY_COMPLETE, intent);
        getActivity().finish();
    }

    @Override
    public void showLoading() {
        // Dismisses any dialog still showing before building a new one, so repeated calls leave
        // only one loading dialog on screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        loadingDialog = PayLoadingDialog.builder().setMsg(getString(R.string.calling_wx))
                .setTouchOutDismiss(false)
                .build(getContext());
        // A back press does not cancel the dialog, so it stays until hideLoading or a later
        // showLoading dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
