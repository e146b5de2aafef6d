/*
 * Checks the home tab of the main screen under Robolectric against the backend held by
 * BackendRule: that it shows today's figures from seeded trades, that a delayed reload does
 * nothing once the tab is removed, that an unknown panel kind yields no card, and that a tip
 * colour with alpha still renders. Each test logs in, builds MainActivity, and finds the
 * HomeFragment among the fragment manager's fragments; request paths recorded by the backend tell
 * whether a load happened.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.fenmevan.nearbymerchant.data.entity.home.UserStatisticsDataEntity;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardMapper;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModel;
import in.fenmevan.nearbymerchant.presenter.HomePresenter;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.adapter.HomeDataAdapter;
import in.fenmevan.nearbymerchant.ui.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.UserRoutes;

/**
 * The home dashboard: the home tab shows today's figures as the server computes them from
 * the day's paid trades.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void homeTabShowsTodaysTakings() throws Exception {
        // Logged in before MainActivity is built so the home tab loads with a merchant session.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        List<Map<String, Object>> trades = new ArrayList<>();
        trades.add(trade(1250, "0000"));
        trades.add(trade(300, "1143"));
        // The trades go into backend state before the screen opens, so the first home request
        // already sees them.
        backendRule.backend.state.put("trades", trades);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoreFromStart.tapText(main.llBottomLayout, "Home");
        // A one-element array lets the lambda below store the fragment it finds.
        HomeFragment[] home = new HomeFragment[1];
        assertTrue(Screens.waitFor(() -> (home[0] = find(main)) != null && home[0].getView() != null, 8000));
        // Today's takings: one paid trade of 12.50; the failed one is not counted.
        for (int i = 0; i < 20 && !Shown.texts(home[0].recycleView).contains("12.50"); i++) {
            // The trade of 1250 is what shows as 12.50, so amounts are kept in hundredths.
            StoreFromStart.frames(main.getWindow().getDecorView());
        }
        List<String> shown = Shown.texts(home[0].recycleView);
        assertTrue(shown.toString(), shown.contains("Today") && shown.contains("12.50"));
        // Confirms the figures came from the home page request, not from data already in the app.
        assertTrue(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/mchnt/user/v1/home_page")));
    }

    @Test
    public void aHomeTabRemovedBeforeItsDelayedLoadLoadsNothing() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        StoreFromStart.tapText(main.llBottomLayout, "Home");
        HomeFragment[] home = new HomeFragment[1];
        // Waits until the first advice request has gone out, so the count taken later starts from
        // a settled value.
        assertTrue(Screens.waitFor(() -> (home[0] = find(main)) != null && advices() > 0, 8000));
        // A red packet made elsewhere has the home tab reload one second after the next resume;
        // the tab goes away before then.
        LocalBroadcastManager.getInstance(main).sendBroadcastSync(new Intent("in.fenmevan.action.hb_create"));
        screen.pause().resume();
        // commitNow removes the tab at once, before the one-second reload can fire.
        main.getSupportFragmentManager().beginTransaction().remove(home[0]).commitNow();
        int asked = advices();
        // Three seconds covers the one-second delay; any advice request in that time fails the
        // test.
        assertFalse(Screens.waitFor(() -> advices() > asked, 3000));
    }

    @Test
    public void aPanelOfAKindTheAppDoesNotKnowIsLeftOutOfTheCards() {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A panel of a kind this version does not show (a newer server's) is left out.
        UserStatisticsDataEntity today = panel("census");
        HomeDataAdapter adapter = new HomeDataAdapter(main);
        RecyclerView cards = new RecyclerView(main);
        cards.setLayoutManager(new LinearLayoutManager(main, RecyclerView.HORIZONTAL, false));
        cards.setAdapter(adapter);
        // The mapper gets the unknown kind and a chart panel, in that order.
        adapter.setData(new HomeDataCardMapper().map(Arrays.asList(today, panel("chart"))));
        // A RecyclerView makes no child views until measured and laid out, so a fixed 1080 by 600
        // size is forced.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 600);
        // One child means only the chart panel became a card.
        assertEquals(1, cards.getChildCount());
    }

    @Test
    public void aTipInAColourWithAlphaIsShown() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoreFromStart.tapText(main.llBottomLayout, "Home");
        HomeFragment[] home = new HomeFragment[1];
        assertTrue(Screens.waitFor(() -> (home[0] = find(main)) != null && home[0].getView() != null, 8000));
        assertTrue(Screens.waitFor(() -> home[0].adapter.getItemCount() > 0, 8000));
        // The tip card is the last item, so the list is scrolled to it to have it bound.
        home[0].recycleView.scrollToPosition(home[0].adapter.getItemCount() - 1);
        for (int i = 0; i < 20 && !Shown.texts(home[0].recycleView).contains("Tip"); i++) {
            StoreFromStart.frames(main.getWindow().getDecorView());
        }
        assertTrue(Shown.texts(home[0].recycleView).contains("Tip"));
        // The next tip comes in a colour with alpha (#AARRGGBB).
        MchtAdviceModel tip = new MchtAdviceModel();
        tip.setTitle("Next tip");
        // An eight-digit colour string carries an alpha byte before red, green and blue.
        tip.setColor("#80FF8100");
        // The tip is pushed straight into the fragment, skipping the backend, to test only how the
        // card draws it.
        home[0].refreshAdvice(new HomePresenter.BlockDataWrapper<>(3, tip));
        StoreFromStart.frames(main.getWindow().getDecorView());
        // The new title shown proves the alpha colour did not stop the card from drawing.
        assertTrue(Shown.texts(home[0].recycleView).contains("Next tip"));
    }

    private int advices() {
        // Counts every advice request recorded so far; tests compare counts before and after a
        // step.
        return (int) backendRule.backend.requests.stream().filter(r -> r.path.equals("/mchnt/user/v1/advice")).count();
    }

    /**
     * Builds a panel with a given display mode and no data, titled "Today".
     */
    private static UserStatisticsDataEntity panel(String dismode) {
        UserStatisticsDataEntity panel = new UserStatisticsDataEntity();
        panel.setDismode(dismode);
        panel.setTitle("Today");
        panel.setDatas(Collections.emptyList());
        return panel;
    }

    /**
     * Builds one trade record as the backend's trades state holds it.
     */
    private static Map<String, Object> trade(long amount, String respcd) {
        Map<String, Object> trade = new HashMap<>();
        trade.put("txamt", amount);
        trade.put("respcd", respcd);
        return trade;
    }

    /**
     * Returns null until a HomeFragment is attached, which the waits above poll for.
     */
    private static HomeFragment find(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        return null;
    }
}
