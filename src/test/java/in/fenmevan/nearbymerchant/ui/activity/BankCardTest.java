/*
 * Drives the settlement card change from end to end. It logs the merchant in, opens the card
 * screen from its link and waits for the card the server holds. It then walks the change through
 * password check, account and area-and-bank screens. Each screen is built from the intent the
 * previous one fired, through the start helper. The final intent goes to the original card screen,
 * and the test checks that the card reads pending and that the backend kept the chosen city.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardChangeAccountActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardChangeInfoActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardChangeValidateUserActivity;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeAccountFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeInfoFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeValidateUserFragment;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.UserRoutes;

/**
 * The settlement card screen (the Me menu's nearmcht://view-my-bankcard) shows the card the server
 * holds; a change (password, account, area and bank) is sent and the card screen then reads it pending.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void settlementCardChangeReadsPending() throws Exception {
        // The login comes before any screen is built, because the card details asserted next are
        // loaded from the backend the rule runs.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("nearmcht://view-my-bankcard"));
        // The controller is kept, not just its activity, because the same instance later receives
        // the intent that brings the card screen back to the top.
        ActivityController<MyBankCardActivity> cardScreen = Robolectric.buildActivity(MyBankCardActivity.class, link).setup();
        MyBankCardActivity activity = cardScreen.get();
        BankCardFragment card = Screens.fragment(activity, BankCardFragment.class);
        // The card loads asynchronously, so this polls for up to 8 s. The two checks after it need
        // no wait because the same load fills them.
        assertTrue(Screens.waitFor(() -> Shown.texts(card.bankcardVItem).contains("Bank of Commerce"), 8000));
        assertTrue(Shown.texts(card.bankcardVItem).contains("Corner Cafe Ltd"));
        // Joining the texts into one string lets "2222" match inside a masked number, where list
        // contains would need an exact element.
        assertTrue(Shown.texts(card.bankcardVItem).toString().contains("2222"));

        // The change button shows in the main package only (ApkUtil.isPackageMain); this build is the
        // .oversea one, where the button is hidden, so its handler is called. It asks to confirm the
        // notes, then the password.
        card.changeBankCard();
        // Polls until the notes dialog's confirm button is visible, since the dialog may not be up
        // yet when the handler returns.
        assertTrue(Screens.waitFor(() -> Shown.isShown(ShadowDialog.getLatestDialog().findViewById(R.id.essential_dialog_confirm)), 8000));
        Shown.tap(ShadowDialog.getLatestDialog().findViewById(R.id.essential_dialog_confirm));
        // Reads the activity the card screen asked to start, checks it is the password screen and
        // builds it, as the start helper does.
        MyBankCardChangeValidateUserActivity validate = start(MyBankCardChangeValidateUserActivity.class, activity);
        BankCardChangeValidateUserFragment password = Screens.fragment(validate, BankCardChangeValidateUserFragment.class);
        Shown.shown(password.etPassword).setText(UserRoutes.MERCHANT_PASSWORD);
        Shown.tap(password.btnNext);

        MyBankCardChangeAccountActivity accountScreen = start(MyBankCardChangeAccountActivity.class, validate);
        BankCardChangeAccountFragment account = Screens.fragment(accountScreen, BankCardChangeAccountFragment.class);
        // The account screen is filled with the holder name from the server; waiting for it shows
        // the screen has loaded before the new number is typed.
        assertTrue(Screens.waitFor(() -> Shown.texts(account.getView()).contains("Corner Cafe Ltd"), 8000));
        Shown.shown(account.etAccountNumber).setText("6217000033334444");
        Shown.tap(account.getView().findViewById(R.id.btn_bank_card_account_next));

        MyBankCardChangeInfoActivity infoScreen = start(MyBankCardChangeInfoActivity.class, accountScreen);
        BankCardChangeInfoFragment info = Screens.fragment(infoScreen, BankCardChangeInfoFragment.class);
        Shown.tap(info.layoutBankCardArea);
        // Waits first for the wheel dialog to exist, so the next lambda never calls findViewById
        // on a null dialog, then waits for its confirm button to be visible.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_wheel_confirm) != null, 8000));
        assertTrue(Screens.waitFor(() -> Shown.isShown(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wheel_confirm)), 8000));
        Shown.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wheel_confirm));
        // Confirming without turning the wheel keeps its preselected entries, which give this area
        // text.
        assertTrue(Shown.texts(info.layoutBankCardArea).contains("Hong Kong Island Central"));
        Shown.tap(info.layoutBankCardChoose);
        // The bank picker is not run; the intent it was started with is answered directly with the
        // bank name, id and head bank name the info screen reads.
        Intent choose = shadowOf(infoScreen).getNextStartedActivity();
        shadowOf(infoScreen).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("bank_name", "City Bank Central Branch")
                .putExtra("bank_id", "102001").putExtra("head_bank_name", "City Bank"));
        // Runs the main-thread work the result posts, so the bank is set before Next is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Shown.tap(info.tvNext);

        // Back on the card screen (brought to the top again), the new account is under review.
        cardScreen.newIntent(Screens.nextActivity(infoScreen, 8000));
        assertTrue(Screens.waitFor(() -> Shown.texts(card.svStepView).contains("Pending"), 8000));
        // The summary joins the head bank name with the last four digits of 6217000033334444,
        // which are 4444.
        assertTrue(Shown.texts(card.svStepView).toString().contains("City Bank **** 4444"));
        // The backend's stored change shows which city the area wheel sent.
        Map<?, ?> change = (Map<?, ?>) backendRule.backend.state.get("bank_change");
        assertEquals("Central", change.get("bankcity"));
    }

    /**
     * Fails if the intent the given activity fired is for a different class, then builds that
     * screen through setup with the intent it fired.
     */
    private static <T extends Activity> T start(Class<T> type, Activity from) throws InterruptedException {
        Intent next = Screens.nextActivity(from, 8000);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
