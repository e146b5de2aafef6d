package in.fenmevan.nearbymerchant.push.scheduletask;

/**
 * Runs callbacks again and again, each after the delay the previous run returned (0 stops it).
 */
public interface ScheduleTask {

    void startSchedule(Callback callback, long delay);

    void stopSchedule(Callback callback);

    interface Callback {
        /** @return the delay before the next run, in ms; 0 ends the schedule */
        long doSchedule();
    }
}
