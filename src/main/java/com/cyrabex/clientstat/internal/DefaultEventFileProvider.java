/*
 * Finds, creates and deletes event files for the current process. New files are always made in an
 * app-private directory, named by dirName under the context's files dir, with names of the form
 * '<process>-<millis>.event'. Listing reads that internal directory. It also reads a directory
 * under the public Downloads folder when the OS is below M or write permission is granted. Only
 * names whose text before the first '-' equals the process name, ignoring case, are kept. The
 * process name is looked up lazily and cached, and both creating and listing call
 * ensureProcessName before using it.
 */
package com.cyrabex.clientstat.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.cyrabex.clientstat.utils.FileUtils;
import com.cyrabex.clientstat.utils.Logger;
import com.cyrabex.clientstat.utils.SystemUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DefaultEventFileProvider implements EventFileProvider {

    private static final String TAG = "DefaultEventFileProvide";

    private static final String DEFAULT_EVENT_DIR_NAME = "client_stat";

    /**
     * Only a granted result is cached; a denial is checked again on every call to
     * canUseExternalStorage.
     */
    public volatile boolean hasStoragePermission = false;

    public Context context;

    // the event file's dir name
    public String dirName;

    // current process name.
    public String processName = null;

    public DefaultEventFileProvider(Context context, String customEventFileDir) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null.");
        }
        if (customEventFileDir == null) {
            Logger.e(TAG, "custom event file dir is null, just use default dir {'%s'}", DEFAULT_EVENT_DIR_NAME);
            customEventFileDir = DEFAULT_EVENT_DIR_NAME;
        }

        // Keeps the application context rather than the caller's possibly shorter-lived one.
        this.context = context.getApplicationContext();
        this.dirName = customEventFileDir;
    }

    @Override
    public List<File> listEventFiles() {
        List<File> allFiles = new ArrayList<>();
        FilenameFilter filenameFilter = getEventFileFilter();
        // External files come first in the returned list, then internal ones. listFiles returns
        // null for a missing or unreadable directory, which the null checks skip.
        if (canUseExternalStorage(context)) {
            File externalEventDir = getExternalDir();
            File[] externalDirFiles = externalEventDir.listFiles(filenameFilter);
            if (externalDirFiles != null) {
                allFiles.addAll(Arrays.asList(externalDirFiles));
            }
        }

        File internalEventDir = getInternalDir();
        File[] internalDirFiles = internalEventDir.listFiles(filenameFilter);
        if (internalDirFiles != null) {
            allFiles.addAll(Arrays.asList(internalDirFiles));
        }
        Logger.d(TAG, "list all event files, the all file's size is %d.", allFiles.size());
        return allFiles;
    }

    @Override
    public void deleteFile(File file) {
        if (file == null || !file.exists()) {
            Logger.e(TAG, "the file is null or not exist.");
        } else {
            FileUtils.deleteFile(file);
        }
    }

    @Override
    public synchronized File createEventFile() throws IOException {
        File dir = getInternalDir();

        // A failed mkdirs is only logged, and the method still goes on to create the file.
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.e(TAG, "create dir '%s' failed.", dir.getAbsoluteFile());
        }
        ensureProcessName();
        File newEventFile = new File(dir, processName + "-" + System.currentTimeMillis() + ".event");

        // createNewFile returns false when the name already exists, for example two calls in the
        // same millisecond. That existing file is still returned, and new events are appended to
        // it.
        if (!newEventFile.createNewFile()) {
            Logger.e(TAG, "create file '%s' failed.", newEventFile.getAbsoluteFile());
        } else {
            Logger.i(TAG, "create new event file {'%s'}", newEventFile.getAbsoluteFile());
        }
        return newEventFile;
    }

    public final boolean canUseExternalStorage(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (hasStoragePermission) {
            return true;
        }

        // The double negation reduces to checking that the permission equals PERMISSION_GRANTED.
        hasStoragePermission = !(context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") !=
                PackageManager.PERMISSION_GRANTED);
        return hasStoragePermission;
    }

    public final File getExternalDir() {
        File externalStorageDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // dirName is joined to the package name with no separator, so package 'p' and dirName
        // 'client_stat' give the folder 'client-stat-pclient_stat'.
        return new File(externalStorageDir,
                File.separator + "client-stat-" + context.getPackageName() + dirName + File.separator);
    }

    public final File getInternalDir() {
        File internalFileDir = context.getFilesDir();
        return new File(internalFileDir, dirName);
    }

    public final FilenameFilter getEventFileFilter() {
        ensureProcessName();
        return new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                if (filename == null) {
                    return false;
                }
                // A name such as 'main-123.event' splits to 'main' as its first part, which must
                // match the cached process name.
                String[] splits = filename.split("-");
                if (splits.length > 0) {
                    return splits[0].equalsIgnoreCase(processName);
                } else {
                    return false;
                }
            }
        };
    }

    public final void ensureProcessName() {
        // If SystemUtils returns null, the field stays null and the lookup is repeated on the next
        // call.
        if (processName == null) {
            processName = SystemUtils.getCurrentProcessName(context);
            Logger.d(TAG, "current process name is %s", processName);
        }
    }
}
