/*
 * Receives WeChat Pay callbacks. The activity hands each incoming intent to the WeChat API, which
 * calls back onReq or onResp. A pay result is written to the static PayConstant.PAY_RESULT as
 * success or error, and the activity finishes.
 */
package in.fenmevan.nearbymerchant.oversea.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.fenmevan.nearbymerchant.pay.constant.PayConstant;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, PayConstant.APP_ID_WX);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent stores the new intent so getIntent returns it later, and handling it again
        // lets an instance that is already running report a new result.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + baseResp.errCode);

        // Type 5, marked as a pay result, is the only response acted on; errCode 0 counts as
        // success and every other code as error. finish only asks for the activity to close, so
        // the assignment below still runs.
        if (baseResp.getType() == 5) {//支付结果
            finish();
            if (baseResp.errCode == 0) {//成功
                PayConstant.PAY_RESULT = PayConstant.PAY_RESULT_SUCCESS;
            } else {
                PayConstant.PAY_RESULT = PayConstant.PAY_RESULT_ERROR;
            }
        }
    }
}
