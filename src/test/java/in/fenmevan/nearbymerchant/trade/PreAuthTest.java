package in.fenmevan.nearbymerchant.trade;

import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.fragment;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.next;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.shows;
import static in.fenmevan.nearbymerchant.trade.CollectTradeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.print.command.TwoColumnLine;
import in.fenmevan.nearbymerchant.print.command.VectorLine;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.trade.activity.PreAuthDetailActivity;
import in.fenmevan.nearbymerchant.trade.activity.PreAuthListActivity;
import in.fenmevan.nearbymerchant.trade.activity.PreAuthResultActivity;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthConfirmFragment;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthDetailFragment;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthListFragment;
import in.fenmevan.nearbymerchant.trade.fragment.PreAuthResultFragment;
import in.fenmevan.nearbymerchant.trade.presenter.BasePrintHelper;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import backend.ReceiptRoutes;
import backend.TradeRoutes;
import backend.UserRoutes;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Pre-authorisation (J22): a frozen amount is listed, its detail completes part of it after the
 * password, the result shows the amount taken, and its receipt prints.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreAuthTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aFrozenAmountIsCompletedAfterThePasswordAndItsReceiptPrints() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        // The app start has cached the app configuration (its trade channels).
        new AppConfigModelCache(app).save(new AppConfigModelMapper(app).transfer(((MerchantApplication) app)
                .getApplicationComponent().userDataRepository().appConfig().toBlocking().first()));
        String syssn = ReceiptRoutes.preAuthorise(backendRule.backend, 5000);
        ShadowBuild.setManufacturer("SUNMI");
        SettingConfigUtils.setSupportPrint(app, true);
        IWoyouService.Device printer = new IWoyouService.Device();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"),
                new ComponentName("woyou.aidlservice.jiuiv5", "WoyouService"), printer);

        PreAuthListActivity list = Robolectric.buildActivity(PreAuthListActivity.class).setup().get();
        PreAuthListFragment listPage = fragment(list, PreAuthListFragment.class);
        // Below the header row, the pre-authorisation.
        assertTrue(waitFor(() -> listPage.adapter != null && listPage.adapter.getItemCount() == 2));
        listPage.onChildClick(1, null);
        Intent detailIntent = next(list);
        assertEquals(syssn, detailIntent.getStringExtra("trade_code"));

        PreAuthDetailActivity detail = Robolectric.buildActivity(PreAuthDetailActivity.class, detailIntent).setup().get();
        PreAuthDetailFragment detailPage = fragment(detail, PreAuthDetailFragment.class);
        assertTrue(waitFor(() -> detailPage.btnPreAuthComplete.getVisibility() == View.VISIBLE
                && detailPage.tvPayActualMoney.getText().toString().startsWith("50")));
        detailPage.btnPreAuthComplete.performClick();
        PreAuthConfirmFragment confirm = fragment(detail, PreAuthConfirmFragment.class);
        assertTrue(waitFor(() -> confirm.etRefundAmount.getText().toString().startsWith("50")));
        // More than is frozen is refused at once; 30 of the 50 is taken after the password.
        confirm.etRefundAmount.setText("60");
        confirm.btnRefund.performClick();
        assertEquals(app.getString(R.string.out_of_preauth_amount), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        confirm.etRefundAmount.setText("30");
        confirm.btnRefund.performClick();
        confirm.presenter.nextConfirm(UserRoutes.MERCHANT_PASSWORD);

        Intent resultIntent = next(detail);
        assertEquals(PreAuthResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        PreAuthResultActivity result = Robolectric.buildActivity(PreAuthResultActivity.class, resultIntent).setup().get();
        PreAuthResultFragment resultPage = fragment(result, PreAuthResultFragment.class);
        assertTrue(waitFor(() -> resultPage.civActualMoney.tvRight.getText().toString().contains("30")
                && resultPage.civOriginMoney.tvRight.getText().toString().contains("50")));
        // The result prints itself (auto print is on by default), and again on the print button.
        assertTrue(waitFor(() -> !printer.bitmaps.isEmpty() && !BasePrintHelper.isPrinting));
        int printed = printer.bitmaps.size();
        resultPage.llPrintButton.performClick();
        assertTrue(waitFor(() -> printer.bitmaps.size() > printed));
        StringBuilder receipt = new StringBuilder();
        for (VectorLine line : resultPage.presenter.printHelper.buildReceiptLines(app, resultPage.presenter.model)) {
            if (line instanceof TwoColumnLine) {
                receipt.append(((TwoColumnLine) line).left).append(((TwoColumnLine) line).right).append('\n');
            }
        }
        String completion = String.valueOf(TradeRoutes.trades(backendRule.backend).get(1).get("syssn"));
        assertTrue(receipt.toString(), receipt.toString().contains(app.getString(R.string.preauth_complete))
                && receipt.toString().contains(MoneyUtil.getCurrencySymbol(app) + "30") && receipt.toString().contains(completion));

        // Back on the detail, the pre-authorisation shows as completed.
        shadowOf(detail).receiveResult(resultIntent, 20, null);
        assertTrue(waitFor(() -> shows(detail, app.getString(R.string.preauth_complete))
                && detailPage.btnPreAuthComplete.getVisibility() == View.GONE));
    }
}
