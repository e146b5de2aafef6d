package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberActHistoryActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCardPreviewActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardPreviewFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberHistoryActFragment;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.MemberRoutes;
import backend.RechargeRoutes;
import backend.UserRoutes;

/**
 * J41: from nearmcht://view-member-card a point card is made; its preview shows what members get,
 * and once confirmed the card screen shows it running and its history lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void aCreatedCardShowsInPreviewAndOnTheCardScreen() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        Map<String, Object> service = RechargeRoutes.payState(backendRule.backend);
        service.put("status", RechargeRoutes.STATUS_PAID);
        service.put("overdue", 0);
        service.put("expire_time", "2099-12-31 23:59:59");

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppScheme.SCHEME_MEMBER_CARD));
        assertEquals(MemberCardActivity.class.getName(),
                context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        MemberCardActivity cardScreen = Robolectric.buildActivity(MemberCardActivity.class, link).setup().get();
        MemberCardFragment card = Screens.fragment(cardScreen, MemberCardFragment.class);
        assertTrue(Screens.waitFor(() -> card.presenter.model != null, 8000));
        assertEquals(View.VISIBLE, card.llCreateNewAct.getVisibility());
        card.llCreateNewAct.performClick();
        Intent create = Screens.nextActivity(cardScreen, 8000);
        assertEquals(MemberCardCreateActivity.class.getName(), create.getComponent().getClassName());

        // What the create form hands on: 5 points, one per 30 spent, for a coffee worth 12.
        long start = System.currentTimeMillis();
        long end = start + 10 * 24 * 3600 * 1000L;
        MemberCardPreviewPcl form = new MemberCardPreviewPcl(30, 5, "Free coffee", end, 12f, 30, 60, start);
        MemberCardPreviewActivity previewScreen = Robolectric.buildActivity(MemberCardPreviewActivity.class,
                MemberCardPreviewActivity.getCallIntent(context, form)).setup().get();
        MemberCardPreviewFragment preview = Screens.fragment(previewScreen, MemberCardPreviewFragment.class);
        assertTrue(preview.tvMemberCardPreviewPresentDetail.getText().toString().contains("Free coffee"));

        preview.onClickConfirm();
        assertTrue(Screens.waitFor(() -> MemberRoutes.acts(backendRule.backend).size() == 1, 8000));
        Map<String, Object> act = MemberRoutes.acts(backendRule.backend).get(0);
        assertEquals("Free coffee", act.get("goods_name"));
        assertEquals("3000", act.get("obtain_amt"));
        assertEquals("1200", act.get("goods_amt"));
        assertEquals("5", act.get("exchange_pt"));

        card.presenter.loadData();
        assertTrue(Screens.waitFor(() -> card.tvActReward.getText().toString().contains("Free coffee"), 8000));
        assertEquals(View.VISIBLE, card.llActOperation.getVisibility());
        assertEquals(View.GONE, card.llCreateNewAct.getVisibility());

        // The card screen's history item lists the card.
        card.onClickActHistory();
        Intent history = Screens.nextActivity(cardScreen, 8000);
        MemberActHistoryActivity historyScreen = Robolectric.buildActivity(MemberActHistoryActivity.class, history).setup().get();
        MemberHistoryActFragment acts = Screens.fragment(historyScreen, MemberHistoryActFragment.class);
        assertTrue(Screens.waitFor(() -> acts.adapter.getItemCount() == 1, 8000));
        assertTrue(acts.adapter.historyItems.get(0).getActGift().contains("Free coffee"));
    }
}
