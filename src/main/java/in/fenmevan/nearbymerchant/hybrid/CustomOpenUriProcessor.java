package in.fenmevan.nearbymerchant.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.hybrid.JsCallData;
import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;
import com.cyrabex.essential.hybrid.jscall.OpenUriProcessor;
import com.cyrabex.essential.mvp.NearWebLogicView;

import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.view.WebLogicView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义handle
 */

public class CustomOpenUriProcessor extends OpenUriProcessor {

    private static final String METHOD_HJSH_PPAY_GUIDE = "hjsh://ppay/guide";

    private static final String METHOD_HJSH_MEMBER_PAY = "hjsh://member/pay";

    private static final String ARG_MEMBER_PAY_STATUS = "arg_member_pay_status";

    /**
     * Set only by onResponse; every response built in onActivityResult goes through the most
     * recently stored callback.
     */
    private WVJBWebViewClient.WVJBResponseCallback mCallback;

    public CustomOpenUriProcessor(NativeComponentProvider provider) {
        super(provider);
    }

    private boolean customHandle(JsCallData callData) {
        if ("openUri".equals(callData.getFunc())) {
            try {
                JSONObject object = new JSONObject(callData.getParams());
                String uri = (String) object.get("uri");
                NearWebLogicView.WebLogicListener mListener = componentProvider.provideWebInteraction();
                Context context = componentProvider.provideApplicationContext();
                WebLogicView view = (WebLogicView) componentProvider.provideWebLogicView();

                if (uri.startsWith("hjsh://")) {
                    if (METHOD_HJSH_PPAY_GUIDE.equals(uri)) {
                        //未开通拍拍付
                        view.showPpayGuide();
                    } else if (METHOD_HJSH_MEMBER_PAY.equals(uri)) {
                        // 会员充值
                        Intent intent = IntentHelper.getInstance().getMemberPayIntent((Context) mListener, false);
                        // Request code 2 is answered by the member pay branch of onActivityResult.
                        mListener.startNearActivityForResult(intent, 2);
                    }
                } else {
                    Intent intent = HybridUtil.getIntent(context, uri, "", false);

                    // The match ignores case. Only this URI is started for a result, with code 3,
                    // so the page later hears the edit outcome; every other URI is opened without
                    // one.
                    if (uri.equalsIgnoreCase("nearmcht://view-edit-shop-info")) {
                        mListener.startNearActivityForResult(intent, 3);
                    } else {
                        mListener.openUriActivity(intent);
                    }
                }

                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Returns true when a response was sent to the page; any other request code goes to the base
     * processor.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 2: {
                // A member pay result other than RESULT_OK sends nothing and falls through to the
                // base processor.
                if (resultCode == Activity.RESULT_OK) {
                    MemberPayResponse response = new MemberPayResponse();
                    response.ret = "ok";

                    // Without a result Intent the page gets ret "ok" and data left null.
                    if (data != null) {
                        MemberPayResponse.Data result = new MemberPayResponse.Data();
                        result.status = data.getStringExtra(ARG_MEMBER_PAY_STATUS);

                        response.data = result;
                    }

                    mCallback.callback(response);
                    return true;
                }
                break;
            }
            case 3: {
                ShopInfoEditResponse response = new ShopInfoEditResponse();
                response.ret = "ok";
                ShopInfoEditResponse.Data result = new ShopInfoEditResponse.Data();

                // For request code 3 the page is always answered and true is returned, whatever
                // the result code.
                if (resultCode == Activity.RESULT_OK) {
                    result.status = "1";

                    // If data is null, status "1" is set on result but response.data stays null,
                    // so the page receives only ret.
                    if (null != data) {
                        result.longitude = data.getStringExtra("longitude");
                        result.latitude = data.getStringExtra("latitude");
                        result.province = data.getStringExtra("province");
                        result.city = data.getStringExtra("city");
                        result.address = data.getStringExtra("shopAddress");
                        result.phone = data.getStringExtra("mobile");

                        response.data = result;
                    }

                    mCallback.callback(response);
                    return true;
                }

                // A cancelled edit, for example RESULT_CANCELED, yields ret "ok" with data.status
                // "0" and every other field null.
                result.status = "0";
                response.data = result;
                mCallback.callback(response);
                return true;
            }

        }
        return super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onHandleJsQuest(JsCallData callData) {

        if (customHandle(callData)) {
            return true;
        }
        return super.onHandleJsQuest(callData);
    }

    @Override
    public boolean onResponse(WVJBWebViewClient.WVJBResponseCallback callback) {
        // Always takes over the callback by returning true.
        mCallback = callback;
        return true;
    }

    /**
     * Plain holders filled in onActivityResult and handed to mCallback.
     */
    public static class ShopInfoEditResponse {
        public static class Data {
            public String longitude;
            public String latitude;
            public String province;
            public String city;
            public String address;
            public String phone;
            public String status;
        }

        public String ret;

        public Data data;
    }

    public static class MemberPayResponse {
        public static class Data {
            public String status;
        }

        public String ret;

        public Data data;
    }
}
