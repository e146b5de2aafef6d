package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import in.fenmevan.nearbymerchant.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J15: the web container loads its page, and a call of the page through the JS bridge runs its
 * native action and answers the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void pageLoadsAndABridgeCallRunsAndIsAnswered() throws Exception {
        String url = backendRule.backend.url() + "/near/page.html";
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.getIntent(RuntimeEnvironment.getApplication(), url, "Page", false)).setup().get();
        assertTrue(Screens.waitFor(() -> activity.webFragment.getView() != null
                && activity.webFragment.webViewClient != null, 3000));
        Screens.waitFor(() -> url.equals(shadowOf(activity.webFragment.webView).getLastLoadedUrl()), 3000);
        assertEquals(url, shadowOf(activity.webFragment.webView).getLastLoadedUrl());

        // What the page's WebViewJavascriptBridge.callHandler("QFJsCallNative", ...) sends.
        activity.webFragment.webViewClient.processMessage("{\"handlerName\":\"QFJsCallNative\","
                + "\"data\":{\"func\":\"toast\",\"params\":{\"msg\":\"Saved\"}},\"callbackId\":\"cb_1\"}");
        assertTrue(Screens.waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()), 2000));
        Screens.waitFor(() -> shadowOf(activity.webFragment.webView).getLastEvaluatedJavascript() != null, 1000);
        String answer = shadowOf(activity.webFragment.webView).getLastEvaluatedJavascript();
        assertNotNull(answer);
        assertTrue(answer, answer.contains("cb_1") && answer.contains("OK"));
    }
}
