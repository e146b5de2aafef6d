package in.fenmevan.nearbymerchant.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.UpdateInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J16: an update from the server shows the update dialog; a forced update hides its cancel button,
 * an optional one keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {

    private View cancelButtonAfterUpdate(int updateStatus) {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        UpdateInfoModel model = new UpdateInfoModel();
        model.setLast_version("99.0.0");
        model.setUpdate_desc("New collection screen");
        model.setPackage_url("http://update.invalid/app.apk");
        model.setPackage_md5("0");
        model.setUpdate_status(updateStatus);
        UpdateManager manager = UpdateManager.getUpdateManager();
        manager.init(activity.getApplicationContext());
        if (updateStatus == 2) {
            manager.startUpdate(activity, model);
        } else {
            manager.normalUpdateApp(activity, model, null);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no update dialog", dialog);
        return dialog.findViewById(R.id.update_tv_cancel);
    }

    @Test
    public void forcedUpdateHidesCancelAndOptionalUpdateKeepsIt() {
        assertEquals(View.GONE, cancelButtonAfterUpdate(2).getVisibility());
        assertEquals(View.VISIBLE, cancelButtonAfterUpdate(1).getVisibility());
    }
}
