/*
 * Runs the web container activity against a page served by BackendRule and feeds bridge messages
 * straight into its WebViewClient's processMessage, the way the page's JS bridge would. open
 * builds the activity from WebActivity.getIntent and waits until the fragment's view and client
 * exist, because every test calls processMessage on that client. Answers to the page are read from
 * the shadow WebView's last evaluated JavaScript and matched on the callback id. Screens that a
 * bridge call starts are answered through receiveResult, so the path of a result back to the page
 * is exercised too.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayActivity;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The web container loads its page, and a call of the page through the JS bridge runs its
 * native action and answers the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {

    /**
     * Each test gets a fresh backend whose url() serves /near/page.html.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    private WebActivity open(String url) throws Exception {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.getIntent(RuntimeEnvironment.getApplication(), url, "Page", false)).setup().get();
        // Both must be non-null before any processMessage call; the wait covers a fragment that
        // creates its view and client after setup returns.
        assertTrue(Screens.waitFor(() -> activity.webFragment.getView() != null
                && activity.webFragment.webViewClient != null, 8000));
        return activity;
    }

    @Test
    public void pageLoadsAndABridgeCallRunsAndIsAnswered() throws Exception {
        String url = backendRule.backend.url() + "/near/page.html";
        WebActivity activity = open(url);
        // The outcome of this wait is dropped on purpose; the assertEquals after it reports the
        // URL that was actually loaded.
        Screens.waitFor(() -> url.equals(shadowOf(activity.webFragment.webView).getLastLoadedUrl()), 8000);
        assertEquals(url, shadowOf(activity.webFragment.webView).getLastLoadedUrl());

        // What the page's WebViewJavascriptBridge.callHandler("QFJsCallNative", ...) sends.
        activity.webFragment.webViewClient.processMessage("{\"handlerName\":\"QFJsCallNative\","
                + "\"data\":{\"func\":\"toast\",\"params\":{\"msg\":\"Saved\"}},\"callbackId\":\"cb_1\"}");
        // The toast func shows params.msg, so "Saved" as the latest toast shows that the native
        // action ran.
        assertTrue(Screens.waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // Another wait without an assert; assertNotNull below reports a miss.
        Screens.waitFor(() -> shadowOf(activity.webFragment.webView).getLastEvaluatedJavascript() != null, 8000);
        String answer = shadowOf(activity.webFragment.webView).getLastEvaluatedJavascript();
        assertNotNull(answer);
        // The answer must name callback cb_1 and carry OK; it is also the failure message, so a
        // mismatch prints it.
        assertTrue(answer, answer.contains("cb_1") && answer.contains("OK"));

        // The back arrow's word lies on the arrow, so a tap on it is the arrow's: it leaves the page.
        Rect arrow = new Rect(), word = new Rect();
        // getGlobalVisibleRect fills each Rect with the view's on-screen bounds, one for the arrow
        // and one for the "Back" label in the title bar.
        Shown.shown(activity.webFragment.ivBack).getGlobalVisibleRect(arrow);
        Shown.withText(activity.webFragment.vTitle, "Back").getGlobalVisibleRect(word);
        Shown.tap(activity.webFragment.ivBack);
        // contains(word) holds only if the label lies wholly inside the arrow's bounds, so a tap
        // on the label lands on the arrow.
        assertTrue(arrow.contains(word) && activity.isFinishing());
    }

    /** The page's openUri calls of the app's own hjsh:// actions: the pay guide and the member payment. */
    @Test
    public void hjshActionsShowThePayGuideAndOpenMemberPayWhoseResultAnswersThePage() throws Exception {
        WebActivity activity = open(backendRule.backend.url() + "/near/page.html");
        assertEquals(View.GONE, activity.webFragment.ppayGuideView.getVisibility());
        activity.webFragment.webViewClient.processMessage(openUri("hjsh://ppay/guide", "cb_2"));
        assertTrue(Screens.waitFor(() -> activity.webFragment.ppayGuideView.getVisibility() == View.VISIBLE, 8000));

        activity.webFragment.webViewClient.processMessage(openUri("hjsh://member/pay", "cb_3"));
        Intent pay = Screens.nextActivity(activity, 2000);
        assertNotNull(pay);
        assertEquals(OldMemberPayActivity.class.getName(), pay.getComponent().getClassName());
        // Delivers RESULT_OK with arg_member_pay_status "paid" as if the payment screen had
        // finished; the container must then answer cb_3.
        shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("arg_member_pay_status", "paid"));
        // String.valueOf turns a null script into "null", so matches never throws. (?s) lets dot
        // span newlines, and .{3,5} allows the quoting between status and paid, e.g. three
        // characters for ":" or five for \":\".
        assertTrue(Screens.waitFor(() -> String.valueOf(shadowOf(activity.webFragment.webView).getLastEvaluatedJavascript())
                .matches("(?s).*status.{3,5}paid.*cb_3.*"), 8000));
    }

    /** The page's openUri of the shop info editor is answered with status 0 when the editor is left unsaved. */
    @Test
    public void shopInfoEditLeftUnsavedAnswersThePage() throws Exception {
        WebActivity activity = open(backendRule.backend.url() + "/near/page.html");
        activity.webFragment.webViewClient.processMessage(openUri("nearmcht://view-edit-shop-info", "cb_4"));
        Intent edit = Screens.nextActivity(activity, 2000);
        assertNotNull(edit);
        // RESULT_CANCELED with no data is what the editor gives when it is left without saving.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_CANCELED, null);
        // As in the pay test, but the status is 0, followed later by callback id cb_4.
        assertTrue(Screens.waitFor(() -> String.valueOf(shadowOf(activity.webFragment.webView).getLastEvaluatedJavascript())
                .matches("(?s).*status.{3,5}0.*cb_4.*"), 8000));
    }

    /**
     * uri and callbackId are pasted into the JSON without escaping, so neither may contain a quote
     * or a backslash.
     */
    private static String openUri(String uri, String callbackId) {
        return "{\"handlerName\":\"QFJsCallNative\",\"data\":{\"func\":\"openUri\",\"params\":{\"uri\":\""
                + uri + "\"}},\"callbackId\":\"" + callbackId + "\"}";
    }
}
