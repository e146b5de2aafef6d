package in.fenmevan.nearbymerchant.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import in.fenmevan.nearbymerchant.model.PushMessageModel;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J36: tapping a push notification while the app is not running opens the message tab, and then
 * the link the push carries (an in-app nearmcht:// page here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationTapTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tapOpensTheMessageTabAndThePushLink() {
        PushMessageModel model = new PushMessageModel();
        model.setType(10);
        model.setLink("nearmcht://view-trade-list");
        tap(model);

        // most recent first: the push's link, opened over the message tab of the app it started
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals("nearmcht://view-trade-list", link.getDataString());
        Intent messageTab = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), messageTab.getComponent().getClassName());
        assertEquals("nearmcht://view-message-module", messageTab.getStringExtra("tab"));
        assertEquals(10, messageTab.getIntExtra("type", 0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void tap(PushMessageModel model) {
        Intent tap = new Intent(app, NotificationClickService.class);
        tap.putExtra(NotificationClickService.ARG_PUSH_MODEL, model);
        Robolectric.buildService(NotificationClickService.class, tap).create().get().onHandleIntent(tap);
    }
}
