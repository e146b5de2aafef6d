/*
 * Drives phone sign-up under Robolectric against the backend that BackendRule provides. The phone
 * step asks for an SMS code, reads back the code the backend stored in its state, and submits it
 * with a password. The test then checks that ShopInfoActivity comes next and that the RegisterInfo
 * singleton holds the phone and user id. The shop, photo and bank choices are written straight
 * into that singleton before the owner form is built and submitted. The sign-up request must carry
 * the shop name, and the result screen is built from the intent it started.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.register.PhoneVerifyActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.RegisterResultActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.ShopInfoActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.UserInfoActivity;
import in.fenmevan.nearbymerchant.ui.fragment.register.PhoneVerifyFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.RegisterResultFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.UserInfoFragment;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SMS code verifies, pre-sign-up and sign-up pass, and the result page shows. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Each test gets its own backend, whose recorded requests and state are read back to check
     * what the app sent.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void smsCodeVerifiesSignupPassesAndTheResultShows() throws Exception {
        // The fragment's view may appear after setup() returns, so it is polled for up to 8000 ms.
        PhoneVerifyActivity activity = Robolectric.buildActivity(PhoneVerifyActivity.class).setup().get();
        PhoneVerifyFragment phone = activity.phoneVerifyFragment;
        assertTrue(Screens.waitFor(() -> phone.getView() != null, 8000));

        Shown.shown(phone.etPhoneNum).setText("13900000002");
        // The SMS request runs off the main thread, so the test polls until the backend has stored
        // the code under "last_sms_code".
        Shown.tap(phone.tvCountDown);
        assertTrue(Screens.waitFor(() -> backendRule.backend.state.get("last_sms_code") != null, 8000));

        // The code is read from the backend's state rather than fixed, so it matches whatever the
        // backend issued.
        Shown.shown(phone.etPhoneVerification).setText((String) backendRule.backend.state.get("last_sms_code"));
        Shown.shown(phone.etPassword).setText("abc12345");
        // A second tap within half a second is dropped as a double click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Shown.tap(phone.tvNetStep);

        // Null here means no activity was started within 8000 ms, which fails with the message
        // below.
        Intent next = Screens.nextActivity(activity, 8000);
        assertNotNull("the phone step went nowhere", next);
        assertEquals(ShopInfoActivity.class.getName(), next.getComponent().getClassName());
        // RegisterInfo is one shared instance, so what the phone step stored is still there when
        // the owner step signs up.
        assertEquals("13900000002", RegisterInfo.getInstance().getPhoneNum());
        assertEquals("20000", RegisterInfo.getInstance().getUploadImageUserId());
        assertTrue(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/mchnt/smscode/check")));

        // The shop, ID photo and bank screens leave their choices in RegisterInfo; the owner step signs up.
        RegisterInfo info = RegisterInfo.getInstance();
        // Of these values only the shop name is checked later, against the sign-up request's
        // "shopname" parameter.
        info.setShopname("Tea Corner");
        info.setShopTypeId("11");
        info.setImgIdCardFrontTag("front");
        info.setImgIdCardBackTag("back");
        info.setImgIdCardHandHoldTag("hand");
        info.setBankprovince("Hong Kong");
        info.setBankcity("Central");
        info.setBankcode("1");
        info.setBankname("Bank of Commerce");
        // The owner screen is built directly rather than reached through the shop, photo and bank
        // screens.
        UserInfoActivity owner = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> owner.userInfoFragment.getView() != null, 8000));
        // The same 600 ms gap as in the phone step, so the form's first tap is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        UserInfoFragment form = owner.userInfoFragment;
        Shown.shown(form.etShopOwnerName).setText("LiLei");
        Shown.shown(form.etIdCardNum).setText("110101199001011234");
        // Lower fields are scrolled into view first, so they count as shown before they are
        // filled.
        Shown.shown(scrolledTo(form.etBankAccountNum)).setText("6222000011112222");
        Shown.shown(scrolledTo(form.etBankBindPhone)).setText("13900000003");
        Shown.tap(scrolledTo(form.tvConfirm));

        next = Screens.nextActivity(owner, 8000);
        assertNotNull("sign-up went nowhere", next);
        assertEquals(RegisterResultActivity.class.getName(), next.getComponent().getClassName());
        // If no sign-up request was recorded, findFirst().get() throws and the test fails.
        assertEquals("Tea Corner", backendRule.backend.requests.stream()
                .filter(r -> r.path.equals("/mchnt/user/signup")).findFirst().get().param("shopname"));
        // The result screen gets the exact intent the owner step started, with its extras.
        RegisterResultActivity result = Robolectric.buildActivity(RegisterResultActivity.class, next).setup().get();
        assertNotNull(Screens.fragment(result, RegisterResultFragment.class));
    }

    /** The view, after scrolling its screen to it as a person would (the form may grow while it loads). */
    private static <T extends View> T scrolledTo(T view) throws InterruptedException {
        // The rectangle is requested again on every poll because the view can move while the form
        // loads. The result of waitFor is ignored, so the view is still returned after 3000 ms and
        // the caller's visibility check decides.
        Screens.waitFor(() -> {
            // The rectangle covers the whole view in its own coordinates. Passing true asks for
            // the scroll to happen at once.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            return Shown.isShown(view);
        }, 3000);
        return view;
    }
}
