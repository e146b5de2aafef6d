/*
 * Upload condition that never fires on its own. The first call to isSatisfied registers a periodic
 * system task, and the uploads then run from that task: UploadJobService on API 21 and later, or
 * UploadEventFileIntentService through an alarm before that. The scheduled flag limits
 * registration to once per instance. When no values are given, the first run is today at 23:00
 * local time and the interval is one day.
 */
package com.cyrabex.clientstat.upload;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.cyrabex.clientstat.utils.Logger;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
 * 根据上传时间间隔设置定时任务
 *
 */
public class TimingUpload implements UploadStrategy {

    /**
     * 是否已经设置过定时上传任务。
     */
    public volatile boolean scheduled = false;
    public Date startTime;
    public int intervalSeconds;
    public Context context;

    public TimingUpload(Context context, Date startTime, int intervalSeconds) {
        if (context == null) {
            throw new IllegalArgumentException("the context must not be null.");
        }

        // Only hour, minute and second are reset, so the milliseconds of the current time remain;
        // if 23:00 has already passed today, the start stays in the past.
        if (startTime == null) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 23);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            startTime = c.getTime();
        }

        if (intervalSeconds <= 0) {
            // 86400 seconds is one day.
            intervalSeconds = 86400;
        }

        this.context = context;
        this.startTime = startTime;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public boolean isSatisfied( File eventFile) {
        // Always returns false, because uploads come from the scheduled task and not from this
        // check.
        if (!scheduled) {
            scheduled = true;
            UploadScheduler.schedule2(context, startTime, intervalSeconds);
        }
        return false;
    }


    public static class UploadScheduler {

        /**
         * 定时触发事件文件的上传
         * @param context 应用上下文
         * @param startTime 定时任务第一次启动的开始时间
         * @param intervalSeconds 事件文件的触发上传的时间间隔
         */
        public static void schedule2(Context context, Date startTime, int intervalSeconds) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ComponentName component = new ComponentName(context, UploadJobService.class);

                // Job id 250 identifies this job to JobScheduler; scheduling again with the same
                // id replaces the pending job instead of adding a second one.
                JobInfo.Builder builder = new JobInfo.Builder(250, component);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

                // From API 24 the flex window equals the whole interval, so the system may run the
                // job anywhere within each period. startTime is not used on the JobScheduler path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setPeriodic(intervalSeconds * 1000L, intervalSeconds * 1000L);
                } else {
                    builder.setPeriodic(intervalSeconds * 1000L);
                }

                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                int result = jobScheduler.schedule(builder.build());
                if (result == JobScheduler.RESULT_FAILURE) {
                    Logger.e("TimingUpload", "start upload file job scheduler failed, please check.");

                } else {
                    Logger.d("TimingUpload", "start upload file job scheduler success.");
                }

            } else {
                Intent intent = UploadEventFileIntentService.getCallingIntent(context);
                // The PendingIntent starts UploadEventFileIntentService with the upload action
                // each time the alarm fires.
                PendingIntent pi = PendingIntent.getService(context, 0, intent, 0);
                AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarm.setWindow(AlarmManager.RTC_WAKEUP, startTime.getTime(), intervalSeconds * 1000L, pi);
                }

                // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; the interval is
                // converted from seconds to milliseconds, so 86400 becomes 86400000.
                alarm.setRepeating(AlarmManager.RTC_WAKEUP ,startTime.getTime(), intervalSeconds * 1000L, pi);
                Logger.d("TimingUpload", "set one repeat alarm task, first start at %s, and the interval time is %d", startTime.toString(), intervalSeconds);
            }
        }
    }
}
