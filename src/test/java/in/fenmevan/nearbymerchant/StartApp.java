/*
 * Launches the app from its launcher activity under Robolectric with native graphics and walks
 * through up to four screens. Each screen is built and resumed, then the main looper is advanced
 * until the screen starts another activity, and its texts and a PNG snapshot are written out.
 * Permission dialogs are answered by granting everything, and when a login button shows, the
 * backend's merchant credentials are typed in and the button is tapped. After the walk, every
 * service the app asked to start is created and started, and the push server held by BackendRule
 * is polled for a bound connection. The outcome is printed, not asserted.
 */
package in.fenmevan.nearbymerchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import backend.UserRoutes;

/**
 * The README's start command: runs the app from its launcher under Robolectric against the
 * backend stand-in, follows the screens it opens (logging the stand-in's merchant in on the login
 * screen), prints the texts each shows and writes a PNG of each to target/start-N.png; then runs
 * the services the app started, as the system would, and prints whether the push channel bound at
 * the push host.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Supplies the backend, front and push servers; push.bound is polled at the end.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void start() throws Exception {
        // Limiting the launcher query to the app's own package keeps other launchers out of the
        // resolution.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // Makes the intent explicit, so its component names the activity class loaded below.
        Intent next = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // At most four screens; the loop also ends as soon as a screen starts nothing.
        for (int screen = 1; next != null && screen <= 4; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // setup() takes the activity through create, start and resume and makes it visible.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Robolectric runs no window animations: the screens add their first fragment here.
            activity.onEnterAnimationComplete();
            next = null;
            // Up to 100 rounds of 100 ms of looper time plus a 20 ms real sleep, about 10 s of
            // virtual time, stopping at the first activity started.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(activity).getNextStartedActivity();
                // An intent without a component is taken to be the permission dialog.
                if (next != null && next.getComponent() == null) {
                    // The system's permission dialog: the user allows what the screen asks for.
                    grantRequestedPermissions(activity, next);
                    // Cleared so that the loop keeps waiting for a real screen after the grant.
                    next = null;
                }
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== screen " + screen + ": " + type.getSimpleName());
            printTexts(root);
            // createBitmap rejects a zero width or height, which a view that was never laid out
            // reports, so both are raised to at least 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so target/ must exist.
            try (FileOutputStream out = new FileOutputStream("target/start-" + screen + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // When the screen has already opened the main activity, the login step is skipped and
            // the walk moves on to it.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith("MainActivity")) {
                continue;
            }
            View login = activity.findViewById(R.id.button);
            // Runs only when the screen opened nothing by itself and the login button is shown.
            if (next == null && login != null && Shown.isShown(login)) {
                // The login screen: the stand-in's merchant account, as a person types it.
                ((TextView) activity.findViewById(R.id.et_phoneNum)).setText(UserRoutes.MERCHANT_USERNAME);
                ((TextView) activity.findViewById(R.id.password)).setText(UserRoutes.MERCHANT_PASSWORD);
                System.out.println("  (logs in as " + UserRoutes.MERCHANT_USERNAME + ")");
                Shown.tap(login);
                // The same wait as above, after the tap.
                for (int i = 0; i < 100 && next == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                    next = shadowOf(activity).getNextStartedActivity();
                }
            }
        }
        // Robolectric records service starts without running them, so they are run here once the
        // walk is done.
        startServices();
        boolean bound = false;
        // Polls for up to about 10 s of looper time for any bound entry.
        for (int i = 0; i < 100 && !bound; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            bound = !backendRule.push.bound.isEmpty();
        }
        System.out.println("== push channel " + (bound ? "bound at " + backendRule.front.host() + ": " + backendRule.push.bound.values()
                : "not bound"));
    }

    /** Runs each service the app started, with the last intent it was started with, as the system would. */
    private static void startServices() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Keyed by class name in insertion order, so a service started several times runs once,
        // with its last intent, at the place of its first start.
        Map<String, Intent> started = new LinkedHashMap<>();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            // An implicit intent has no component to map to a class, so it is skipped.
            if (i.getComponent() != null) {
                started.put(i.getComponent().getClassName(), i);
            }
        }
        for (Intent intent : started.values()) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            System.out.println("== service " + type.getSimpleName()
                    + (intent.hasExtra("push_domain") ? " (push host " + intent.getStringExtra("push_domain") + ")" : ""));
            try {
                // Passes no flags and start id 1; a RuntimeException is printed and the remaining
                // services still run.
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (RuntimeException e) {
                System.out.println("  failed: " + e);
            }
        }
    }

    private static void grantRequestedPermissions(Activity activity, Intent dialog) {
        // The last permission request the activity made; without one there is nothing to answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        // Grants the permissions to the application so later checks pass, then returns the dialog
        // intent's result with every requested permission marked granted, which the activity
        // receives as the user's answer.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, answer);
    }

    private static void printTexts(View view) {
        // An invisible view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Prints the text, or the hint in brackets when the text is empty; buttons and edit
            // fields are included because they are TextViews.
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  [" + hint + "]");
            }
        }
        // Recurses depth-first in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
