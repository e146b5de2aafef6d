package in.fenmevan.nearbymerchant.trade.presenter.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.pax.globalpay.GlobalPayApp;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;
import in.fenmevan.nearbymerchant.trade.activity.card.GpSwipingCardActivity;
import in.fenmevan.nearbymerchant.trade.presenter.card.globalpay.GpSwipingCardInteractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.observers.TestSubscriber;

/**
 * J26: a card sale on a PAX terminal goes through the GlobalPay acquirer app (the stand-in), is
 * stored in the card trade table and listed; voiding it marks the stored record, and settling
 * totals the batch per acquirer.
 */
@RunWith(RobolectricTestRunner.class)
public class CardAcquirerJobTest {

    /** Plays the acquirer app for the request the proxy screen sends, as the system would. */
    static GpSwipingCardActivity answerAcquirer(Application app) {
        Intent proxy = shadowOf(app).getNextStartedActivity();
        GpSwipingCardActivity activity = Robolectric.buildActivity(GpSwipingCardActivity.class, proxy).setup().get();
        return activity;
    }

    static void reply(GpSwipingCardActivity activity) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.pax.globalpay", request.getPackage());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, GlobalPayApp.answer(request));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saleIsStoredAndListedThenVoidedAndSettled() {
        ShadowBuild.setManufacturer("PAX");
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo acquirerApp = new PackageInfo();
        acquirerApp.packageName = "com.pax.globalpay";
        shadowOf(app.getPackageManager()).installPackage(acquirerApp);
        GlobalPayApp.reset();
        GlobalPayApp.present("4761739001010010", "DCD_GPAP");

        ApplicationComponent component = ((MerchantApplication) app).getApplicationComponent();
        SwipingCardInteractor interactor = new SwipingCardInteractorFactory(
                component.qposPayDataRepository(), component.spUtil()).getSwipeCardImpl();
        assertTrue(interactor instanceof GpSwipingCardInteractor);

        TestSubscriber<CardTradeRecordEntity> sale = new TestSubscriber<>();
        interactor.saleTrade(app, 1250, 0, false).subscribe(sale);
        reply(answerAcquirer(app));
        sale.awaitTerminalEvent(5, TimeUnit.SECONDS);
        sale.assertNoErrors();

        List<CardTradeRecordEntity> listed = interactor.getAllTransaction(app).toBlocking().first();
        assertEquals(1, listed.size());
        assertEquals("1250", listed.get(0).getTotal_amount());
        assertEquals("476173******0010", listed.get(0).getCard_no());
        String traceNo = listed.get(0).getTrace_no();
        assertEquals("1", traceNo);

        TestSubscriber<CardTradeRecordEntity> voided = new TestSubscriber<>();
        interactor.voidTrade(app, traceNo).subscribe(voided);
        reply(answerAcquirer(app));
        voided.awaitTerminalEvent(5, TimeUnit.SECONDS);
        voided.assertNoErrors();
        assertTrue(interactor.getTransaction(app, traceNo).toBlocking().first().getIs_void());

        TestSubscriber<SwipingCardInteractor.SettleDataListEntity> settled = new TestSubscriber<>();
        interactor.settle(app).subscribe(settled);
        GpSwipingCardActivity settleScreen = answerAcquirer(app);
        GpSwipingCardActivity.settleWithType(settleScreen, "All");
        reply(settleScreen);
        settled.awaitTerminalEvent(5, TimeUnit.SECONDS);
        settled.assertNoErrors();
        SwipingCardInteractor.SettleDataListEntity.AcquireDataEntity totals =
                settled.getOnNextEvents().get(0).getAcquireDataList().get(0);
        assertEquals("DCD_GPAP", totals.getAcquirer());
        assertEquals(1, totals.getVoidedSaleCount());
        assertEquals("1250", totals.getVoidedSaleMoney());
        assertTrue(interactor.getAllTransaction(app).toBlocking().first().isEmpty());
    }
}
