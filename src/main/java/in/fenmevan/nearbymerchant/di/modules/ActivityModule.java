/*
 * Supplies the host Activity to a per-activity component, plus a FileDownLoader built from that
 * same Activity.
 */
package in.fenmevan.nearbymerchant.di.modules;

import android.app.Activity;

import com.cyrabex.essential.di.PerActivity;
import com.cyrabex.essential.manager.FileDownLoader;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    public final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    public Activity provideActivity() {
        return this.activity;
    }

    /**
     * Not scoped, so every injection point gets a new downloader.
     */
    @Provides
    public FileDownLoader provideFileDownLoader() {
        return FileDownLoader.newInstance(activity);
    }
}
