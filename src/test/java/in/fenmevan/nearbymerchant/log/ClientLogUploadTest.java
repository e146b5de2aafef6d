package in.fenmevan.nearbymerchant.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import in.fenmevan.nearbymerchant.common.log.AsyncTaskExecutors;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.upload.takepicUtils.ImageUploadUtils;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In the started app, the upload broadcast sends the client log files to the log server named
 * by the "logUploadUrl" setting; a file is deleted after its upload succeeds and kept after a
 * failure. Lines go to one file until it holds 7000 bytes, then to a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientLogUploadTest {

    @Rule
    public BackendRule rule = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void uploadBroadcastSendsFilesAndDeletesThemOnlyAfterSuccess() throws Exception {
        // The log service, as the app's start started it.
        Intent started = null;
        for (Intent i = shadowOf((Application) context).getNextStartedService(); i != null;
                i = shadowOf((Application) context).getNextStartedService()) {
            if (i.getComponent() != null && ClientLogService.class.getName().equals(i.getComponent().getClassName())) {
                started = i;
            }
        }
        Robolectric.buildService(ClientLogService.class, started).create();

        ClientLogUtil.log("MainActivity onCreate");
        ClientLogUtil.log("MainActivity onDestroy");
        AsyncTaskExecutors.executeTask(() -> { }).get();
        File dir = new File(ImageUploadUtils.getClientDir());
        assertEquals(1, logFiles(dir).length);

        ClientLogBroadCastUtils.sendLocalBroadcast(context, "in.fenmevan.action.upload_client_log");
        shadowOf(Looper.getMainLooper()).idle();
        AsyncTaskExecutors.executeTask(() -> { }).get();

        List<String> lines = rule.backend.state("log.lines", () -> null);
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).contains("MainActivity onCreate"));
        assertEquals(0, logFiles(dir).length);

        // the log server is gone: the new file stays for the next upload
        rule.backend.stop();
        ClientLogUtil.log("OutSideTradeActionHandler  MSG_POS_TRADE");
        ClientLogBroadCastUtils.sendLocalBroadcast(context, "in.fenmevan.action.upload_client_log");
        shadowOf(Looper.getMainLooper()).idle();
        AsyncTaskExecutors.executeTask(() -> { }).get();
        assertEquals(1, logFiles(dir).length);
    }

    @Test
    public void aLogFileTakesLinesUntilItHolds7000Bytes() throws Exception {
        ClientLogUtil.init(context);
        String first = ClientLogFileManager.getInstance().getFileName();
        assertEquals(first, ClientLogFileManager.getInstance().getFileName());
        java.nio.file.Files.write(new File(first).toPath(), new byte[7000]);
        Thread.sleep(5);    // file names carry the millisecond they were made
        String next = ClientLogFileManager.getInstance().getFileName();
        assertTrue(next.length() > 0 && !next.equals(first));
        assertEquals(0, new File(next).length());
    }

    private static File[] logFiles(File dir) {
        File[] files = dir.listFiles((d, name) -> name.startsWith(ClientLogUtil.defult_file_name));
        return files == null ? new File[0] : files;
    }
}
