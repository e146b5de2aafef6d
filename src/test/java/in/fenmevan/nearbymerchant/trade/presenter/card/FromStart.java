package in.fenmevan.nearbymerchant.trade.presenter.card;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.trade.fragment.AcquiringFragment;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.fragment.LoginFragment;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.UserRoutes;

/**
 * The card payments from where the program starts: the merchant logs in on the login screen, the main
 * screen opens on the terminal's tabs, and the collect tab's keypad takes the amount and the channel.
 */
public final class FromStart {

    private FromStart() {
    }

    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** The next screen the activity starts of the class named, passing over others. */
    public static Intent next(Activity from, Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        assertTrue("no " + screen.getSimpleName(), waitFor(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        }));
        return next[0];
    }

    /** A card terminal's tabs, as the server gives them: the collect keypad first. */
    public static void terminalTabs(Backend backend) {
        List<Map<String, Object>> tabs = new ArrayList<>();
        for (String[] t : new String[][]{{"Collect", MainActivity.LINK_COLLECT_TAB}, {"Transactions", MainActivity.LINK_TRADE_LIST_TAB},
                {"Me", MainActivity.LINK_ME_TAB}}) {
            Map<String, Object> tab = new HashMap<>();
            tab.put("name", t[0]);
            tab.put("link", t[1]);
            tab.put("icon", "");
            tab.put("icon_selected", "");
            tab.put("color", "#999999");
            tab.put("color_selected", "#FF8100");
            tabs.add(tab);
        }
        backend.state.put("tabs", tabs);
    }

    /** Logs the merchant in on the login screen and gives the main screen it opens. */
    public static MainActivity logIn() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onEnterAnimationComplete();
        LoginFragment[] form = new LoginFragment[1];
        assertTrue(waitFor(() -> (form[0] = (LoginFragment) login.getSupportFragmentManager()
                .findFragmentByTag(LoginFragment.class.getSimpleName())) != null && form[0].getView() != null
                && (form[0].tvMerchantLogin.isSelected() || form[0].tvOperatorLogin.isSelected())));
        Shown.shown(form[0].etUserName).setText(UserRoutes.MERCHANT_USERNAME);
        Shown.shown(form[0].etPassWord).setText(UserRoutes.MERCHANT_PASSWORD);
        shadowOf(Looper.getMainLooper()).idle();
        Shown.tap(form[0].button);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(login, MainActivity.class)).setup().get();
        main.onEnterAnimationComplete();
        return main;
    }

    /** Taps the tab named on the main screen's bottom bar. */
    public static void tab(MainActivity main, String name) throws InterruptedException {
        View[] tab = new View[1];
        assertTrue("no tab " + name, waitFor(() -> (tab[0] = Shown.withText(main.llBottomLayout, name)) != null));
        View button = tab[0];
        while (button.getParent() != main.llBottomLayout) button = (View) button.getParent();
        Shown.tap(button);
    }

    /** The collect tab's keypad, once its pay button is shown. */
    public static AcquiringFragment keypad(MainActivity main) throws InterruptedException {
        tab(main, "Collect");
        AcquiringFragment[] keypad = new AcquiringFragment[1];
        assertTrue(waitFor(() -> (keypad[0] = (AcquiringFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AcquiringFragment).findFirst().orElse(null)) != null
                && keypad[0].llPayTypeChoice != null && keypad[0].llPayTypeChoice.getChildCount() == 1));
        return keypad[0];
    }

    /** Types 12.50 on the keypad, taps its pay button and then the channel named in the channel list. */
    public static void pay1250(AcquiringFragment keypad, String channel) throws InterruptedException {
        Shown.tap(keypad.keyboardView.btn1);
        Shown.tap(keypad.keyboardView.btn2);
        Shown.tap(keypad.keyboardView.btnPoint);
        Shown.tap(keypad.keyboardView.btn5);
        Shown.tap(keypad.llPayTypeChoice.getChildAt(0));
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(waitFor(() -> keypad.payTypeDialog != null && (list[0] = (RecyclerView) ((ViewGroup) keypad.payTypeDialog
                .findViewById(R.id.vp_pay_method)).getChildAt(0)) != null && list[0].getChildCount() > 0));
        View row = null;
        for (int i = 0; i < list[0].getChildCount(); i++) {
            if (Shown.texts(list[0].getChildAt(i)).contains(channel)) row = list[0].getChildAt(i);
        }
        assertNotNull("no channel " + channel, row);
        Shown.tap(row);
    }
}
