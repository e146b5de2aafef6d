/*
 * JobScheduler counterpart of UploadEventFileIntentService, for API 21 and later. onStartJob
 * checks the network, finds the event file provider through the same chain with the same fallback,
 * and starts an AsyncTask that uploads the listed files. The job parameters are kept in a field,
 * so each path that ends the work can call jobFinished: the offline branch, an empty file list, or
 * the task's onPostExecute. onStartJob returns true, which tells the system the job is running
 * until jobFinished is called.
 */
package com.cyrabex.clientstat.upload;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;

import androidx.annotation.RequiresApi;

import com.cyrabex.clientstat.StatProxy;
import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.internal.DefaultEventFileProvider;
import com.cyrabex.clientstat.internal.EventFileProvider;
import com.cyrabex.clientstat.internal.EventFileUploader;
import com.cyrabex.clientstat.internal.EventHandler;
import com.cyrabex.clientstat.internal.EventWriter;
import com.cyrabex.clientstat.utils.Logger;
import com.cyrabex.clientstat.utils.SystemUtils;

import java.io.File;
import java.util.List;

@RequiresApi(api = 21)
public class UploadJobService extends JobService {

    /**
     * Set by onStartJob and read later by uploadEventFiles4 and the task; it holds the parameters
     * of the most recent job.
     */
    public JobParameters jobParameters;

    @Override
    public boolean onStartJob(JobParameters jobParams) {
        this.jobParameters = jobParams;
        Logger.d("UploadJobService", "trigger one upload job service.");

        if (!SystemUtils.isNetworkConnected(getApplicationContext())) {
            Logger.e("UploadJobService", "current net work is not available, just return.");
            // Passing false asks for no retry; the next periodic run still happens on schedule.
            jobFinished(jobParams, false);
            return true;
        }

        EventFileProvider provider = null;
        StatProxy proxy = StatProxy.getInstance();
        if (proxy != null) {
            EventHandler handler = proxy.getReporter();
            if (handler != null) {
                EventWriter writer = handler.getEventWriter();
                if (writer != null) {
                    provider = writer.getFileProvider();
                }
            }
        }

        if (provider == null) {
            provider = new DefaultEventFileProvider(getApplicationContext(), StatConfig.getInstance().getEventFilePath());
        }

        // jobFinished is called either here, on an empty list, or in the task's onPostExecute
        // after the upload.
        uploadEventFiles4(provider.listEventFiles());

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParams) {
        // When the system stops the job, false means it is not rescheduled as a retry; the running
        // task is not cancelled here.
        return false;
    }

    public final void uploadEventFiles4(final List<File> eventFiles) {
        if (eventFiles != null && eventFiles.size() > 0) {

            try {
                UploadJobFilesTask task = new UploadJobFilesTask();
                task.execute(eventFiles);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Logger.d("UploadJobService", "uploadEventFiles(): param files is null or empty.");
            // With nothing to upload, the job ends right away so the system can release it.
            jobFinished(jobParameters, false);
        }
    }


    public class UploadJobFilesTask extends AsyncTask<List<File>, Integer, Boolean> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(List<File>... params) {

            if (params.length > 0) {
                List<File> files = params[0];
                if (files != null && files.size() > 0) {
                    EventFileUploader.upload(files);

                }
            }

            return Boolean.TRUE;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Runs on the main thread after upload returns and releases the job, with no retry
            // requested.
            jobFinished(jobParameters, false);
        }
    }
}
