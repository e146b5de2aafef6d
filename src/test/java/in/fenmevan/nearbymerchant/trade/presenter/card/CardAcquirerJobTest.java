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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrabex.essential.manager.SpManager;
import com.pax.dal.IPrinter;
import com.pax.fdms.FirstDataApp;
import com.pax.globalpay.GlobalPayApp;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.trade.activity.AcquiringActivity;
import in.fenmevan.nearbymerchant.trade.activity.TradeListActivity;
import in.fenmevan.nearbymerchant.trade.activity.card.BeaSwipingCardActivity;
import in.fenmevan.nearbymerchant.trade.activity.card.CardPayDetailActivity;
import in.fenmevan.nearbymerchant.trade.activity.card.FdSwipingCardActivity;
import in.fenmevan.nearbymerchant.trade.activity.card.GpSwipingCardActivity;
import in.fenmevan.nearbymerchant.trade.fragment.AcquiringFragment;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import backend.CardRoutes;
import backend.UserRoutes;

import bea.BeaEcrApp;

import unnamed.BaseRequest;

/**
 * J26: a card sale typed on the collect keypad of a PAX terminal goes through the GlobalPay acquirer
 * app (the stand-in), is stored in the card trade table and listed on the trade list's card tab;
 * voiding it from its detail page marks the stored record, and the list's settle button totals the
 * batch per acquirer. Through the BEA app the sale is kept by the app, listed from it, and its BEA
 * receipt prints on the terminal; through the First Data app the sale is stored in the card table.
 */
@RunWith(RobolectricTestRunner.class)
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

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The keypad on a card terminal: the amount, then the one pay button, then the channel named. */
    public static void payOnKeypad(AcquiringActivity collect, String channel) throws InterruptedException {
        collect.onEnterAnimationComplete();
        AcquiringFragment[] keypad = new AcquiringFragment[1];
        assertTrue(waitFor(() -> (keypad[0] = (AcquiringFragment) collect.getSupportFragmentManager()
                .findFragmentByTag(AcquiringFragment.class.getSimpleName())) != null
                && keypad[0].llPayTypeChoice != null && keypad[0].llPayTypeChoice.getChildCount() == 1));
        keypad[0].keyboardView.btn1.performClick();
        keypad[0].keyboardView.btn2.performClick();
        keypad[0].keyboardView.btnPoint.performClick();
        keypad[0].keyboardView.btn5.performClick();
        keypad[0].llPayTypeChoice.getChildAt(0).performClick();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(waitFor(() -> keypad[0].payTypeDialog != null && (list[0] = (RecyclerView) ((ViewGroup) keypad[0].payTypeDialog
                .findViewById(R.id.vp_pay_method)).getChildAt(0)) != null && list[0].getChildCount() > 0));
        for (int i = 0; i < list[0].getChildCount(); i++) {
            if (texts(list[0].getChildAt(i)).contains(channel)) list[0].getChildAt(i).performClick();
        }
    }

    @Test
    public void saleIsStoredAndListedThenVoidedAndSettled() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        CardRoutes.sign(backendRule.backend, "card", "Card", "800701");
        ShadowBuild.setManufacturer("PAX");
        Application app = RuntimeEnvironment.getApplication();
        // The app start has loaded and cached the app configuration (its trade channels).
        new AppConfigModelCache(app).save(new AppConfigModelMapper(app).transfer(((MerchantApplication) app)
                .getApplicationComponent().userDataRepository().appConfig().toBlocking().first()));
        PackageInfo acquirerApp = new PackageInfo();
        acquirerApp.packageName = "com.pax.globalpay";
        shadowOf(app.getPackageManager()).installPackage(acquirerApp);
        GlobalPayApp.reset();
        GlobalPayApp.present("4761739001010010", "DCD_GPAP");

        AcquiringActivity collect = Robolectric.buildActivity(AcquiringActivity.class).setup().get();
        payOnKeypad(collect, "Card");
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
        // The trade list opens on its card tab, which lists the sale.
        TradeListActivity trades = Robolectric.buildActivity(TradeListActivity.class).setup().get();
        trades.onEnterAnimationComplete();
        assertTrue(waitFor(() -> String.join("|", texts(trades.getWindow().getDecorView())).contains("12.50")));

        // Its detail page voids it through the acquirer app.
        trades.findViewById(R.id.rl_root).performClick();
        Intent detail;
        do {
            detail = shadowOf(trades).getNextStartedActivity();
        } while (detail != null && (detail.getComponent() == null
                || !CardPayDetailActivity.class.getName().equals(detail.getComponent().getClassName())));
        assertTrue(detail != null);
        CardPayDetailActivity page = Robolectric.buildActivity(CardPayDetailActivity.class, detail).setup().get();
        page.onEnterAnimationComplete();
        assertTrue(waitFor(() -> page.findViewById(R.id.detail_btn_refund) != null && page.findViewById(R.id.detail_btn_refund).isShown()));
        page.findViewById(R.id.detail_btn_refund).performClick();
        reply(answerAcquirer(app));
        assertTrue(waitFor(() -> interactor.getTransaction(app, traceNo).toBlocking().first().getIs_void()));

        // The trade list's settle button settles the batch: the acquirer totals it per acquirer.
        trades.findViewById(R.id.tv_settle).performClick();
        GpSwipingCardActivity settleScreen = answerAcquirer(app);
        GpSwipingCardActivity.settleWithType(settleScreen, "All");
        reply(settleScreen);
        SpManager sp = SpManager.getInstance(app);
        assertTrue(waitFor(() -> !sp.getString("string_bea_last_settle", "").isEmpty()));
        SwipingCardInteractor.SettleDataListEntity.AcquireDataEntity totals = CardTradeListPresenter
                .parseSettleData(sp.getString("string_bea_last_settle", "")).getAcquireDataList().get(0);
        assertEquals("DCD_GPAP", totals.getAcquirer());
        assertEquals(1, totals.getVoidedSaleCount());
        assertEquals("1250", totals.getVoidedSaleMoney());
        assertTrue(waitFor(() -> interactor.getAllTransaction(app).toBlocking().first().isEmpty()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void beaSaleIsListedFromTheBeaAppAndItsReceiptPrints() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        CardRoutes.sign(backendRule.backend, "card_bea", "BEA Card", "800711");
        ShadowBuild.setManufacturer("PAX");
        Application app = RuntimeEnvironment.getApplication();
        new AppConfigModelCache(app).save(new AppConfigModelMapper(app).transfer(((MerchantApplication) app)
                .getApplicationComponent().userDataRepository().appConfig().toBlocking().first()));
        BeaEcrApp.reset();
        BeaEcrApp.present("6250941006528599");
        IPrinter.Device.PRINTED.clear();

        AcquiringActivity collect = Robolectric.buildActivity(AcquiringActivity.class).setup().get();
        payOnKeypad(collect, "BEA Card");
        reply(answerAcquirer(app, BeaSwipingCardActivity.class), BaseRequest.ACTION_ECR, BeaEcrApp::answer);
        assertTrue(waitFor(() -> app.getString(R.string.trade_success).equals(ShadowToast.getTextOfLatestToast())));
        // The BEA receipt of the sale prints on the terminal: the merchant copy, then the cardholder's.
        assertTrue(waitFor(() -> IPrinter.Device.PRINTED.size() == 2 && !BasePrintHelper.isPrinting));
        CardTradeRecordEntity sale = new SaleResponse(BeaEcrApp.answer(new GetTransactions().traceNo("000001").build())).parse();
        CardTradePrintHelper receipt = new CardTradePrintHelper(false);
        assertTrue(receipt.combineVectorLineToBmp(receipt.buildReceiptLines(app, sale)).sameAs((Bitmap) IPrinter.Device.PRINTED.get(1)));

        // The BEA app keeps the sale; the trade list's card tab lists it from there.
        TradeListActivity trades = Robolectric.buildActivity(TradeListActivity.class).setup().get();
        trades.onEnterAnimationComplete();
        reply(answerAcquirer(app, BeaSwipingCardActivity.class), BaseRequest.ACTION_ECR, BeaEcrApp::answer);
        assertTrue(waitFor(() -> String.join("|", texts(trades.getWindow().getDecorView())).contains("12.50")));
    }

    @Test
    public void firstDataSaleIsStored() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        CardRoutes.sign(backendRule.backend, "card_fd", "First Data Card", "800721");
        ShadowBuild.setManufacturer("PAX");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo acquirerApp = new PackageInfo();
        acquirerApp.packageName = "com.pax.fdms.base24";
        shadowOf(app.getPackageManager()).installPackage(acquirerApp);
        FirstDataApp.reset();
        FirstDataApp.present("4761739001010010", "VISA");

        AcquiringActivity collect = Robolectric.buildActivity(AcquiringActivity.class).setup().get();
        payOnKeypad(collect, "First Data Card");
        reply(answerAcquirer(app, FdSwipingCardActivity.class), "com.pax.fdms.base24", FirstDataApp::answer);
        assertTrue(waitFor(() -> app.getString(R.string.trade_success).equals(ShadowToast.getTextOfLatestToast())));
        List<CardTradeRecordEntity> stored = ((MerchantApplication) app).getApplicationComponent().qposPayDataRepository()
                .queryAllCardTradeRecords().toBlocking().first();
        assertEquals(1, stored.size());
        assertEquals("1250", stored.get(0).getTotal_amount());
        assertEquals(1, stored.get(0).getInvoice_no());
    }
}
