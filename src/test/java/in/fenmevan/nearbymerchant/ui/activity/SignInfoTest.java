/*
 * Robolectric tests drive the signing-info, settings, contact and language screens against a
 * backend held by a JUnit rule, which every test logs into first. Each test builds an activity,
 * finds its fragment through Screens, and polls the shown texts with Screens.waitFor for up to
 * 8000 ms, since data arrives after setup. Navigation is checked by taking the intent a screen
 * started and building the target activity from it by hand. The linked helper also checks that a
 * deep link resolves to CommonSingleActivity through the manifest.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.me.SignInfoActivity;
import in.fenmevan.nearbymerchant.ui.fragment.ContactUsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.LanguageSetFragment;
import in.fenmevan.nearbymerchant.ui.fragment.NearProtocolFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SettingFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SignInfoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.UserRoutes;

/**
 * The signing screen shows the rates and the audit state and opens the protocols; the settings
 * menu's links open the contact screen and the language choice, which restarts the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInfoTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own rule and backend.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void ratesAuditStateAndProtocolsShow() throws Exception {
        // Login comes before any screen is built, so the requests those screens make on setup run
        // as the merchant.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        SignInfoActivity activity = Robolectric.buildActivity(SignInfoActivity.class).setup().get();
        SignInfoFragment fragment = Screens.fragment(activity, SignInfoFragment.class);
        // The channel name and its rate are polled in one condition, so the rate is only judged
        // once the list has loaded.
        assertTrue(Screens.waitFor(() -> Shown.texts(fragment.getView()).contains("WeChat Pay")
                && Shown.texts(fragment.getView()).stream().anyMatch(t -> t.contains("0.38%")), 8000));
        // Either wording of the audit state passes.
        assertTrue(Screens.waitFor(() -> Shown.texts(fragment.getView()).stream()
                .anyMatch(t -> t.contains("Approved") || t.contains("Your shop can take payments")), 8000));

        Shown.tap(Shown.withText(fragment.getView(), "Agreements"));
        // Robolectric does not launch the started intent itself, so the test builds the protocols
        // screen from the intent caught within 3000 ms.
        CommonSingleActivity protocols = Robolectric.buildActivity(CommonSingleActivity.class,
                Screens.nextActivity(activity, 3000)).setup().get();
        NearProtocolFragment list = Screens.fragment(protocols, NearProtocolFragment.class);
        assertTrue(Screens.waitFor(() -> Shown.texts(list.getView()).contains("Merchant service agreement"), 8000));
    }

    @Test
    public void settingsLinksOpenContactAndLanguageWhichRestartsTheApp() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // The host activity is given a title and a fragment class name, and it shows that
        // fragment.
        CommonSingleActivity settings = Robolectric.buildActivity(CommonSingleActivity.class,
                CommonSingleActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "Settings",
                        SettingFragment.class.getName())).setup().get();
        SettingFragment menu = Screens.fragment(settings, SettingFragment.class);
        // The row may be missing right after setup, so the test waits for it before tapping.
        assertTrue(Screens.waitFor(() -> Screens.row(menu.rvSetting, "Contact us") != null, 8000));

        Shown.tap(Screens.row(menu.rvSetting, "Contact us"));
        // The row starts a deep link rather than a named class; linked checks that link and opens
        // the screen it resolves to.
        CommonSingleActivity contactScreen = linked(settings, "nearmcht://view-contact-us");
        ContactUsFragment contact = Screens.fragment(contactScreen, ContactUsFragment.class);
        assertTrue(Screens.waitFor(() -> Shown.texts(contact.getView()).contains("400-000-0000")
                && Shown.texts(contact.getView()).contains("support@merchant.example"), 8000));
        // The WhatsApp row asks in one sentence with the number; OK opens the backend's wa.me prefix with the shop name.
        StoreFromStart.tapText(contact.getView(), "+852 9000 0000");
        // The latest dialog is the confirmation that the tap on the number opened.
        assertTrue(Shown.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Open WhatsApp to contact customer service at +852 9000 0000?"));
        Shown.tap(ShadowDialog.getLatestDialog().findViewById(R.id.essential_dialog_confirm));
        String wa = Screens.nextActivity(contactScreen, 3000).getDataString();
        // The URL is the failure message. The number loses its plus sign and spaces, so "+852 9000
        // 0000" becomes 85290000000.
        assertTrue(wa, wa.startsWith("https://wa.me/85290000000?text=Corner Cafe"));

        Shown.tap(Screens.row(menu.rvSetting, "Language"));
        CommonSingleActivity screen = linked(settings, "nearmcht://view-setting-language");
        LanguageSetFragment language = Screens.fragment(screen, LanguageSetFragment.class);
        // The matched text sits inside the row, so its parent is tapped to reach the row's click
        // handling.
        Shown.tap((View) Shown.withText(language.rvLanguageSet, "English").getParent());
        Shown.tap(Shown.withText(screen.getWindow().getDecorView(), "Save"));
        // Saving writes the tag under "string_lang_tag"; if nothing was written, the "" default
        // makes this check fail.
        assertEquals("en-US", SpManager.getInstance(RuntimeEnvironment.getApplication()).getString("string_lang_tag", ""));
        Intent restart = Screens.nextActivity(screen, 3000);
        assertNotNull(restart);
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void contactUsWithoutAWhatsappNumberStillListsThePhoneAndEmail() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // The route is replaced after login and before the settings screen exists, so the contact
        // request gets one phone, one email and an empty whatsapps list.
        backendRule.backend.route("/mchnt/user/csinfo", r -> java.util.Collections.singletonMap("csinfo", java.util.Map.of(
                "mobiles", java.util.List.of("400-000-0000"), "emails", java.util.List.of("support@merchant.example"),
                "whatsapps", java.util.List.of())));
        CommonSingleActivity settings = Robolectric.buildActivity(CommonSingleActivity.class,
                CommonSingleActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "Settings",
                        SettingFragment.class.getName())).setup().get();
        SettingFragment menu = Screens.fragment(settings, SettingFragment.class);
        assertTrue(Screens.waitFor(() -> Screens.row(menu.rvSetting, "Contact us") != null, 8000));
        Shown.tap(Screens.row(menu.rvSetting, "Contact us"));
        ContactUsFragment contact = Screens.fragment(linked(settings, "nearmcht://view-contact-us"), ContactUsFragment.class);
        assertTrue(Screens.waitFor(() -> Shown.texts(contact.getView()).contains("400-000-0000")
                && Shown.texts(contact.getView()).contains("support@merchant.example"), 8000));
    }

    /** The screen the link that settings started resolves to through the manifest. */
    private static CommonSingleActivity linked(CommonSingleActivity from, String link) throws Exception {
        Intent next = Screens.nextActivity(from, 3000);
        // The expected link is the message, so a failure names the link that was never started.
        assertNotNull(link, next);
        assertEquals(link, next.getDataString());
        // The package manager is built from the manifest, so this proves an intent filter there
        // matches the link and picks CommonSingleActivity.
        assertEquals(CommonSingleActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(next, 0).activityInfo.name);
        return Robolectric.buildActivity(CommonSingleActivity.class, next).setup().get();
    }
}
