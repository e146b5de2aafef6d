package in.fenmevan.nearbymerchant.trade.presenter.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import com.cyrabex.essential.manager.SpManager;
import com.pax.dal.IPrinter;
import com.pax.fdms.FirstDataApp;
import com.pax.globalpay.GlobalPayApp;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.widget.CommonItemView;
import in.fenmevan.nearbymerchant.trade.activity.card.BeaSwipingCardActivity;
import in.fenmevan.nearbymerchant.trade.activity.card.CardPayAdjustActivity;
import in.fenmevan.nearbymerchant.trade.activity.card.CardPayDetailActivity;
import in.fenmevan.nearbymerchant.trade.activity.card.FdSwipingCardActivity;
import in.fenmevan.nearbymerchant.trade.activity.card.GpSwipingCardActivity;
import in.fenmevan.nearbymerchant.trade.presenter.BasePrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.CardTradePrintHelper;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.GetTransactions;
import in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation.SaleResponse;
import in.fenmevan.nearbymerchant.trade.presenter.card.globalpay.GpSwipingCardInteractor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import backend.CardRoutes;

import bea.BeaEcrApp;

import unnamed.BaseRequest;

/**
 * From the login: a card sale typed on the collect keypad of a PAX terminal goes through the
 * GlobalPay acquirer app (the stand-in), is stored in the card trade table and listed on the
 * transactions tab's card list; its adjust button changes the amount in the acquirer app and the
 * list; voiding it from its detail page marks the stored record, and the list's settle button totals the
 * batch per acquirer. Through the BEA app the sale is kept by the app, listed from it, and its BEA
 * receipt prints on the terminal; through the First Data app the sale is stored in the card table.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardAcquirerJobTest {

    /** Plays the acquirer app for the request the proxy screen sends, as the system would. */
    static GpSwipingCardActivity answerAcquirer(Application app) throws InterruptedException {
        return answerAcquirer(app, GpSwipingCardActivity.class);
    }

    static <T extends Activity> T answerAcquirer(Application app, Class<T> proxyScreen) throws InterruptedException {
        String proxyClass = proxyScreen.getName();
        Intent[] proxy = new Intent[1];
        // Other screens the app starts meanwhile are passed over.
        assertTrue(waitFor(() -> proxy[0] != null && proxy[0].getComponent() != null && proxyClass.equals(proxy[0].getComponent().getClassName())
                || (proxy[0] = shadowOf(app).getNextStartedActivity()) != null && proxy[0].getComponent() != null
                && proxyClass.equals(proxy[0].getComponent().getClassName())));
        return Robolectric.buildActivity(proxyScreen, proxy[0]).setup().get();
    }

    static void reply(GpSwipingCardActivity activity) {
        reply(activity, "com.pax.globalpay", GlobalPayApp::answer);
    }

    /** The acquirer app, named by its package or action, answers the request the proxy screen sent it. */
    static void reply(Activity activity, String acquirer, UnaryOperator<Intent> acquirerApp) {
        Intent request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!acquirer.equals(request.getPackage()) && !acquirer.equals(request.getAction()));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, acquirerApp.apply(request));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Rule
    public BackendRule backendRule = new BackendRule();

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** The settle question of the proxy screen: the acquirer picked, then OK. */
    static void settleAll(Application app) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Shown.tap(Shown.withText(dialog, "All"));
        Shown.tap(Shown.withText(dialog, app.getString(R.string.text_ok)));
    }

    @Test
    public void saleIsStoredListedAdjustedVoidedAndSettled() throws Exception {
        CardRoutes.sign(backendRule.backend, "card", "Card", "800701");
        FromStart.terminalTabs(backendRule.backend);
        ShadowBuild.setManufacturer("PAX");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo acquirerApp = new PackageInfo();
        acquirerApp.packageName = "com.pax.globalpay";
        shadowOf(app.getPackageManager()).installPackage(acquirerApp);
        GlobalPayApp.reset();
        GlobalPayApp.present("4761739001010010", "DCD_GPAP");

        MainActivity main = FromStart.logIn();
        FromStart.pay1250(FromStart.keypad(main), "Card");
        reply(answerAcquirer(app));
        assertTrue(waitFor(() -> app.getString(R.string.trade_success).equals(ShadowToast.getTextOfLatestToast())));

        ApplicationComponent component = ((MerchantApplication) app).getApplicationComponent();
        SwipingCardInteractor interactor = new SwipingCardInteractorFactory(
                component.qposPayDataRepository(), component.spUtil()).getSwipeCardImpl();
        assertTrue(interactor instanceof GpSwipingCardInteractor);
        List<CardTradeRecordEntity> listed = interactor.getAllTransaction(app).toBlocking().first();
        assertEquals(1, listed.size());
        assertEquals("1250", listed.get(0).getTotal_amount());
        assertEquals("476173******0010", listed.get(0).getCard_no());
        String traceNo = listed.get(0).getTrace_no();
        assertEquals("1", traceNo);
        // The transactions tab's card list lists the sale.
        FromStart.tab(main, "Transactions");
        View screen = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> Shown.withText(screen, app.getString(R.string.credit_card_trade_type)) != null));
        Shown.tap((View) Shown.withText(screen, app.getString(R.string.credit_card_trade_type)).getParent());
        boolean listed1250 = waitFor(() -> String.join("|", Shown.texts(screen)).contains("12.50"));
        assertTrue(String.join("|", Shown.texts(screen)), listed1250);
        // Its row shows the channel's icon.
        assertTrue(waitFor(() -> ((SimpleDraweeView) Shown.shown(main.findViewById(R.id.dv_trade_icon))).getHierarchy().hasImage()));

        // Adjust: in the acquirer app the merchant picks the sale and keys its new amount; the list shows it.
        GlobalPayApp.adjust(1, 1500);
        Shown.tap(Shown.withText(screen, app.getString(R.string.adjust)));
        reply(answerAcquirer(app));
        assertTrue(waitFor(() -> "1500".equals(interactor.getTransaction(app, traceNo).toBlocking().first().getTotal_amount())));
        assertTrue(waitFor(() -> String.join("|", Shown.texts(screen)).contains("15.00")));

        // Its detail page voids it through the acquirer app.
        Shown.tap(main.findViewById(R.id.rl_root));
        CardPayDetailActivity page = Robolectric.buildActivity(CardPayDetailActivity.class,
                FromStart.next(main, CardPayDetailActivity.class)).setup().get();
        page.onEnterAnimationComplete();
        assertTrue(waitFor(() -> Shown.isShown(page.findViewById(R.id.detail_btn_refund))));
        // Its rows name what they show.
        assertEquals(Arrays.asList(app.getString(R.string.trace_no), traceNo), Shown.texts(page.findViewById(R.id.detail_tabv_order_id)));
        assertEquals(app.getString(R.string.trade_time), Shown.texts(page.findViewById(R.id.detail_tabv_pay_time)).get(0));
        assertEquals(app.getString(R.string.cards_approval_code), Shown.texts(page.findViewById(R.id.detail_tabv_app_code)).get(0));
        Shown.tap(page.findViewById(R.id.detail_btn_refund));
        reply(answerAcquirer(app));
        assertTrue(waitFor(() -> interactor.getTransaction(app, traceNo).toBlocking().first().getIs_void()));

        // The list's settle button settles the batch: the acquirer totals it per acquirer.
        Shown.tap(main.findViewById(R.id.tv_settle));
        GpSwipingCardActivity settleScreen = answerAcquirer(app);
        settleAll(app);
        reply(settleScreen);
        SpManager sp = SpManager.getInstance(app);
        assertTrue(waitFor(() -> !sp.getString("string_bea_last_settle", "").isEmpty()));
        SwipingCardInteractor.SettleDataListEntity.AcquireDataEntity totals = CardTradeListPresenter
                .parseSettleData(sp.getString("string_bea_last_settle", "")).getAcquireDataList().get(0);
        assertEquals("DCD_GPAP", totals.getAcquirer());
        assertEquals(1, totals.getVoidedSaleCount());
        assertEquals("1500", totals.getVoidedSaleMoney());
        assertTrue(waitFor(() -> interactor.getAllTransaction(app).toBlocking().first().isEmpty()));
    }

    @Test
    public void beaSaleIsListedFromTheBeaAppAndItsReceiptPrints() throws Exception {
        CardRoutes.sign(backendRule.backend, "card_bea", "BEA Card", "800711");
        FromStart.terminalTabs(backendRule.backend);
        ShadowBuild.setManufacturer("PAX");
        Application app = RuntimeEnvironment.getApplication();
        BeaEcrApp.reset();
        BeaEcrApp.present("6250941006528599");
        IPrinter.Device.PRINTED.clear();

        MainActivity main = FromStart.logIn();
        FromStart.pay1250(FromStart.keypad(main), "BEA Card");
        reply(answerAcquirer(app, BeaSwipingCardActivity.class), BaseRequest.ACTION_ECR, BeaEcrApp::answer);
        assertTrue(waitFor(() -> app.getString(R.string.trade_success).equals(ShadowToast.getTextOfLatestToast())));
        // The BEA receipt of the sale prints on the terminal: the merchant copy, then the cardholder's.
        assertTrue(waitFor(() -> IPrinter.Device.PRINTED.size() == 2 && !BasePrintHelper.isPrinting));
        CardTradeRecordEntity sale = new SaleResponse(BeaEcrApp.answer(new GetTransactions().traceNo("000001").build())).parse();
        CardTradePrintHelper receipt = new CardTradePrintHelper(false);
        assertTrue(receipt.combineVectorLineToBmp(receipt.buildReceiptLines(app, sale)).sameAs((Bitmap) IPrinter.Device.PRINTED.get(1)));

        // The BEA app keeps the sale; the transactions tab's card list lists it from there.
        FromStart.tab(main, "Transactions");
        reply(answerAcquirer(app, BeaSwipingCardActivity.class), BaseRequest.ACTION_ECR, BeaEcrApp::answer);
        assertTrue(waitFor(() -> String.join("|", Shown.texts(main.getWindow().getDecorView())).contains("12.50")));
        // Its adjust button, after the adjust password, asks for the sale's trace number in a labelled field.
        Shown.tap(Shown.withText(main.getWindow().getDecorView(), app.getString(R.string.adjust)));
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.EditText) Shown.shown(dialog.findViewById(com.cyrabex.essential.R.id.essential_dialog_edit))).setText("0000");
        Shown.tap(Shown.withText(dialog, app.getString(R.string.text_ok)));
        CardPayAdjustActivity adjust = Robolectric.buildActivity(CardPayAdjustActivity.class,
                FromStart.next(main, CardPayAdjustActivity.class)).setup().get();
        adjust.onEnterAnimationComplete();
        assertTrue(waitFor(() -> adjust.findViewById(R.id.civ_trace_no) != null));
        CommonItemView trace = adjust.findViewById(R.id.civ_trace_no);
        assertTrue(Shown.texts(trace).contains(app.getString(R.string.trace_no)) && Shown.isShown(trace.etRight));
        // An unknown trace is refused by the BEA app.
        trace.etRight.setText("000009");
        Shown.tap(adjust.findViewById(R.id.btn_confirm));
        reply(answerAcquirer(app, BeaSwipingCardActivity.class), BaseRequest.ACTION_ECR, BeaEcrApp::answer);
        assertTrue(waitFor(() -> "Original transaction not found".equals(ShadowToast.getTextOfLatestToast())));
        // On the sale's trace the merchant keys the new amount in the BEA app, which keeps it.
        BeaEcrApp.adjust(1500);
        trace.etRight.setText("000001");
        Shown.tap(adjust.findViewById(R.id.btn_confirm));
        reply(answerAcquirer(app, BeaSwipingCardActivity.class), BaseRequest.ACTION_ECR, BeaEcrApp::answer);
        reply(answerAcquirer(app, BeaSwipingCardActivity.class), BaseRequest.ACTION_ECR, BeaEcrApp::answer);
        assertEquals("1500", new SaleResponse(BeaEcrApp.answer(new GetTransactions().traceNo("000001").build())).parse().getTotal_amount());
    }

    @Test
    public void firstDataSaleIsStored() throws Exception {
        CardRoutes.sign(backendRule.backend, "card_fd", "First Data Card", "800721");
        FromStart.terminalTabs(backendRule.backend);
        ShadowBuild.setManufacturer("PAX");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo acquirerApp = new PackageInfo();
        acquirerApp.packageName = "com.pax.fdms.base24";
        shadowOf(app.getPackageManager()).installPackage(acquirerApp);
        FirstDataApp.reset();
        FirstDataApp.present("4761739001010010", "VISA");

        FromStart.pay1250(FromStart.keypad(FromStart.logIn()), "First Data Card");
        reply(answerAcquirer(app, FdSwipingCardActivity.class), "com.pax.fdms.base24", FirstDataApp::answer);
        assertTrue(waitFor(() -> app.getString(R.string.trade_success).equals(ShadowToast.getTextOfLatestToast())));
        List<CardTradeRecordEntity> stored = ((MerchantApplication) app).getApplicationComponent().qposPayDataRepository()
                .queryAllCardTradeRecords().toBlocking().first();
        assertEquals(1, stored.size());
        assertEquals("1250", stored.get(0).getTotal_amount());
        assertEquals(1, stored.get(0).getInvoice_no());
    }

    @Test
    public void aFirstDataSaleIsNotSentAgainWhenItsScreenIsRemade() throws Exception {
        CardRoutes.sign(backendRule.backend, "card_fd", "First Data Card", "800721");
        FromStart.terminalTabs(backendRule.backend);
        ShadowBuild.setManufacturer("PAX");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo acquirerApp = new PackageInfo();
        acquirerApp.packageName = "com.pax.fdms.base24";
        shadowOf(app.getPackageManager()).installPackage(acquirerApp);

        FromStart.pay1250(FromStart.keypad(FromStart.logIn()), "First Data Card");
        String proxyClass = FdSwipingCardActivity.class.getName();
        Intent[] proxy = new Intent[1];
        assertTrue(waitFor(() -> proxy[0] != null && proxy[0].getComponent() != null && proxyClass.equals(proxy[0].getComponent().getClassName())
                || (proxy[0] = shadowOf(app).getNextStartedActivity()) != null && proxy[0].getComponent() != null
                && proxyClass.equals(proxy[0].getComponent().getClassName())));
        ActivityController<FdSwipingCardActivity> screen = Robolectric.buildActivity(FdSwipingCardActivity.class, proxy[0]).setup();

        // The terminal is turned while the First Data app is on top, and the screen behind it is made again.
        screen.recreate();
        int sent = 0;
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            sent += "com.pax.fdms.base24".equals(started.getPackage()) ? 1 : 0;
        }
        assertEquals("sale requests sent to the First Data app", 1, sent);
    }
}
