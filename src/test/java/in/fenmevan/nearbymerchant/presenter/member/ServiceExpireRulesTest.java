/*
 * Feeds pay_info JSON through Gson into AccountPayStateEntity and AccountPayStateModelMapper. It
 * then checks the mapped state code, expiry tip and pay button text, and
 * ServiceExpireTipPresenter's needPay and checkIsShowOpenServicePage decisions. map builds the
 * JSON from status, overdue, left_warn and left_day with a fixed expire_time, so each case varies
 * only those four fields. The presenter is built with the same mapper and null as its second
 * argument.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The paid member service gate: how pay_info maps to the five states, when the expiry tip shows,
 * and which states must pay.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceExpireRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountPayStateModelMapper mapper = new AccountPayStateModelMapper(context);
    private final ServiceExpireTipPresenter presenter = new ServiceExpireTipPresenter(context, null, mapper);

    /**
     * Goes through Gson and the mapper exactly as a server reply would, so field names here must
     * match the entity's JSON names.
     */
    private AccountPayStateModel map(int status, int overdue, int leftWarn, int leftDay) {
        String json = "{\"status\":" + status + ",\"overdue\":" + overdue + ",\"left_warn\":" + leftWarn
                + ",\"left_day\":" + leftDay + ",\"expire_time\":\"2026-12-31 23:59:59\"}";
        return mapper.map(new Gson().fromJson(json, AccountPayStateEntity.class));
    }

    @Test
    public void payInfoMapsToTheFiveStates() {
        // status 0 gives "1"; status 1 gives "2", or "3" when overdue; status 2 gives "4", or "5"
        // when overdue.
        assertEquals("1", map(0, 0, 0, 0).getAccountPayState());
        assertEquals("2", map(1, 0, 0, 10).getAccountPayState());
        assertEquals("3", map(1, 1, 0, 0).getAccountPayState());
        assertEquals("4", map(2, 0, 0, 100).getAccountPayState());
        assertEquals("5", map(2, 1, 0, 0).getAccountPayState());
    }

    @Test
    public void expiredStatesShowTheTipAndMustPay() {
        // Status 1 overdue, named trialOver here, shows the free-expire tip with the open-now
        // button and must pay.
        AccountPayStateModel trialOver = map(1, 1, 0, 0);
        assertTrue(trialOver.isShowExpireTip());
        assertEquals(context.getString(R.string.member_card_account_free_expire_tip), trialOver.getExpireTip().toString());
        assertEquals(context.getString(R.string.common_open_now), trialOver.getPayBtnText());
        assertTrue(presenter.needPay(trialOver));

        AccountPayStateModel paidOver = map(2, 1, 0, 0);
        assertTrue(paidOver.isShowExpireTip());
        assertEquals(context.getString(R.string.common_member_service_has_expired), paidOver.getExpireTip().toString());
        assertEquals(context.getString(R.string.common_buy_now), paidOver.getPayBtnText());
        assertTrue(presenter.needPay(paidOver));
        // A service never opened (status 0) must pay as well.
        assertTrue(presenter.needPay(map(0, 0, 0, 0)));
    }

    @Test
    public void runningServiceShowsTheTipOnlyWhenWarned() {
        // A running paid service with no warning shows no tip and needs no payment.
        AccountPayStateModel paid = map(2, 0, 0, 100);
        assertFalse(paid.isShowExpireTip());
        assertFalse(presenter.needPay(paid));

        // left_warn 1 with left_day 3 shows the tip, whose text includes the 3 days left, while
        // payment is not yet required.
        AccountPayStateModel trialEnding = map(1, 0, 1, 3);
        assertTrue(trialEnding.isShowExpireTip());
        assertTrue(trialEnding.getExpireTip().toString().contains("3"));
        assertFalse(presenter.needPay(trialEnding));
    }

    @Test
    public void openServicePageOnlyForNeverOpenedAndNotShownYet() {
        // Only the never-opened state "1" with 0 as the second argument shows the page; 1 there,
        // or an expired trial, suppresses it.
        assertTrue(presenter.checkIsShowOpenServicePage(map(0, 0, 0, 0), 0));
        assertFalse(presenter.checkIsShowOpenServicePage(map(0, 0, 0, 0), 1));
        assertFalse(presenter.checkIsShowOpenServicePage(map(1, 1, 0, 0), 0));
    }

    /**
     * A status outside 0 to 2, here 7, makes map throw rather than pick a state.
     */
    @Test(expected = RuntimeException.class)
    public void unknownStatusIsRefused() {
        map(7, 0, 0, 0);
    }
}
