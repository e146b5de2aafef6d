/*
 * Drives a WeChat payment for the fragment. initData checks the goods name and amount from the
 * argument JSON and fills the view. sendPay adds fixed fields, fetches payment parameters from the
 * repository on an IO thread and passes them to the WeChat API. onResume reports the outcome when
 * the screen comes back. These calls share requestJson, userId, orderId, payStarted and the
 * current subscription, and the outcome itself is read from the static PayConstant.PAY_RESULT.
 */
package in.fenmevan.nearbymerchant.pay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import in.fenmevan.nearbymerchant.pay.constant.PayConstant;
import in.fenmevan.nearbymerchant.pay.util.MoneyUtil;
import in.fenmevan.nearbymerchant.pay.util.NetUtil;
import in.fenmevan.nearmerchant.pay.R;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PaySdkPresenter {
    public PaySdkView view;
    public String goodsName;
    public long amount;
    public JSONObject requestJson;
    public PaySdkDataRepositoryImpl repository;
    public Context context;
    public String userId;
    public String orderId = "";
    public boolean payStarted = false;
    public Subscription subscription;

    public PaySdkPresenter(Context context, PaySdkView view) {
        this.context = context;
        repository = PaySdkDataRepositoryImpl.createPaySdkDataRepository(context);
        this.view = view;
    }

    /**
     * Builds a Bundle with the same keys that initData reads. The fragment's createFragment builds
     * an identical one.
     */
    public static Bundle getArguments(String paramJson, final String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("paramJson", paramJson);
        bundle.putString("userId", userId);
        return bundle;
    }

    public final void showParamError() {
        view.onError(context.getString(R.string.param_error));
    }

    public void initData(Bundle argments) {
        if (argments == null) {
            showParamError();
            return;
        } else {
            String paramJson = argments.getString("paramJson");
            userId = argments.getString("userId");
            if (TextUtils.isEmpty(paramJson) || TextUtils.isEmpty(userId)) {
                showParamError();
                return;
            }

            try {
                requestJson = new JSONObject(paramJson);
                // optString and optLong give an empty string and 0 for missing keys, so a missing
                // goods_name or txamt is caught by the check below. An explicit txamt of 0 is
                // rejected as well.
                goodsName = requestJson.optString("goods_name");
                amount = requestJson.optLong("txamt");
                if (TextUtils.isEmpty(goodsName) || amount == 0) {
                    showParamError();
                } else {
                    view.initView(goodsName, MoneyUtil.changeF2Y(amount));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showParamError();
            }
        }

    }

    public void onDestroy() {
        // Cancels a pending request so that its subscriber does not call back into the view after
        // the fragment is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        view.hideLoading();
    }


    public void onResume() {
        // payStarted is true only from sendPay until a failed request, so a resume before any
        // payment attempt reports nothing; neither does a resume while the request is pending.
        if (payStarted && (subscription == null || subscription.isUnsubscribed())) {
            view.hideLoading();
            // The result comes from the shared static PAY_RESULT, which sendPay resets to
            // PAY_RESULT_INIT. If it is still INIT here, the result is reported as unknown, and a
            // value matching none of the three constants reports nothing.
            if ((PayConstant.PAY_RESULT.equals(PayConstant.PAY_RESULT_INIT))) {
                view.onPayResult(context.getString(R.string.unknown_result), PayConstant.PAY_RESULT, orderId);
            } else if ((PayConstant.PAY_RESULT.equals(PayConstant.PAY_RESULT_SUCCESS))) {
                view.onPayResult(context.getString(R.string.pay_success), PayConstant.PAY_RESULT, orderId);
            } else if ((PayConstant.PAY_RESULT.equals(PayConstant.PAY_RESULT_ERROR))) {
                view.onPayResult(context.getString(R.string.pay_failed), PayConstant.PAY_RESULT, orderId);
            }
        }

    }

    public void sendPay(final IWXAPI wxApi) {
        if (requestJson == null) {
            showParamError();
            return;
        }
        //重置支付结果
        PayConstant.PAY_RESULT = PayConstant.PAY_RESULT_INIT;
        try {
            // put replaces existing keys, so calling sendPay again after a failure sends the same
            // three values rather than adding duplicates.
            requestJson.put("pay_type", 800210);
            requestJson.put("userid", userId);
            requestJson.put("type", "app");
        } catch (JSONException e) {
            view.onError(context.getString(R.string.request_err));
            return;
        }
        if (!NetUtil.isNetAvailable(context)) {
            view.onError(context.getString(R.string.network_err));
            return;
        }
        // Set only after every early return, so a parameter, JSON or network failure leaves
        // onResume silent.
        payStarted = true;
        view.showLoading();
        // The subscription is kept so that onDestroy can cancel it and onResume can tell whether
        // the request has finished.
        subscription = repository.getPaySdkWxEntity(requestJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<String, PayReq>() {
                    // Runs on the main thread because it comes after observeOn, so sendReq hands
                    // the request to WeChat from the UI thread. orderId is captured here for
                    // onResume to report.
                    @Override
                    public PayReq call(String responseData) {
                        PayReq req = new PayReq();
                        JSONObject responseJson;
                        try {
                            responseJson = new JSONObject(responseData);
                            orderId = responseJson.optString("syssn");
                            // If pay_params is absent, optJSONObject returns null and the next
                            // line throws. map forwards that exception to the subscriber's
                            // onError, which shows the server-data error.
                            JSONObject wxData = responseJson.optJSONObject("pay_params");
                            req.appId = wxData.optString("appid");
                            req.partnerId = wxData.optString("partnerid");
                            req.prepayId = wxData.optString("prepayid");
                            req.packageValue = wxData.optString("package");
                            req.nonceStr = wxData.optString("noncestr");
                            req.timeStamp = wxData.optString("timestamp");
                            req.sign = wxData.optString("sign");
                            //调起微信支付SDK
                            wxApi.sendReq(req);
                        } catch (JSONException e) {
                            // A malformed response becomes a null PayReq, which onNext turns into
                            // a parse-error toast.
                            return null;
                        }
                        return req;
                    }
                })
                .subscribe(new PayReqSubscriber());
    }

    /**
     * Only failures reset payStarted. After a successful sendReq the flag stays true and
     * onCompleted unsubscribes, which is the state onResume waits for before reporting the result.
     */
    public class PayReqSubscriber extends Subscriber<PayReq> {
        @Override
        public void onCompleted() {
            subscription.unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            subscription.unsubscribe();
            view.hideLoading();
            payStarted = false;
            view.onError(context.getString(R.string.get_serve_data_err));
        }

        @Override
        public void onNext(PayReq resultJson) {
            if (resultJson == null) {
                view.hideLoading();
                payStarted = false;
                view.onError(context.getString(R.string.net_data_parse_err));
            }
        }
    }

}
