package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberActHistoryActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateGuideActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardPreviewActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardPreviewFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberHistoryActFragment;

import java.util.Calendar;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.MemberRoutes;
import backend.RechargeRoutes;
import backend.UserRoutes;

/**
 * From the Services tab's Member card tile a merchant with the paid member service opens the member card, is led
 * through the guide and the form to a preview, confirms it, and the card screen shows the card
 * running; its history lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aCardMadeFromTheServicesTabShowsInPreviewAndOnTheCardScreen() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        paid(backendRule);

        // Main screen -> the Member card service: no card yet, so the card screen opens the guide.
        MemberCardActivity cardScreen = (MemberCardActivity) StoreFromStart.open("Services", "Member card");
        MemberCardFragment card = Screens.fragment(cardScreen, MemberCardFragment.class);
        Intent guideIntent = Screens.nextActivity(cardScreen, 8000);
        assertEquals(MemberCardCreateGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        ActivityController<MemberCardCreateGuideActivity> guide = open(MemberCardCreateGuideActivity.class, guideIntent);
        Screens.fragment(guide.get(), MemberCardCreateGuideFragment.class);
        tapText(guide.get(), "Create now");

        // The form: 5 points (the default), one per payment of 30 or more, a coffee worth 12, ending in 10 days.
        Intent formIntent = Screens.nextActivity(guide.get(), 8000);
        ActivityController<MemberCardCreateActivity> form = open(MemberCardCreateActivity.class, formIntent);
        MemberCardCreateFragment fields = Screens.fragment(form.get(), MemberCardCreateFragment.class);
        Shown.shown(scrolledTo(fields.etMemberCardCreateGetPointPrice)).setText("30");
        Shown.shown(scrolledTo(fields.etMemberCardCreatePresentName)).setText("Free coffee");
        Shown.shown(scrolledTo(fields.etMemberCardCreatePresentPrice)).setText("12");
        tapText(form.get(), form.get().getString(R.string.member_card_create_end_label));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 10);
        picker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        tapText(form.get(), "Preview");

        // The preview shows what members get; confirming creates the card.
        Intent previewIntent = Screens.nextActivity(form.get(), 8000);
        ActivityController<MemberCardPreviewActivity> preview = open(MemberCardPreviewActivity.class, previewIntent);
        Screens.fragment(preview.get(), MemberCardPreviewFragment.class);
        assertTrue(Shown.texts(root(preview.get())).contains("Collect 5 points to get Free coffee"));
        tapText(preview.get(), "Confirm and start");
        assertTrue(Screens.waitFor(() -> MemberRoutes.acts(backendRule.backend).size() == 1, 8000));
        Map<String, Object> act = MemberRoutes.acts(backendRule.backend).get(0);
        assertEquals("Free coffee", act.get("goods_name"));
        assertEquals("3000", act.get("obtain_amt"));
        assertEquals("1200", act.get("goods_amt"));
        assertEquals("5", act.get("exchange_pt"));

        // Each screen closes with OK and hands it back to the one that opened it.
        assertTrue(Screens.waitFor(preview.get()::isFinishing, 8000));
        passResult(preview.get(), form.get(), previewIntent);
        passResult(form.get(), guide.get(), formIntent);
        passResult(guide.get(), cardScreen, guideIntent);
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertTrue(Screens.waitFor(() -> Shown.texts(root(cardScreen)).contains("Stop the card"), 8000));
        tapText(cardScreen, card.getString(R.string.common_show_act_detail));
        assertTrue(Shown.shown(scrolledTo(card.tvActReward)).getText().toString().contains("Free coffee"));

        // The app bar's more menu lists past cards, this one among them.
        tap(cardScreen.findViewById(com.cyrabex.essential.R.id.essential_app_bar_right_icon));
        tap(card.morePopWindow.tvActHistory);
        Intent history = Screens.nextActivity(cardScreen, 8000);
        ActivityController<MemberActHistoryActivity> historyScreen = open(MemberActHistoryActivity.class, history);
        MemberHistoryActFragment acts = Screens.fragment(historyScreen.get(), MemberHistoryActFragment.class);
        assertTrue(Screens.waitFor(() -> Shown.texts(root(historyScreen.get())).contains("Collect 5 points to get Free coffee"), 8000));
        assertEquals(1, acts.adapter.getItemCount());
    }

    /** The service of the paid member service runs (the test's own call on the payment stand-in). */
    static void paid(BackendRule rule) {
        Map<String, Object> service = RechargeRoutes.payState(rule.backend);
        service.put("status", RechargeRoutes.STATUS_PAID);
        service.put("overdue", 0);
        service.put("expire_time", "2099-12-31 23:59:59");
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the view that says text (scrolled into view, as a person would), or the nearest view around it that takes taps. */
    static void tapText(Activity activity, String text) throws InterruptedException {
        View[] found = new View[1];
        assertTrue("nothing says " + text + ": " + Screens.texts(root(activity)),
                Screens.waitFor(() -> (found[0] = withText(root(activity), text)) != null, 8000));
        View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(scrolledTo(view));
    }

    /** The visible view under root whose text is text, on screen or not. */
    static View withText(View root, String text) {
        return MarketingSteps.find(root, text);
    }

    /** The view, after the scroll view holding it has scrolled it on screen, as a person scrolls to it. */
    static <T extends View> T scrolledTo(T view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** A tap after the frame before it, as ButterKnife takes one click per frame. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Shown.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the system does when a screen closes: its result goes to the screen that started it. */
    static void passResult(FragmentActivity closed, Activity opener, Intent request) {
        shadowOf(opener).receiveResult(request, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }
}
