/*
 * Sends requests to the target app by starting one of its activities for a result, then turns the
 * returned Intent back into a typed response. doTrade fills an Intent from the request and starts
 * it with request code 999. The host activity must pass its onActivityResult arguments to
 * parseResponse, which checks that code, picks the response class by the returned function type
 * and fills it from the extras.
 */
package com.cyrabex.fenmevan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.cyrabex.fenmevan.preauth.PreAuthTransCancelResp;
import com.cyrabex.fenmevan.preauth.PreAuthTransDeductResp;
import com.cyrabex.fenmevan.preauth.PreAuthTransDetailResp;
import com.cyrabex.fenmevan.preauth.PreAuthTransListResp;

import java.util.Objects;

public final class TradeApiImplByActivity implements ITradeAPI {

    /**
     * Serves as the Context for saveToBundle, the source of the package manager and the receiver
     * of the result, so its onActivityResult must call parseResponse.
     */
    public Activity activity;

    /**
     * 构造器
     *
     * @param activity 调用者的 Activity。需要注意：传入的 Activity 不能为空，请确保传入正确的值。
     */
    public TradeApiImplByActivity(Activity activity) {
        Objects.requireNonNull(activity, "the activity instance is null.");

        this.activity = activity;
    }

    @Override
    public int doTrade(BaseRequest request) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("nearmcht://extra-view-collection-service"));
        intent.setPackage(Config.targetAppId);
        Bundle params = new Bundle();
        // Request fields are copied into the Bundle at this point, so later changes to the request
        // don't affect this call; saveToBundle may also store the package name into request.appId.
        request.saveToBundle(activity, params);
        intent.putExtras(params);
        if (Config.Is_Debug) {
            Log.d("TradeApiImplByActivity", "the request params: " + params.toString());
        }
        // Checked before launching, so a missing target app yields FENMEVAN_NOT_INSTALL instead of
        // an exception.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return Config.ResponseCode.FENMEVAN_NOT_INSTALL;
        }

        try {
            // 999 is the request code parseResponse expects, so a change here needs the same
            // change there. SUCCESS only means the activity was started, and the outcome arrives
            // later through onActivityResult.
            activity.startActivityForResult(intent, 999);
            return Config.ResponseCode.SUCCESS;
        } catch (Exception e) {
            // A launch exception is printed and reported as FENMEVAN_START_FAIL rather than
            // thrown.
            e.printStackTrace();
        }

        return Config.ResponseCode.FENMEVAN_START_FAIL;
    }

    @Nullable
    @Override
    public BaseResponse parseResponse(int requestCode, int resultCode, Intent data) {
        BaseResponse response = null;

        // Other request codes or a null data Intent give null, which callers must handle.
        if (requestCode == 999 && data != null) {
            // The function type is read from the extras to choose the class, and readFromBundle
            // reads it again into funcType.
            int funcType = data.getIntExtra(Config.ParamKeyDefine.Response.FUNC_TYPE, -1);
            Bundle extras = data.getExtras();

            if (Config.Is_Debug) {
                Log.d("TradeApiImplByActivity", "the response params: " + extras);
            }

            // Each known type maps to one response class, and an unknown or missing type (-1)
            // falls to default so the method returns null. For example, func_type 7 gives a
            // CardSettleResp.
            switch (funcType) {
                case Config.FuncType.COLLECTION:
                    response = new CollectionResp();
                    break;
                case Config.FuncType.GET_TRANS_LIST:
                    response = new GetTransListResp();
                    break;
                case Config.FuncType.GET_TRANS_DETAIL:
                    response = new GetTransResp();
                    break;
                case Config.FuncType.REFUND:
                    response = new RefundResp();
                    break;
                case Config.FuncType.CHECK_TRANS_SUM:
                    response = new CheckTradeSumResp();
                    break;
                case Config.FuncType.GET_PAY_CHANNEL_CONFIG:
                    response = new GetChannelConfigResp();
                    break;
                case Config.FuncType.CARD_SETTLE:
                    response = new CardSettleResp();
                    break;
                case Config.FuncType.CARD_ADJUST:
                    response = new CardAdjustResp();
                    break;
                case Config.FuncType.GET_USER_CONFIG:
                    response = new GetUserConfigResp();
                    break;
                case Config.FuncType.PREAUTH_TRANS_LIST:
                    response = new PreAuthTransListResp();
                    break;
                case Config.FuncType.PREAUTH_TRANS_DETAIL:
                    response = new PreAuthTransDetailResp();
                    break;
                case Config.FuncType.PREAUTH_TRANS_CANCEL:
                    response = new PreAuthTransCancelResp();
                    break;
                case Config.FuncType.PREAUTH_TRANS_DEDUCT:
                    response = new PreAuthTransDeductResp();
                    break;
                case Config.FuncType.RECEIPT_REPRINT:
                    response = new ReceiptReprintResponse();
                    break;
                default:
                    break;
            }

            // An exception inside readFromBundle is only printed, and the response is still
            // returned with the fields set before the failure, for example retCode set but the
            // payload null.
            if (response != null && extras != null) {
                try {
                    response.readFromBundle(extras);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return response;
    }
}
