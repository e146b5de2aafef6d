package in.fenmevan.nearbymerchant.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.oversea.wxapi.WXPayEntryActivity;
import in.fenmevan.nearbymerchant.pay.constant.PayConstant;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.RechargeRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScratchPayTest {
    @Test
    public void pay() throws Exception {
        Backend b = Backend.start();
        try {
            ConstValue.SERVER_API_CYRABEX = b.url();
            Map<String, Object> order = null;
            // create order like create_order would
            java.lang.reflect.Method m = RechargeRoutes.class.getDeclaredMethod("createOrder", Backend.class, String.class, String.class);
            m.setAccessible(true);
            order = (Map<String, Object>) m.invoke(null, b, "card", "card_12m");
            java.lang.reflect.Method op = RechargeRoutes.class.getDeclaredMethod("orderParams", Map.class);
            op.setAccessible(true);
            String json = Backend.GSON.toJson(op.invoke(null, order));
            ActivityController<PaySdkActivity> c = Robolectric.buildActivity(PaySdkActivity.class, PaySdkActivity.getCallingIntent(org.robolectric.RuntimeEnvironment.getApplication(), json, "10001")).setup();
            PaySdkFragment f = (PaySdkFragment) c.get().getSupportFragmentManager().findFragmentById(in.fenmevan.nearmerchant.pay.R.id.layout_content);
            List<BaseReq> sent = new ArrayList<>();
            IWXAPI wx = (IWXAPI) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IWXAPI.class}, (p, meth, a) -> {
                if (meth.getName().equals("sendReq")) { sent.add((BaseReq) a[0]); return true; }
                return meth.getReturnType() == boolean.class ? true : null;
            });
            try { System.out.println("DIRECT " + f.presenter.repository.getPaySdkWxEntity(new org.json.JSONObject(json).put("pay_type",800210)).toBlocking().first()); } catch (Throwable t) { t.printStackTrace(System.out); }
            f.presenter.sendPay(wx);
            for (int i = 0; i < 50 && sent.isEmpty(); i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20); }
            for (Backend.Request r : b.requests) System.out.println("REQ " + r.path + " " + r.params);
            System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            System.out.println("sent " + sent + " text " + f.goodNameView.getText() + " " + f.moneyView.getText());
            PayReq req = (PayReq) sent.get(0);
            System.out.println(req.prepayId + " " + f.presenter.orderId);
            PayResp resp = new PayResp();
            resp.errCode = 0;
            WXPayEntryActivity wxa = Robolectric.buildActivity(WXPayEntryActivity.class).get();
            wxa.onResp(resp);
            assertEquals(PayConstant.PAY_RESULT_SUCCESS, PayConstant.PAY_RESULT);
            c.pause().resume();
            System.out.println("result " + shadowOf(c.get()).getResultCode() + " " + shadowOf(c.get()).getResultIntent().getStringExtra("syssn"));
            RechargeRoutes.markPaid(b, f.presenter.orderId);
            System.out.println(RechargeRoutes.payState(b));
        } finally { b.stop(); }
    }
}
