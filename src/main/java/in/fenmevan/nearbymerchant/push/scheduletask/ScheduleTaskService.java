/*
 * Holds one lazily created ScheduleTaskManager behind a process-wide singleton; init must be
 * called with a context before the manager is requested.
 */
package in.fenmevan.nearbymerchant.push.scheduletask;

import android.content.Context;

public class ScheduleTaskService {

    public Context context;
    public ScheduleTaskManager manager;
    public static ScheduleTaskService instance;

    public static ScheduleTaskService getInstance() {
        if (instance == null) {
            instance = new ScheduleTaskService();
        }

        return instance;
    }

    /**
     * Throws until init has run; after that the manager is built once from the application context
     * and reused on later calls.
     */
    public ScheduleTask getScheduleTaskManager() {
        if (context == null) {
            throw new IllegalStateException("Hasn't been initialized yet");
        }

        if (manager == null) {
            manager = new ScheduleTaskManager(context);
        }

        return manager;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void shutdown() {
        if (manager != null) {
            manager.stopAll();
        }
    }
}
