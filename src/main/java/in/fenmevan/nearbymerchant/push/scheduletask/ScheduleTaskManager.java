/*
 * Runs repeating callbacks off wake-up alarms. startSchedule gives each callback an entry with its
 * own request id and broadcast PendingIntent, then arms an elapsed-realtime alarm. The manager
 * registers itself for that action when the first entry is added and unregisters when the last is
 * removed. A fired alarm reaches onReceive, which looks up the entry by the id extra and hands a
 * ScheduleRunnable to a background executor; that runnable holds the wake lock while the callback
 * runs, then re-arms or drops the entry.
 */
package in.fenmevan.nearbymerchant.push.scheduletask;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.SparseArray;

import in.fenmevan.nearbymerchant.utils.AsyncTaskExecutors;

public class ScheduleTaskManager extends BroadcastReceiver implements ScheduleTask {

    public final Context context;
    /**
     * Live entries keyed by request id. That number is also the PendingIntent request code and the
     * "id" extra, so a fired alarm maps back to exactly one entry.
     */
    public final SparseArray<ScheduleEntry> entries;
    public final AlarmManager alarmManager;
    public PowerManager.WakeLock wakeLock;
    /**
     * Static, so ids stay distinct across every manager in the process; it is read and bumped only
     * through the synchronized nextRequestId.
     */
    public static int nextRequestId = 0;

    public ScheduleTaskManager(Context context) {
        this.context = context;
        alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "schedule_task");
        }
        entries = new SparseArray<>();
    }

    public static synchronized int nextRequestId() {
        return nextRequestId++;
    }

    public synchronized void removeEntry(ScheduleEntry entry) {
        // The pending alarm is cancelled before the entry is dropped, so the removed callback's
        // alarm no longer fires.
        alarmManager.cancel(entry.pendingIntent);
        int valueIndex = entries.indexOfValue(entry);
        if (valueIndex >= 0) {
            entries.delete(entries.keyAt(valueIndex));
        }

        // Unregistering once the map is empty mirrors the registration in startSchedule. The
        // exception is caught because unregisterReceiver throws if the receiver is not registered.
        if (entries.size() == 0) {
            try {
                context.unregisterReceiver(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Linear scan that compares callbacks by reference; returns null when the callback has no
     * entry.
     */
    public final ScheduleEntry findEntry(ScheduleTask.Callback callback) {
        for (int i = 0; i < entries.size(); i++) {
            ScheduleEntry entry = entries.valueAt(i);
            if (entry.callback == callback) {
                return entry;
            }
        }
        return null;
    }

    public synchronized void scheduleAlarm(final ScheduleEntry entry, long delay) {
        long curr = SystemClock.elapsedRealtime();
        // Delay is in milliseconds on the elapsed-realtime clock: a delay of 5000 at
        // elapsedRealtime 120000 triggers at 125000. Setting the same PendingIntent again replaces
        // any earlier alarm for it.
        long timeDelta = delay + curr;
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, timeDelta, entry.pendingIntent);
    }

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        int requestId = intent.getIntExtra("id", 0);
        ScheduleEntry entry = entries.get(requestId);
        if (entry == null) {
            return;
        }

        AsyncTaskExecutors.executeTask(new ScheduleRunnable(entry));
    }

    @Override
    public synchronized void startSchedule(ScheduleTask.Callback callback, long delay) {
        // A callback that is already scheduled keeps its entry and id; only its alarm is re-armed
        // with the new delay.
        ScheduleEntry entry = findEntry(callback);
        if (entry == null) {
            entry = new ScheduleEntry();

            int requestId = nextRequestId();
            entry.callback = callback;
            Intent intent = new Intent("in.fenmevan.nearbymerchant.push.SCHEDULETASK");
            intent.putExtra("id", requestId);
            entry.pendingIntent = PendingIntent.getBroadcast(context, requestId, intent, 0);

            if (0 == entries.size()) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("in.fenmevan.nearbymerchant.push.SCHEDULETASK");
                context.registerReceiver(this, intentFilter);
            }

            entries.append(requestId, entry);
        }

        scheduleAlarm(entry, delay);
    }

    public synchronized void stopAll() {
        // iterate backwards since removeEntry deletes from entries
        for (int i = entries.size() - 1; i >= 0; i--) {
            removeEntry(entries.valueAt(i));
        }
    }

    @Override
    public synchronized void stopSchedule(ScheduleTask.Callback callback) {
        ScheduleEntry entry = findEntry(callback);
        if (entry != null) {
            removeEntry(entry);
        }
    }

    public static class ScheduleEntry {
        public ScheduleTask.Callback callback;
        public PendingIntent pendingIntent;

        public ScheduleEntry() {
        }
    }

    public class ScheduleRunnable implements Runnable {

        public final ScheduleEntry entry;

        public ScheduleRunnable(ScheduleEntry entry) {
            this.entry = entry;
        }

        @SuppressLint("WakelockTimeout")
        @Override
        public void run() {
            if (wakeLock != null) {
                wakeLock.acquire();
                try {
                    long delay = entry.callback.doSchedule();
                    // The callback's return value drives repetition: zero or negative removes the
                    // entry, and a positive value re-arms it that many milliseconds later.
                    if (delay <= 0) {
                        removeEntry(entry);
                    } else {
                        scheduleAlarm(entry, delay);
                    }
                } finally {
                    wakeLock.release();
                }
            }
        }
    }
}
