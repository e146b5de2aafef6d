package cyrabex.pushlibrary;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A repeating timer that can be stopped; used for the heartbeat.
 */
public class TimerIml {
    private Timer timer;

    public void startTimerSchedule(TimerTask task, long delay, long period) {
        stopTimer();
        timer = new Timer("push-timer", true);
        timer.schedule(task, delay, period);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
