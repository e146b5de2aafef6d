/*
 * Checks the trade filter, statistics and order search of a head office, driven through real
 * screens under Robolectric against the test backend. The setup makes the merchant a head office
 * with one approved branch, logs in, caches the config and creates two scan orders, keeping the
 * second one's syssn. The first test adds a branch order, filters by that branch, today and one
 * channel, then checks the totals, the stat request, the printed receipt, and the list after the
 * condition is handed back. The second test feeds a scanned order number to the search page and
 * checks the detail intent it starts. tradeListTab, holder, scrolled and orderIds are the helpers
 * both tests share.
 */
package in.fenmevan.nearbymerchant.trade;

import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.fragment;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.next;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.print.command.TwoColumnLine;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.trade.activity.PayDetailActivity;
import in.fenmevan.nearbymerchant.trade.activity.SearchTradeActivity;
import in.fenmevan.nearbymerchant.trade.activity.TradeFilterActivity;
import in.fenmevan.nearbymerchant.trade.activity.TradeStatisticActivity;
import in.fenmevan.nearbymerchant.trade.fragment.SearchTradeFragment;
import in.fenmevan.nearbymerchant.trade.fragment.ShopChooseFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeFilterFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeListContainerFragment;
import in.fenmevan.nearbymerchant.trade.fragment.TradeStatisticsFragment;
import in.fenmevan.nearbymerchant.trade.model.TradeListModel;
import in.fenmevan.nearbymerchant.trade.presenter.BasePrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.TradeStatPrintHelper;
import in.fenmevan.nearbymerchant.ui.activity.secretconfig.ScanActivity;
import in.fenmevan.nearbymerchant.ui.fragment.ScanFragment;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.Locale;

import backend.ShopRoutes;
import backend.TradeRoutes;
import backend.UserRoutes;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * On a head office's main screen, trade-list tab, a shop, a channel and a day chosen in the trade filter are
 * totalled by the backend, printed, and then list only their trades; a scanned order number finds its trade.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TradeStatisticTest {

    /**
     * The backend whose merchant, shops, trades, tab state and recorded requests the tests set and
     * read.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * The Robolectric application, used for resources, preferences, the printer binding and the
     * app's component.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The second order's syssn, the one the search test scans.
     */
    private String alipay;

    @Before
    public void twoPaidTrades() {
        // A head office, with one approved branch.
        UserRoutes.merchant(backendRule.backend).put("cate", "bigmerchant");
        // Map.of gives an immutable map; copying it into a HashMap lets the backend change the
        // shop record later.
        ShopRoutes.shops(backendRule.backend).add(new HashMap<>(Map.of("shopid", "30001", "shopname", "Harbour Branch", "audit_flag", "2")));
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        ApplicationComponent component = ((MerchantApplication) app).getApplicationComponent();
        new AppConfigModelCache(app).save(new AppConfigModelMapper(app).transfer(
                component.userDataRepository().appConfig().toBlocking().first()));
        // Both head-office orders come from the app's own repository, 12.50 and 8 in whole units.
        PayDataRepository pay = component.qposPayDataRepository();
        // The first order's syssn is not kept; only counts and totals refer to it.
        pay.createScanOrder("134567890123456789", "1250", TradeRoutes.WECHAT_SCAN, "WeChat Pay", "")
                .toBlocking().first().getSyssn();
        alipay = pay.createScanOrder("284567890123456789", "800", TradeRoutes.ALIPAY_SCAN, "Alipay", "")
                .toBlocking().first().getSyssn();
    }

    @Test
    public void aChannelChosenInTheFilterIsTotalledPrintedAndListed() throws Exception {
        // The manufacturer and print setting together let the statistics page offer printing on
        // this terminal.
        ShadowBuild.setManufacturer("SUNMI");
        SettingConfigUtils.setSupportPrint(app, true);
        IWoyouService.Device printer = new IWoyouService.Device();
        // Any bindService for this action and package is answered with the fake device, which
        // keeps the printed bitmaps.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"),
                new ComponentName("woyou.aidlservice.jiuiv5", "WoyouService"), printer);
        // A WeChat Pay trade of Harbour Branch, beside the head office's two.
        String branch = ((MerchantApplication) app).getApplicationComponent().qposPayDataRepository().createScanOrder(
                "134567890123456780", "2000", TradeRoutes.WECHAT_SCAN, "WeChat Pay", "").toBlocking().first().getSyssn();
        // Moving the order to userid 30001 ties it to the branch added in the setup, whose shopid
        // it is.
        TradeRoutes.find(backendRule.backend, branch).put("userid", "30001");

        // The list holds two head-office orders plus this one, which the next wait checks.
        MainActivity main = tradeListTab();
        TradeListContainerFragment container = fragment(main, TradeListContainerFragment.class);
        assertTrue(waitFor(() -> orderIds(container).size() == 3));
        Shown.tap(container.tvFilter);
        // The intent the list started for the filter is turned into that activity by hand.
        Intent filterIntent = next(main);
        TradeFilterActivity filter = Robolectric.buildActivity(TradeFilterActivity.class, filterIntent).setup().get();
        TradeFilterFragment choices = fragment(filter, TradeFilterFragment.class);
        // The filter's choices are awaited before anything on it is tapped.
        assertTrue(waitFor(() -> choices.adapter.getItemCount() > 0));
        // The filter: the bar keeps its 50 dp and shows its title whole.
        assertTrue(choices.appBar.getHeight() >= 50 * choices.appBar.getResources().getDisplayMetrics().density);
        // No characters ellipsized on the title's first line means the whole title fits.
        assertEquals(0, ((TextView) choices.appBar.findViewById(R.id.essential_app_bar_title)).getLayout().getEllipsisCount(0));
        // The shop row is labelled and on All shops; it opens the shop list, which has the same bar.
        assertEquals(Arrays.asList(app.getString(R.string.common_store), app.getString(R.string.common_all_shop)),
                Shown.texts(filter.findViewById(R.id.filter_civ_shop)));
        // The tap goes to the row's clickable holder, since the text inside it may have no
        // listener.
        Shown.tap(holder(filter.findViewById(R.id.filter_civ_shop)));
        ShopChooseFragment shops = fragment(filter, ShopChooseFragment.class);
        assertTrue(waitFor(() -> Shown.isShown(shops.appBar)));
        // Choose shop: the bar keeps its 50 dp and shows its title whole.
        assertTrue(shops.appBar.getHeight() >= 50 * shops.appBar.getResources().getDisplayMetrics().density);
        assertEquals(0, ((TextView) shops.appBar.findViewById(R.id.essential_app_bar_title)).getLayout().getEllipsisCount(0));
        // All shops and the branch are full-width rows at least 48 dp high.
        android.widget.ListView list = shops.viewShopList.listView;
        // One list row for the single branch; all shops is a separate view above the list.
        assertTrue(waitFor(() -> list.getChildCount() == 1));
        for (View row : new View[]{shops.tvAllShop, list.getChildAt(0).findViewById(R.id.tv_content)}) {
            assertTrue(Shown.shown(row).getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
            // Full width means each row is as wide as the shop page's own view.
            assertEquals(shops.getView().getWidth(), row.getWidth());
        }
        // The branch chosen there shows on the shop row, back on the filter.
        list.performItemClick(Shown.shown(list.getChildAt(0)), 0, 0);
        assertTrue(waitFor(() -> Shown.texts(filter.findViewById(R.id.filter_civ_shop)).contains("Harbour Branch")));
        // The choices being shown again means the shop page has closed.
        assertTrue(waitFor(() -> Shown.isShown(choices.rvContent)));
        // Today in the time row's date dialog, then the WeChat Pay row of the trade methods.
        Shown.tap(holder(filter.findViewById(R.id.filter_civ_time)));
        assertTrue(waitFor(() -> choices.dateDialog != null && choices.dateDialog.isShowing()));
        View dates = choices.dateDialog.getWindow().getDecorView();
        Calendar today = Calendar.getInstance();
        // Day of month in two digits, as the dialog's text is searched for, for example 07 on the
        // 7th.
        String day = new SimpleDateFormat("dd", Locale.US).format(today.getTime());
        assertTrue(waitFor(() -> Shown.withText(dates, day) != null));
        // The tap goes to the day cell holding that text, not to the text view alone.
        Shown.tap(holder(Shown.withText(dates, day)));
        Shown.tap(Shown.withText(dates, app.getString(R.string.trade_confirm)));
        // Waiting for no pending adapter work and no requested layout keeps the following tap by
        // text from landing on a row that is still being rebound.
        assertTrue(waitFor(() -> !choices.rvContent.hasPendingAdapterUpdates() && !choices.rvContent.isLayoutRequested()));
        FromStart.tap(filter, "WeChat Pay");
        assertTrue(waitFor(() -> !choices.rvContent.hasPendingAdapterUpdates() && !choices.rvContent.isLayoutRequested()));
        // Confirming starts the statistics page with the chosen condition.
        Shown.tap(choices.btnConfirm);

        Intent statIntent = next(filter);
        TradeStatisticActivity stat = Robolectric.buildActivity(TradeStatisticActivity.class, statIntent).setup().get();
        TradeStatisticsFragment totals = fragment(stat, TradeStatisticsFragment.class);
        // The head view carries the count, total, channel name, print button and details link
        // checked below.
        TradeStatisticsFragment.HeadViewHolder head = totals.headViewHolder;
        // Only the branch's trade: the head office's WeChat Pay trade (12.50) is not in the totals.
        assertTrue(waitFor(() -> "1".equals(head.tvTradeCount.getText().toString())
                && "20".equals(head.tvDealMoney.getText().toString())));
        assertTrue(head.tvPayTypeName.getText().toString().endsWith("WeChat Pay"));
        // The statistics: the bar keeps its 50 dp and shows its title whole.
        assertTrue(totals.appBar.getHeight() >= 50 * totals.appBar.getResources().getDisplayMetrics().density);
        assertEquals(0, ((TextView) totals.appBar.findViewById(R.id.essential_app_bar_title)).getLayout().getEllipsisCount(0));
        // Today's date in the form the stat request's start_time must begin with.
        String from = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today.getTime());
        // The backend must have seen one stat request with today, the weixin channel code and the
        // branch's userid, the filter as sent.
        assertTrue(backendRule.backend.requests.stream().anyMatch(r -> r.path.equals("/trade/v2/trade/stat")
                && String.valueOf(r.param("start_time")).startsWith(from) && "weixin".equals(r.param("busitp"))
                && "30001".equals(r.param("userid"))));

        // Scrolled (as a finger does) until the print button shows.
        assertTrue(waitFor(() -> Shown.isShown(head.btnPrint) || scrolled(totals.recyclerView)));
        Shown.tap(head.btnPrint);
        // Printing is over once the fake device holds a bitmap and the shared isPrinting flag is
        // false.
        assertTrue(waitFor(() -> !printer.bitmaps.isEmpty() && !BasePrintHelper.isPrinting));
        // The receipt carries the channel's total and its count.
        String count = app.getString(R.string.trade_count);
        // Flags are OR'ed over all lines, so any single line that matches is enough for each.
        boolean printedTotal = false, printedCount = false;
        for (Object line : totals.presenter.printHelper.buildReceiptLines(app,
                new TradeStatPrintHelper.TradeStatPrintModel(totals.presenter.filterCondition, totals.presenter.filterResult))) {
            if (line instanceof TwoColumnLine) {
                // The total line's right text begins with 20, for example 20 followed by its
                // decimals.
                printedTotal |= ((TwoColumnLine) line).right.startsWith("20");
                // The count line has the count label on its left and 1 on its right.
                printedCount |= count.equals(((TwoColumnLine) line).left) && "1".equals(((TwoColumnLine) line).right);
            }
        }
        assertTrue(printedTotal && printedCount);

        // "Details" hands the condition back through the filter to the trade list.
        Shown.tap(head.llDetail);
        assertTrue(stat.isFinishing());
        // Robolectric delivers no result on its own, so each finished page's result is passed back
        // by hand, from statistics to filter, then filter to main.
        shadowOf(filter).receiveResult(statIntent, shadowOf(stat).getResultCode(), shadowOf(stat).getResultIntent());
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // After the condition arrives, the list must hold only the branch order.
        assertTrue(waitFor(() -> orderIds(container).equals(Collections.singletonList(branch))));
    }

    @Test
    public void aScannedOrderNumberOpensItsTrade() throws Exception {
        MainActivity main = tradeListTab();
        TradeListContainerFragment container = fragment(main, TradeListContainerFragment.class);
        // Only the two setup orders exist in this test.
        assertTrue(waitFor(() -> orderIds(container).size() == 2));
        // This tap is what opens the search page.
        Shown.tap(container.ivBack);
        SearchTradeActivity search = FromStart.opened(main, SearchTradeActivity.class);
        SearchTradeFragment page = fragment(search, SearchTradeFragment.class);
        Shown.tap(page.getView().findViewById(R.id.iv_scan));
        Intent scanIntent = next(search);
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        // A Message carrying the syssn as its obj stands for a successful scan; the scan page must
        // finish with it as its result.
        fragment(scan, ScanFragment.class).onScanSuccess(Message.obtain(null, 0, alipay));
        assertTrue(scan.isFinishing());
        // The scan result is passed back by hand, and the search page then starts the detail.
        shadowOf(search).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

        Intent detail = next(search);
        assertEquals(PayDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is asked for by the scanned syssn.
        assertEquals(alipay, detail.getStringExtra("trade_code"));
        // The default given here is true, so false shows the search page set the extra to false
        // itself.
        assertFalse(detail.getBooleanExtra("is_refund", true));
        // The scanned number is also written into the search field.
        assertEquals(alipay, page.etOrderNo.getText().toString());
    }

    /** The main screen of a server that gives a trade-list tab, on that tab after a tap. */
    private MainActivity tradeListTab() throws InterruptedException {
        // Three tabs in the shape the main screen reads: a name, a link constant and two colours
        // each.
        List<Map<String, Object>> tabs = new ArrayList<>();
        for (String[] t : new String[][]{{"Home", MainActivity.LINK_HOME_TAB},
                {"Transactions", MainActivity.LINK_TRADE_LIST_TAB}, {"Me", MainActivity.LINK_ME_TAB}}) {
            Map<String, Object> tab = new HashMap<>();
            tab.put("name", t[0]);
            tab.put("link", t[1]);
            tab.put("color", "#999999");
            tab.put("color_selected", "#FF8100");
            tabs.add(tab);
        }
        // Stored in the backend before the main screen is built, so its first load already
        // includes the trade-list tab.
        backendRule.backend.state.put("tabs", tabs);
        MainActivity main = FromStart.main();
        // The tap lands on the clickable holder of the bottom-bar text with the trade-list label.
        Shown.tap(holder(Shown.withText(main.llBottomLayout, app.getString(R.string.home_tradelist))));
        return main;
    }

    /**
     * Scrolls the list 60 px down and returns false, so in a wait's OR it only acts when the left
     * side is false.
     */
    private static boolean scrolled(androidx.recyclerview.widget.RecyclerView list) {
        list.scrollBy(0, 60);
        return false;
    }

    /** The nearest clickable holder of the view (the row a finger lands on). */
    private static View holder(View v) {
        // Climbs the parents until a view has click listeners or the parent is no longer a View;
        // with no clickable ancestor it returns the topmost view reached, and null stays null.
        while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static List<String> orderIds(TradeListContainerFragment container) {
        List<String> ids = new ArrayList<>();
        // Before the list fragment and its presenter exist, the answer is an empty list, which the
        // waits treat as not yet ready.
        if (container.tradeListFragment != null && container.tradeListFragment.presenter != null) {
            // Iterating a copy means changes to listData during the loop do not touch the
            // iteration.
            for (TradeListModel m : new ArrayList<>(container.tradeListFragment.presenter.listData)) {
                ids.add(m.getOrderId());
            }
        }
        return ids;
    }
}
