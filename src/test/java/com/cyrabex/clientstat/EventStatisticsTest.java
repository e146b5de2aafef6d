/*
 * Robolectric tests of the client statistics pipeline. Each end-to-end test puts its own upload
 * strategy list into the StatConfig singleton and installs a new DefaultEventHandler on StatProxy.
 * It then fires events through NearStatistic and polls until the asynchronous work shows up. It
 * polls the backend's "stat.records" list, the job scheduler or the events directory. The size
 * strategy and the serializer are called directly, with no events sent.
 */
package com.cyrabex.clientstat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;

import com.cyrabex.clientstat.config.StatConfig;
import com.cyrabex.clientstat.internal.DefaultEventHandler;
import com.cyrabex.clientstat.model.Event;
import com.cyrabex.clientstat.serializer.DefaultSerializer;
import com.cyrabex.clientstat.upload.MaxSizeUpload;
import com.cyrabex.clientstat.upload.QuantityUpload;
import com.cyrabex.clientstat.upload.TimingUpload;
import com.cyrabex.clientstat.upload.UploadJobService;
import com.cyrabex.clientstat.upload.UploadStrategy;

import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.testing.BackendRule;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Events from the started app are written to event files, batched by the upload strategies
 * (quantity, size, timing through the upload job service) and sent to the stat server that the
 * "statUrl" setting names.
 */
@RunWith(RobolectricTestRunner.class)
public class EventStatisticsTest {

    /**
     * The rule supplies the fake backend whose "stat.records" state the tests read for uploaded
     * record lines.
     */
    @Rule
    public BackendRule rule = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eventsAreBatchedByQuantityAndUploaded() throws Exception {
        StatConfig config = StatConfig.getInstance();
        config.setUploadStrategies(Collections.<UploadStrategy>singletonList(new QuantityUpload(3)));
        StatProxy.getInstance().reporter = new DefaultEventHandler();

        NearStatistic.onSdkEvent(context, "TAB_ALL");
        NearStatistic.onSdkEvent(context, "TAB_MESSAGE");
        // The records are read again after each sleep without calling state again, so this list is
        // the live one that uploads append to.
        List<String> records = rule.backend.state("stat.records", () -> null);
        // Half a second gives an early upload time to happen, so the empty check below can catch
        // one.
        Thread.sleep(500);
        assertTrue("nothing is sent before the third event", records.isEmpty());

        NearStatistic.onSdkEvent(context, "PULL_DOWN_RELOAD");
        // Polls up to 100 times at 100 ms, about 10 seconds, until the third event's upload
        // delivers all three records in event order.
        for (int i = 0; i < 100 && records.size() < 3; i++) {
            Thread.sleep(100);
        }
        assertEquals(3, records.size());
        assertTrue(records.get(0).startsWith("1&TAB_ALL&1&"));
        assertTrue(records.get(2).startsWith("1&PULL_DOWN_RELOAD&1&"));

        // the sent file is deleted; only the fresh, empty one is left
        File dir = new File(context.getFilesDir(), config.getEventFilePath());
        // The sent file is deleted after the upload and not at once, so this waits up to about 5
        // seconds for the files' total byte size to reach 0.
        for (int i = 0; i < 50 && totalSize(dir) > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, totalSize(dir));
    }

    @Test
    public void theTimingStrategySchedulesTheJobServiceThatUploadsTheEvents() throws Exception {
        StatConfig.getInstance().setUploadStrategies(Collections.<UploadStrategy>singletonList(new TimingUpload(context, null, 0)));
        StatProxy.getInstance().reporter = new DefaultEventHandler();

        NearStatistic.onSdkEvent(context, "TAB_ALL");
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        // Job id 250 is the one the timing strategy registers. The scheduler is polled because the
        // event is handled off the test thread.
        for (int i = 0; i < 50 && scheduler.getPendingJob(250) == null; i++) {
            Thread.sleep(100);
        }
        assertEquals(UploadJobService.class.getName(), scheduler.getPendingJob(250).getService().getClassName());
        List<String> records = rule.backend.state("stat.records", () -> null);
        assertTrue(records.isEmpty());

        // The job fires: the written event file is sent.
        Robolectric.buildService(UploadJobService.class).create().get().onStartJob(null);
        for (int i = 0; i < 100 && records.isEmpty(); i++) {
            // Idling the main looper between sleeps lets work the service posts to the main thread
            // run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(1, records.size());
        assertTrue(records.get(0).startsWith("1&TAB_ALL&1&"));
    }

    @Test
    public void theTimingStrategyRunsTheJobOnceADay() {
        // Calling isSatisfied, even with no file, is enough to schedule the periodic job.
        new TimingUpload(context, null, 0).isSatisfied(null);
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        // 86400 * 1000 ms is 24 hours.
        assertEquals(86400 * 1000L, scheduler.getPendingJob(250).getIntervalMillis());
    }

    @Test
    public void sizeStrategyFiresAtTheLimit() throws Exception {
        File file = File.createTempFile("stat", ".event");
        MaxSizeUpload strategy = new MaxSizeUpload(4);
        // Files.write replaces the content, so the file holds 3 bytes and then 4 bytes. 3 is below
        // the limit of 4 and 4 meets it, so the limit is inclusive.
        java.nio.file.Files.write(file.toPath(), new byte[3]);
        assertFalse(strategy.isSatisfied(file));
        java.nio.file.Files.write(file.toPath(), new byte[4]);
        assertTrue(strategy.isSatisfied(file));
        // A limit of 0 falls back to a default of 5120 bytes.
        assertEquals(5120, new MaxSizeUpload(0).maxSize);
    }

    @Test
    public void serializerWritesOneEncodedRecordPerLine() {
        Map<String, String> params = new HashMap<>();
        params.put("label", "a&b");
        // The last two numbers reach the record: 2 is its first field and 7 its third, as the
        // startsWith check below shows.
        Event event = StatProxy.getInstance().buildEvent(context, "COUPON_START_COUNT", params, 7, 2);
        String record = new DefaultSerializer().serialize(event);
        assertTrue(record.startsWith("2&COUPON_START_COUNT&7&"));
        // Params are written as JSON and URL-encoded, so {"label":"a&b"} becomes
        // %7B%22label%22%3A%22a%26b%22%7D. That way the & inside the value cannot split a field.
        // The newline ends the record, and the split check confirms there is no other line break.
        assertTrue(record.endsWith("&&" + "%7B%22label%22%3A%22a%26b%22%7D\n"));
        assertEquals(1, record.split("\n").length);
    }

    /**
     * Sums the byte lengths of the directory's files. A missing directory counts as 0, because
     * listFiles then returns null.
     */
    private static long totalSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.length();
            }
        }
        return size;
    }
}
